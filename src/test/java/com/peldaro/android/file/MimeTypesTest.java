/*
 * Checks how MimeTypes picks a type from a URL's extension: a registered type matches whatever the
 * case, the platform's answer wins over a registered one, and an unknown or absent extension gives
 * null.
 */
package com.peldaro.android.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MimeTypesTest {

	@Test
	public void findsARegisteredTypeByTheUrlsExtension() {
		MimeTypes types = new MimeTypes();
		types.put("audio/x-play", ".play");
		assertEquals("audio/x-play", types.getMimeType("http://host/Hamlet.PLAY"));
	}

	@Test
	public void asksThePlatformFirstAndFindsNothingElse() {
		MimeTypes types = new MimeTypes();
		types.put("audio/x-other", ".mp3");
		// The escaped space stays in the name; only the final .mp3 counts.
		assertEquals("audio/mpeg", types.getMimeType("http://host/Sonnet%2018.mp3"));
		assertNull(types.getMimeType("http://host/Hamlet.zzq"));
		assertNull(types.getMimeType("http://host/Hamlet"));
	}
}
