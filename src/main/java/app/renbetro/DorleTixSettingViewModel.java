/*
 * Backs the service-setting screen: it loads the terms catalogue, the joined service list and
 * relations, closes services one at a time, and saves added and removed service codes. Most
 * requests raise loadingState. Static dispatch methods give callback objects a way into the
 * private handlers, which publish to a LiveData field or stringMessage. A save is paired with a
 * 10000 ms Handler timer, and saveSuccess is published only once both the success response and the
 * timer have arrived, tracked by savedService and saveTimeoutPassed. Closing walks a caller's
 * list, taking off the head code before each unsubscribe request.
 */
package app.renbetro;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.RelationListDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.model.remote.dto.TermsInfoListDto;
import com.evdeto.vas.model.remote.dto.dorletix.SetServiceRequest;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceListDto;

import app.callback2.ValueConsumer;
import app.mvp.SingleEventLiveData;
import app.dorletix.DorleTixTasks;
import app.ui.BaseViewModel;
import app.util.Logger;
import app.util.WeakCallbackHandler;

import java.util.ArrayList;
import java.util.List;

public class DorleTixSettingViewModel extends BaseViewModel {

    /**
     * Null when the response lacks data; filled by loadJoinServiceList.
     */
    public final SingleEventLiveData<List<DorleTixServiceDto>> serviceList = new SingleEventLiveData<>();
    /**
     * closeUnjoinedServices iterates this value without a null check, so it has to be set first.
     */
    public final MutableLiveData<List<ServiceItem>> selectableServices = new MutableLiveData<>();

    public final SingleEventLiveData<BaseDto> saveSuccess = new SingleEventLiveData<>();
    public final SingleEventLiveData<BaseDto> saveFailure = new SingleEventLiveData<>();

    /**
     * Filled by onRelationLoaded, which also clears loadingState.
     */
    public final MutableLiveData<List<RelationListDto.
            RelationItem>> relationList = new MutableLiveData<>();
    /**
     * Published once the close chain started by closeServices has no codes left.
     */
    public final SingleEventLiveData<BaseDto> closeResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<BaseDto> closeFailure = new SingleEventLiveData<>();

    public final SingleEventLiveData<List<TermsInfoDto>> termsList = new SingleEventLiveData<>();

    // Message 1 fires once the wait after a save request has passed
    private final Handler.Callback handlerCallback = new HandlerCallbackForwarder(this);

    /**
     * Returns true for every message so the handler counts it as consumed; only what == 1 triggers
     * onSaveTimeout.
     */
    private boolean handleTimeoutMessage(Message msg) {
        if (msg.what == 1) {
            DorleTixSettingViewModel.this.onSaveTimeout();
        }
        return true;
    }

    /**
     * Each static dispatch method lets a callback object outside the class reach one private
     * handler.
     */
    public static boolean dispatchTimeoutMessage(DorleTixSettingViewModel viewModel, Message msg) {
        return viewModel.handleTimeoutMessage(msg);
    }

    public static void dispatchSaveSuccess(DorleTixSettingViewModel viewModel, BaseDto result) {
        viewModel.handleSaveSuccess(result);
    }

    public static void dispatchSaveFailure(DorleTixSettingViewModel viewModel, BaseDto result) {
        viewModel.onSaveFailure(result);
    }

    public static void dispatchCloseNext(DorleTixSettingViewModel viewModel, List<String> naCodeList, CommonResultDto result) {
        viewModel.handleCloseResult(naCodeList, result);
    }

    public static void dispatchTermsLoaded(DorleTixSettingViewModel viewModel, CommonResultDto result) {
        viewModel.onTermsLoaded(result);
    }

    public static void dispatchErrorLogged(DorleTixSettingViewModel viewModel, CommonResultDto result) {
        viewModel.onErrorLogged(result);
    }

    public static void dispatchCloseFailure(DorleTixSettingViewModel viewModel, CommonResultDto result) {
        viewModel.onCloseFailure(result);
    }

    public static void dispatchRelationLoaded(DorleTixSettingViewModel viewModel, CommonResultDto result) {
        viewModel.onRelationLoaded(result);
    }

    public static void dispatchErrorWithLoadingReset(DorleTixSettingViewModel viewModel, CommonResultDto result) {
        viewModel.onErrorWithLoadingReset(result);
    }

    public static void dispatchServiceListLoaded(DorleTixSettingViewModel viewModel, CommonResultDto result) {
        viewModel.onServiceListLoaded(result);
    }

