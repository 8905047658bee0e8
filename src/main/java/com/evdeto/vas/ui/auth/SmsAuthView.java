/*
 * Callbacks the presenter drives on the SMS screen through consumers: an index received, a code
 * accepted or rejected with a message, a failed request, and a subscriber check passed or failed.
 */
package com.evdeto.vas.ui.auth;

import app.mvp.DialogView;

import com.evdeto.vas.model.remote.dto.SmsAuthDto;
import com.evdeto.vas.model.remote.dto.SmsResultDto;

interface SmsAuthView extends DialogView {

    void onSmsAuthSuccess(SmsAuthDto response);

    void onSmsRequestFailed(String message);

    void showSmsMessage(String message);

    void onResendRequested();

    void onAuthFailed();

    void onSmsIndexReceived(SmsResultDto response);
}
