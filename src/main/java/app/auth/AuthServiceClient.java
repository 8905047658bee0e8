package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import authproxy.ProxyApis;
import authproxy.ProxyOptions;

public final class AuthServiceClient extends com.google.android.gms.common.internal.e_2
{
    private final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings,
            ProxyOptions proxyOptions, com.google.android.gms.common.api.c_2.b_2 connectionCallbacks,
            com.google.android.gms.common.api.c_2.c_3 connectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);
        // Only a null ProxyOptions is accepted; any other value throws NoSuchMethodError.
        if (proxyOptions != null) {
            throw new NoSuchMethodError();
        }
        // F() returns this same Bundle on every call.
        this.extras = new Bundle();
    }

    @Override
    protected final Bundle F() {
        return this.extras;
    }

    @Override
    protected final String J() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected final String K() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final int j() {
        return 12451000;
    }

    /**
     * True only when b() is non-empty, with null counted as empty, and e(ProxyApis.API) is
     * non-empty.
     */
    @Override
    public final boolean t() {
        com.google.android.gms.common.internal.c_2 clientSettings = o0();
        return !TextUtils.isEmpty(clientSettings.b()) && !clientSettings.e(ProxyApis.API).isEmpty();
    }

    @Override
    protected final IInterface x(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // An AuthService local to this process is used directly; otherwise calls go through
        // AuthServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        return queryLocalInterface instanceof AuthService ? (AuthService) queryLocalInterface : new AuthServiceProxy(iBinder);
    }
}
