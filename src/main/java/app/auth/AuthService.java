package app.auth;

import android.os.IInterface;

/**
 * Binder interface of the auth service ("com.google.android.gms.auth.api.internal.IAuthService")
 * that AuthServiceClient connects to.
 */
public interface AuthService extends IInterface {
}
