/*
 * Client-side proxy that turns the advertising ID calls into binder transactions through
 * BaseProxy, using code 1 for the ID and code 2 for the tracking flag, and recycles each reply
 * once its value is read.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BaseProxy implements AdvertisingIdInterface {
	AdvertisingIdProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
	}

	@Override
	public final boolean isLimitAdTrackingEnabled(boolean limitAdTracking) throws RemoteException {
		Parcel obtainParcelWithToken = obtainParcelWithToken();
		obtainParcelWithToken.writeInt(1);
		Parcel transact = transact(2, obtainParcelWithToken);
		// Any nonzero int in the reply counts as true.
		boolean result = transact.readInt() != 0;
		transact.recycle();
		return result;
	}

	@Override
	public final String getId() throws RemoteException {
		// The ID request carries only the interface token.
		Parcel transact = transact(1, obtainParcelWithToken());
		String readString = transact.readString();
		transact.recycle();
		return readString;
	}
}
