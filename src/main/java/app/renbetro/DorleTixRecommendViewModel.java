/*
 * Loads recommendation entries for a subscriber number and exposes them through a LiveData field.
 * loadRecommendList raises loadingState and starts a DorleTixTasks request.
 * dispatchRecommendLoaded is the static way for a callback object to reach onRecommendLoaded, and
 * the failure path goes to onRecommendError; both clear loadingState.
 */
package app.renbetro;

import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixRecommendListDto;

import app.mvp.SingleEventLiveData;
import app.dorletix.DorleTixTasks;
import app.ui.BaseViewModel;
import app.util.Logger;
import app.callback2.ValueConsumer;

import java.util.List;

public class DorleTixRecommendViewModel extends BaseViewModel {

    /**
     * Holds the latest published list, which is null when the response carries no data.
     */
    private final SingleEventLiveData<List<DorleTixRecommendDto>> recommendList = new SingleEventLiveData<>();

    public SingleEventLiveData<List<DorleTixRecommendDto>> getRecommendList() {
        return recommendList;
    }

    private void requestRecommendApi(String msisdn) {

        Logger.logDebug(logTag, "\n [ABC][CreatePackViewModel][loadRecommendList] " +
                "스마트콜 Pick Recommend 조회 시작 : getRecommendApi(" + msisdn + ")");
        loadingState.setValue(true);

        DorleTixTasks
                .recommendList(msisdn)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new DorleTixCommonResultCallback(this))
                .setFailureHandler(new ValueConsumer() {
                    @Override
                    public final void accept(Object value) {
                        onRecommendError((CommonResultDto<DorleTixRecommendListDto>) value);
                    }
                })
                .execute();
    }

    public static void dispatchRecommendLoaded(DorleTixRecommendViewModel viewModel, CommonResultDto result) {
        viewModel.onRecommendLoaded(result);
    }

    public void loadRecommendList(String msisdn) {
        requestRecommendApi(msisdn);
    }

    /**
     * A null result or null data publishes a null list, the same as a missing recommendList.
     */
    private void onRecommendLoaded(CommonResultDto<DorleTixRecommendListDto> result) {

        try {
            // Only the log lines are guarded by try/catch; clearing loadingState and publishing
            // below run whatever happens while logging.
            if (result == null || result.data == null || result.data.recommendList == null) {
                Logger.logDebug(logTag, "[ABC][CreatePackViewModel][loadRecommendList] " + "스마트콜 Pick Recommend 서비스 조회 완료 : 없음");
            } else {
                Logger.logDebug(logTag, "[ABC][CreatePackViewModel][loadRecommendList] " + "스마트콜 Pick Recommend 서비스 조회 완료 : " + result.data.recommendList.size() + "개");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingState.setValue(false);

        // An empty list is published unchanged, so observers have to tell an empty list apart from
        // null themselves.
        recommendList.setValue(result == null || result.data == null ? null : result.data.recommendList);
    }

    /**
     * Unlike the success path, nothing is published to recommendList; the server message goes to
     * stringMessage for display.
     */
    private void onRecommendError(CommonResultDto<DorleTixRecommendListDto> result) {
        loadingState.setValue(false);
        Logger.logWarning(logTag, result.message);
        stringMessage.setValue(result.message);
    }
}
