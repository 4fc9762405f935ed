package com.peldaro.android.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
	private static final String APPSTORE_LINK = "https://play.google.com/store/apps/details?id=";

	/**
	 * This app's page in the store, found by the context's package name.
	 */
	public static String getAppstoreLink(Context context) {
		return APPSTORE_LINK + context.getPackageName();
	}

	/**
	 * Formats a millisecond count as a UTC time of day, so 3,725,000 ms with "HH:mm:ss" gives
	 * 01:02:05.
	 */
	public static String getUTCDateString(long millis, String format) {
		// Locale.US keeps the digits ASCII whatever the device's locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
		// In the device's zone the hours would shift by its offset. A count of 24 hours or more
		// wraps, as only the time of day shows.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		return dateFormat.format(new Date(millis));
	}
}
