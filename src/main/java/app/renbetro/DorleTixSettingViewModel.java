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

/**
 * Screen state for choosing services: loads the joined-service list, saves added and removed
 * codes, closes services one at a time and loads relations and terms. Results reach the view only
 * through the LiveData fields below.
 */
public class DorleTixSettingViewModel extends BaseViewModel {

    public final SingleEventLiveData<List<DorleTixServiceDto>> serviceList = new SingleEventLiveData<>();
    public final MutableLiveData<List<ServiceItem>> selectableServices = new MutableLiveData<>();

    public final SingleEventLiveData<BaseDto> saveSuccess = new SingleEventLiveData<>();
    public final SingleEventLiveData<BaseDto> saveFailure = new SingleEventLiveData<>();

    public final MutableLiveData<List<RelationListDto.
            RelationItem>> relationList = new MutableLiveData<>();
    public final SingleEventLiveData<BaseDto> closeResult = new SingleEventLiveData<>();
    public final SingleEventLiveData<BaseDto> closeFailure = new SingleEventLiveData<>();

    public final SingleEventLiveData<List<TermsInfoDto>> termsList = new SingleEventLiveData<>();

    // Message 1 fires once the wait after a save request has passed
    private final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                DorleTixSettingViewModel.this.onSaveTimeout();
            }
            return true;
        }
    };
    private final WeakCallbackHandler handler = new WeakCallbackHandler(handlerCallback);
    private BaseDto savedService;

    /**
     * Fetches the terms list. On success it is published to termsList. On failure the message goes
     * to stringMessage, and loadingState is not touched.
     */
    public void loadServiceCatalog() {
        ServiceCallFactory.termsListCall()
                .setListeners(this)
                .setSuccessHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onTermsLoaded((CommonResultDto<TermsInfoListDto>) value);
                    }
                })
                .setFailureHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onErrorLogged((CommonResultDto) value);
                    }
                })
                .execute();
    }

    /**
     * Sends one unsubscribe request. naCodeList holds the codes still to be closed after this one,
     * and is handed on to the next step of the chain.
     */
    private void closeService(String naCode, List<String> naCodeList) {
        Logger.logDebug(logTag, ">> closeService: " + naCode);

        loadingState.o(true);

        MemberRequestFactory
                .createUnsubscribe(naCode).withAccessTokenErrorListener(this)
                .setSuccessHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        handleCloseResult(naCodeList, (CommonResultDto) value);
                    }
                })
                .setFailureHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onCloseFailure((CommonResultDto) value);
                    }
                })
                .execute();
    }

    /**
     * Cancels the pending timer message, so saveSuccess is never published for a save that failed.
     */
    private void onSaveFailure(BaseDto result) {
        Logger.logWarning(logTag, "! 해지실패: " + result.message);
        handler.removeMessages(1);
        loadingState.o(false);
        saveFailure.o(result);
    }

    /**
     * Does not publish saveSuccess. It only keeps the result, and onSaveTimeout hands it on once
     * the 10000 ms timer fires.
     */
    private void handleSaveSuccess(BaseDto result) {
        Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][saveService] 스마트콜 Pick 상품이 저장되었습니다. 잠시만 기다려 주세요");
        secondaryResId.o(R.string.smart_call_pick_save_success);
        savedService = result;
    }

    private void onRelationLoaded(CommonResultDto<RelationListDto> result) {
        loadingState.o(false);
        relationList.o(result.data.relationList);
    }

    private void onTermsLoaded(CommonResultDto<TermsInfoListDto> result) {
        termsList.o(result.data.termsList);
    }

    /**
     * Despite the name, this sends no close request. It collects the codes of services not joined
     * as a child and requests their relations, whose result lands in relationList.
     * selectableServices must already hold a list.
     */
    public void closeUnjoinedServices() {
        loadingState.o(true);

        List<ServiceItem> services = selectableServices.getValue();
        List<String> naCodes = new ArrayList<>();
        for (ServiceItem service : services) {
            if (!service.joinedAsChild) {
                naCodes.add(service.naCode);
            }
        }

        MemberRequestFactory.createRelations(naCodes).withAccessTokenErrorListener(this)
                .setSuccessHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onRelationLoaded((CommonResultDto<RelationListDto>) value);
                    }
                })
                .setFailureHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onErrorWithLoadingReset((CommonResultDto) value);
                    }
                })
                .execute();
    }

    private void onErrorLogged(CommonResultDto result) {
        Logger.logWarning(logTag, result.message);
        stringMessage.o(result.message);
    }

    /**
     * Takes the first code off the caller's list and closes it. The list must be non-empty and
     * mutable. Only the first occurrence is removed, so a code listed twice is closed twice.
     */
    public void closeServices(List<String> naCodeList) {
        String naCode = naCodeList.get(0);
        naCodeList.remove(naCode);
        closeService(naCode, naCodeList);
    }

    /**
     * Continues the chain one code per response. closeResult is published only after the last code
     * closes. A failure on any code stops the chain in onCloseFailure, and the remaining codes are
     * not sent.
     */
    private void handleCloseResult(List<String> naCodeList, CommonResultDto result) {
        if (naCodeList.size() == 0) {
            closeResult.o(result);
        } else {
            closeServices(naCodeList);
        }
    }

    /**
     * Ends the close chain. Codes still left in the list are never sent.
     */
    private void onCloseFailure(CommonResultDto result) {
        Logger.logWarning(logTag, "! 해지실패: " + result.message);
        loadingState.o(false);
        closeFailure.o(result);
    }

    private void onErrorWithLoadingReset(CommonResultDto result) {
        loadingState.o(false);
        Logger.logWarning(logTag, result.message);
        stringMessage.o(result.message);
    }

    /**
     * Loading stays on until one of the two handlers below clears it.
     */
    public void loadJoinServiceList(String msisdn) {
        Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][loadService] " + "스마트콜 Pick 서비스 조회 시작 : getServiceListApi(" + msisdn + ")");
        loadingState.o(true);

        DorleTixTasks
                .joinServiceList(msisdn)
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onServiceListLoaded((CommonResultDto<DorleTixServiceListDto>) value);
                    }
                })
                .setFailureHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onErrorMessageShown((CommonResultDto) value);
                    }
                })
                .execute();
    }

    private void onServiceListLoaded(CommonResultDto<DorleTixServiceListDto> result) {

        // The try block guards only the logging. The lines after it read result.data directly.
        try {
            if (result == null || result.data == null || result.data.serviceList == null) {
                Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][loadService] " + "스마트콜 Pick 서비스 조회 완료 : 없음");
            } else {
                Logger.logDebug(logTag, "[ABC][DorleTixSettingViewModel][loadService] " + "스마트콜 Pick 서비스 조회 완료 : " + result.data.serviceList.size() + "개");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingState.o(false);
        serviceList.o(result.data.serviceList);

        loadingState.o(false);
    }

    private void onErrorMessageShown(CommonResultDto result) {
        Logger.logWarning(logTag, result.message);
        loadingState.o(false);
        stringMessage.o(result.message);
    }

    /**
     * Either list may be null. Saving is reported after a fixed delay rather than when the
     * response arrives.
     */
    public void saveServices(List<String> addNaCodes, List<String> delNaCodes) {
        loadingState.o(true);

        SetServiceRequest request = new SetServiceRequest();
        request.vpSvcCodeListToRemove = delNaCodes;
        request.vpSvcCodeListToAdd = addNaCodes;

        // Arms the timer before the request is sent, so a failure callback always finds a message
        // to cancel. Example: a success response after 2 s still shows the result only at 10 s.
        handler.sendEmptyMessageDelayed(1, 10000);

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
                .setSuccessHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        handleSaveSuccess((BaseDto) value);
                    }
                })
                .setFailureHandler(new ValueConsumer() {
                    @Override
                    public void accept(Object value) {
                        onSaveFailure((BaseDto) value);
                    }
                })
                .execute();
    }

    /**
     * Publishes savedService as it stands when the timer fires. If the success response has not
     * arrived by then, this is null.
     */
    private void onSaveTimeout() {
        handler.removeMessages(1);
        loadingState.o(false);
        saveSuccess.o(savedService);
    }

}
