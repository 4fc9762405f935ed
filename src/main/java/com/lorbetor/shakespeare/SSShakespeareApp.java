/*
 * Specializes the SSApp base with this app's settings: the music storage server address, the
 * in-app billing payload and the upgrade purchase name; static accessors return the shared APP
 * instance.
 */
package com.lorbetor.shakespeare;

import com.peldaro.android.lifestyle.sermon.SSApp;

public class SSShakespeareApp extends SSApp {

	public static SSApp getInstance() {
		return getShakespeareApp();
	}

    public static SSShakespeareApp getShakespeareApp() {
        // Throws ClassCastException if APP holds any other SSApp subclass.
        return (SSShakespeareApp) APP;
    }

    @Override
    public String getMusicStorageServerURL() {
        return "http://s3.amazonaws.com/mp3shakespeare/";
    }

    @Override
    public String getInAppPayload() {
        return "YOUR_BASE64_ENCODED_BILLING_PUBLIC_KEY";
	}

    @Override
    public String getUpgradePurchaseName() {
        return "shakespeare.pro";
    }
}
