/*
 * Holds the state and requests of the Tars list: loadTarsInfoList fills tarsInfoList or
 * textMessage, and changeTarsState, once it succeeds, deletes the given ARS ids. requestEachTars
 * sends one delete per id and counts completions in pendingCount until allDone is emitted.
 * loadingState is raised when a request starts and lowered by handler methods. The private
 * handlers are reached from outside only through the public static methods at the end, each
 * forwarding to one instance method.
 */
package app.service.tars;

import androidx.lifecycle.MutableLiveData;
import app.ui.BaseViewModel;
import app.util.Logger;

import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;

import java.util.List;

public class TarsViewModel extends BaseViewModel {

    public final MutableLiveData<TarsInfoListDto> tarsInfoList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allDone = new MutableLiveData<>();

    /**
     * Number of delete requests still to succeed in the current batch: three ids start it at 3,
     * and the third success brings it to 0.
     */
    private int pendingCount = 0;

    // 삭제 요청이 하나 끝날 때마다 호출, 모두 끝나면 allDone emit
    private void onDeleteDone(BaseDto dto) {
        // The pre-decrement means the success that moves it from 1 to 0 is the one that emits
        // true.
        if (--pendingCount == 0) {
            allDone.setValue(true);
        }
    }

    /**
     * Only logs; pendingCount is left unchanged.
     */
    private void onDeleteError(BaseDto dto) {
        Logger.logWarning(logTag, "<< 실패: T ARS 삭제");
    }

    // 개별 삭제: ARS_ID 마다 삭제 요청
    public void requestEachTars(List<String> ars_ids) {
        loadingState.setValue(true);
        // For an empty list the count is 0 and no request is sent, so onDeleteDone never runs for
        // that call.
        pendingCount = ars_ids.size();
        for (String arsId : ars_ids) {
            TarsRequestFactory.createDeleteTarsApi(arsId)
                    .withAccessTokenErrorListener(this)
                    .setSuccessHandler(new QueueBaseDtoRefreshHandler(this))
                    .setFailureHandler(new QueueBaseDtoHandler(this))
                    .addAfterHandler(new ArsSyncRunnable(this))
                    .execute();
        }
    }

    public void loadTarsInfoList() {
        loadingState.setValue(true);
        TarsRequestFactory.createGetInfo()
                .withAccessTokenErrorListener(this)
                .setResponseHandler(new QueueResultSaveHandler(this))
                .setSuccessHandler(new QueueResultRefreshHandler(this))
                .setFailureHandler(new NetResultHandler(this))
                .execute();
    }

    // 목록이 비어 있으면 서버 메시지를 표시
    private void onTarsInfoLoaded(CommonResultDto resultDto) {
        // The data is cast to TarsInfoListDto. An empty list also shows the server message, and
        // tarsInfoList always takes the new value.
        if (((TarsInfoListDto)resultDto.data).autoResponseInfoList.size() == 0)
            textMessage.setValue(resultDto.message);
        tarsInfoList.setValue((TarsInfoListDto)resultDto.data);
    }

    private void onFetchError(CommonResultDto resultDto) {
        textMessage.setValue(resultDto.message);
    }

    // 상태 변경에 성공하면 전달받은 ARS 들을 삭제
    public void changeTarsState(String id, List<String> arsIds) {
        TarsRequestFactory.createUseTars(id)
                .withAccessTokenErrorListener(this)
                .addBeforeHandler(new ArsRefreshRunnable(this))
                .setSuccessHandler(new QueueListResultHandler(this, arsIds))
                .setFailureHandler(new QueueResultHandler(this))
                .execute();
    }

    /**
     * resultDto is unused; the ids are those passed to changeTarsState.
     */
    private void onReloadList(List<String> arsIds, CommonResultDto resultDto) {
        requestEachTars(arsIds);
    }

    private void onStateChangeError(CommonResultDto resultDto) {
        Logger.logWarning(logTag, "<< 실패: T ARS 상태변경: 사용");
    }

    /**
     * Despite its name this only lowers loadingState; counting finished deletions is done by
     * onDeleteDone.
     */
    private void onDeleteFinished() {
        loadingState.setValue(false);
    }

    private void onShowLoading() {
        loadingState.setValue(true);
    }

    private void onHideLoading(CommonResultDto resultDto) {
        loadingState.setValue(false);
    }

    // Bridges for the callback classes of this screen.
    public static void showLoading(TarsViewModel owner) {
        owner.onShowLoading();
    }

    public static void onDeleteError(TarsViewModel owner, BaseDto a0) {
        owner.onDeleteError(a0);
    }

    public static void onTarsInfoLoaded(TarsViewModel owner, CommonResultDto a0) {
        owner.onTarsInfoLoaded(a0);
    }

    public static void onStateChangeError(TarsViewModel owner, CommonResultDto a0) {
        owner.onStateChangeError(a0);
    }

    public static void onFetchError(TarsViewModel owner, CommonResultDto a0) {
        owner.onFetchError(a0);
    }

    public static void onReloadList(TarsViewModel owner, List<String> a0, CommonResultDto a1) {
        owner.onReloadList(a0, a1);
    }

    /**
     * The static onDeleteFinished forwards to onDeleteDone, the counter, while hideLoading below
     * forwards to the private onDeleteFinished that clears loadingState.
     */
    public static void onDeleteFinished(TarsViewModel owner, BaseDto a0) {
        owner.onDeleteDone(a0);
    }

    public static void hideLoading(TarsViewModel owner) {
        owner.onDeleteFinished();
    }

    /**
     * Only lowers loadingState; the result's message is not shown.
     */
    public static void onRequestError(TarsViewModel owner, CommonResultDto a0) {
        owner.onHideLoading(a0);
    }
}
