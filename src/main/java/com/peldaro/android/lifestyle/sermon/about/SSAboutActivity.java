/*
 * Shows the about screen: an upgrade panel that is visible only while the purchased flag is unset,
 * buttons that open the developer's site, their other store apps and this app's store page through
 * ACTION_VIEW intents, and a checkbox bound to the auto-advance option. Views are looked up and
 * wired once in onCreate, and then updateUI syncs them from SSApp. After a purchase, SSApp calls
 * onPurchaseCompleted on this activity, which runs updateUI again.
 */
package com.peldaro.android.lifestyle.sermon.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.peldaro.android.lifestyle.sermon.R;
import com.peldaro.android.lifestyle.sermon.SSApp;
import com.peldaro.android.lifestyle.sermon.common.SSCommonActivity;
import com.peldaro.android.util.Utils;

public class SSAboutActivity extends SSCommonActivity  {

	private static final String WEBSITE = "http://www.example-developer.example";
	private static final String MORE_APPS = "https://play.google.com/store/apps/developer?id=Example+Developer";
	
	
	private ViewGroup 		mVGUpgrade;
	private Button			mBTUpgradeNow;
	private Button			mBTWebSite;
	private Button			mBTMoreApps;
	private Button			mBTRateThisApp;
	
	private CheckBox 		mCBPlayNextTrackAutomatically;
	private View.OnClickListener mUpgradeNowClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Passing this activity makes it SSApp's purchase observer, so the panel hides once
			// the purchase succeeds.
			SSApp.getInstance().upgrade(SSAboutActivity.this);
		}
	};
	
	private View.OnClickListener mWebSiteClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(WEBSITE ));
			startActivity(i);
		}
	};
	
	private View.OnClickListener mMoreAppsClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			showMoreApps(SSAboutActivity.this);
		}

		
	};
	
	private View.OnClickListener mRateThisAppClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW) 
            		.setData(Uri.parse(Utils.getAppstoreLink(SSAboutActivity.this)));
            startActivity(goToMarket);
		}
	};

	private CompoundButton.OnCheckedChangeListener mPlayNextTrackCheckChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Writes the option on every toggle, including toggles made by setChecked in updateUI.
			SSApp.getInstance().setNextTrackAutomaticallyOption(isChecked);
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);

		initUI();
	}
	
	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}
	
	@Override
	public void onPurchaseCompleted() {
		super.onPurchaseCompleted();		
		
		updateUI();
	}

	private void initUI() {
		mVGUpgrade = (ViewGroup)findViewById(R.id.vgUpgrade);
		mBTUpgradeNow = (Button)findViewById(R.id.btUpgradeNow);
		mBTUpgradeNow.setOnClickListener(mUpgradeNowClickListener);
		
		mBTWebSite = (Button)findViewById(R.id.btWebsite);
		mBTWebSite.setOnClickListener(mWebSiteClickListener);
		
		mBTMoreApps = (Button)findViewById(R.id.btMore);
		mBTMoreApps.setOnClickListener(mMoreAppsClickListener);
		
		mBTRateThisApp = (Button)findViewById(R.id.btRateThisAPp);
		mBTRateThisApp.setOnClickListener(mRateThisAppClickListener);
		
		mCBPlayNextTrackAutomatically = (CheckBox)findViewById(R.id.cbPlayNextTrackAutomatically);	
		// The listener is attached before updateUI sets the checked state, so that call writes the
		// stored value back unchanged.
		mCBPlayNextTrackAutomatically.setOnCheckedChangeListener(mPlayNextTrackCheckChangeListener);
		
		updateUI();
	}

	/**
	 * Relies on initUI having found both views first; before that the fields are null.
	 */
	private void updateUI() {
		if ( SSApp.getInstance().isPurchased() ) {
			mVGUpgrade.setVisibility(View.GONE);
		}
		else {
			mVGUpgrade.setVisibility(View.VISIBLE);
		}

		mCBPlayNextTrackAutomatically.setChecked(SSApp.getInstance().isNextTrackAutomatically());
	}


	
	/**
	 * Static so that any activity can open the developer's app list without an instance of this
	 * screen.
	 */
	public static void showMoreApps(Activity activity) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(MORE_APPS));
		activity.startActivity(i);
	}

}
