/*
 * Service row that shows the title of the coloring song. loadData executes a config request with a
 * ColoringSuccessConsumer for this item and callback and the shared ColoringErrorConsumer.
 * handleResponse copies a non-null songTitle from the DTO and runs the callback; bindView shows
 * the title, or an empty description when there is none.
 */
package app.safecall.vo;

import android.text.TextUtils;

import app.util.Logger;

import apicall.AccessTokenErrorListener;

import com.evdeto.vas.model.remote.api.coloring.ColoringConfigCall;
import com.evdeto.vas.model.remote.api.coloring.ColoringRequestFactory;
import com.evdeto.vas.model.remote.dto.ColoringConfigDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

public class ColoringItem implements ServiceItem
{
    /**
     * Never null: it starts as "" and is only replaced by non-null titles.
     */
    private String songTitle = "";

    public static void handleResponse(ColoringItem item, Runnable callback, CommonResultDto response)
    {
        item.onResponse(callback, response);
    }

    public static void reportError(CommonResultDto response)
    {
        logError(response);
    }

    private void onResponse(Runnable callback, CommonResultDto response)
    {
        // response and data must be non-null and data a ColoringConfigDto.
        ColoringConfigDto vasResponse = (ColoringConfigDto) response.data;
        applyConfig(vasResponse);
        callback.run();
    }

    private static void logError(CommonResultDto response)
    {
        Logger.logWarning("PackageSubItemVo", "<< 실패: 패키지-컬러링");
    }

    private void applyConfig(ColoringConfigDto vasResponse)
    {
        // A null title in the response keeps the previous one instead of clearing it.
        songTitle = vasResponse.songTitle != null ? vasResponse.songTitle : songTitle;
    }

    @Override
    public void bindView(PackageServiceItemView2 view)
    {
        if (TextUtils.isEmpty(songTitle))
        {
            view.setDescription("");
        }
        else
        {
            view.setDescription(songTitle);
        }
    }

    @Override
    public void loadData(AccessTokenErrorListener accessTokenErrorListener, Runnable callback)
    {
        ((ColoringConfigCall) ((ColoringConfigCall) ColoringRequestFactory.createColoringConfig()
                .withAccessTokenErrorListener(accessTokenErrorListener))
                .setSuccessHandler(new ColoringSuccessConsumer(this, callback)))
                .setFailureHandler(ColoringErrorConsumer.INSTANCE)
                .execute();
    }
}
