/*
 * Checks the Application the manifest starts and the upgrade flow from the main screen's menu.
 * SSApp.getInstance() is Robolectric's application, an SSShakespeareApp that has already stored
 * the "pro" flag as unpaid. Without Play services the upgrade ends in a dialog. With
 * PlayServicesAvailable, the IabHelper on this classpath refuses the purchase with a null
 * Purchase, and the test expects the flag rewritten as unpaid and the open list told once.
 */
package com.peldaro.android.lifestyle.sermon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.widget.ListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.lorbetor.shakespeare.SSShakespeareApp;
import com.peldaro.android.lifestyle.sermon.main.SSMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

public class SSAppTest extends AppTestBase {

	@Test
	public void startSetsUpBillingAndStoresUnpaid() {
		assertSame(RuntimeEnvironment.getApplication(), app);
		assertTrue(app instanceof SSShakespeareApp);
		assertTrue(app.prefs.contains("pro"));
		assertFalse(app.isPurchased());
	}

	// The Upgrade menu item, then the upgrade dialog's button.
	private static void chooseUpgrade(SSMainActivity activity) {
		shadowOf(activity).clickMenuItem(R.id.action_upgrade);
		AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.upgrade_confirm), shadowOf(upgrade).getMessage());
		upgrade.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the button posted to the main looper, so the dialog or result it leads to
		// exists before the caller looks.
		idle();
	}

	@Test
	public void upgradeWithoutPlayServicesAsksToLogIn() {
		chooseUpgrade(Robolectric.buildActivity(SSMainActivity.class).setup().get());
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// The message doubles as the failure text, so a wrong dialog shows what it said.
		assertTrue(message, message.startsWith("Service Disconnected"));
	}

	/**
	 * instrumentedPackages lets Robolectric rewrite the Play services package, so the shadow below
	 * replaces the real availability check.
	 */
	@Test
	@Config(shadows = PlayServicesAvailable.class, instrumentedPackages = "com.google.android.gms.common")
	public void purchaseFlowStoresUnpaidAndTellsTheOpenScreen() {
		// With the prefs emptied, finding "pro" afterwards shows the flow itself wrote it.
		app.prefsEditor.clear().commit();
		// A one-slot array, since the anonymous observer cannot assign to a local of the method.
		final int[] redraws = {0};
		SSMainActivity activity = Robolectric.buildActivity(SSMainActivity.class).setup().get();
		((ListView) activity.findViewById(R.id.listView)).getAdapter().registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				redraws[0]++;
			}
		});
		chooseUpgrade(activity);

		assertTrue(app.prefs.contains("pro"));
		assertFalse(app.isPurchased());
		assertEquals(1, redraws[0]);
	}

	@Implements(GooglePlayServicesUtil.class)
	public static class PlayServicesAvailable {
		@Implementation
		protected static int isGooglePlayServicesAvailable(Context context) {
			return ConnectionResult.SUCCESS;
		}
	}
}
