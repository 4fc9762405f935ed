/*
 * Stand-in for the Play Store in-app billing service's binder interface: nothing here binds to
 * the store, so asInterface only finds a service in the same process.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface {

	public static abstract class Stub extends Binder implements IInAppBillingService {
		private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

		public static IInAppBillingService asInterface(IBinder obj) {
			IInterface local = (obj == null) ? null : obj.queryLocalInterface(DESCRIPTOR);
			
			// A remote binder gives null here, not a proxy.
			return (local instanceof IInAppBillingService) ? (IInAppBillingService) local : null;
		}
	}
}
