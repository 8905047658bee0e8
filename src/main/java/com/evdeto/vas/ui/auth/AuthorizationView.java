/*
 * Callbacks through which AuthorizationPresenter reports the start, close, failure and success of
 * authorization.
 */
package com.evdeto.vas.ui.auth;

import app.mvp.DialogView;

interface AuthorizationView extends DialogView {
    void onAuthorizationClosed();

    void onAuthorizationFailed(String str, String str2);

    void onAuthorizationStarted();

    void onAuthorizationSucceeded();
}
