package com.peldaro.android.lifestyle.sermon.database;

import com.peldaro.android.lifestyle.sermon.SSApp;

public class SSMusicItem {
	public int		globalIndex;			// index in all of music items(playback index)
	public int		subIndex;				// index in parent category

	public String	subject;
	public boolean	isFree = false;			// isFree or buy pack

	public SSMusicCategory parentCategory = null;
	
	private boolean	mIsLike = false;		// like(favorite)
	private String	mUrl;
	
	
	/**
	 * The URL is the preferences key for the like flag. Setting it reloads the stored flag, so
	 * items sharing a URL share one flag.
	 */
	public void setURL(String url) {
		mUrl = url;				// url is unique key. so we save favorite to sharedpreference so that we can use it unique key.
		mIsLike = SSApp.getInstance().prefs.getBoolean(mUrl, false);
	}

	public String getURL() {
		return mUrl;
	}

	/**
	 * Writes through to shared preferences under the URL key. Call setURL first, so the key is
	 * set.
	 */
	public void setLike(boolean like) {
		mIsLike = like;
		
		SSApp.getInstance().prefsEditor.putBoolean(mUrl, mIsLike);
		SSApp.getInstance().prefsEditor.commit();
	}

	public boolean isLike() {
		return mIsLike;
	}
}
