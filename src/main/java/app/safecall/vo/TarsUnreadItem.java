/*
 * Service row that shows an unread count. loadData executes an unread count request with a
 * TarsUnreadSuccessConsumer for this item and callback and the shared TarsUnreadErrorConsumer.
 * handleResponse turns the count into capped text and runs the callback. bindView places that text
 * between two strings from the context, or shows an empty description until a count has arrived.
 */
package app.safecall.vo;

import android.content.Context;
import android.text.TextUtils;

import com.galtanor.vas.R;

import app.util.Logger;

import apicall.AccessTokenErrorListener;

import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.api.tars.GetUnreadCount;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsUnreadCountDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

public class TarsUnreadItem implements ServiceItem
{
    /**
     * Null until a valid response arrives, so bindView shows "" before the first load.
     */
    private String unreadText;
    private Context context;

    public TarsUnreadItem(Context context)
    {
        this.context = context;
    }

    public static void handleResponse(TarsUnreadItem item, Runnable callback, CommonResultDto response)
    {
        item.onResponse(callback, response);
    }

    public static void reportError(CommonResultDto response)
    {
        logError(response);
    }

    private void onResponse(Runnable callback, CommonResultDto response)
    {
        // A null response or data logs a warning and returns without running the callback, leaving
        // unreadText unchanged.
        if (response == null || response.data == null)
        {
            Logger.logWarning("PackageSubItemVo", "<< 패키지-실패: T ARS 목록");
            return;
        }

        TarsUnreadCountDto unreadCount = (TarsUnreadCountDto) response.data;
        // Counts above 99 are capped as text: 150 gives "99+", 99 gives "99", 7 gives "7".
        unreadText = unreadCount.unreadCount > 99 ? "99+" : String.format("%s", unreadCount.unreadCount);
        callback.run();
    }

    private static void logError(CommonResultDto response)
    {
        Logger.logWarning("PackageSubItemVo", "<< 패키지-실패: T ARS 목록 ");
    }

    @Override
    public void bindView(PackageServiceItemView2 view)
    {
        if (TextUtils.isEmpty(unreadText))
        {
            view.setDescription("");
        }
        else
        {
            // A text of "7" is shown as the prefix string, then "7", then the unit string, with
            // nothing between them.
            view.setDescription(context.getString(R.string.my_service_tars_received_smart_call_pick) + unreadText + context.getString(R.string.service_send_unit));
        }
    }

    @Override
    public void loadData(AccessTokenErrorListener errorListener, Runnable callback)
    {
        ((GetUnreadCount) ((GetUnreadCount) TarsRequestFactory.createGetUnreadCount().withAccessTokenErrorListener(errorListener))
                              .setSuccessHandler(new TarsUnreadSuccessConsumer(this, callback)))
                              .setFailureHandler(TarsUnreadErrorConsumer.INSTANCE)
                              .execute();
    }
}
