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

/**
 * Backs the safe-number issue screen. numberList holds search results, and selectedNumber carries
 * the info of the number that was just issued.
 */
public class IssueSafeNumberViewModel extends BaseViewModel {

    public MutableLiveData<List<String>> numberList = new MutableLiveData<>();
    public SingleEventLiveData<NumberInfoDto> selectedNumber = new SingleEventLiveData<>();

    /**
     * Picks the entry whose number exactly equals the one issued or reissued. A null or empty list
     * posts a failure string. If nothing matches, nothing is posted beyond loadingState.o(false).
     */
    private void selectMatchingNumber(String number, CommonResultDto<SafeCallInfoDto> dto) {
        loadingState.o(false);

        if (dto.data.infoList == null || dto.data.infoList.size() == 0 ) {
            primaryResId.o(R.string.service_setting_failed);
            return;
        }

        for (NumberInfoDto info : dto.data.infoList) {
            if (info.number.equals(number)) {
                selectedNumber.o(info);
                return;
            }
        }
    }

    private void onInfoError(CommonResultDto<SafeCallInfoDto> dto) {
        loadingState.o(false);
        stringMessage.o(dto.message);
    }

    /**
     * Registration and reissue both end by calling issueNumber with the new number, which fetches
     * the info list to match against.
     */
    private void onNumberIssued(CommonResultDto<IssueNumberDto> dto) { // issue number success
       issueNumber(dto.data.number);
    }

    private void onIssueError(CommonResultDto<IssueNumberDto> dto) { // issue number failure
        loadingState.o(false);
        stringMessage.o(dto.message);
    }

    private void onNumberReissued(CommonResultDto<IssueNumberDto> dto) { // reissue number success
        issueNumber(dto.data.number);
    }

    private void onReissueError(CommonResultDto<IssueNumberDto> dto) { // reissue number failure
        loadingState.o(false);
        stringMessage.o(dto.message);
    }

    /**
     * The numberList is passed through as it is, null included.
     */
    private void onSearchResult(CommonResultDto<SearchNumberDto> dto) {
        loadingState.o(false);
        numberList.o(dto.data.numberList);
    }

    private void onSearchError(CommonResultDto<SearchNumberDto> dto) {
        loadingState.o(false);
        stringMessage.o(dto.message);
    }

    /**
     * The number is not sent in this request; it is kept only for matching. Each handler reached
     * from here calls loadingState.o(false) to pair with the o(true) below.
     */
    public void issueNumber(String number) {
        loadingState.o(true);

        SafeCallApi.issueNumber()
                .attach(this)
                .setSuccessHandler((body) -> selectMatchingNumber(number, (CommonResultDto<SafeCallInfoDto>) body))
                .setFailureHandler((body) -> onInfoError((CommonResultDto<SafeCallInfoDto>) body))
                .execute();
    }

    public void reissueNumber(String genNum, String chanNum, int chanTypeCd) {
        loadingState.o(true);

        SafeCallApi.reissueNumber(genNum, chanNum, chanTypeCd)
                .attach(this)
                .setSuccessHandler((body) -> onNumberReissued((CommonResultDto<IssueNumberDto>) body))
                .setFailureHandler((body) -> onReissueError((CommonResultDto<IssueNumberDto>) body))
                .execute();
    }

    public void registerNumber(int servCd, String genNum, int pageCnt) {
        loadingState.o(true);

        SafeCallApi.registerNumber(servCd, genNum, pageCnt)
                .attach(this)
                .setSuccessHandler((body) -> onNumberIssued((CommonResultDto<IssueNumberDto>) body))
                .setFailureHandler((body) -> onIssueError((CommonResultDto<IssueNumberDto>) body))
                .execute();
    }

    public void fetchNumberInfo(String number) {
        loadingState.o(true);

        SafeCallApi.fetchNumberInfo(number)
                .attach(this)
                .setSuccessHandler((body) -> onSearchResult((CommonResultDto<SearchNumberDto>) body))
                .setFailureHandler((body) -> onSearchError((CommonResultDto<SearchNumberDto>) body))
                .execute();
    }
}
