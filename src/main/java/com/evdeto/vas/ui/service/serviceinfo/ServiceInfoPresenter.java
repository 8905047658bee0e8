/*
 * Decides whether joining a service by code needs the user to confirm related subscription
 * changes, and shows the matching dialog through the view. checkCondition either shows a plain
 * join confirmation for three fixed codes, fetches the full goods list first, or goes straight to
 * loadRelation. handleServiceList refreshes joinedCodes and then calls loadRelation.
 * handleRelation runs checkRelation against the relation data, which tests manual leave, auto
 * leave and auto join in that order. Every check reads joinedCodes and serviceMap, so
 * setServiceMap (and setJoinedCodes, unless a goods list refreshes them) must run first. Separate
 * loaders fill dorleTixServices and post filtered terms to termsData.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import android.content.Context;
import android.text.Html;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.RelationDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;
import com.evdeto.vas.model.remote.dto.TermsInfoDto;
import com.evdeto.vas.model.remote.dto.TermsInfoListDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceListDto;

import app.format.AlveNixTextUtils;
import app.mvp.BasePresenter;
import app.mvp.SingleEventLiveData;
import app.prefs.AccountPreferences;
import app.dorletix.DorleTixTasks;
import app.util.Logger;
import app.velteto.ServiceResultWithIdCallback;
import app.velteto.RelationResultWithIdCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceInfoPresenter extends BasePresenter<ServiceInfoView> {

    private final Context context;

    /**
     * Codes of services the user has joined. setJoinedCodes and handleServiceList replace them.
     */
    private final List<String> joinedCodes = new ArrayList<>();

    /**
     * Services keyed by code. Dialog names and prices come from here, and codes absent from it are
     * left out of every name list built in this class.
     */
    private final Map<String, ServiceDto> serviceMap = new LinkedHashMap<>();

    public List<DorleTixServiceDto> dorleTixServices = new ArrayList<DorleTixServiceDto>();

    /**
     * Receives the terms list filtered by filterTerms after each successful loadTermList.
     */
    public SingleEventLiveData<ArrayList<TermsInfoDto>> termsData = new SingleEventLiveData<>();

    public ServiceInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Builds a comma list of names for codes in leaveList that the user has joined and serviceMap
     * knows. Each name is followed by ", " and the last separator is cut. With leaveList [A, B]
     * and only A joined under the name X, the builder holds "X, " (length 3 > 2), which gives "X"
     * and a dialog. One fixed svcCode, when the names contain a fixed text, gets its own confirm
     * message; every other case shows the generic secede dialog. Returns true only when a dialog
     * was shown.
     */
    private boolean checkAutoLeave(String svcCode, List<String> leaveList) {
        if (joinedCodes != null && leaveList != null && leaveList.size() != 0 && joinedCodes != null && leaveList.size() > 0) {
            StringBuilder joinedList = new StringBuilder();

            for (String code : leaveList) {
                if (joinedCodes.contains(code) && serviceMap.get(code) != null) {
                    joinedList.append(serviceMap.get(code).name).append(", ");
                }
            }

            if (joinedList.length() > 2) {
                String joinedName = joinedList.substring(0, joinedList.length() - 2);
                Logger.logDebug(TAG,"############### requireSecede : "+joinedName);
                if ("NA00005147".equals(svcCode) && joinedName.contains("소리샘")) {
                    this.invokeView((view) -> {
                        view.showConfirmDialog(Html.fromHtml(context.getString(R.string.dialog_info_join_secede_tars, joinedName)).toString(), serviceMap.get(svcCode).name, joinedName);
                    });
                } else {
                    ServiceDto service = (ServiceDto)serviceMap.get(svcCode);
                    this.invokeView(new ServiceDtoActionConsumer(this, joinedName, service));
                }

                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns false for three fixed codes, which makes checkCondition skip the relation checks and
     * ask for a plain join confirmation.
     */
    private boolean isNotExcluded(String svcCode) {
        switch(svcCode) {
            case "NA00001449":
            case "NA00001451":
            case "NA00001668":
                return false;
            default:
                return true;
        }
    }

    /**
     * Splits leaveList into two groups: services joined as call pick, collected whether or not
     * joinedCodes holds them, and other joined services known to serviceMap. Call pick names take
     * priority and produce a manual unsubscribe message unless the target service is a package.
     * Otherwise any joined names produce the join-require message. svcCode has to be in serviceMap
     * whenever a call pick name is found, because its package flag is read.
     */
    private boolean checkManualLeave(String svcCode, List<String> leaveList) {
        if (joinedCodes != null && leaveList != null && leaveList.size() > 0) {
            StringBuilder joinedList = new StringBuilder();
            String callPickList = "";

            for (String code : leaveList) {
                if (serviceMap.get(code) != null && serviceMap.get(code).isJoinedAsCallPick()) {
                    // The separator is added before each name after the first, so this list needs
                    // no trimming, unlike joinedList.
                    if (callPickList.length() > 0) {
                        callPickList = callPickList + ", ";
                    }

                    callPickList = callPickList + serviceMap.get(code).name;
                } else if (joinedCodes.contains(code) && serviceMap.get(code) != null) {
                    joinedList.append(serviceMap.get(code).name).append(", ");
                }
            }

            ServiceDto service = (ServiceDto)serviceMap.get(svcCode);
            if (callPickList.length() > 0 && !service.isPackage()) {
                String callPickNames = callPickList;
                this.invokeView(new StringActionConsumer(this, callPickNames));
                return true;
            } else if (joinedList.length() > 2) {
                String joinedName = joinedList.substring(0, joinedList.length() - 2);

                this.invokeView(new ServiceDtoConsumer(this, joinedName, service));
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A dialog shown at any step stops the chain and yields false. True means no step needed
     * confirmation, and only then does handleRelation invoke SingletonConsumer.
     */
    private boolean checkRelation(String svcCode, RelationDto relationDto) {
        if (this.checkManualLeave(svcCode, relationDto.manualLeaveSvcListIfJoin)) {
            return false;
        } else if (this.checkAutoLeave(svcCode, relationDto.autoLeaveSvcListIfJoin)) {
            return false;
        } else {
            return !this.checkUnjoinedServices(relationDto.autoJoinSvcListIfJoin);
        }
    }

    /**
     * A voice code is covered when it is the service itself, or when the service is a package
     * whose child list contains it. One fixed pair of codes also counts as a match, both directly
     * and among the children. packageService must not be null.
     */
    private boolean isCoveredBy(String voiceCode, ServiceDto packageService) {
        if (voiceCode.equals(packageService.naCode)) {
            return true;
        } else if (voiceCode.equals("NA00004689") && packageService.naCode.equals("NA00004805")) {
            return true;
        } else {
            if (packageService.isPackage()) {
                if (packageService.childServiceCodeList != null && packageService.childServiceCodeList.contains(voiceCode)) {
                    return true;
                }

                if (packageService.childServiceCodeList != null && voiceCode.equals("NA00004689") && packageService.childServiceCodeList.contains("NA00004805")) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Keeps only terms whose code is TTC07 and whose svcCode is covered by the service for
     * serviceCode. A null or empty input gives an empty list. serviceCode must be in serviceMap
     * once any TTC07 term appears.
     */
    private ArrayList<TermsInfoDto> filterTerms(String serviceCode, List<TermsInfoDto> termsList) {
        ArrayList<TermsInfoDto> results = new ArrayList<>();
        if (termsList != null && termsList.size() != 0) {
            for (TermsInfoDto termsInfoDto : termsList) {
                if (termsInfoDto.code.equals("TTC07") && this.isCoveredBy(termsInfoDto.svcCode, (ServiceDto)serviceMap.get(serviceCode))) {
                    results.add(termsInfoDto);
                }
            }
        }

        return results;
    }

    public static void applyToView(ServiceInfoView view) {
        view.openServiceByCode();
    }

    public static void applyResult(CommonResultDto result, ServiceInfoView view) {
        view.showToast(result.message, 0);
    }

    public static void applyString(String svcCode, ServiceInfoView view) {
        view.showJoinConfirmDialog(svcCode);
    }

    /**
     * The call pick names are formatted into the manual unsubscribe string. The next helper
     * flattens its HTML text to plain text with Html.fromHtml(...).toString().
     */
    public static void applyStringAction(ServiceInfoPresenter presenter, String callPickNames, ServiceInfoView view) {
        view.showManualUnsubscribe(presenter.context.getString(R.string.smart_call_pick_manual_unsubscribe_dialog, callPickNames));
    }

    public static void applyStringResult(ServiceInfoPresenter presenter, String joinedName, ServiceInfoView view) {
        view.showRequireConfirmJoinDialog(Html.fromHtml(presenter.context.getString(R.string.dialog_info_join_together, joinedName)).toString());
    }

    public static void applyServiceAction(ServiceInfoPresenter presenter, String joinedName, ServiceDto service, ServiceInfoView view) {
        // The joined names fill the first and third format arguments, and the target service name
        // fills the second.
        view.showConfirmDialog(presenter.context.getString(R.string.dialog_info_join_secede, joinedName, service.name, joinedName), service.name, joinedName);
    }

    public static void applyServiceResult(ServiceInfoPresenter presenter, String joinedName, ServiceDto service, ServiceInfoView view) {
        view.showManualUnsubscribe(presenter.context.getString(R.string.dialog_info_join_require, joinedName, service.name));
    }

    public static void handleSettingResult(ServiceInfoPresenter presenter, String svcCode, CommonResultDto result) {
        presenter.handleServiceList(svcCode, result);
    }

    /**
     * Passes the result on as relation data for svcCode.
     */
    public static void handleSettingFailure(ServiceInfoPresenter presenter, String svcCode, CommonResultDto result) {
        presenter.handleRelation(svcCode, result);
    }

    private void handleRelation(String nasvcCode, CommonResultDto relationResponse) {
        if (this.checkRelation(nasvcCode, (RelationDto)relationResponse.data)) {
            this.invokeView(SingletonConsumer.INSTANCE);
        }

    }

    /**
     * Replaces the joined codes with the returned services the user has joined, then continues with the relation check for the same code.
     */
    private void handleServiceList(String nasvcCode, CommonResultDto commonResultDto) {
        // Clearing first drops services left since the last load. Only services reporting isJoined
        // are kept, and then the relation check runs for the same code.
        this.joinedCodes.clear();
        for (ServiceDto service : ((ServiceListDto)commonResultDto.data).serviceList) {
            if (service.isJoined()) {
                this.joinedCodes.add(service.naCode);
            }
        }

        this.loadRelation(nasvcCode);
    }

    private void handleTerms(String svcCode, CommonResultDto commonResultDto) {
        // Terms are filtered against svcCode before posting, so termsData only receives TTC07
        // terms for that service.
        TermsInfoListDto termsInfoListDto = (TermsInfoListDto)commonResultDto.data;
        this.termsData.setValue(this.filterTerms(svcCode, termsInfoListDto.termsList));
    }

    private void handleServiceError(CommonResultDto commonResultDto) {
        Logger.logWarning(TAG,commonResultDto.message);
        // Logs the message, then hands the failing result to the view through ResultConsumer.
        this.invokeView(new ResultConsumer(commonResultDto));
    }

    /**
     * These three failure handlers only log a warning; nothing is shown to the user.
     */
    private void onServiceListFailure(CommonResultDto commonResultDto) {
        Logger.logWarning(TAG,"Failed to close service : " + commonResultDto.message);
    }

    private void onCloseFailure(CommonResultDto commonResultDto) {
        Logger.logWarning(TAG,"Failed to close service : " + commonResultDto.message);
    }

    private void onSecedeFailure(CommonResultDto commonResultDto) {
        Logger.logWarning(TAG,"Failed to close service : " + commonResultDto.message);
    }

    /**
     * Lists services in joined that the user has not joined yet, each with its price. A price of
     * 0, or an unknown code, shows the free label; unknown codes are then left out of the list.
     * Other prices get the currency character plus AlveNixTextUtils.formatNumber(price). Returns
     * true when the dialog was shown.
     */
    public boolean checkUnjoinedServices(List<String> joined) {
        // With joined [A, B], where A is already joined and B costs 0, the text becomes B's name
        // followed by the free label in parentheses. The trailing ", " is cut before the view gets
        // it. When all codes are joined or unknown, nothing is shown and false is returned.
        if (joinedCodes != null && joined != null && joined.size() > 0) {
            StringBuilder joinedList = new StringBuilder();

            for (String code : joined) {
                if (!this.joinedCodes.contains(code)) {
                    int price = serviceMap.get(code) != null ? ((ServiceDto)serviceMap.get(code)).price : 0;
                    String priceString = price == 0 ? this.context.getString(R.string.service_card_price_free) : "\uffe6" + AlveNixTextUtils.formatNumber(price);
                    if (serviceMap.get(code) != null) {
                        joinedList.append(((ServiceDto)serviceMap.get(code)).name).append("(").append(priceString).append("), ");
                    }
                }
            }

            if (joinedList.length() > 2) {
                String joinedName = joinedList.substring(0, joinedList.length() - 2);
                this.invokeView(new StringResultConsumer(this, joinedName));
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void checkCondition(String svcCode) {
        // There are three paths. The fixed codes go straight to a join confirmation. A pending
        // service refresh reloads the goods list, with svcCode carried in the callback. Otherwise
        // the relation check starts at once.
        if (!this.isNotExcluded(svcCode)) {
            this.invokeView(new StringConsumer(svcCode));
        } else if (AccountPreferences.shouldUpdateServices()) {
            Logger.logDebug(TAG, "[DEV][InfoPresenter][checkCondition] 전체 서비스 조회 : ServiceApi.getGoods()");
            ServiceCallFactory.goodsCall().withAccessTokenErrorListener(this).setSuccessHandler(new ServiceResultWithIdCallback(this, svcCode)).setFailureHandler(result -> onServiceListFailure(result)).execute();
        } else {
            this.loadRelation(svcCode);
        }

    }

    /**
     * A null code sends nothing. The success callback carries svcCode along with the relation
     * result, and failures reach handleServiceError.
     */
    public void loadRelation(String svcCode) {
        if (svcCode == null)
            return;

        Logger.logDebug(TAG, "[DEV][InfoPresenter][getSubscribedDorleTix] relationApi(" + svcCode + ") 조회" );
        MemberRequestFactory
            .createRelation(svcCode)
            .withAccessTokenErrorListener(this)
            .setSuccessHandler(new RelationResultWithIdCallback(this, svcCode))
            .setFailureHandler(result -> handleServiceError(result))
            .execute();
    }

    public List<DorleTixServiceDto> getDorleTixServices() {
        return dorleTixServices;
    }

    /**
     * Needs a non-null code and a logged-in account. Results are appended to dorleTixServices
     * without clearing, so repeated loads accumulate.
     */
    public void loadServiceList(String svcCode) {
        if (svcCode == null)
            return;
        // 로그인 상태가 아니면 서비스 리스트 조회하지 않는다.
        if (!AccountPreferences.isLoggedIn())
            return;

        Logger.logDebug(TAG, "[DEV][InfoPresenter][getSubscribedDorleTix] 스마트콜 Pick 서비스 조회 시작 : getServiceListApi(" + svcCode + ")" );

        DorleTixTasks.joinServiceList(svcCode)
            .withAccessTokenErrorListener(this)
            .setSuccessHandler(result -> handleDorleTixList(result))
            .setFailureHandler(result -> onCloseFailure(result))
            .execute();
    }

    /**
     * A null result, data or list only logs and leaves dorleTixServices unchanged.
     */
    private void handleDorleTixList(CommonResultDto commonResultDto) {
        if (commonResultDto != null && commonResultDto.data != null && ((DorleTixServiceListDto) commonResultDto.data).serviceList != null) {
            Logger.logDebug(TAG, "[DEV][InfoPresenter][getSubscribedDorleTix] 스마트콜 Pick 서비스 조회 완료 : "+((DorleTixServiceListDto) commonResultDto.data).serviceList.size()+"개");
            DorleTixServiceListDto serviceListDto = (DorleTixServiceListDto) commonResultDto.data;
            for(DorleTixServiceDto dto : serviceListDto.serviceList) {
                Logger.logDebug(TAG, "\t" + " >> [dev][MyPresenter][가입상품] " + String.format("%-24s",   dto.svcName + "(" + dto.svcCd + ")")
                        + String.format("%-24s", ", svcPrice=" + dto.svcPrice)
                        + ", regDate=" + dto.regDate
                );
            }

            dorleTixServices.addAll(((DorleTixServiceListDto) commonResultDto.data).serviceList);
        }
        else {
            Logger.logDebug(TAG, "[DEV][InfoPresenter][getSubscribedDorleTix] 스마트콜 Pick 서비스 조회 완료 : 서비스 없음");
        }
    }

    public void loadTermList(String svcCode){

        Logger.logDebug(TAG, "[DEV][InfoPresenter][getSubscribedDorleTix] loadTermList 조회" );

        // Uses setListeners instead of the access-token listener used by the other calls. The code
        // is captured for filtering in handleTerms.
        ServiceCallFactory.termsListCall()
                .setListeners(this)
                .setSuccessHandler(result -> handleTerms(svcCode, result))
                .setFailureHandler(result -> onSecedeFailure(result))
                .execute();
    }

    /**
     * Entries are copied into the presenter's own map after clearing it, so later changes to
     * newMap do not reach the checks.
     */
    public void setServiceMap(Map<String, ServiceDto> newMap) {
        this.serviceMap.clear();
        this.serviceMap.putAll(newMap);
    }

    /**
     * Replaces the joined codes outright. handleServiceList overwrites them again whenever a goods
     * list arrives.
     */
    void setJoinedCodes(List<String> joinedCodes) {
        this.joinedCodes.clear();
        this.joinedCodes.addAll(joinedCodes);
    }

    @Override
    public String toString() {
        return "서비스 안내p";
    }
}
