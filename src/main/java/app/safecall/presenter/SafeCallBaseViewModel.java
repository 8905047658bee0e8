/*
 * Fetches the information for one safe number and exposes the outcome as two LiveData values.
 * requestBaseInfo sets loadingState and sends the request. Its two callback objects come back
 * through the static onBaseInfoLoaded or onBaseInfoFailed into the private handlers. Both handlers
 * clear loadingState before publishing a value.
 */
package app.safecall.presenter;

import api.SafeCallRequests;
import app.mvp.SingleEventLiveData;
import app.ui.BaseViewModel;

import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;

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
        loadingState.setValue(Boolean.FALSE);
        // Casts result.data to BaseDto, so a success payload of another type throws
        // ClassCastException here.
        baseInfo.setValue((BaseDto) result.data);
    }

    private void showBaseError(CommonResultDto error) {
        loadingState.setValue(Boolean.FALSE);
        errorMessage.setValue(error.message);
    }

    public void requestBaseInfo(String safeNumber) {
        // Set before the request so the loading flag is raised even if a callback returns at once.
        loadingState.setValue(Boolean.TRUE);

        SafeCallRequests.getNumberInfo(safeNumber)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallBaseSuccessCallback(this))
                .setFailureHandler(new SafeCallBaseFailureCallback(this))
                .execute();
    }
}
