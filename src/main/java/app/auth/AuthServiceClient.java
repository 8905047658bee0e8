/*
 * Connects to the Google Play services auth service through the GmsClient base class, which uses
 * the start action, service descriptor and minimum APK version declared here to bind, then calls
 * createServiceInterface to turn the bound binder into an AuthService. The constructor accepts
 * only a null AuthProxyOptions. The extras Bundle is created once, empty, and handed to the base
 * class as the service request's extra arguments. requiresSignIn lets the base class decide from
 * the client settings whether an account and API scopes are present.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AuthServiceClient extends GmsClient<AuthService>
{
    /**
     * Created empty in the constructor and never filled in this class.
     */
    private final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, ClientSettings clientSettings,
            AuthProxyOptions proxyOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);
        // Any non-null AuthProxyOptions is rejected with NoSuchMethodError, so callers must pass
        // null.
        if (proxyOptions != null) {
            throw new NoSuchMethodError();
        }
        // getGetServiceRequestExtraArgs() returns this same Bundle on every call.
        this.extras = new Bundle();
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return this.extras;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        // Returned to the base class as the lowest Play services APK version this client will bind
        // to.
        return 12451000;
    }

    /**
     * True only when getAccountName() is non-empty, with null counted as empty, and getApplicableScopes(AuthProxy.API) is
     * non-empty.
     */
    @Override
    public final boolean requiresSignIn() {
        ClientSettings clientSettings = getClientSettings();
        return !TextUtils.isEmpty(clientSettings.getAccountName()) && !clientSettings.getApplicableScopes(AuthProxy.API).isEmpty();
    }

    @Override
    protected final AuthService createServiceInterface(IBinder iBinder) {
        // A null binder maps to a null service rather than to a proxy.
        if (iBinder == null) {
            return null;
        }
        // The descriptor here must match getServiceDescriptor; a binder from the same process
        // yields its local AuthService directly, and any other binder is wrapped in an
        // AuthServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        return queryLocalInterface instanceof AuthService ? (AuthService) queryLocalInterface : new AuthServiceProxy(iBinder);
    }
}
