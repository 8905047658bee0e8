/*
 * Service row that shows whether the AlveNix service is on. loadData executes a status request
 * with the given token error listener, a SafeCallCountResultCallback holding this item and the
 * callback as success handler, and the shared AlveNixErrorConsumer on failure. A response passed
 * to handleResponse sets active from the DTO and then runs the callback. bindView reads active, so
 * it shows the off state in grey until a response has been applied.
 */
package app.safecall.vo;

import com.galtanor.vas.R;

import app.util.Logger;

import apicall.AccessTokenErrorListener;

import com.evdeto.vas.model.remote.api.alvenix.AlveNixRequests;
import com.evdeto.vas.model.remote.api.alvenix.GetAlveNixStatus;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.AlveNixStatusDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

public class AlveNixItem implements ServiceItem
{
    /**
     * Stays false until a non-null status DTO arrives; a later null DTO keeps the last value.
     */
    private boolean active = false;

    public static void reportError(CommonResultDto response)
    {
        logError(response);
    }

    public static void handleResponse(AlveNixItem item, Runnable callback, CommonResultDto response)
    {
        item.onResponse(callback, response);
    }

    private void onResponse(Runnable callback, CommonResultDto response)
    {
        // response must be non-null; its data must be a AlveNixStatusDto or null.
        AlveNixStatusDto vasResponse = (AlveNixStatusDto) response.data;
        applyStatus(vasResponse);
        // Runs even when the DTO was null, so the caller is told the load finished either way.
        callback.run();
    }

    private static void logError(CommonResultDto response)
    {
        // The response is not inspected; every failure logs the same line.
        Logger.logWarning("PackageSubItemVo", "<< 실패: 마스콜2-안심문자");
    }

    private void applyStatus(AlveNixStatusDto vasResponse)
    {
        if (vasResponse == null)
        {
            Logger.logWarning("PackageSubItemVo", "안심문자 dto null");
        }
        else
        {
            active = vasResponse.isActive;
        }
    }

    @Override
    public void bindView(PackageServiceItemView2 view)
    {
        if (active)
        {
            view.setDescriptionColorRed();
            view.setDescription(R.string.my_service_safe_call_on);
        }
        else
        {
            view.setDescriptionColorGrey();
            view.setDescription(R.string.my_service_safe_call_off);
        }
    }

    @Override
    public void loadData(AccessTokenErrorListener accessTokenErrorListener, Runnable callback)
    {
        ((GetAlveNixStatus) ((GetAlveNixStatus) AlveNixRequests.newAlveNixStatus()
            .withAccessTokenErrorListener(accessTokenErrorListener))
            .setSuccessHandler(new SafeCallCountResultCallback(this, callback)))
            .setFailureHandler(AlveNixErrorConsumer.INSTANCE)
            .execute();
    }
}
