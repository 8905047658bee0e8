/*
 * Requests the candidate-number list for the typed digits and returns the results to the view
 * through small callback objects. requestMultiNo sets before, after, success and failure handlers
 * on the call. The dispatch statics reach the private post methods, which hand action objects to
 * invokeView. Each action casts its argument to the view and calls an apply static, which reaches
 * the view. A success result is mapped from strings to a list of number items and shown, and a
 * failure is logged and reported as an invalid agency.
 */
package com.evdeto.vas.ui.service.serviceinfo;

import com.evdeto.vas.model.remote.api.numberplus.NumberPlusCallFactory;
import com.evdeto.vas.model.remote.dto.CommonResultDto;
import com.evdeto.vas.model.remote.dto.MultiNoDto;

import app.numberplus.NumberItem;
import app.velteto.ServiceResultCallback;
import app.velteto.MultiNoResultCallback;
import app.velteto.ServiceRunnableForwarder;
import app.velteto.ResetResultColorRunnable;
import app.velteto.StringToServiceMapper;
import io.reactivex.Observable;
import app.mvp.BasePresenter;
import app.util.Logger;

import java.util.List;

public class PlusNumSettingPresenter extends BasePresenter<PlusNumSettingView> {

    /**
     * Static bridges that take the presenter as a parameter so separate callback classes can reach
     * its private methods.
     */
    public static void dispatchMultiNoResult(PlusNumSettingPresenter presenter, CommonResultDto result) {
        presenter.postMultiNoResult(result);
    }

    public static void dispatchHideLoading(PlusNumSettingPresenter presenter) {
        presenter.postHideLoading();
    }

    /**
     * Wraps the NumberItem constructor; anything it throws is rethrown without being wrapped or
     * declared.
     */
    public static NumberItem toNumberItem(String item) {
        try {
            return createNumberItem(item);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void dispatchResetResultColor(PlusNumSettingPresenter presenter) {
        presenter.postResetResultColor();
    }

    public static void dispatchSubscribedServiceFailed(PlusNumSettingPresenter presenter, CommonResultDto result) {
        presenter.onSubscribedServiceFailed(result);
    }

    /**
     * The apply statics take the view as a parameter and are the targets of the action classes'
     * accept methods.
     */
    public static void applyHideLoading(PlusNumSettingView view) {
        hideLoading(view);
    }

    public static void applyNumberList(PlusNumSettingView view, List list) {
        try {
            showNumberList(view, list);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void applyMultiNoList(CommonResultDto result, PlusNumSettingView view) {
        loadMultiNoList(result, view);
    }

    public static void applyInvalidAgency(PlusNumSettingView view) {
        showInvalidAgency(view);
    }

    public static void applyResetResultColor(PlusNumSettingView view) {
        resetResultColor(view);
    }

    private void postHideLoading() {
        invokeView(HideLoadingAction.INSTANCE);
    }

    private void postResetResultColor() {
        invokeView(ResetResultColorAction.INSTANCE);
    }

    private void postMultiNoResult(CommonResultDto result) {
        invokeView(new MultiNoResultAction(result));
    }

    /**
     * Logs the failure message and then gives the view the same handling as an invalid agency.
     */
    private void onSubscribedServiceFailed(CommonResultDto result) {
        Logger.logWarning(TAG, "Failed to get subscribed service: " + result.message);

        invokeView(InvalidAgencyAction.INSTANCE);
    }

    public void requestMultiNo(String numberInput) {
        // The call is made with the raw input text, and the access token error listener is this
        // presenter.
        NumberPlusCallFactory.multiNoList(numberInput)
                .withAccessTokenErrorListener(this)
                .addBeforeHandler(new ResetResultColorRunnable(this))
                .addAfterHandler(new ServiceRunnableForwarder(this))
                .setSuccessHandler(new MultiNoResultCallback(this))
                .setFailureHandler(new ServiceResultCallback(this))
                .execute();
    }

    private static void loadMultiNoList(CommonResultDto result, PlusNumSettingView view) {
        // Assumes result.data is a MultiNoDto. Each string becomes an item through
        // StringToServiceMapper, and all of them are collected into one list before the view gets
        // them.
        Observable
                .fromIterable(((MultiNoDto)result.data).multiNoList)
                .map(StringToServiceMapper.INSTANCE)
                .toList()
                .subscribe(new ShowNumberListAction(view));
    }

    private static void showNumberList(PlusNumSettingView view, List list) throws Exception {
        view.showNumberList(list);
    }

    private static NumberItem createNumberItem(String item) throws Exception {
        return new NumberItem(item);
    }

    private static void showInvalidAgency(PlusNumSettingView view) {
        view.onInvalidAgency();
    }

    private static void hideLoading(PlusNumSettingView view) {
        view.hideLoadingOverlay();
    }

    private static void resetResultColor(PlusNumSettingView view) {
        view.clearScreen();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and nothing
        // is ever returned.
        throw (T) thrown;
    }

}
