/*
 * Service row that shows how many listed calls fall on the current day. loadData executes a call
 * list request for a fixed identifier with a CallListSuccessConsumer and the shared
 * CallListErrorConsumer. handleResponse counts the entries through applyCallList and addPhoneVo,
 * stores the count and runs the callback. bindView shows the count followed by the unit string
 * from the context.
 */
package app.safecall.vo;

import android.content.Context;

import com.galtanor.vas.R;

import app.util.DateUtil;
import app.util.Logger;

import apicall.AccessTokenErrorListener;

import com.evdeto.vas.model.remote.api.jaltevan.JalteVanRequestFactory;
import com.evdeto.vas.model.remote.api.jaltevan.GetCallListCall;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallListDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

import java.util.List;

public class CallListItem implements ServiceItem
{
    /**
     * Shown as 0 until a response is applied; each response replaces it.
     */
    private int callCount = 0;
    private Context context;

    public CallListItem(Context context)
    {
        this.context = context;
    }

    public static void handleResponse(CallListItem item, Runnable callback, CommonResultDto response)
    {
        item.onResponse(callback, response);
    }

    public static void reportError(CommonResultDto response)
    {
        logError(response);
    }

    private void onResponse(Runnable callback, CommonResultDto response)
    {
        // response and data must be non-null; a null contentList is allowed and counts as 0.
        GetCallListDto vasResponse = (GetCallListDto) response.data;
        applyCallList(vasResponse);
        callback.run();
    }

    private static void logError(CommonResultDto response)
    {
        Logger.logWarning("PackageSubItemVo", "<< 실패: 패키지-콜키퍼");
    }

    private void applyCallList(GetCallListDto vasResponse)
    {
        int count = vasResponse.contentList != null ? vasResponse.contentList.size() : 0;
        if (count > 0)
        {
            // The reference time comes from DateUtil.endOfDay and is read once per response, so
            // every entry is measured against the same instant.
            long today = DateUtil.endOfDay();
            count = addPhoneVo(today, vasResponse.contentList);
        }

        callCount = count;
    }

    // Counts the calls created on the same day as the given time.
    private int addPhoneVo(long today, List<GetCallListDto.Content> content)
    {
        int count = 0;
        for (GetCallListDto.Content item : content)
        {
            long createDate = item.createDate;

            // Division truncates toward zero, so any gap under 86,400,000 ms on either side gives
            // 0: 3,600,000 ms before gives 0 and counts, 90,000,000 ms before gives 1 and does
            // not, and 3,600,000 ms after also gives 0 and counts.
            long day = (today - createDate) / (1000 * 60 * 60 * 24);
            if (day == 0)
                count++;
        }
        return count;
    }

    @Override
    public void bindView(PackageServiceItemView2 view)
    {
        // A count of 3 yields "3" directly followed by the unit text, with no space added.
        view.setDescription(callCount + context.getString(R.string.service_send_unit));
    }

    @Override
    public void loadData(AccessTokenErrorListener errorListener, Runnable callback)
    {
        ((GetCallListCall) ((GetCallListCall) JalteVanRequestFactory.createGetCallList("NA00004343")
               .withAccessTokenErrorListener(errorListener))
               .setSuccessHandler(new CallListSuccessConsumer(this, callback)))
               .setFailureHandler(CallListErrorConsumer.INSTANCE)
               .execute();
    }
}
