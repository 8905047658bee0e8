package app.velteto;

import android.os.Message;

import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.api.member.MemberRequestFactory;
import com.evdeto.vas.model.remote.dto.BaseDto;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.List;

import app.mvp.BasePresenter;
import app.prefs.AccountPreferences;
import app.util.WeakCallbackHandler;

/**
 * Subscribes one service (POST /member/v1/goods). The view shows progress while the request runs.
 * On success the view reports the purchase, and a moment later the services are marked for update
 * and reloaded, so the screen closes once the map shows the service joined.
 */
public class PaidJoinPresenter extends BasePresenter<PlayerViewModel> {

    private static final int MSG_REFRESH = 0;

    // The handler holds its callback weakly: the presenter keeps it, or a GC drops the refresh.
    private final PaymentMessageCallback paymentCallback = new PaymentMessageCallback(this);
    private final WeakCallbackHandler handler = new WeakCallbackHandler(paymentCallback);

    /**
     * An event service is subscribed with its event index. The numbers go to the multi number
     * list (Number Plus); they may be null.
     */
    public void joinService(ServiceDto service, List<String> numbers) {
        String eventIdx = service.isNotJoinedEventService() ? String.valueOf(service.eventServiceInfo.eventIdx) : null;
        MemberRequestFactory.createSubscribeWithEvent(service.naCode, numbers, eventIdx)
                .withAccessTokenErrorListener(this)
                .addBeforeHandler(this::showProgress)
                .setSuccessHandler(new PaymentResultConsumer(this))
                .setFailureHandler(new PaymentErrorConsumer(this))
                .execute();
    }

    private void showProgress() {
        invokeView(view -> view.clearScreen());
    }

    public static void handlePaymentResult(PaidJoinPresenter presenter, BaseDto dto) {
        presenter.invokeView(new CompletionConsumer(presenter));
    }

    public static void handlePaymentError(PaidJoinPresenter presenter, BaseDto dto) {
        presenter.invokeView(new BaseDtoConsumer(dto));
    }

    public static void handleCompletion(PaidJoinPresenter presenter, PlayerViewModel view) {
        view.reportPurchaseSuccess();
        presenter.handler.sendEmptyMessageDelayed(MSG_REFRESH, 3000L);
    }

    public static void handleClose(PlayerViewModel view) {
        view.hideLoadingOverlay();
    }

    public static void handleConsumedBaseDto(BaseDto dto, PlayerViewModel view) {
        view.showError(dto.message);
    }

    /**
     * Marks the services for update, reloads them and ends the progress.
     */
    public static boolean handlePaymentMessage(PaidJoinPresenter presenter, Message message) {
        if (message.what != MSG_REFRESH) {
            return false;
        }
        AccountPreferences.setWillUpdateServices(true);
        ((MainApplication) presenter.getContext().getApplicationContext()).getServiceManager().refreshServiceInfo();
        presenter.invokeView(CloseConsumer.INSTANCE);
        return true;
    }
}
