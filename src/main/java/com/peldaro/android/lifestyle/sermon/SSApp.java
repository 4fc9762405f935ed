/*
 * Keeps app-wide state for the player in one Application instance: default shared preferences hold
 * the resume point, the auto-advance option and the purchased flag, and an in-app billing helper
 * keeps that flag in step with the store. On creation the instance publishes itself through a
 * static field, opens the preferences and starts billing setup; when setup succeeds, an
 * owned-items query sets the flag. Screens start a purchase through upgrade, which asks for
 * confirmation, checks Google Play services and launches the purchase flow; the result writes the
 * flag and notifies the activity that started it. Subclasses supply the item name, the payload and
 * the server address.
 */
package com.peldaro.android.lifestyle.sermon;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.peldaro.android.lifestyle.sermon.common.SSCommonActivity;
import com.peldaro.android.lifestyle.sermon.database.SSMusicItem;
import com.peldaro.android.lifestyle.sermon.database.SSMusicListLoader;

public abstract class SSApp extends Application {
	private static final String TAG = "SSApp";

	private static final String PREFS_KEY_LATEST_MUSIC_ITEM_IDX 			= "latest_music_idx";
	private static final String PREFS_KEY_LATEST_MUSIC_ITEM_PLAYING_POSITION 		= "latest_music_playing_position";
	private static final String PREFS_KEY_NEXT_TRACK_AUTOMATICALLY 			= "next_track_automatically";
	
	public static final int INAPP_REQUEST_CODE = 1000;

	/**
	 * Assigned in onCreate, so it is null until the framework has created the Application;
	 * getInstance returns it as is.
	 */
	public static SSApp APP;

	
	/**
	 * One editor is shared by every setter below, and each setter commits synchronously before
	 * returning.
	 */
	public SharedPreferences 		prefs;
	public SharedPreferences.Editor 	prefsEditor;

	public static SSApp getInstance() {
		return APP;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		APP = this;
		
		initApp();
	}

