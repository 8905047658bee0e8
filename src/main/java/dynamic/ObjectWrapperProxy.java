package dynamic;

import android.os.IBinder;

/**
 * ObjectWrapper for a binder in another process.
 */
class ObjectWrapperProxy implements ObjectWrapper {
    private final IBinder remote;

    ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
