/*
 * Adapts a RecoverableErrorListener to a Runnable. RefreshTokenApi uses it as the failure handler,
 * so a rejected refresh calls onSessionRestart.
 */
package com.evdeto.vas.model.remote.api.auth;

import apicall.RecoverableErrorListener;

public final class RefreshCallbackRunnable implements Runnable {
  public final RecoverableErrorListener callback;

  public RefreshCallbackRunnable(RecoverableErrorListener callback) {
    this.callback = callback;
  }

  @Override public final void run() {
    callback.onSessionRestart();
  }
}
