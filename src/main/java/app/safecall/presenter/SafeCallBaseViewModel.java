package app.safecall.presenter;

import api.SafeCallRequests;
import app.mvp.SingleEventLiveData;
import app.ui.BaseViewModel;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

/**
 * Fetches info for one safe number. The data goes to baseInfo and a failure message goes to
 * errorMessage.
 */
public class SafeCallBaseViewModel extends BaseViewModel {
    public SingleEventLiveData<BaseDto> baseInfo = new SingleEventLiveData<>();
    public SingleEventLiveData<String> errorMessage = new SingleEventLiveData<>();

    public static void onBaseInfoLoaded(SafeCallBaseViewModel viewModel, CommonResultDto result) {
        viewModel.applyBaseInfo(result);
    }

    public static void onBaseInfoFailed(SafeCallBaseViewModel viewModel, CommonResultDto error) {
        viewModel.showBaseError(error);
    }

    private void applyBaseInfo(CommonResultDto result) {
        // loading is cleared on both outcomes, matching the TRUE set in requestBaseInfo.
        loading.o(Boolean.FALSE);
        // result.data must be a BaseDto or null, or the cast throws.
        baseInfo.o((BaseDto) result.data);
    }

    private void showBaseError(CommonResultDto error) {
        loading.o(Boolean.FALSE);
        errorMessage.o(error.message);
    }

    public void requestBaseInfo(String safeNumber) {
        loading.o(Boolean.TRUE);

        SafeCallRequests.getNumberInfo(safeNumber)
                .bind(this)
                .onSuccess(new SafeCallBaseSuccessCallback(this))
                .onFailure(new SafeCallBaseFailureCallback(this))
                .execute();
    }
}
