/*
 * Fetches call-block history through CallBlockApiFactory's request, counts the entries that fall
 * within a day of the end of today, and shows that count as the item description. loadData
 * registers VasItemSuccessConsumer with this item and the caller's callback, and the shared
 * VasItemErrorConsumer for failures. The static onHistoryLoaded passes a result to
 * handleHistoryResult, which stores a new todayCount and then runs the callback. bindView only
 * reads todayCount, so it shows 0 until a count has been stored.
 */
package app.safecall.vo;

import android.content.Context;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.callblock.CallBlockApiFactory;
import com.evdeto.vas.model.remote.dto.BlockHistoryDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.GetCallBlockHistoryDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

import java.util.List;

import apicall.AccessTokenErrorListener;
import app.util.DateUtil;
import app.util.Logger;

public class CallBlockHistoryVo implements ServiceItem {
    private Context context;
    private int todayCount;

    public CallBlockHistoryVo(Context context) {
        this.context = context;
    }

    public static void onFailure(CommonResultDto crd) {
        logFailure(crd);
    }

    public static void onHistoryLoaded(CallBlockHistoryVo vo, Runnable callback, CommonResultDto crd) {
        vo.handleHistoryResult(callback, crd);
    }

    @Override
    public void loadData(AccessTokenErrorListener atel, Runnable callback) {
        CallBlockApiFactory.createGetCallBlockHistoryRequest()
                .withAccessTokenErrorListener(atel)
                .setSuccessHandler(new VasItemSuccessConsumer(this, callback))
                .setFailureHandler(VasItemErrorConsumer.INSTANCE)
                .execute();
    }

    public void countTodayHistory(GetCallBlockHistoryDto blockHistory) {
        int count = 0;
        List<BlockHistoryDto> list = blockHistory.blockHistoryList;
        // A null list counts as empty, so todayCount is reset to 0 rather than kept from an
        // earlier load.
        int size = list != null ? list.size() : 0;
        if (size > 0) {
            long endOfDay = DateUtil.endOfDay();
            // counts entries created less than one day before the reference time
            for (BlockHistoryDto history : list) {
                // Integer division by 86,400,000 ms. A gap of 3,600,000 gives 0 and is counted,
                // while 90,000,000 gives 1 and is not. Java truncates toward zero, so an entry up
                // to a day after endOfDay also gives 0.
                if ((endOfDay - history.createDate) / (24L * 3600L * 1000L) == 0)
                    ++count;
            }
        }
        todayCount = count;
    }

    @Override
    public void bindView(PackageServiceItemView2 itemView) {
        itemView.setDescription(todayCount + context.getString(R.string.service_send_unit));
    }

    private void handleHistoryResult(Runnable callback, CommonResultDto crd) {
        // crd.data must be a non-null GetCallBlockHistoryDto, because countTodayHistory reads its
        // list field before the callback is run.
        GetCallBlockHistoryDto history = (GetCallBlockHistoryDto) crd.data;
        countTodayHistory(history);
        callback.run();
    }

    private static void logFailure(CommonResultDto crd) {
        String tag = "PackageSubItemVo";
        String prefix = "<< 실패: ";
        Logger.logWarning(tag, prefix + "패키지-개별통화수신거부");
    }
}
