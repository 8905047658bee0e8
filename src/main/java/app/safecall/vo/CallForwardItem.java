/*
 * Service row that shows the call forwarding number. loadData executes a config request whose
 * success handler is a CallForwardSuccessConsumer for this item and callback and whose failure
 * handler is the shared CallForwardErrorConsumer. handleResponse reduces the DTO to mdn through
 * applyMdn, then runs the callback. bindView shows the formatted number in red, or grey no-number
 * text when mdn is null or empty.
 */
package app.safecall.vo;

import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.galtanor.vas.R;

import app.util.Logger;

import apicall.AccessTokenErrorListener;

import com.evdeto.vas.model.remote.api.callforward.CallForwardConfigRequest;
import com.evdeto.vas.model.remote.api.callforward.CallForwardApiFactory;
import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

import java.util.Locale;

public class CallForwardItem implements ServiceItem
{
    private String mdn;

    public static void handleResponse(CallForwardItem item, Runnable callback, CommonResultDto response)
    {
        item.onResponse(callback, response);
    }

    public static void reportError(CommonResultDto response)
    {
        logError(response);
    }

    private void onResponse(Runnable callback, CommonResultDto response)
    {
        // response and data must be non-null, and data a CallForwardDto, or this throws before the
        // callback runs.
        CallForwardDto vasResponse = (CallForwardDto) response.data;
        applyMdn(vasResponse);
        callback.run();
    }

    private static void logError(CommonResultDto response)
    {
        Logger.logWarning("PackageSubItemVo", "<< 실패: 패키지-착신전환일반");
    }

    private void applyMdn(CallForwardDto vasResponse)
    {
        // A "0" number or a disallowed forward both become "": mdn "0" with isAllow true gives "",
        // and any mdn with isAllow false gives ""; only an allowed mdn other than "0" is kept,
        // even a null one.
        if ("0".equals(vasResponse.mdn) || !vasResponse.isAllow)
        {
            mdn = "";
        }
        else
        {
            mdn = vasResponse.mdn;
        }
    }

    @Override
    public void bindView(PackageServiceItemView2 view)
    {
        String number = mdn;
        if (!TextUtils.isEmpty(number))
        {
            view.setDescriptionColorRed();

            // From API 21 the number is formatted with the country code from Locale.KOREA, which
            // is "KR"; older versions fall back to the single-argument formatNumber.
            if (Build.VERSION.SDK_INT >= 21)
                view.setDescription(PhoneNumberUtils.formatNumber(number, Locale.KOREA.getCountry()));
            else
                view.setDescription(PhoneNumberUtils.formatNumber(number));
        }
        else
        {
            view.setDescriptionColorGrey();
            view.setDescription(R.string.my_service_no_number_short);
        }
    }

    @Override
    public void loadData(AccessTokenErrorListener errorListener, Runnable callback)
    {
        ((CallForwardConfigRequest) ((CallForwardConfigRequest) CallForwardApiFactory.createCallForwardConfigRequest()
                .withAccessTokenErrorListener(errorListener))
                .setSuccessHandler(new CallForwardSuccessConsumer(this, callback)))
                .setFailureHandler(CallForwardErrorConsumer.INSTANCE)
                .execute();
    }
}
