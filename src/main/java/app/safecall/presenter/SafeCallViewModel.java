/*
 * Loads the safe-call number list and publishes it. loadNumberInfo raises loadingState and sends
 * the request. Its callbacks return through onInfoLoaded or onInfoFailed into applyInfoList or
 * showError. Both paths lower loadingState; success fills numberInfoLiveData, and failure posts
 * the server message to stringMessage.
 */
package app.safecall.presenter;

import api.SafeCallRequests;
import app.ui.BaseViewModel;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.model.remote.dto.safecall.SafeCallInfoDto;

import java.util.ArrayList;
import java.util.List;

public class SafeCallViewModel extends BaseViewModel {

    /**
     * Holds the padded list that SafeNumberFragment observes. It is set only when the response has
     * at least one item.
     */
    public androidx.lifecycle.MutableLiveData<List<NumberInfoDto>> numberInfoLiveData = new androidx.lifecycle.MutableLiveData<>();

    public static void onInfoLoaded(SafeCallViewModel viewModel, CommonResultDto result) {
        viewModel.applyInfoList(result);
    }

    public static void onInfoFailed(SafeCallViewModel viewModel, CommonResultDto error) {
        viewModel.showError(error);
    }

    private void applyInfoList(CommonResultDto result) {
        loadingState.setValue(Boolean.FALSE);

        // A null or empty infoList leaves numberInfoLiveData unchanged, so observers keep the
        // previous list while loadingState is still lowered.
        if (((SafeCallInfoDto) result.data).infoList == null || ((SafeCallInfoDto) result.data).infoList.size() == 0) {
            return;
        }

        // Builds a fresh list, so padding never adds entries to the DTO's own infoList.
        List<NumberInfoDto> dummy = new ArrayList<>();
        for (NumberInfoDto item : ((SafeCallInfoDto) result.data).infoList) {
            dummy.add(item);
        }
        // Service type 1 always shows three slots; fill the rest with empty entries.
        if (((SafeCallInfoDto) result.data).svcType == 1 && 3 > dummy.size()) {
            // Example: svcType 1 with one item gives totalCnt 2, so two new NumberInfoDto entries
            // are appended for three in all; with three or more items nothing is added.
            int totalCnt = 3 - dummy.size();
            for (int i = 0; i < totalCnt; i++) {
                dummy.add(new NumberInfoDto());
            }
        }


        numberInfoLiveData.setValue(dummy);
    }

    private void showError(CommonResultDto error) {
        loadingState.setValue(Boolean.FALSE);
        stringMessage.setValue(error.message);
    }

    public void loadNumberInfo() {
        loadingState.setValue(Boolean.TRUE);

        SafeCallRequests.getSafeCallInfo()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallInfoSuccessCallback(this))
                .setFailureHandler(new SafeCallInfoFailureCallback(this))
                .execute();
    }
}
