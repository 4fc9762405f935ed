/*
 * Drives the main list as a user would: into a category and back out, tapping locked and free
 * items, and the options menu. The list shows one level of the catalogue at a time; a category row
 * shows its recording count, and an item row hides it. Rows are read through text(), which builds
 * a fresh row from the adapter, so a change in purchase state shows without redrawing the list.
 */
package com.peldaro.android.lifestyle.sermon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldaro.android.lifestyle.sermon.AppTestBase;
import com.peldaro.android.lifestyle.sermon.R;
import com.peldaro.android.lifestyle.sermon.about.SSAboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class SSMainActivityTest extends AppTestBase {
	private SSMainActivity activity;
	private ListView list;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(SSMainActivity.class).setup().get();
		list = (ListView) activity.findViewById(R.id.listView);
	}

	/**
	 * A null convertView makes the adapter build a new row that reflects the current state, not
	 * one kept by the ListView.
	 */
	private TextView text(int position, int id) {
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
	}

	private void tap(int position) {
		// No row view is passed; the position also serves as the row id.
		list.performItemClick(null, position, position);
	}

	@Test
	public void browsesDownAndBackUpToTheRoot() {
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Tragedies", text(0, R.id.tvSubject).getText().toString());
		assertEquals("6 recordings", text(0, R.id.tvTalksCount).getText().toString());
		// From the root, Tragedies at 0, then Macbeth at 1, whose second item is Act 2.
		tap(0);
		tap(1);
		assertEquals("Macbeth, Act 2", text(1, R.id.tvSubject).getText().toString());
		assertEquals(View.GONE, text(1, R.id.tvTalksCount).getVisibility());

		// Each back press climbs one level; only at the root does it finish the activity.
		activity.onBackPressed();
		assertEquals("Macbeth", text(1, R.id.tvSubject).getText().toString());
		activity.onBackPressed();
		assertEquals("Tragedies", text(0, R.id.tvSubject).getText().toString());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lockedItemsAreGrayAndAskForUpgradeUntilPurchased() {
		// Tragedies, then its first play, whose items start at global index 0: item 0 is free and
		// item 1 is locked.
		tap(0);
		tap(0);
		assertEquals(Color.BLACK, text(0, R.id.tvSubject).getCurrentTextColor());
		assertEquals(Color.GRAY, text(1, R.id.tvSubject).getCurrentTextColor());

		tap(1);
		// A locked item starts no activity, only the upgrade dialog.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.upgrade_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		app.setPurchased(true);
		assertEquals(Color.BLACK, text(1, R.id.tvSubject).getCurrentTextColor());
		tap(1);
		// The extra carries the item's global index, here 1.
		assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("music_id", -1));
	}

	@Test
	public void optionsMenuSharesAndOpensMoreAppsAndAbout() {
		shadowOf(activity).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Share this app", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		assertEquals("Share this app", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(STORE_LINK, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

		shadowOf(activity).clickMenuItem(R.id.action_more);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", shadowOf(activity).getNextStartedActivity().getDataString());

		shadowOf(activity).clickMenuItem(R.id.action_about);
		assertEquals(SSAboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void upgradeItemIsDisabledOncePurchased() {
		// A new menu each time, since the enabled state is only set when onCreateOptionsMenu fills
		// it.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.action_upgrade).isEnabled());

		app.setPurchased(true);
		menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.action_upgrade).isEnabled());
	}
}
