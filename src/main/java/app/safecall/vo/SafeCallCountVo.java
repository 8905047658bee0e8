/*
 * Requests call info through SafeCallApiFactory, keeps the first entry's number and the entry
 * count, and formats them into an item description. loadData wires SafeCallCountCallback and
 * SafeCallCountFailCallback. A success goes through onCountLoaded, handleCountResult and
 * applyCount, which update number and count before the callback runs. A failure only logs, so the
 * fields stay as they were and the callback is not run. bindView reads the two fields, so before a
 * successful load it shows a blank description.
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

public class SafeCallCountVo implements ServiceItem {
    private String number = "";
    private int count = 0;
    private Context context;

    public SafeCallCountVo(Context context) {
        this.context = context;
    }

    public static void onCountLoaded(SafeCallCountVo vo, Runnable callback, CommonResultDto crd) {
        vo.handleCountResult(callback, crd);
    }

    public static void onFailure(CommonResultDto crd) {
        logFailure(crd);
    }

    @Override
    public void loadData(AccessTokenErrorListener atel, Runnable callback) {
        SafeCallApiFactory.createSafeCallInfoRequest()
                .withAccessTokenErrorListener(atel)
                .setSuccessHandler(new SafeCallCountCallback(this, callback))
                .setFailureHandler(SafeCallCountFailCallback.INSTANCE)
                .execute();
    }

    @Override
    public void bindView(PackageServiceItemView2 itemView) {
        String string = "";
        if (TextUtils.isEmpty(number)) {
            itemView.setDescription(string);
        } else {
            String prefix;
            try {
                String context = this.context.getString(R.string.service_safecall_number_prefix);
                // For number "12345678" this gives prefix-1234-5678. A number shorter than four
                // characters makes substring throw, and the catch falls back to prefix-number, for
                // example prefix-123.
                prefix = context+"-"+ number.substring(0, 4)+"-" +number.substring(4);
                string = prefix;
            } catch (Exception e) {
                String context = this.context.getString(R.string.service_safecall_number_prefix);
                prefix = context+"-" + number;
                string = prefix;
                Logger.logWarning("PackageSubItemVo", "안심콜 에러: " + e.toString());
            }
            // the first number is shown, the rest only as a count
            if (count > 1) {
                String context = this.context.getString(R.string.service_safecall_extra);
                // With count 3 the text gets the extra string, then 2, then the unit string.
                string += context + (count - 1) + this.context.getString(R.string.service_send_unit);
            }
            itemView.setDescription(string);
        }
    }

    private void handleCountResult(Runnable callback, CommonResultDto crd) {
        // A null data value is only logged by applyCount, and the callback still runs.
        SafeCallInfoDto info = (SafeCallInfoDto)crd.data;
        applyCount(info);
        callback.run();
    }

    private static void logFailure(CommonResultDto crd) {
        String tag = "PackageSubItemVo";
        String prefix = "<< 실패: 패키지-T안심콜";
        Logger.logWarning(tag, prefix);
    }

    private void applyCount(SafeCallInfoDto info) {
        String tag = "PackageSubItemVo";
        String msg;
        if (info != null) {
            List<NumberInfoDto> list = info.infoList;
            if (list != null && list.size() != 0) {
                // A null first entry returns early and leaves both number and count at their
                // earlier values.
                NumberInfoDto numberInfo = info.infoList.get(0);
                if (numberInfo == null) {
                    msg = "T안심콜 아이템 null";
                    Logger.logWarning(tag, msg);
                    return;
                }
                number = numberInfo.number;
                // count includes the first entry, so bindView subtracts one for the extra text.
                count = info.infoList.size();
                return;
            }
        }
        // Reached when info is null or its list is null or empty, and the earlier number and count
        // are kept.
        msg = "T안심콜 목록 null";
        Logger.logWarning(tag, msg);
    }
}
