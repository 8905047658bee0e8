package app.service.tars;

import androidx.lifecycle.u_2;

import app.ui.BaseViewModel;
import app.util.Logger;

import com.evdeto.vas.model.remote.api.tars.TarsRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.tars.TarsInfoListDto;

import java.util.List;

/**
 * Deletion completion is counted across requests in pendingCount, so one batch should run at a
 * time.
 */
public class TarsViewModel extends BaseViewModel {

    public final u_2<TarsInfoListDto> tarsInfoList = new u_2<>();
    public final u_2<Boolean> allDone = new u_2<>();

    private int pendingCount = 0;

    // 삭제 요청이 하나 끝날 때마다 호출, 모두 끝나면 allDone emit
    private void onDeleteDone(BaseDto dto) {
        // Only successful deletes count down, so allDone fires only when every request in the
        // batch succeeds.
        if (--pendingCount == 0) {
            allDone.o(true);
        }
    }

    private void onDeleteError(BaseDto dto) {
        Logger.w(tag, "<< 실패: T ARS 삭제");
    }

    // 개별 삭제: ARS_ID 마다 삭제 요청
    public void requestEachTars(List<String> ars_ids) {
        loadingState.o(true);
        // The count is set before any request starts because the success callbacks decrement it.
        // With an empty list no request runs and allDone never fires.
        pendingCount = ars_ids.size();
        for (String arsId : ars_ids) {
            // Each request's after handler clears the loading state on its own, whether it
            // succeeded or not.
            TarsRequestFactory.createDeleteRequest(arsId)
                    .withAccessTokenErrorListener(this)
                    .setSuccessHandler(this::onDeleteDone)
                    .setFailureHandler(this::onDeleteError)
                    .addAfterHandler(this::onDeleteFinished)
                    .execute();
        }
    }

    public void loadTarsInfoList() {
        loadingState.o(true);
        TarsRequestFactory.createGetInfo()
                .withAccessTokenErrorListener(this)
                .setResponseHandler(this::onHideLoading)
                .setSuccessHandler(this::onTarsInfoLoaded)
                .setFailureHandler(this::onFetchError)
                .execute();
    }

    // 목록이 비어 있으면 서버 메시지를 표시
    private void onTarsInfoLoaded(CommonResultDto resultDto) {
        // The data is cast to TarsInfoListDto. An empty list shows the server message and leaves
        // tarsInfoList holding its previous value.
        if (((TarsInfoListDto)resultDto.data).autoResponseInfoList.size() == 0)
            textMessage.o(resultDto.message);
        else tarsInfoList.o((TarsInfoListDto)resultDto.data);
    }

    private void onFetchError(CommonResultDto resultDto) {
        textMessage.o(resultDto.message);
    }

    // 상태 변경에 성공하면 전달받은 ARS 들을 삭제
    public void changeTarsState(String id, List<String> arsIds) {
        // Deletion starts only after this request succeeds. On failure it only logs, and arsIds
        // are not deleted.
        TarsRequestFactory.createGetMenuInfoRequest(id)
                .withAccessTokenErrorListener(this)
                .addBeforeHandler(this::onShowLoading)
                .setSuccessHandler(
                        resultDto -> onReloadList(
                                arsIds,
                                resultDto))
                .setFailureHandler(this::onStateChangeError)
                .execute();
    }

    private void onReloadList(List<String> arsIds, CommonResultDto resultDto) {
        requestEachTars(arsIds);
    }

    private void onStateChangeError(CommonResultDto resultDto) {
        Logger.w(tag, "<< 실패: T ARS 상태변경: 사용");
    }

    private void onDeleteFinished() {
        loadingState.o(false);
    }

    private void onShowLoading() {
        loadingState.o(true);
    }

    private void onHideLoading(CommonResultDto resultDto) {
        loadingState.o(false);
    }
}
