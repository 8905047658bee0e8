/*
 * Runs three member API calls for the purchase screen: loading relations, unsubscribing one
 * service, and subscribing a list of service codes. Their results become LiveData for the view.
 * closeService and joinPack2 set loadingState to true before their call, and each close or set
 * handler sets it back to false before posting its event. Callback objects such as
 * CloseFailureCallback reach the private handlers through the static dispatch methods. Outcome
 * events use SingleEventLiveData, while relations is a plain MutableLiveData that keeps the last
 * list.
 */
package app.renbetro;

import app.mvp.SingleEventLiveData;
import app.ui.BaseViewModel;
import app.util.Logger;

import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.api.member.RelationsCall;
import com.evdeto.vas.model.remote.api.member.SubscribeCall;
import com.evdeto.vas.model.remote.api.member.UnsubscribeCall;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.RelationListDto;
import com.evdeto.vas.model.remote.dto.dorletix.SetServiceRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PurchaseServiceViewModel extends BaseViewModel {
    /**
     * Keeps the latest relation list for new observers; a failed load does not clear it and only
     * posts the message to stringMessage.
     */
    public final androidx.lifecycle.MutableLiveData<List<RelationListDto.RelationItem>> relations = new androidx.lifecycle.MutableLiveData<>();
    public final SingleEventLiveData<CloseServiceItem> closeSucceeded = new SingleEventLiveData();
    public final SingleEventLiveData<CloseServiceItem> closeFailed = new SingleEventLiveData();
    public final SingleEventLiveData<BaseDto> setSucceeded = new SingleEventLiveData();
    public final SingleEventLiveData<BaseDto> setFailed = new SingleEventLiveData();

    /**
     * Loading is switched off before the event is posted, so observers of closeSucceeded already
     * see loadingState as false.
     */
    private void onCloseSuccess(CloseServiceItem item, CommonResultDto result) {
        this.loadingState.setValue(Boolean.valueOf(false));
        this.closeSucceeded.setValue(item);
    }

    /**
     * Logs the server message, then posts the item to closeFailed so the view learns which service
     * failed to close.
     */
    private void onCloseFailure(CloseServiceItem item, CommonResultDto e) {
        String str = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append("! 해지실패: ");
        sb.append(e.message);
        Logger.logWarning(str, sb.toString());
        this.loadingState.setValue(Boolean.valueOf(false));
        this.closeFailed.setValue(item);
    }

    private void onSetSuccess(BaseDto dto) {
        this.loadingState.setValue(Boolean.valueOf(false));
        this.setSucceeded.setValue(dto);
    }

    private void onSetFailure(BaseDto dto) {
        String str = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append("! 해지실패: ");
        sb.append(dto.message);
        Logger.logWarning(str, sb.toString());
        this.loadingState.setValue(Boolean.valueOf(false));
        this.setFailed.setValue(dto);
    }

    private void onRelationLoaded(CommonResultDto result) {
        // Treats data as a RelationListDto and posts its relationList as is.
        this.relations.setValue(((RelationListDto) result.data).relationList);
    }

    private void onRelationFailed(CommonResultDto result) {
        Logger.logWarning(this.logTag, result.message);
        this.stringMessage.setValue(result.message);
    }

    /**
     * Each static dispatch method only forwards its arguments to the matching private handler,
     * giving callback classes in this package a way in.
     */
    public static void dispatchRelationLoaded(PurchaseServiceViewModel viewModel, CommonResultDto result) {
        viewModel.onRelationLoaded(result);
    }

    public static void dispatchRelationFailed(PurchaseServiceViewModel viewModel, CommonResultDto result) {
        viewModel.onRelationFailed(result);
    }

    public static void dispatchSetFailure(PurchaseServiceViewModel viewModel, BaseDto dto) {
        viewModel.onSetFailure(dto);
    }

    public static void dispatchSetSuccess(PurchaseServiceViewModel viewModel, BaseDto dto) {
        viewModel.onSetSuccess(dto);
    }

    public static void dispatchCloseSuccess(PurchaseServiceViewModel viewModel, CloseServiceItem item, CommonResultDto result) {
        viewModel.onCloseSuccess(item, result);
    }

    public static void dispatchCloseFailure(PurchaseServiceViewModel viewModel, CloseServiceItem item, CommonResultDto result) {
        viewModel.onCloseFailure(item, result);
    }

    /**
     * Collects the codes of services not joined as a child, adds one fixed code at the end, and
     * requests relations for that list. Example: items with joinedAsChild false, true, false give
     * the first and third codes plus the fixed code. Unlike closeService, it does not touch
     * loadingState.
     */
    public void loadRelation2(Collection<ServiceItem> serviceList) {
        List<String> svcList = new ArrayList();
        for (ServiceItem serviceItem : serviceList) {
            if (!serviceItem.joinedAsChild) {
                svcList.add(serviceItem.naCode);
            }
        }
        Logger.logDebug("dbg", "[DBG][PurchaseServiceViewModel] ☆★☆★☆★ loadRelation() .... svcList 에 코드 등록시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
        svcList.add("NA00006399");
        ((RelationsCall) ((RelationsCall) MemberRequestFactory.createRelations(svcList).withAccessTokenErrorListener(this)).setSuccessHandler(new CommonResultCallback(this))).setFailureHandler(new CommonResultCallbackAlt(this)).execute();
    }

    /**
     * The item goes to both callbacks, so the success or failure event can name the service that
     * was being closed.
     */
    public void closeService(CloseServiceItem item) {
        String str = this.logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(">> closeService: ");
        sb.append(item.serviceCode);
        Logger.logDebug(str, sb.toString());
        this.loadingState.setValue(Boolean.valueOf(true));
        ((UnsubscribeCall) ((UnsubscribeCall) MemberRequestFactory.createUnsubscribe(item.serviceCode).withAccessTokenErrorListener(this)).setSuccessHandler(new ResultWithExtraCallback(this, item))).setFailureHandler(new CloseFailureCallback(this, item)).execute();
    }

    /**
     * Every item's code is sent, joined or not, and an empty collection sends an empty list;
     * createSubscribe receives the fixed code and this list.
     */
    public void joinPack2(Collection<ServiceItem> itemList) {
        this.loadingState.setValue(Boolean.valueOf(true));
        SetServiceRequest request = new SetServiceRequest();
        ArrayList<String> list = new ArrayList();
        for (ServiceItem serviceItem : itemList) {
            list.add(serviceItem.naCode);
        }
        request.vpSvcCodeListToAdd = list;
        request.vpSvcCodeListToRemove = new ArrayList();
        Logger.logDebug("dbg", "[DBG][PurchaseServiceViewModel] ☆★☆★☆★ joinPack() .... subscribeApi 호출시 NA_SMART_CALL_PICK 또는 NA_NEW_SMART_CALL_PICK 할지 확인 필요 ");
        ((SubscribeCall) ((SubscribeCall) MemberRequestFactory.createSubscribe("NA00006399", list).withAccessTokenErrorListener(this)).setSuccessHandler(new SubscribeSuccessCallback(this))).setFailureHandler(new BaseDtoCallback(this)).execute();
    }
}