    public static void dispatchErrorMessageShown(DorleTixSettingViewModel viewModel, CommonResultDto result) {
        viewModel.onErrorMessageShown(result);
    }
    /**
     * Must stay below handlerCallback: field initializers run top to bottom, and moving this line
     * up would pass a null callback.
     */
    private final WeakCallbackHandler handler = new WeakCallbackHandler(handlerCallback);
    /**
     * Success response of the current save, reset to null by saveServices; onSaveTimeout takes
     * null to mean it has not arrived yet.
     */
    private BaseDto savedService;
    /**
     * Set once timer message 1 has fired for the current save; reset by saveServices.
     */
    private boolean saveTimeoutPassed;

    /**
     * Does not raise loadingState, unlike the other requests here.
     */
    public void loadServiceCatalog() {
        ServiceCallFactory.termsListCall()
                .setListeners(this)
                .setSuccessHandler(new TermsCommonResultCallback(DorleTixSettingViewModel.this))
                .setFailureHandler(new TermsCommonResultCallbackB(DorleTixSettingViewModel.this))
                .execute();
    }

    private void closeService(String naCode, List<String> naCodeList) {
        Logger.logDebug(logTag, ">> closeService: " + naCode);

        // Raised again for each code in the chain; handleCloseResult does not clear it.
        loadingState.setValue(true);

        MemberRequestFactory
                .createUnsubscribe(naCode).withAccessTokenErrorListener(this)
                .setSuccessHandler(new ResultWithListCallback(DorleTixSettingViewModel.this, naCodeList))
                .setFailureHandler(new TermsCommonResultCallbackC(DorleTixSettingViewModel.this))
                .execute();
    }

    private void onSaveFailure(BaseDto result) {
        Logger.logWarning(logTag, "! 해지실패: " + result.message);
        // Cancels the pending timer, so onSaveTimeout does not run for this failed save.
        handler.removeMessages(1);
        loadingState.setValue(false);
        saveFailure.setValue(result);
    }

