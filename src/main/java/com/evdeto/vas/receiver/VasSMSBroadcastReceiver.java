/*
 * Receives SMS Retriever broadcasts and turns a matching message into an in-app broadcast that
 * carries a verification code. A message matches only when retrieval succeeded, the text is
 * non-empty, it names the app under its current or old name string, and it contains the Korean
 * keyword for verification number. The code is the first six-digit run in the text, sent under the
 * "vas_sms_cert" extra to this app's own package. A timeout only logs a warning, and every other
 * status code is dropped.
 */
package com.evdeto.vas.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.Logger;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.galtanor.vas.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VasSMSBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action fall through, so the receiver does nothing for them.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if(extras == null) {
                Logger.logWarning("T-VAS", "SMS RECEIVE No extra");
                return;
            }
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (smsRetrieverStatus == null) {
                Logger.logWarning("T-VAS", "SMS RECEIVE No status");
                return;
            }
            switch(smsRetrieverStatus.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    //extract the message
                    String message = (String)extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // All three checks must pass, so a message with the keyword but neither app
                    // name sends no broadcast.
                    if (!TextUtils.isEmpty(message) &&
                            (message.contains(context.getString(R.string.app_name)) || message.contains(context.getString(R.string.app_name_old))) &&
                            message.contains("인증번호")) {
                        // When the text has no six-digit run this is an empty string, and the
                        // broadcast is still sent with it.
                        String code = extractVerificationCode(message);
                        Intent certReceivedIntent = new Intent("com.galtanor.vas.SMS_CERT_RECEIVED");
                        certReceivedIntent.putExtra("vas_sms_cert", code);
                        // Limiting the intent to this package keeps the code from reaching
                        // receivers in other apps.
                        certReceivedIntent.setPackage(context.getPackageName());
                        context.sendBroadcast(certReceivedIntent);
                        // A result code only applies to an ordered broadcast, so it is set only in
                        // that case.
                        if (isOrderedBroadcast()) {
                            setResultCode(Activity.RESULT_OK);
                        }
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    Logger.logWarning("T-VAS", "SMS RECEIVE TIMEOUT");
                    break;
            }
        }
    }

    /**
     * The loop returns on its first match, so it behaves as a single find. For example, "인증번호
     * [482913]" gives "482913", a seven-digit run "1234567" gives its first six digits "123456",
     * and text with no digits gives "".
     */
    private static String extractVerificationCode(String message) {
        String regex = "(\\d{6})";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(message);
        while (m.find()) {
            return m.group(0);
        }
        return "";
    }
}
