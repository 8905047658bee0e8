package app.auth;

import android.os.IBinder;

/**
 * Remote side of AuthService when the service lives in another process: calls go through the binder.
 */
final class AuthServiceProxy implements AuthService {
    private final IBinder binder;

    AuthServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
