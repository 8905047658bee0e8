/*
 * Service row that shows the number set for auto connection. loadData executes a config request
 * with the token error listener, an AutoConnectionSuccessConsumer for this item and callback, and
 * the shared AutoConnectionErrorConsumer. On success handleResponse stores the DTO's mdn and runs
 * the callback. bindView then shows the formatted number in red, or a grey no-number text while
 * mdn is null or empty.
 */
package app.safecall.vo;

import android.text.TextUtils;

import com.galtanor.vas.R;

import app.format.AlveNixTextUtils;

import app.util.Logger;

import apicall.AccessTokenErrorListener;

import com.evdeto.vas.model.remote.api.autoconnection.AutoConnectionConfigRequest;
import com.evdeto.vas.model.remote.api.autoconnection.AutoConnectionApiFactory;
import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

public class AutoConnectionItem implements ServiceItem
{
    /**
     * Null until the first successful response; a response may also leave it null or empty.
     */
    private String mdn;

    public static void reportError(CommonResultDto response)
    {
        logError(response);
    }

    public static void handleResponse(AutoConnectionItem item, Runnable callback, CommonResultDto response)
    {
        item.onResponse(callback, response);
    }

    private void onResponse(Runnable callback, CommonResultDto response)
    {
        // response and its data must be non-null and data an AutoConnectionDto, or this throws
        // before the callback runs.
        AutoConnectionDto vasResponse = (AutoConnectionDto) response.data;
        mdn = vasResponse.mdn;
        callback.run();
    }

    private static void logError(CommonResultDto response)
    {
        Logger.logWarning("PackageSubItemVo", "<< 패키지-실패: 자동연결");
    }

    @Override
    public void bindView(PackageServiceItemView2 view)
    {
        // TextUtils.isEmpty counts both null and "", so the grey text also shows before any load.
        if (TextUtils.isEmpty(mdn))
        {
            view.setDescriptionColorGrey();
            view.setDescription(R.string.my_service_no_number_short);
        }
        else
        {
            view.setDescriptionColorRed();
            view.setDescription(AlveNixTextUtils.formatPhoneNumber(mdn));
        }
    }

    @Override
    public void loadData(AccessTokenErrorListener accessTokenErrorListener, Runnable callback)
    {
        ((AutoConnectionConfigRequest) ((AutoConnectionConfigRequest) AutoConnectionApiFactory.createAutoConnectionConfigRequest()
                 .withAccessTokenErrorListener(accessTokenErrorListener))
                 .setSuccessHandler(new AutoConnectionSuccessConsumer(this, callback)))
                .setFailureHandler(AutoConnectionErrorConsumer.INSTANCE)
                       .execute();
    }
}
