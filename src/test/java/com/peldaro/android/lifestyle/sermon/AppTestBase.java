package com.peldaro.android.lifestyle.sermon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peldaro.android.lifestyle.sermon.database.SSMusicListLoader;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test runs in the app that Robolectric creates from the manifest (SSShakespeareApp), with
 * the catalogue loaded anew for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.lorbetor.shakespeare";

	protected SSApp app;

	@Before
	public void freshCatalogue() {
		// The loader's singleton outlives the Application of the test before.
		ReflectionHelpers.setStaticField(SSMusicListLoader.class, "instance", null);
		// SSAppTest asserts that this is the Application Robolectric built for this test.
		app = SSApp.getInstance();
	}

	/**
	 * The first call after the reset builds a new loader, which reads the catalogue again.
	 */
	protected SSMusicListLoader loader() {
		return SSMusicListLoader.getInstance(app);
	}

	/**
	 * Runs what was posted to the main looper, so callbacks finish before the test checks.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
