/*
 * Drives the safe number issue screen through SafeCallApi requests for issuing, reissuing,
 * registering and fetching number info. Each request sets loadingState true and is answered
 * through handler objects built with this view model. The static forward methods at the end are
 * the only way into the private result methods from outside the class. Results go out through
 * numberList, selectedNumber, primaryResId or stringMessage. After an issue or reissue succeeds,
 * the returned number is handed to issueNumber, so another request follows while loading stays on.
 */
package app.safecall.presenter;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.safecall.IssueNumberDto;
import com.evdeto.vas.model.remote.dto.safecall.NumberInfoDto;
import com.evdeto.vas.model.remote.dto.safecall.SafeCallInfoDto;
import com.evdeto.vas.model.remote.dto.safecall.SearchNumberDto;

import androidx.lifecycle.MutableLiveData;
import app.api.SafeCallApi;
import app.mvp.SingleEventLiveData;
import app.ui.BaseViewModel;

import java.util.List;

public class IssueSafeNumberViewModel extends BaseViewModel {

    /**
     * Search results; the list from the response is posted as is, including null.
     */
    public MutableLiveData<List<String>> numberList = new MutableLiveData<>();
    /**
     * The entry picked by selectMatchingNumber.
     */
    public SingleEventLiveData<NumberInfoDto> selectedNumber = new SingleEventLiveData<>();

    /**
     * Picks the entry whose number exactly equals the one issued or reissued. A null or empty list
     * posts a failure string. If nothing matches, nothing is posted beyond loadingState.setValue(false).
     */
    private void selectMatchingNumber(String number, CommonResultDto<SafeCallInfoDto> dto) {
        loadingState.setValue(false);

        if (dto.data.infoList == null || dto.data.infoList.size() == 0 ) {
            primaryResId.setValue(R.string.service_setting_failed);
            return;
        }

        // The loop stops at the first match, so if infoList holds the same number twice the
        // earlier entry is posted. Example: with entries A, B, B and number B, the second element
        // is posted.
        for (NumberInfoDto info : dto.data.infoList) {
            if (info.number.equals(number)) {
                selectedNumber.setValue(info);
                return;
            }
        }
    }

    private void onInfoError(CommonResultDto<SafeCallInfoDto> dto) {
        loadingState.setValue(false);
        stringMessage.setValue(dto.message);
    }

    /**
     * Does not clear loadingState, because issueNumber sets it true again at once, so loading
     * stays on across both requests.
     */
    private void onNumberIssued(CommonResultDto<IssueNumberDto> dto) { // issue number success
       issueNumber(dto.data.number);
    }

    private void onIssueError(CommonResultDto<IssueNumberDto> dto) { // issue number failure
        loadingState.setValue(false);
        stringMessage.setValue(dto.message);
    }

    /**
     * Same path as a first issue: the reissued number is handed to issueNumber, and loadingState
     * is not cleared in between.
     */
    private void onNumberReissued(CommonResultDto<IssueNumberDto> dto) { // reissue number success
        issueNumber(dto.data.number);
    }

    private void onReissueError(CommonResultDto<IssueNumberDto> dto) { // reissue number failure
        loadingState.setValue(false);
        stringMessage.setValue(dto.message);
    }

    private void onSearchResult(CommonResultDto<SearchNumberDto> dto) {
        loadingState.setValue(false);
        numberList.setValue(dto.data.numberList);
    }

    private void onSearchError(CommonResultDto<SearchNumberDto> dto) {
        loadingState.setValue(false);
        stringMessage.setValue(dto.message);
    }

    /**
     * The number is not sent in this request; it is kept only for matching. Each handler reached
     * from here calls loadingState.setValue(false) to pair with the setValue(true) below.
     */
    public void issueNumber(String number) {
        loadingState.setValue(true);

        SafeCallApi.issueNumber()
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallSettingFailureCallback(this, number))
                .setFailureHandler(new SafeCallNumberFailureCallback(this))
                .execute();
    }

    /**
     * The three values go straight to SafeCallApi.reissueNumber, and the success handler here is
     * built without a number, unlike the one in issueNumber.
     */
    public void reissueNumber(String genNum, String chanNum, int chanTypeCd) {
        loadingState.setValue(true);

        SafeCallApi.reissueNumber(genNum, chanNum, chanTypeCd)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallNumberSuccessCallback(this))
                .setFailureHandler(new SafeCallRequestFailureCallback(this))
                .execute();
    }

    /**
     * servCd, genNum and pageCnt are sent unchanged; no field of this view model records the
     * registration.
     */
    public void registerNumber(int servCd, String genNum, int pageCnt) {
        loadingState.setValue(true);

        SafeCallApi.registerNumber(servCd, genNum, pageCnt)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallStatusSuccessCallback(this))
                .setFailureHandler(new SafeCallStatusFailureCallback(this))
                .execute();
    }

    /**
     * Here the number is sent as the request's argument, unlike in issueNumber.
     */
    public void fetchNumberInfo(String number) {
        loadingState.setValue(true);

        SafeCallApi.fetchNumberInfo(number)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new SafeCallSettingSuccessCallback(this))
                .setFailureHandler(new SafeCallRequestSuccessCallback(this))
                .execute();
    }

    // Static entry points for the SafeCall*Callback handler classes.
    public static void forwardInfoResult(IssueSafeNumberViewModel viewModel, String number, CommonResultDto dto) {
        // The caller supplies the number to match, so the view model keeps no pending number of
        // its own.
        viewModel.selectMatchingNumber(number, dto);
    }

    public static void forwardInfoError(IssueSafeNumberViewModel viewModel, CommonResultDto dto) {
        viewModel.onInfoError(dto);
    }

    public static void forwardIssued(IssueSafeNumberViewModel viewModel, CommonResultDto dto) {
        viewModel.onNumberIssued(dto);
    }

    public static void forwardIssueError(IssueSafeNumberViewModel viewModel, CommonResultDto dto) {
        viewModel.onIssueError(dto);
    }

    public static void forwardReissued(IssueSafeNumberViewModel viewModel, CommonResultDto dto) {
        viewModel.onNumberReissued(dto);
    }

    public static void forwardReissueError(IssueSafeNumberViewModel viewModel, CommonResultDto dto) {
        viewModel.onReissueError(dto);
    }

    public static void forwardSearchResult(IssueSafeNumberViewModel viewModel, CommonResultDto dto) {
        viewModel.onSearchResult(dto);
    }

    public static void forwardSearchError(IssueSafeNumberViewModel viewModel, CommonResultDto dto) {
        viewModel.onSearchError(dto);
    }
}
