/*
 * Loads the featured categories, the full service list and, when logged in, a pick-service list,
 * and publishes them through LiveData that the UI observes. refreshServiceInfo runs only while
 * AccountPreferences marks the services for update. It clears that mark, starts each request with
 * handlers that push into a PublishSubject, and zips the subjects into a Pair or Triple. Results
 * and errors reach the private apply and error methods through the public static bridges at the
 * end. An error sets the mark again, so the next refresh retries.
 */
package com.evdeto.vas;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import app.callback2.ValueConsumer;
import app.prefs.AccountPreferences;
import app.util.Logger;
import util.Triple;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.service.ServiceCallFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.FeaturedCategoryListDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;
import com.evdeto.vas.model.remote.dto.ServiceListDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceDto;
import com.evdeto.vas.model.remote.dto.dorletix.DorleTixServiceListDto;
import com.evdeto.vas.ui.dialog.FatalDialog;

import app.dorletix.DorleTixTasks;

import resultcallbacks.AllServicesConsumer;
import resultcallbacks.AllServicesErrorConsumer;
import resultcallbacks.CommonResultConsumer;
import resultcallbacks.DorleTixErrorConsumer;
import resultcallbacks.ErrorMapper;
import resultcallbacks.FeaturedErrorConsumer;
import resultcallbacks.FeaturedSuccessConsumer;
import resultcallbacks.LoginStateErrorConsumer;
import resultcallbacks.PairResultMapper;
import resultcallbacks.PreLoginErrorConsumer;
import resultcallbacks.PreLoginServicesConsumer;
import resultcallbacks.ServiceListResultConsumer;
import resultcallbacks.TripleResultMapper;

import apicall.AccessTokenErrorListener;
import apicall.OAuthApiCall;
import apicall.TokenErrorHandler;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Created by MainApplication, which passes itself as the context; the package-private constructor
 * keeps creation inside this package.
 */
public class ServiceManager {

    /**
     * Used only to show FatalDialog from the token error listener.
     */
    private final Context context;
    /**
     * Keyed by naCode in the order of the service list, and replaced by a fresh LinkedHashMap on
     * every successful load rather than edited in place.
     */
    private final MutableLiveData<Map<String, ServiceDto>> serviceMap = new MutableLiveData<>();
    private final MutableLiveData<FeaturedCategoryListDto> featuredCategories = new MutableLiveData<>();
    /**
     * Every apply method sets this to FALSE and both error handlers set it to TRUE;
     * refreshServiceInfo does not set it when the requests start.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Written only by onAllServicesLoaded, so it stays null until a logged-in load succeeds.
     * clearServices leaves it alone, so a pre-login load keeps the previous value.
     */
    private CommonResultDto<DorleTixServiceListDto> dorleTixResult;

    /**
     * The list behind the last successful load; clearServices nulls it when a refresh begins.
     */
    private List<ServiceDto> services;

    ServiceManager(Context context) {
        this.context = context;
    }

