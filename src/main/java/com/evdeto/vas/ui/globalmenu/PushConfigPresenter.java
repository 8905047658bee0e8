/*
 * Loads and updates push-notification settings, keeping a copy in AccountPreferences. loadConfigs
 * shows the cached list when there is one and otherwise sends a fetch whose handlers are bound to
 * this presenter. saveConfigs caches a fetched list before showing it, and saveActive updates one
 * cached flag. Each private instance step that touches the screen wraps its data in a
 * ValueConsumer for invokeView, and actions such as PushConfigListAction call the static notify
 * steps back with the view. Public static bridges expose the private steps to other classes.
 */
package com.evdeto.vas.ui.globalmenu;

import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.PushConfigDto;
import com.evdeto.vas.model.remote.dto.PushConfigListDto;

import java.util.Date;
import java.util.List;

import app.globalmenu.callbacks.GlobalMenuDataRunnable;
import app.globalmenu.callbacks.MenuBaseDtoFlagHandler;
import app.globalmenu.callbacks.MenuBaseDtoHandler;
import app.globalmenu.callbacks.MenuCommonResultHandler;
import app.globalmenu.callbacks.MenuCommonResultNotifier;
import app.globalmenu.callbacks.FetchConfigsRunnable;
import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import io.reactivex.Observable;

public class PushConfigPresenter extends BasePresenter<PushConfigView> {

    public static void bridgeNotifyUpdated(PushConfigView view) {
        notifyUpdated(view);
    }

    public static void bridgeShowLoadingState(PushConfigPresenter presenter) {
        presenter.showLoadingState();
    }

    public static void bridgeNotifyDate(String typeCode, BaseDto base, PushConfigView view) {
        notifyDate(typeCode, base, view);
    }

    public static void bridgeShowEmptyState(PushConfigPresenter presenter) {
        presenter.showEmptyState();
    }

    public static void bridgeSaveConfigs(PushConfigPresenter presenter, CommonResultDto result) {
        presenter.saveConfigs(result);
    }

    public static void bridgeNotifyFinished(PushConfigView view) {
        notifyFinished(view);
    }

    public static void bridgeNotifyResultMessage(CommonResultDto result, PushConfigView view) {
        notifyResultMessage(result, view);
    }

    public static void bridgeShowResult(PushConfigPresenter presenter, CommonResultDto result) {
        presenter.showResult(result);
    }

    public static void bridgeShowError(PushConfigPresenter presenter, String message, BaseDto dto) {
        presenter.showError(message, dto);
    }

    /**
     * applyConfig declares throws Exception, so the bridge catches and rethrows unchanged to offer
     * a signature with no checked exceptions.
     */
    public static void bridgeApplyConfig(PushConfigView view, PushConfigDto config) {
        try {
            applyConfig(view, config);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void bridgeNotifyString(String message, PushConfigView view) {
        notifyString(message, view);
    }

    public static void bridgeNotifyList(List list, PushConfigView view) {
        notifyList(list, view);
    }

    public static void bridgeSaveActive(PushConfigPresenter presenter, String typeCode, boolean active, BaseDto dto) {
        presenter.saveActive(typeCode, active, dto);
    }

    private static void applyConfig(PushConfigView view, PushConfigDto config) throws Exception {
        view.showConfigActive(config.typeCode, config.isActive);
    }

    private static void notifyDate(String typeCode, BaseDto base, PushConfigView view) {
        // currentTimestamp is read as milliseconds since the epoch, as java.util.Date expects; 0
        // gives the epoch itself.
        view.showTimestamp(typeCode, new Date(base.currentTimestamp));
    }

    private static void notifyString(String message, PushConfigView view) {
        view.showConfigUpdateFailure(message);
    }

    private static void notifyList(List list, PushConfigView view) {
        // forEach subscribes at once and hands every element to one PushConfigConsumer for this
        // view; an empty list produces no calls.
        Observable.fromIterable(list).forEach(new PushConfigConsumer(view));
    }

    private static void notifyFinished(PushConfigView view) {
        view.clearScreen();
    }

    private static void notifyUpdated(PushConfigView view) {
        view.hideLoadingOverlay();
    }

    private static void notifyResultMessage(CommonResultDto result, PushConfigView view) {
        view.showMessage(result.message);
    }

    private void showEmptyState() {
        invokeView(NotifyFinishedAction.INSTANCE);
    }

    private void showLoadingState() {
        invokeView(NotifyUpdatedAction.INSTANCE);
    }

    private void showConfigs(List<PushConfigDto> configs) {
        invokeView(new PushConfigListAction(configs));
    }

    private void saveConfigs(CommonResultDto result) {
        // Caching before showing lets a later loadConfigs serve the list without a request;
        // result.data must be a PushConfigListDto or the cast throws.
        AccountPreferences.savePushConfig(((PushConfigListDto)result.data).pushConfigList); // 설정 캐싱
        showConfigs(((PushConfigListDto)result.data).pushConfigList);
    }

    private void showResult(CommonResultDto result) {
        invokeView(new ResultConsumer(result));
    }

    private void saveActive(String typeCode, boolean active, BaseDto dto) {
        // Only the flag for typeCode changes in the cache, so later loads served from the cache
        // match the update; the view then gets the type code and response through
        // StringBaseDtoConsumer.
        AccountPreferences.setPushConfigActive(typeCode, active);   // 푸시 설정 캐싱 업데이트
        invokeView(new StringBaseDtoConsumer(typeCode, dto));
    }

    private void showError(String message, BaseDto dto) {
        invokeView(new StringConsumer(message));
    }

    public void loadConfigs() {
        List<PushConfigDto> configs = AccountPreferences.getPushConfig();

        // if cached => show configs, else => push config api
        if (configs != null) {
            // Only null triggers the request, so a cached empty list counts as cached: nothing is
            // shown and no request is sent.
            showConfigs(configs);
        } else {
            // All handlers and the access-token error listener are bound to this presenter before
            // execute sends the request.
            MemberRequestFactory.createPushConfig()
                    .withAccessTokenErrorListener(this)
                    .addBeforeHandler(new FetchConfigsRunnable(this))
                    .addAfterHandler( new GlobalMenuDataRunnable(this))
                    .setSuccessHandler(new MenuCommonResultNotifier(this))
                    .setFailureHandler(new MenuCommonResultHandler(this))
                    .execute();
        }
    }

    public void updateConfig(String typeCode, boolean isActive) {
        // The request body carries just this one type code and flag; both handlers get the type
        // code, and only the success handler also gets the new flag.
        MemberRequestFactory.createPutPushConfig(PushConfigListDto.of(typeCode, isActive))
                .withAccessTokenErrorListener(this)
                .setSuccessHandler(new MenuBaseDtoFlagHandler(this, typeCode, isActive))
                .setFailureHandler(new MenuBaseDtoHandler(this, typeCode))
                .execute();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original Throwable propagate unchanged; the return type only
        // allows callers to write throw rethrow(e).
        throw (T) thrown;
    }
}
