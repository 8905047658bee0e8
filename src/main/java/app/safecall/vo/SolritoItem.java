/*
 * Service row that shows whether the Solrito setting is on. loadData executes a config request
 * with a SolritoSuccessConsumer for this item and callback and the shared SolritoErrorConsumer.
 * handleResponse copies isActive from the DTO and runs the callback. bindView then shows the on
 * text in red or the off text in grey.
 */
package app.safecall.vo;

import com.galtanor.vas.R;

import app.util.Logger;

import apicall.AccessTokenErrorListener;

import com.evdeto.vas.model.remote.api.tmemoring.GetSolritoConfigRequest;
import com.evdeto.vas.model.remote.api.tmemoring.TSolritoRequestFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.SolritoConfigDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

public class SolritoItem implements ServiceItem
{
    /**
     * False until a response is applied, so the off state shows before loading.
     */
    private boolean active = false;

    public static void reportError(CommonResultDto response)
    {
        logError(response);
    }

    public static void handleResponse(SolritoItem item, Runnable callback, CommonResultDto response)
    {
        item.onResponse(callback, response);
    }

    private void onResponse(Runnable callback, CommonResultDto response)
    {
        // response and its data must be non-null; data must be a SolritoConfigDto.
        SolritoConfigDto vasResponse = (SolritoConfigDto) response.data;
        active = vasResponse.isActive;
        callback.run();
    }

    private static void logError(CommonResultDto response)
    {
        // The response is not read; every failure logs the same line.
        Logger.logWarning("PackageSubItemVo", "<< 실패: 메모링");
    }

    @Override
    public void bindView(PackageServiceItemView2 view)
    {
        if (active)
        {
            view.setDescription(R.string.switch_on);
            view.setDescriptionColorRed();
        }
        else
        {
            view.setDescription(R.string.switch_off);
            view.setDescriptionColorGrey();
        }
    }

    @Override
    public void loadData(AccessTokenErrorListener accessTokenErrorListener, Runnable callback)
    {
        ((GetSolritoConfigRequest) ((GetSolritoConfigRequest) TSolritoRequestFactory.newGetConfigRequest().
            withAccessTokenErrorListener(accessTokenErrorListener))
                .setSuccessHandler(new SolritoSuccessConsumer(this, callback)))
                .setFailureHandler(SolritoErrorConsumer.INSTANCE)
                .execute();
    }
}
