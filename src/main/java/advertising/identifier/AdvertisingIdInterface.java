/*
 * Binder interface whose two calls return an advertising ID string and a limit-ad-tracking flag.
 */
package advertising.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
	boolean isLimitAdTrackingEnabled(boolean advertisingTrackingEnabled) throws RemoteException;

	String getId() throws RemoteException;
}
