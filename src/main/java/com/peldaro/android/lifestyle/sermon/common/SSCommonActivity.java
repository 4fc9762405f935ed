/*
 * Shared base for the app's activities: it inflates the main options menu, keeps the upgrade item
 * enabled only until a purchase is recorded, and routes the upgrade, share, more and about
 * actions. Activity results go first to the in-app billing helper held by SSApp, and only results
 * it declines reach the default handling.
 */
package com.peldaro.android.lifestyle.sermon.common;

import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.peldaro.android.lifestyle.sermon.R;
import com.peldaro.android.lifestyle.sermon.SSApp;
import com.peldaro.android.lifestyle.sermon.about.SSAboutActivity;
import com.peldaro.android.util.Utils;

public abstract class SSCommonActivity extends ActionBarActivity  {
	private static final String TAG = "SSCommon";

	private MenuItem mUpgradeMenu = null;
		
	/**
	 * Called after a purchase; the menu item may not exist yet if the options menu has not been
	 * created, hence the null check.
	 */
	public void onPurchaseCompleted() {
		if (mUpgradeMenu != null)
			mUpgradeMenu.setEnabled(SSApp.getInstance().isPurchased() == false);		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);

		// Kept so onPurchaseCompleted can disable the upgrade entry later without the menu being
		// rebuilt.
		mUpgradeMenu = menu.findItem(R.id.action_upgrade);
		mUpgradeMenu.setEnabled(SSApp.getInstance().isPurchased() == false);		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Share and more fall through to the superclass result. Upgrade and about return true,
		// without consulting the superclass.
		boolean	handled = true;
		
		int id = item.getItemId();
		if (id == R.id.action_upgrade) {
			SSApp.getInstance().upgrade(this);
		}
		else {
			if (id == R.id.action_share) {
				// start share activity.
				share( getString(R.string.share_app), Utils.getAppstoreLink(this) );
			}
			else if (id == R.id.action_more) {
				SSAboutActivity.showMoreApps(this);
			}
			else if (id == R.id.action_about) {			
				Intent aboutActivity = new Intent(this, SSAboutActivity.class);
				startActivity(aboutActivity);
				return handled;
			}
			handled = super.onOptionsItemSelected(item);
		}
		
		return handled;
	}

	/**
	 * Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks the
	 * target app each time.
	 */
	private void share(String subject, CharSequence text) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_app)));
	}


	// for IABUtil
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper reports whether the result belonged to its purchase flow; unhandled results
		// fall through to the superclass.
		if (!SSApp.getInstance().getInAppHelper().handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}
	}	
}
