/*
 * Checks the About screen for an unpaid and a purchased user: its three link buttons, the upgrade
 * panel and button, and the play-next-track checkbox, which writes straight to SSApp.
 */
package com.peldaro.android.lifestyle.sermon.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import com.peldaro.android.lifestyle.sermon.AppTestBase;
import com.peldaro.android.lifestyle.sermon.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SSAboutActivityTest extends AppTestBase {

	private SSAboutActivity open() {
		return Robolectric.buildActivity(SSAboutActivity.class).setup().get();
	}

	/**
	 * Clicks a button and returns the data URI of the intent it started; each call takes the next
	 * queued intent, so it reads the one its own click started.
	 */
	private static String opened(SSAboutActivity activity, int button) {
		activity.findViewById(button).performClick();
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void buttonsOpenTheirPagesAndTheOptionIsStored() {
		SSAboutActivity activity = open();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.vgUpgrade).getVisibility());
		assertEquals("http://www.example-developer.example", opened(activity, R.id.btWebsite));
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", opened(activity, R.id.btMore));
		assertEquals(STORE_LINK, opened(activity, R.id.btRateThisAPp));

		// The upgrade button opens the same confirm dialog as the main screen's menu item.
		activity.findViewById(R.id.btUpgradeNow).performClick();
		assertEquals(activity.getString(R.string.upgrade_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		activity.findViewById(R.id.cbPlayNextTrackAutomatically).performClick();
		assertTrue(app.isNextTrackAutomatically());
	}

	@Test
	public void upgradePanelIsHiddenOncePurchasedAndTheOptionShown() {
		// Both are set before open(), so the screen built afterwards must show them.
		app.setPurchased(true);
		app.setNextTrackAutomaticallyOption(true);
		SSAboutActivity activity = open();
		assertEquals(View.GONE, activity.findViewById(R.id.vgUpgrade).getVisibility());
		assertTrue(((CheckBox) activity.findViewById(R.id.cbPlayNextTrackAutomatically)).isChecked());
	}
}