    /**
     * Chooses a three-request or a two-request zip by login state. Results arrive later through
     * the consumers, and this method returns right after subscribing.
     */
    public void refreshServiceInfo() {
        // Reload only when the services are marked for update
        if (!AccountPreferences.shouldUpdateServices()) {
            return;
        }

        // Example: the mark is true, so the first call clears it and sends the requests, and a
        // second call made before they finish sees false and returns at once. If a request fails,
        // the error handler sets the mark true again, so the following call retries.
        AccountPreferences.setWillUpdateServices(false);

        // Only the list field is reset; the LiveData values keep their old contents until new
        // results are applied.
        clearServices();

        // Read once here, so a login change while the requests run does not switch the path
        // already taken.
        final boolean isLoggedIn = AccountPreferences.isLoggedIn();

        if (isLoggedIn) {
            /*
             * 로그인 상태일 때 (joinedDorleTix 를 체크 하기 위해 별도 호출 필요)
             * 1. 추천서비스 조회
             * 2. 전체서비스 조회
             * 3. 스마트콜 Pick 서비스 조회
             */
            Logger.logDebug("dev", "[DEV][ServiceManager][updateServiceInfo] (로그인 후) 서비스 조회 ");
            // zip emits one Triple only when every source has emitted. A featured or service-list
            // failure ends the zip with that error, so the error callback runs. A
            // smart call pick failure becomes an empty result instead, so it never blocks the
            // other two.
            Observable
                    .zip(
                            fetchFeaturedCategoryApi(),
                            fetchServiceListApi(),
                            fetchDorleTixListApi()
                                    .onErrorReturn(ErrorMapper.INSTANCE),
                            TripleResultMapper.INSTANCE
                    )
                    .subscribe(new AllServicesConsumer(this), new LoginStateErrorConsumer(this));
        } else {
            /*
             * 로그인 상태 아닐 때
             * 1. 추천서비스 조회
             * 2. 전체서비스 조회
             */
            Logger.logDebug("dev", "[DEV][ServiceManager][updateServiceInfo] (로그인 전) 서비스 조회 ");
            // Here a failure of either request ends the zip with that error. Otherwise the
            // consumer built with this manager receives a Pair of featured data and service list.
            Observable
                    .zip(
                            fetchFeaturedCategoryApi(),
                            fetchServiceListApi(),
                            PairResultMapper.INSTANCE
                    )
                    .subscribe(new PreLoginServicesConsumer(this), new PreLoginErrorConsumer(this));
        }
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<FeaturedCategoryListDto> getFeaturedCategories() {
        return featuredCategories;
    }

    public LiveData<Map<String, ServiceDto>> getServiceMap() {
        return serviceMap;
    }

    /** Same as getServiceMap, for callers that use this name. */
    public LiveData<Map<String, ServiceDto>> getServiceMapLiveData() {
        return getServiceMap();
    }

    /** Same as refreshServiceInfo, for callers that use this name. */
    public void reload() {
        refreshServiceInfo();
    }

    /** Same as refreshServiceInfo, for callers that use this name. */
    public void refresh() {
        refreshServiceInfo();
    }

    /**
     * Null until a logged-in load succeeds; after a failed pick request it holds the fallback
     * result from the error mapper.
     */
    public CommonResultDto<DorleTixServiceListDto> getDorleTixResult() {
        return dorleTixResult;
    }

    /**
     * Shared by all three requests. A token error puts the failed call in TokenErrorHandler's
     * queue, whose context MainApplication sets, and shows no dialog; every other case logs and
     * shows a FatalDialog with a matching message.
     */
    private final AccessTokenErrorListener errorHandler = new AccessTokenErrorListener() {
        @Override
        public void onAccessTokenError(OAuthApiCall failCall) {
            Logger.logWarning("T-VAS", "Invalid Token");
            TokenErrorHandler.getInstance().enqueue(failCall);
        }

        @Override
        public void onServerError(int statusCode) {
            Logger.logDebug("dev", "[DEV][ServiceManager][AccessTokenErrorHandler] onServerError().... 오류팝업 호출 :  code : " + statusCode);
            // The status code goes into both the debug line and the logged exception, but the
            // dialog shows a fixed message without it.
            Logger.logException(new RuntimeException("Server error: " + statusCode));
            FatalDialog.show(context, R.string.server_error_message);
        }

        @Override
        public void onNetworkError() {
            Logger.logWarning("T-VAS", "Network Error");
            FatalDialog.show(context, R.string.dialog_msg_network);
        }

        @Override
        public void onTimeOut() {
            Logger.logWarning("T-VAS", "Network TimeOut");
            FatalDialog.show(context, R.string.dialog_msg_timeout);
        }

        @Override
        public void onUpdateRequired() {
            Logger.logException(new RuntimeException("App update is required while refresh tokens"));
            FatalDialog.show(context, R.string.unknown_error_message);
        }

        @Override
        public void onError(Throwable throwable) {
            Logger.logException(throwable);
            FatalDialog.show(context, R.string.unknown_error_message);
        }
    };

    /**
     * Categories are applied first, then the list. Both steps set loading to FALSE, and serviceMap
     * changes only in the second.
     */
    private void onPreLoginServicesLoaded(Pair<? extends FeaturedCategoryListDto, ? extends ServiceListDto> result) throws Exception {
        applyFeaturedCategories(result.first);
        applyServiceList(result.second.serviceList);
        AccountPreferences.setWillUpdateServices(false);
    }

    /**
     * Sets loading to TRUE, not FALSE, on failure, and restores the update mark so the next
     * refreshServiceInfo call sends the requests again.
     */
    private void onPreLoginLoadError(Throwable error) throws Exception {
        AccountPreferences.setWillUpdateServices(true);
        loading.setValue(Boolean.TRUE);
    }

    /**
     * Handles a featured or service-list failure of the logged-in zip the same way as
     * onPreLoginLoadError.
     */
    private void onLoginStateError(Throwable error) throws Exception {
        AccountPreferences.setWillUpdateServices(true);
        loading.setValue(Boolean.TRUE);
    }

    /**
     * The Triple's third slot holds a raw CommonResultDto, so its data needs the unchecked cast to
     * DorleTixServiceListDto below.
     */
    @SuppressWarnings("unchecked")
    private void onAllServicesLoaded(Triple<? extends FeaturedCategoryListDto, ? extends ServiceListDto, ? extends CommonResultDto> result) throws Exception {
        // This is stored before the lists are applied, so getDorleTixResult returns the
        // fallback result when the pick request failed.
        dorleTixResult = result.third();
        applyFeaturedCategories(result.first());

        // The pick data may be null after the fallback. applyServiceListWithDorleTix then
        // marks no service.
        applyServiceListWithDorleTix(result.second().serviceList, (DorleTixServiceListDto) result.third().data);

        AccountPreferences.setWillUpdateServices(false);
    }

    /**
     * A null list produces an empty map, not null, so observers of serviceMap always get a map
     * after a successful load.
     */
    private void applyServiceList(List<ServiceDto> newServiceList) {

        Logger.logDebug("T-VAS", "[DEV][ServiceManager][onSuccessGetAllServices] (미로그인) 전체 서비스 조회 성공");
        if (newServiceList != null) {
            Logger.logDebug("T-VAS", "[DEV][ServiceManager][onSuccessGetAllServices] (미로그인) 전체 서비스 : " + newServiceList.size() + "개");
        }

        services = newServiceList;

        LinkedHashMap<String, ServiceDto> temp = new LinkedHashMap<>();
        if (services != null) {
            for (ServiceDto service : services) {
                // A repeated naCode replaces the earlier ServiceDto but keeps the earlier
                // position: with codes A, B, A the map holds A, with the second DTO, then B.
                temp.put(service.naCode, service);
            }
        }

        // serviceMap is set before loading, so an observer that reacts to loading turning FALSE
        // can already read the new map.
        serviceMap.setValue(temp);
        loading.setValue(Boolean.FALSE);
    }

    /**
     * Pick entries are matched by svcCd against each service's naCode. Example: picks X and Y with
     * services X and Z mark only X as joined, and Y, absent from the services, is ignored.
     */
    private void applyServiceListWithDorleTix(List<ServiceDto> newServiceList, DorleTixServiceListDto scpServiceList) {

        Logger.logDebug("dev", "[DEV][ServiceManager][onSuccessGetAllServices] (로그인 상태) 전체 서비스 조회 성공 ... " + (newServiceList != null ? newServiceList.size() : 0) + "개");

        Set<String> dorleTixSet = new HashSet<>();

        if (scpServiceList != null && scpServiceList.serviceList != null) {
            for (DorleTixServiceDto scp : scpServiceList.serviceList) {
                dorleTixSet.add(scp.svcCd);
                Logger.logDebug("dev", "[dev][ServiceManager][onSuccessGetAllServices] (로그인 상태) 스마트콜 Pick 서비스 : " + scp.svcName + "(" + scp.svcCd + ")");
            }
        }

        if (scpServiceList != null && scpServiceList.serviceList != null) {
            Logger.logDebug("dev", "[DEV][ServiceManager][onSuccessGetAllServices] (로그인 상태) 스마트 콜픽 서비스 : " + scpServiceList.serviceList.size() + "개");
        } else {
            Logger.logDebug("dev", "[DEV][ServiceManager][onSuccessGetAllServices] (로그인 상태) 스마트 콜픽 서비스 : 0 개");
        }

        services = newServiceList;

        LinkedHashMap<String, ServiceDto> temp = new LinkedHashMap<>();
        if (services != null) {
            for (ServiceDto service : services) {

                if (dorleTixSet.contains(service.naCode)) {
                    // This marks the DTO object itself, which is the same object held in services
                    // and in the serviceMap value.
                    service.setJoinedAsCallPick();
                    Logger.logDebug("T-VAS", "\t >> [DEV][ServiceManager][onSuccessGetAllServices] (로그인 상태) 스마트 콜픽 설정 : " + service.name + "(" + service.naCode + ")");
                }

                temp.put(service.naCode, service);
            }
        }

        serviceMap.setValue(temp);
        loading.setValue(Boolean.FALSE);
    }

    /**
     * Sets loading to FALSE on its own, before the service list is applied, so an observer can see
     * loading FALSE while serviceMap still holds the previous map.
     */
    private void applyFeaturedCategories(FeaturedCategoryListDto categories) {

        Logger.logDebug("T-VAS", "\n [DEV][ServiceManager][onSuccessGetFeaturedInfo] #3 추천 서비스 조회 성공");

        if (categories != null && categories.categoryList != null) {
            Logger.logDebug("T-VAS", "[DEV][ServiceManager][onSuccessGetFeaturedInfo] #3 추천 서비스 : " + categories.categoryList.size());
        }

        // A featured request that succeeds without data posts an empty list here, with no categories.
        featuredCategories.setValue(categories);
        loading.setValue(Boolean.FALSE);
    }

    private void clearServices() {
        services = null;
    }

    /**
     * The request is sent here, when the method is called, not when zip subscribes. The
     * PublishSubject is both the Observable returned and the emitter the handlers feed, and the
     * call allows up to 3 retries.
     */
    private Observable<FeaturedCategoryListDto> fetchFeaturedCategoryApi() {

        Logger.logDebug("dev", "[DEV][ServiceManager][getFeaturedCategoryApi] 추천서비스 조회");
        PublishSubject<FeaturedCategoryListDto> session = PublishSubject.create();

        ServiceCallFactory.featuredServicesCall()
                .setRetry(3)
                .withAccessTokenErrorListener(errorHandler)
                .setSuccessHandler((ValueConsumer) new FeaturedSuccessConsumer(session))
                .setFailureHandler((ValueConsumer) new FeaturedErrorConsumer(session))
                .execute();

        return session;
    }

    /**
     * Same pattern as fetchFeaturedCategoryApi: the goods request starts here with a retry count
     * of 3, and its result arrives through the returned subject.
     */
    private Observable<ServiceListDto> fetchServiceListApi() {

        PublishSubject<ServiceListDto> session = PublishSubject.create();
        Logger.logDebug("dev", "\n [DEV][ServiceManager][getServiceListApi] 전체 서비스 조회 : ServiceApi.getGoods()");

        ServiceCallFactory.goodsCall()
                .setRetry(3)
                .withAccessTokenErrorListener(errorHandler)
                .setSuccessHandler((ValueConsumer) new ServiceListResultConsumer(session))
                .setFailureHandler((ValueConsumer) new AllServicesErrorConsumer(session))
                .execute();

        return session;
    }

    /**
     * Unlike the other two requests, this one sets no retry count. Its subject carries the whole
     * CommonResultDto rather than only the data, so onAllServicesLoaded can keep it in
     * dorleTixResult.
     */
    private Observable<CommonResultDto<DorleTixServiceListDto>> fetchDorleTixListApi() {

        Logger.logDebug("dev", "[DEV][ServiceManager][getDorleTixListApi] ☆★☆★☆★ 스마트콜 Pick 서비스 조회 시작 : getServiceListApi(NA00006399) 코드 NA_NEW_SMART_CALL_PICK 추가 확인 필요");

        PublishSubject<CommonResultDto<DorleTixServiceListDto>> session = PublishSubject.create();

        DorleTixTasks.joinServiceList("NA00006399")
                .withAccessTokenErrorListener(errorHandler)
                .setSuccessHandler((ValueConsumer) new CommonResultConsumer(session))
                .setFailureHandler((ValueConsumer) new DorleTixErrorConsumer(session))
                .execute();

        return session;
    }

    // Falls back to an empty result so the combined request still completes
    private static CommonResultDto emptyResultOnError(Throwable err) throws Exception {
        return new CommonResultDto<>();
    }

    /**
     * Emits the full result wrapper, unlike the featured and service-list emitters, which unwrap
     * data.
     */
    private static void emitResultAndComplete(PublishSubject s, CommonResultDto result) {
        s.onNext(result);
        s.onComplete();
    }

    /**
     * The cast requires the wrapper to hold FeaturedCategoryListDto data; data of any other type
     * throws ClassCastException here.
     */
    private static void emitFeaturedSuccessResult(PublishSubject session, CommonResultDto result) {
        FeaturedCategoryListDto data = (FeaturedCategoryListDto) result.data;
        // RxJava takes no null item, so a success without data goes on as an empty list.
        session.onNext(data != null ? data : new FeaturedCategoryListDto());
        session.onComplete();
    }

    /**
     * Only the message goes into the Throwable, and inside zip this error ends the whole combined
     * request.
     */
    private static void emitFeaturedErrorResult(PublishSubject session, CommonResultDto result) {
        Logger.logWarning("T-VAS", "<< 실패: 추천서비스 조회 " + result.message);
        session.onError(new Throwable(result.message));
        session.onComplete();
    }

    private static void emitServiceListSuccessResult(PublishSubject session, CommonResultDto result) {

        // The try covers only the logging. The item is emitted below either way; a success without
        // data goes on as an empty list, as RxJava takes no null item.
        try {
            if (result != null && result.data != null && ((ServiceListDto) result.data).serviceList != null) {
                Logger.logDebug("dev", "[DEV][ServiceManager][getServiceListApi] ---------------------------------------------------------------");
                Logger.logDebug("dev", "[DEV][ServiceManager][getServiceListApi] 전체 서비스 조회 성공 : " + ((ServiceListDto) result.data).serviceList.size() + "개");
                Logger.logDebug("dev", "[DEV][ServiceManager][getServiceListApi] ---------------------------------------------------------------");

                for (ServiceDto service : ((ServiceListDto) result.data).serviceList) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        session.onNext(result.data != null ? (ServiceListDto) result.data : new ServiceListDto());
        session.onComplete();
    }

    /**
     * The code is only logged; the Throwable passed on holds just the message, as in the featured
     * error.
     */
    private static void emitAllServicesErrorResult(PublishSubject session, CommonResultDto result) {
        Logger.logWarning("T-VAS", "<< 실패: 전체서비스조회: " + result.code + " " + result.message);
        session.onError(new Throwable(result.message));
        session.onComplete();
    }

    private static void emitDorleTixErrorResult(PublishSubject session, CommonResultDto result) {
        // The log line leaves out the message, which only the Throwable carries.
        Logger.logWarning("T-VAS", "<< 실패: 스마트콜 Pick 목록");
        session.onError(new Throwable(result.message));
        session.onComplete();
    }

    // Bridges for the callback classes in resultcallbacks

    public static void emitFeaturedSuccess(PublishSubject session, CommonResultDto result) {
        // Each bridge below only forwards to its private counterpart and adds no logic of its own.
        emitFeaturedSuccessResult(session, result);
    }

    public static void emitFeaturedError(PublishSubject session, CommonResultDto result) {
        emitFeaturedErrorResult(session, result);
    }

    public static void emitServiceListResult(PublishSubject session, CommonResultDto result) {
        emitServiceListSuccessResult(session, result);
    }

    public static void emitAllServicesError(PublishSubject session, CommonResultDto result) {
        emitAllServicesErrorResult(session, result);
    }

    public static void emitDorleTixError(PublishSubject session, CommonResultDto result) {
        emitDorleTixErrorResult(session, result);
    }

    public static void emitCommonResult(PublishSubject session, CommonResultDto result) {
        emitResultAndComplete(session, result);
    }

    /**
     * Forwards to emptyResultOnError and returns its new empty CommonResultDto; the error itself
     * is ignored.
     */
    public static CommonResultDto emptyResultOnErrorSafely(Throwable err) throws Exception {
        return emptyResultOnError(err);
    }

    public static void callOnAllServicesLoaded(ServiceManager manager,
            Triple<? extends FeaturedCategoryListDto, ? extends ServiceListDto, ? extends CommonResultDto> result) throws Exception {
        // Runs the private handler of the given manager; these four call bridges let code outside
        // the class reach the per-instance handlers.
        manager.onAllServicesLoaded(result);
    }

    public static void callOnPreLoginServicesLoaded(ServiceManager manager,
            Pair<? extends FeaturedCategoryListDto, ? extends ServiceListDto> result) throws Exception {
        manager.onPreLoginServicesLoaded(result);
    }

    public static void callOnPreLoginLoadError(ServiceManager manager, Throwable error) throws Exception {
        manager.onPreLoginLoadError(error);
    }

    public static void callOnLoginStateError(ServiceManager manager, Throwable error) throws Exception {
        manager.onLoginStateError(error);
    }
}
