/*
 * Sends an allow request for a phone number and reports the outcome to an AllowContactView.
 * requestAllow first pushes DismissAction, then strips dashes from the number and posts it with
 * access-token, success and failure handlers attached. The static dispatchSuccess and
 * dispatchFailure forward to handleSuccess and handleFailure. Those push ShowSuccessAction or
 * ShowFailureAction, which call back notifySuccess or notifyFailure to show service_set or
 * service_setting_failed. Each action receives the attached view and casts it to AllowContactView.
 */
package com.evdeto.vas.ui.service.choicecall.blocklisttab;

import app.blocking.ChoiceCallRefreshConsumer;
import app.blocking.ChoiceCallUpdateConsumer;
import app.mvp.BasePresenter;
import app.util.Logger;
import app.util.PhoneNumbers;
import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.api.selectreceive.SelectReceiveRequests;
import com.evdeto.vas.model.remote.dto.BaseDto;

public class AllowContactPresenter extends BasePresenter<AllowContactView> {
    public void handleSuccess(BaseDto result) {
        invokeView(ShowSuccessAction.INSTANCE);
    }

    public static void dispatchSuccess(AllowContactPresenter presenter, BaseDto result) {
        presenter.handleSuccess(result);
    }

    public static void dispatchFailure(AllowContactPresenter presenter, BaseDto result) {
        presenter.handleFailure(result);
    }

    static void notifySuccess(AllowContactView view) {
        view.showMessage(R.string.service_set);
    }

    public void handleFailure(BaseDto result) {
        invokeView(ShowFailureAction.INSTANCE);
        // The view is updated before the server's message is logged as a warning.
        Logger.logWarning(result.message);
    }

    static void notifyFailure(AllowContactView view) {
        view.showMessage(R.string.service_setting_failed);
    }

    static void dismissView(AllowContactView view) {
        view.clearScreen();
    }

    public void requestAllow(String number) {
        // The view's screen is cleared before the request is sent, not after it finishes.
        invokeView(DismissAction.INSTANCE);

        SelectReceiveRequests.newPostBlockNumber(PhoneNumbers.removeDashes(number), 0, true, true)
            .withAccessTokenErrorListener(this)
            .setSuccessHandler(new ChoiceCallUpdateConsumer(this))
            .setFailureHandler(new ChoiceCallRefreshConsumer(this))
            .execute();
    }
}
