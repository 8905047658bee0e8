/*
 * Runs member API requests that close a service, load a relation and list subscribed DorleTix
 * services, and publishes their outcomes through the LiveData fields below. Each request is built
 * by a factory, given success and failure callback objects and then executed. Those callbacks come
 * back through the static handle methods, which forward to private handlers. closeService and
 * loadRelation set loadingState to true first, and onUnsubscribed, onFailure and onRelationLoaded
 * set it back to false. DorleTix failures put their message into textMessage, while failures from
 * closeService go to baseResult.
 */
package app.velteto;

import android.text.TextUtils;

import app.mvp.SingleEventLiveData;
import app.dorletix.JoinServiceListTask;
import app.dorletix.DorleTixTasks;
import app.ui.BaseViewModel;
import app.util.Logger;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.api.member.RelationCall;
import com.evdeto.vas.model.remote.api.member.UnsubscribeCall;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.RelationDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.UnsubscribeDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceListDto;

import java.util.List;

public class ServiceSettingViewModel extends BaseViewModel {
    /**
     * Set by onRelationLoaded with the success payload cast to RelationDto.
     */
    public SingleEventLiveData<RelationDto> relationResult = new SingleEventLiveData<>();
    /**
     * Filled by onDorleTixLoaded; a DorleTix failure leaves it untouched and sets textMessage
     * instead.
     */
    public SingleEventLiveData<List<DorleTixServiceDto>> dorleTixList = new SingleEventLiveData<>();
    /**
     * Set by onUnsubscribed after a successful closeService, once loadingState is already false.
     */
    public SingleEventLiveData<UnsubscribeDto> unsubscribeResult = new SingleEventLiveData<>();
    /**
     * Set by onFailure with the whole failed result, not just its message.
     */
    public SingleEventLiveData<BaseDto> baseResult = new SingleEventLiveData<>();

    private void onCloseFailed(CommonResultDto commonResultDto) {
        // Only logs; no LiveData is touched, so loadingState keeps whatever value it had.
        Logger.logWarning(this.logTag, "Failed to close service : " + commonResultDto.message);
    }

    private void onDorleTixFailed(CommonResultDto commonResultDto) {
        Logger.logWarning(this.logTag, "! 자동해지 리스트 실패: " + commonResultDto.message);
        // The inherited textMessage carries the server message to observers; loadingState is not
        // changed on this path.
        this.textMessage.setValue(commonResultDto.message);
    }

    /**
     * The payload must be a DorleTixServiceListDto, and only its serviceList is published.
     * Any other data type throws ClassCastException.
     */
    private void onDorleTixLoaded(CommonResultDto commonResultDto) {
        this.dorleTixList.setValue(((DorleTixServiceListDto) commonResultDto.data).serviceList);
    }

    private void onUnsubscribed(CommonResultDto commonResultDto) {
        // Loading is cleared before the result is published, so an observer of unsubscribeResult
        // already sees loadingState as false.
        this.loadingState.setValue(Boolean.valueOf(false));
        this.unsubscribeResult.setValue((UnsubscribeDto) commonResultDto.data);
    }

    /**
     * These static methods let the callback classes reach the private handlers, which another
     * top-level class could not call directly; each one forwards its argument unchanged.
     */
    public static void handleRelationLoaded(ServiceSettingViewModel serviceSettingViewModel, CommonResultDto commonResultDto) {
        serviceSettingViewModel.onRelationLoaded(commonResultDto);
    }

    public static void handleCloseFailed(ServiceSettingViewModel serviceSettingViewModel, CommonResultDto commonResultDto) {
        serviceSettingViewModel.onCloseFailed(commonResultDto);
    }

    public static void handleDorleTixFailed(ServiceSettingViewModel serviceSettingViewModel, CommonResultDto commonResultDto) {
        serviceSettingViewModel.onDorleTixFailed(commonResultDto);
    }

    public static void handleFailure(ServiceSettingViewModel serviceSettingViewModel, CommonResultDto commonResultDto) {
        serviceSettingViewModel.onFailure(commonResultDto);
    }

    public static void handleUnsubscribed(ServiceSettingViewModel serviceSettingViewModel, CommonResultDto commonResultDto) {
        serviceSettingViewModel.onUnsubscribed(commonResultDto);
    }

    public static void handleDorleTixLoaded(ServiceSettingViewModel serviceSettingViewModel, CommonResultDto commonResultDto) {
        serviceSettingViewModel.onDorleTixLoaded(commonResultDto);
    }

    private void onFailure(CommonResultDto commonResultDto) {
        Logger.logWarning(this.logTag, "! 해지실패: " + commonResultDto.message);
        this.loadingState.setValue(Boolean.valueOf(false));
        // Unlike onDorleTixFailed, this leaves textMessage unset, so the failure reaches observers
        // only through baseResult.
        this.baseResult.setValue(commonResultDto);
    }

    private void onRelationLoaded(CommonResultDto commonResultDto) {
        this.loadingState.setValue(Boolean.valueOf(false));
        // Throws ClassCastException if the success payload is not a RelationDto.
        this.relationResult.setValue((RelationDto) commonResultDto.data);
    }

    /**
     * The service code is passed verbatim. Access-token errors go to this view model, and success
     * and failure go to the DorleTix callbacks.
     */
    public void loadSubscribedDorleTix() {
        String str = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append("[DEV][InfoFragment][getSubscribedDorleTix] ☆★☆★☆★ 스마트콜 Pick 서비스 조회 시작 : getServiceListApi(NA00006399) API 호출시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
        Logger.logDebug(str, sb.toString());
        ((JoinServiceListTask) ((JoinServiceListTask) DorleTixTasks.joinServiceList("NA00006399")
                .withAccessTokenErrorListener(this)).setSuccessHandler(new DorleTixSuccessCallback(this)))
                .setFailureHandler(new DorleTixFailureCallback(this)).execute();
    }

    public void closeService(ServiceDto serviceDto) {
        // parentNaCode wins when it is not empty; for example, a null or empty parentNaCode with
        // naCode set means naCode is the code that gets unsubscribed.
        String str = serviceDto.parentNaCode;
        if (TextUtils.isEmpty(str)) {
            str = serviceDto.naCode;
        }
        String tag = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append("dev >> closeService: ");
        sb.append(str);
        Logger.logDebug(tag, sb.toString());
        // Raised before the request runs; onUnsubscribed or onFailure, reached through the
        // callbacks attached next, lowers it again.
        this.loadingState.setValue(Boolean.valueOf(true));
        ((UnsubscribeCall) ((UnsubscribeCall) MemberRequestFactory.createUnsubscribe(str)
                .withAccessTokenErrorListener(this)).setSuccessHandler(new ServiceUnsubscribeCallback(this)))
                .setFailureHandler(new ServiceFailureCallback(this)).execute();
    }

    public void loadRelation(String str) {
        // Raised before the request is executed; onRelationLoaded clears it when it publishes the
        // success payload.
        this.loadingState.setValue(Boolean.valueOf(true));
        ((RelationCall) MemberRequestFactory.createRelation(str)
                .setSuccessHandler(new RelationSuccessCallback(this)))
                .setFailureHandler(new RelationFailureCallback(this)).execute();
    }
}
