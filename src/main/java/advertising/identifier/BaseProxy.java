/*
 * Base for binder proxies: obtainParcelWithToken starts a request stamped with the stored
 * descriptor, and transact sends it synchronously, rethrows any exception written into the reply
 * and returns the reply, which the caller must recycle.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {

	private final IBinder binder;

	private final String descriptor;

	protected BaseProxy(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
	}

	public final IBinder asBinder() {
		return this.binder;
	}

	protected final Parcel obtainParcelWithToken() {
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		return obtain;
	}

	protected final Parcel transact(int code, Parcel data) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		try {
			this.binder.transact(code, data, obtain, 0);
			// Throws here if the remote side wrote an exception into the reply.
			obtain.readException();
			return obtain;
		} catch (RuntimeException e) {
			// The reply is recycled here because the caller never receives it.
			obtain.recycle();
			throw e;
		} finally {
			// The request parcel is recycled whether or not the call succeeds, so callers must not
			// reuse it.
			data.recycle();
		}
	}
}