	private void initApp() {
		// Preferences must exist before billing setup starts, because the setup callbacks end in
		// setPurchased, which writes through prefsEditor.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		
		mInAppHelper = new IabHelper(this, getInAppPayload());
		mInAppHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mInAppHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				try {
					Log.d(TAG, "Setup finished.");

					// On failure the stored flag is left untouched, so isPurchased keeps the value
					// from earlier runs.
					if (! result.isSuccess()) {
						// Oh noes, there was a problem.
						complain("Problem setting up in-app billing: " + result);
						return;
					}
					else {
						// IAB is fully set up. Now, let's get an inventory of stuff we own.
						Log.d(TAG, "Setup successful. Querying inventory.");
				
						// The listener is a field initializer, so it is already built before
						// onCreate runs and is never null here.
						mInAppHelper.queryInventoryAsync(mGotInventoryListener);
					}
				}
				catch (Exception e) {
					// Exceptions thrown while starting the query are only printed, and the
					// purchased flag then keeps its stored value.
					e.printStackTrace();
				}
			}
		});
	}
	
	
	public boolean isNextTrackAutomatically() {
		// Returns false until the option has been saved once.
		boolean result = prefs.getBoolean(PREFS_KEY_NEXT_TRACK_AUTOMATICALLY, false);
		
		return result;
	}
	
	public void setNextTrackAutomaticallyOption(boolean state) {
		prefsEditor.putBoolean(PREFS_KEY_NEXT_TRACK_AUTOMATICALLY, state);
		prefsEditor.commit();
	
	}
	
	public void updateLatestMusicItem(SSMusicItem musicItem, int playingPosition) {
		// Stores the item's globalIndex, which getLatestMusicItem later hands to the loader; a
		// null item throws here before anything is written.
		prefsEditor.putInt(PREFS_KEY_LATEST_MUSIC_ITEM_IDX, musicItem.globalIndex);
		prefsEditor.putInt(PREFS_KEY_LATEST_MUSIC_ITEM_PLAYING_POSITION, playingPosition);
		
		prefsEditor.commit();
	}
	
	public SSMusicItem getLatestMusicItem() {
		SSMusicItem result = null;
		
		// -1 means nothing has been saved yet, and in that case the method returns null without
		// touching the loader.
		int musicItemIdx = prefs.getInt(PREFS_KEY_LATEST_MUSIC_ITEM_IDX, -1);
		if (musicItemIdx != -1) {
			result = SSMusicListLoader.getInstance(getApplicationContext()).getMusicItem(musicItemIdx);
		}
		return result;
	}
	
	public int getLatestMusicItemPlayingPosition() {
		// Returns 0 when no position has been saved.
		int result = prefs.getInt(PREFS_KEY_LATEST_MUSIC_ITEM_PLAYING_POSITION, 0);
		
		return result;
	}
	
	// Does the user have the premium upgrade?
	private static final String PREFS_KEY_PRO = "pro";
	
	public void setPurchased(boolean purchased) {
		// Commits before notifying, so an observer that reads isPurchased in its callback sees the
		// new value; the observer is whichever activity last went through buy, and later inventory
		// results reach it too.
		prefsEditor.putBoolean(PREFS_KEY_PRO, purchased);
		
		prefsEditor.commit();
		
		if ( mObserverActivity != null ) {
			mObserverActivity.onPurchaseCompleted();
		}
	}
	
	public boolean isPurchased() {
		boolean result = prefs.getBoolean(PREFS_KEY_PRO, false);
		
		return result;
	}
	
	public abstract String getMusicStorageServerURL();

	public void upgrade(SSCommonActivity activity) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		
		final AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.setTitle(activity.getString(R.string.upgrade_now));
		alertDialog.setMessage(activity.getString(R.string.upgrade_confirm));
		alertDialog.setIcon(R.drawable.icon);
		// The dialog has only this positive button, and it starts the purchase with the shared
		// request code.
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.upgrade_now), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				buy(activity, INAPP_REQUEST_CODE);
				
				return;
			}
		});
		alertDialog.show();
	}

	// The helper object
    private IabHelper 						mInAppHelper;

    public IabHelper getInAppHelper() {
    	
    	return mInAppHelper;
    }
    
    private SSCommonActivity 				mObserverActivity;
    /**
     * Tracks the raw billing service binder: set when the connection is made, cleared when it
     * drops.
     */
    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        	mInAppService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, 
           IBinder service) {
        	mInAppService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    private IInAppBillingService mInAppService;
    private void buy(SSCommonActivity activity, int requestCode) {
    	// A purchase is attempted only when Google Play services reports SUCCESS; otherwise a
    	// dialog appears whose single button just dismisses it.
    	boolean serviceConnected = isServicesConnected();
    	
    	if ( serviceConnected == false ) {
    		AlertDialog dlg = new AlertDialog.Builder(activity)
    							.setMessage("Service Disconnected. Please login to the google service.")
    							.setPositiveButton("Subscribe", new DialogInterface.OnClickListener() {
    								
    								@Override
    								public void onClick(DialogInterface dialog, int id) {
    									dialog.dismiss();
    								}
    							})
    							.show();
    		
    	}
    	else {
	        try {
		        // Stored before launching so that setPurchased can call this activity back once
		        // the result arrives.
		        mObserverActivity = activity;
		        
		        // The result goes to mPurchaseFinishedListener; the last argument, the developer
		        // payload, is passed empty.
		        mInAppHelper.launchPurchaseFlow(activity, 
		        					getUpgradePurchaseName(), 
		        					IabHelper.ITEM_TYPE_INAPP,
		        		            requestCode, 
		        		            mPurchaseFinishedListener, 
		        		            "");
	    	}
	        catch ( Exception e ) {
	        	// Any exception from starting the flow is shown to the user as a toast with its
	        	// message.
	        	Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
	        }
    	}
    }
    
	public abstract String getUpgradePurchaseName();
	public abstract String getInAppPayload();
	
	// Listener that's called when we finish querying the items and subscriptions we own
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inv) {
			Log.d(TAG, "Query inventory finished.");
	        
	        // Is it a failure?
	        if (result.isFailure()) {
	            complain("Failed to query inventory: " + result);
	            return;
	        }
	        
	        Log.d(TAG, "Query inventory was successful.");
	        
	        /*
	         * Check for items we own. Notice that for each purchase, we check
	         * the developer payload to see if it's correct! See
	         * verifyDeveloperPayload().
	         */
	        
	        // Do we have the premium upgrade?
	    	Purchase monthlyPurchase = inv.getPurchase(getUpgradePurchaseName());
	    	
	    	// Only the item named by getUpgradePurchaseName is checked, and both branches
	    	// overwrite the stored flag, so an item that is no longer owned clears it.
	    	if ( monthlyPurchase != null && verifyDeveloperPayload(monthlyPurchase) ) {
	    		Log.d(TAG, "User has monthly subscribe");

	    		setPurchased(true);
	    	}
	    	else {
	    		setPurchased(false);
	    	}
	    	
		}
	};
	
	// Listener that's called when a purchase flow finishes
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			
	        // Every outcome writes the flag through setPurchased, which also notifies the
	        // observing activity.
	        if (result.isFailure()) {
	            complain("Error purchasing: " + result);
	            setPurchased(false);
	            
	            return;
	        }
	        
	        if (!verifyDeveloperPayload(purchase)) {
	            complain("Error purchasing. Authenticity verification failed.");
	            setPurchased(false);
	            
	            return;
	        }

	        Log.d(TAG, "Purchased monthly subscription");
            setPurchased(true);
            
            return;
		}
	};

	boolean verifyDeveloperPayload(Purchase p) {
		// Returns true for every purchase, so ownership depends only on the inventory and purchase
		// results.
		return true;
	}

	void complain(String message) {
	    // Errors are only logged; nothing is shown to the user.
	    Log.e(TAG, message);
	}
	
	
	
	/**
	 * Returns true only for SUCCESS; a user-recoverable error returns false without a message,
	 * while any other error also shows a toast.
	 */
	private boolean isServicesConnected() {
        // Check that Google Play services is available
        int resultCode =
                GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        boolean result;
        // If Google Play services is available
        if (ConnectionResult.SUCCESS == resultCode) {
            // Log the status
            Log.d("Location Updates",
                    "Google Play services is available.");
            result = true;
        } 
        // Google Play services was not available for some reason
        else {
            Log.d(TAG, "HomeScreen::servicesConnected google play services are not installed");
            
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) 
                result = false;
            else {
            	Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();            	
            	result =false;
            }
                
        }

        return result;
    }

	
}