    /**
     * Keeps the result, and onSaveTimeout hands it on once the 10000 ms timer fires. If the timer
     * has already fired, saveSuccess is published here.
     */
    private void handleSaveSuccess(BaseDto result) {
        Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][saveService] 스마트콜 Pick 상품이 저장되었습니다. 잠시만 기다려 주세요");
        // The save notice appears right away, while saveSuccess may still wait for the timer.
        secondaryResId.setValue(R.string.smart_call_pick_save_success);
        savedService = result;
        // Example: a response at 3 s is stored and then published by onSaveTimeout at 10 s; a
        // response at 12 s finds the flag already set and is published here.
        if (saveTimeoutPassed) {
            loadingState.setValue(false);
            saveSuccess.setValue(result);
        }
    }

    private void onRelationLoaded(CommonResultDto<RelationListDto> result) {
        loadingState.setValue(false);
        // Expects result and result.data to be non-null; if either is null, a NullPointerException
        // is thrown.
        relationList.setValue(result.data.relationList);
    }

    private void onTermsLoaded(CommonResultDto<TermsInfoListDto> result) {
        // Leaves loadingState as it is, matching loadServiceCatalog, which never raised it.
        termsList.setValue(result.data.termsList);
    }

    public void closeUnjoinedServices() {
        loadingState.setValue(true);

        List<ServiceItem> services = selectableServices.getValue();
        List<String> naCodes = new ArrayList<>();
        // Every code whose item is not joined as a child is sent, whether or not joined is set.
        for (ServiceItem service : services) {
            if (!service.joinedAsChild) {
                naCodes.add(service.naCode);
            }
        }

        MemberRequestFactory.createRelations(naCodes).withAccessTokenErrorListener(this)
                .setSuccessHandler(new TermsCommonResultCallbackD(DorleTixSettingViewModel.this))
                .setFailureHandler(new TermsCommonResultCallbackE(DorleTixSettingViewModel.this))
                .execute();
    }

    /**
     * Leaves loadingState unchanged; onErrorWithLoadingReset and onErrorMessageShown differ only
     * in also clearing it.
     */
    private void onErrorLogged(CommonResultDto result) {
        Logger.logWarning(logTag, result.message);
        stringMessage.setValue(result.message);
    }

    /**
     * Changes the caller's list: the head code is read and removed before each request, so the
     * list shrinks by one per step. An empty list throws IndexOutOfBoundsException at get(0).
     */
    public void closeServices(List<String> naCodeList) {
        String naCode = naCodeList.get(0);
        // remove(Object) drops the first equal element, which is the head just read, so later
        // duplicates stay.
        naCodeList.remove(naCode);
        closeService(naCode, naCodeList);
    }

    /**
     * Example: closeServices([A, B]) sends A with [B]; that result sees one code left and sends B
     * with []; the next result sees zero and publishes closeResult. Codes are closed strictly one
     * after another.
     */
    private void handleCloseResult(List<String> naCodeList, CommonResultDto result) {
        if (naCodeList.size() == 0) {
            closeResult.setValue(result);
        } else {
            closeServices(naCodeList);
        }
    }

    /**
     * Does not call closeServices, so any codes left in the list are not sent.
     */
    private void onCloseFailure(CommonResultDto result) {
        Logger.logWarning(logTag, "! 해지실패: " + result.message);
        loadingState.setValue(false);
        closeFailure.setValue(result);
    }

    private void onErrorWithLoadingReset(CommonResultDto result) {
        loadingState.setValue(false);
        Logger.logWarning(logTag, result.message);
        stringMessage.setValue(result.message);
    }

    public void loadJoinServiceList(String msisdn) {
        Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][loadService] " + "스마트콜 Pick 서비스 조회 시작 : getServiceListApi(" + msisdn + ")");
        loadingState.setValue(true);

        DorleTixTasks
                .joinServiceList(msisdn)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new TermsCommonResultCallbackF(DorleTixSettingViewModel.this))
                .setFailureHandler(new TermsCommonResultCallbackG(DorleTixSettingViewModel.this))
                .execute();
    }

    private void onServiceListLoaded(CommonResultDto<DorleTixServiceListDto> result) {

        try {
            // The guard keeps a malformed result from stopping the handler before loadingState is
            // cleared.
            if (result == null || result.data == null || result.data.serviceList == null) {
                Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][loadService] " + "스마트콜 Pick 서비스 조회 완료 : 없음");
            } else {
                Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][loadService] " + "스마트콜 Pick 서비스 조회 완료 : " + result.data.serviceList.size() + "개");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingState.setValue(false);
        // Follows the same null rules as the guard: a missing result or missing data publishes
        // null.
        serviceList.setValue(result != null && result.data != null ? result.data.serviceList : null);

        loadingState.setValue(false);
    }

    private void onErrorMessageShown(CommonResultDto result) {
        Logger.logWarning(logTag, result.message);
        loadingState.setValue(false);
        stringMessage.setValue(result.message);
    }

    public void saveServices(List<String> addNaCodes, List<String> delNaCodes) {
        loadingState.setValue(true);

        // Either list may be null; the logs report it as none, and the request carries it
        // unchanged.
        SetServiceRequest request = new SetServiceRequest();
        request.vpSvcCodeListToRemove = delNaCodes;
        request.vpSvcCodeListToAdd = addNaCodes;

        // Resets the handshake; the timer starts before the request, so the 10000 ms count from
        // this call.
        savedService = null;
        saveTimeoutPassed = false;
        handler.sendEmptyMessageDelayed(1, 10000);

        // Logging only, inside try/catch so a logging failure cannot stop the request below.
        try {
            Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][saveService] " + "스마트콜 Pick 서비스 저장 시작 : setServiceList(" + "NA00006399" + ")");
            if (addNaCodes != null) {
                Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][saveService] " + "스마트콜 Pick 서비스 저장 (추가) : " + addNaCodes.size() + "개");
            } else {
                Logger.logDebug(logTag, "\t >> [ABC][DorleTixSettingViewModel][saveService] " + "스마트콜 Pick 서비스 저장 (추가) : " + "없음");
            }

            if (delNaCodes != null) {
                Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][saveService] " + "스마트콜 Pick 서비스 저장 (삭제) : " + delNaCodes.size() + "개");
            } else {
                Logger.logDebug(logTag, "\t >> [ABC][DorleTixSettingViewModel][saveService] " + "스마트콜 Pick 서비스 저장 (삭제) : " + "없음");
            }
            Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel]" + " ☆★☆★☆★ saveService() .... setServiceList 호출시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        DorleTixTasks
                .setServiceList("NA00006399", request)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new BaseResultHandler(DorleTixSettingViewModel.this))
                .setFailureHandler(new BaseResultCallback(DorleTixSettingViewModel.this))
                .execute();
    }

    /**
     * Publishes savedService as it stands when the timer fires. If the success response has not
     * arrived by then, handleSaveSuccess publishes it when it arrives.
     */
    private void onSaveTimeout() {
        // Also drops any other message 1 still queued, for example one from a second saveServices
        // call.
        handler.removeMessages(1);
        saveTimeoutPassed = true;
        if (savedService == null) {
            return;
        }
        loadingState.setValue(false);
        saveSuccess.setValue(savedService);
    }

}
