/*
 * Sends a NumberInfoDto's flags to the server while loadingState is raised. The static
 * onSaveSucceeded and onSaveFailed entry points are reached through the two save callbacks. Each
 * of them only lowers loadingState, and no LiveData carries the outcome.
 */
package app.safecall.presenter;

import api.SafeCallRequests;
import app.ui.BaseViewModel;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;

public class SafeCallSaveViewModel extends BaseViewModel {
    public static void onSaveSucceeded(SafeCallSaveViewModel viewModel, CommonResultDto result) {
        viewModel.handleSaveSuccess(result);
    }

    public static void onSaveFailed(SafeCallSaveViewModel viewModel, CommonResultDto error) {
        viewModel.handleSaveFailure(error);
    }

    private void handleSaveSuccess(CommonResultDto result) {
        loadingState.setValue(Boolean.FALSE);
    }

    private void handleSaveFailure(CommonResultDto error) {
        loadingState.setValue(Boolean.FALSE);
    }

    public void saveNumberInfo(NumberInfoDto info) {
        // Raised here and lowered by either handler, so the flag stays TRUE if neither callback
        // ever fires.
        loadingState.setValue(Boolean.TRUE);

        // Sends only the number and its four flags; the other fields of info are not part of the
        // request.
        SafeCallRequests.updateNumberFlags(info.number, info.recordFlag,
                info.callFlag, info.sorisemFlag, info.mentringFlag)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallSaveSuccessCallback(this))
                .setFailureHandler(new SafeCallSaveFailureCallback(this))
                .execute();

    }
}
