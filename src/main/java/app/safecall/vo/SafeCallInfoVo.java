/*
 * Requests call info through SafeCallApiFactory and shows only the first entry's number, formatted
 * with a prefix, as the item description. loadData stores the caller's callback in doneCallback
 * and registers SafeCallInfoCallback and SafeCallFailCallback. On success, handleInfoResult runs
 * applyInfo and then doneCallback. On failure the result is only logged, and number and the
 * callback are left untouched. The constructor's name argument is not kept.
 */
package app.safecall.vo;

import android.content.Context;
import android.text.TextUtils;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.model.remote.dto.safecall.SafeCallInfoDto;
import com.evdeto.vas.ui.widget.PackageServiceItemView2;

import java.util.List;

import apicall.AccessTokenErrorListener;
import safecall.SafeCallApiFactory;
import app.util.Logger;

public class SafeCallInfoVo implements ServiceItem {
    private String number = "";
    private Context context;
    /**
     * Each loadData call overwrites this field, so any later success runs the callback from the
     * most recent call.
     */
    private Runnable doneCallback;

    public SafeCallInfoVo(Context context, String name) {
        this.context = context;
    }

    public static void onFailure(CommonResultDto crd) {
        logFailure(crd);
    }

    public static void onInfoLoaded(SafeCallInfoVo vo, CommonResultDto crd) {
        vo.handleInfoResult(crd);
    }

    @Override
    public void loadData(AccessTokenErrorListener atel, Runnable callback) {
        this.doneCallback = callback;
        SafeCallApiFactory.createSafeCallInfoRequest()
                .withAccessTokenErrorListener(atel)
                .setSuccessHandler(new SafeCallInfoCallback(this))
                .setFailureHandler(SafeCallFailCallback.INSTANCE)
                .execute();
    }

    @Override
    public void bindView(PackageServiceItemView2 itemView) {
        String string = "";
        if (TextUtils.isEmpty(number)) {
            itemView.setDescription(string);
        } else {
            try {
                String prefix = this.context.getString(R.string.service_safecall_number_prefix);
                // For number "12345678" this gives prefix-1234-5678. A number under four
                // characters throws in substring and falls back to prefix-number.
                string = prefix + "-" + number.substring(0, 4) + "-" + number.substring(4);
            } catch (Exception e) {
                string = this.context.getString(R.string.service_safecall_number_prefix) + "-" + number;
                Logger.logWarning("PackageSubItemVo", "안심콜 에러: " + e.toString());
            }
            itemView.setDescription(string);
        }
    }

    private void handleInfoResult(CommonResultDto crd) {
        SafeCallInfoDto info =(SafeCallInfoDto) crd.data;
        applyInfo(info);
        // onInfoLoaded is public and static, so a result can arrive before loadData has stored a
        // callback.
        if (doneCallback != null) {
            doneCallback.run();
        }
    }

    private static void logFailure(CommonResultDto crd) {
        String tag = "PackageSubItemVo";
        String prefix = "<< 실패: ";
        Logger.logWarning(tag, prefix + "안심콜");
    }

    private void applyInfo(SafeCallInfoDto info) {
        String tag = "PackageSubItemVo";
        String prefix = "T안심콜";
        // A svcType other than 2 is only logged. Only a null info stops here, so the number is
        // still read for other types.
        if (info == null || info.svcType != 2) {
            Logger.logWarning(tag, prefix + " 데이터 null");
            if (info == null) {
                return;
            }
        }
        List<NumberInfoDto> numberList = info.infoList;
        // An empty or missing list keeps the earlier number.
        if (numberList == null || numberList.size() == 0) {
            String suffix = "라이트 목록 null";
            Logger.logWarning(tag, prefix + suffix);
        } else {
            NumberInfoDto numberInfo = info.infoList.get(0);
            if (numberInfo == null) {
                String suffix = "라이트 아이템 null";
                Logger.logWarning(tag, prefix + suffix);
            } else {
                // If the entry's number is null, bindView treats it like an empty string because
                // TextUtils.isEmpty accepts null.
                number = numberInfo.number;
            }
        }
    }
}
