/*
 * Screen that joins the user to the service passed in its arguments. When the price is nonzero it
 * shows the price, an agreement checkbox and purchase and cancel buttons; when the price is zero
 * it starts the join through the presenter as soon as the activity is created. onCreate reads the
 * arguments, onCreateView builds the view, and onActivityCreated starts a free join and then
 * watches the application's service map. While a join runs, clearScreen shows loading and arms a
 * 10-second timeout that hideLoadingOverlay cancels; if it fires, the screen records that services
 * changed and closes.
 */
package app.velteto;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import analytics.Analytics;
import app.format.AlveNixTextUtils;
import app.mvp.BaseFragment;
import app.mvp.DialogActions;
import app.prefs.AccountPreferences;
import app.util.Logger;
import app.util.WeakCallbackHandler;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.List;
import java.util.Map;

public class PaidJoinFragment extends BaseFragment<PaidJoinPresenter> implements PlayerViewModel {

    // Sent delayed while the progress is shown
    private static final int MSG_TIMEOUT = 0;

    /**
     * Stays null when the arguments lack "serviceInfo".
     */
    private ServiceDto service;
    private List<String> numbers;
    /**
     * True for any nonzero price, negative ones included; the paid view, the purchase buttons and
     * the extra screen event depend on it.
     */
    private boolean isPaid;
    private String serviceCode;
    /**
     * Selects the alternate analytics label for the purchase and cancel events.
     */
    private boolean suggested;
    /**
     * Set when a close is requested after state was saved; onResume consumes it once.
     */
    private boolean terminatePending = false;
    private final Handler.Callback timeoutCallback = new DetailMessageCallback(this);
    /**
     * clearScreen arms this handler and hideLoadingOverlay clears it, so at most the messages
     * queued since the last hide can fire.
     */
    private final WeakCallbackHandler handler = new WeakCallbackHandler(timeoutCallback);

    @Override
    protected PaidJoinPresenter createPresenter() {
        return new PaidJoinPresenter();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // On missing arguments the method reports and returns, so service stays null and isPaid
        // false; onActivityCreated then shows the failure message instead of joining.
        if (args == null || args.getParcelable("serviceInfo") == null) {
            Logger.reportError(new IllegalArgumentException(getActivity().getClass().getSimpleName() + " JoinFragment - Service Info is null"));
            return;
        }

        this.service = args.getParcelable("serviceInfo");
        suggested = args.getBoolean("suggested", false);
        serviceCode = service.naCode;

        // For example, a price of 0 gives isPaid false, which hides paid_content and starts the
        // join in onActivityCreated.
        isPaid = service.price != 0;

        numbers = args.getStringArrayList("numberList");


    }


    @Override
    public String toString() {
        return "상품 결제";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_paid_join, container, false);
        view.findViewById(R.id.paid_content).setVisibility(isPaid ? View.VISIBLE : View.GONE);

        if (isPaid) bindPaymentView(view);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        Analytics.getInstance().setScreenName("상품결제");

        if (isPaid)
            Analytics.getInstance().setCurrentScreen(getActivity(),String.format("상품결제_%s", AlveNixTextUtils.removeWhitespace(service.name)));

        return view;
    }

    /**
     * Fills in the price and title, then wires purchase, cancel, the agreement checkbox and its
     * message text; it is called only for paid services, since free ones need no confirmation.
     */
    private void bindPaymentView(View view) {
        ((TextView) view.findViewById(R.id.amount)).setText(getString(R.string.service_info_cost_value
                , AlveNixTextUtils.formatNumber(service.price)));

        ((TextView) view.findViewById(R.id.product_title)).setText(service.name);

        View btnPurchase = view.findViewById(R.id.btn_right);
        btnPurchase.setOnClickListener(new DetailViewClickForwarder(this));

        view.findViewById(R.id.btn_left).setOnClickListener(new DetailCancelPurchaseClickForwarder(this));

        CheckBox checkBox = view.findViewById(R.id.agree_box);
        checkBox.setOnCheckedChangeListener(new CheckedChangeForwarder(btnPurchase));

        view.findViewById(R.id.agree_box_message).setOnClickListener(new CheckBoxClickListener(checkBox));

    }

    /**
     * Has the checked-change listener's shape and sets the given view enabled to match checked,
     * ignoring the button argument.
     */
    public static void setEnabledState(View view, CompoundButton compoundButton, boolean checked) {
        view.setEnabled(checked);
    }

    /**
     * Starts the join with the service and number list, then logs a category event and a
     * purchase_item event.
     */
    private void onPurchaseClicked(View view) {

        presenter.joinService(service, numbers);
        Analytics.getInstance().logCategoryEvent("상품결제", suggested ? "해지방어_구매_click" : "구매_click", service.naCode);
        Analytics.getInstance().logItemEvent("purchase_item", "item_name","구매_click");
    }

    /**
     * Goes back directly with onBackPressed, without the saved-state check in terminateFragment.
     */
    private void onCancelClicked(View view) {

        Analytics.getInstance().logCategoryEvent("상품결제", suggested ? "해지방어_구매취소_click" : "구매취소_click", serviceCode);
        getActivity().onBackPressed();
    }


    /**
     * CompoundButton.performClick toggles the box and fires its listeners, so tapping the message
     * text acts like tapping the checkbox; the view argument is ignored.
     */
    public static void performCheckClick(CheckBox checkBox, View i) {
        checkBox.performClick();
    }


    /**
     * It must run after the view exists, because getViewLifecycleOwner throws when there is no
     * view.
     */
    private void observeServices() {
        // The observer is bound to the fragment's view lifecycle.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        ((MainApplication) getContext().getApplicationContext()).getServiceManager()
                .getServiceMap().observe(viewLifecycleOwner, new DetailObserver(this));
    }

    /**
     * Returns true for every message so the handler treats all of them as handled; only
     * MSG_TIMEOUT triggers the success path.
     */
    private boolean handleTimeoutMessage(Message message) {
        if (message.what == MSG_TIMEOUT) {
            onPurchaseSuccess();
        }
        return true;
    }

    /**
     * Closes the screen once the map reports this service as joined; a null map or a missing code
     * leaves it open.
     */
    private void onServiceMapLoaded(Map<String, ServiceDto> map) {

        if (map == null) return;
        ServiceDto s = map.get(serviceCode);

        if(s == null)
            return;

        if(s.isJoined())
            terminateFragment();
    }

    private void onPurchaseSuccess() {
        // 서비스 변동 있음 설정
        AccountPreferences.setWillUpdateServices(true);

        terminateFragment();
    }

    /**
     * Hiding the overlay first also cancels the pending timeout, so the timeout cannot close the
     * screen while the dialog is up.
     */
    @Override
    public void showMessage3(CharSequence message) {
        hideLoadingOverlay();
        DialogActions.showConfirmDialog(message,
                getString(R.string.dialog_btn_confirm), new DetailMessageConfirmClickForwarder(this), this);
    }

    /**
     * hideLoadingOverlay runs first so that no timeout can arrive and call this again. The
     * getActivity check covers a fragment that is already detached.
     */
    private void terminateFragment() {
        Logger.logDebug(tag, ">> terminateFragment");

        hideLoadingOverlay();

        // Postpone UI actions during Fragment Manager State Saving,
        // or Calling getActivity().onBackPressed()
        if (isStateSaved()) {
            Logger.logDebug(tag, " ! state saved: terminate on resume");
            terminatePending = true;
        }
        else {
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    }

    /**
     * The flag is cleared before posting so the deferred close runs only once; posting lets the
     * back press run after onResume returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (terminatePending) {
            Logger.logDebug(tag, " ! terminate on resume");
            terminatePending = false;
            new Handler().post(new DetailRunnable(this));
        }
    }


    /**
     * Retry reruns the join with the same service and numbers; cancel goes through its own
     * forwarder.
     */
    @Override
    public void showError(String message) {
        hideLoadingOverlay();

        showResTwoButtonDialog(message, R.string.dialog_btn_retry, new DetailRetryClickForwarder(this), R.string.dialog_btn_cancel, new DetailDialogClickForwarder(this));
    }

    /**
     * These static entry points let the separate listener, observer and callback classes reach
     * private members; each passes its arguments on unchanged.
     */
    public static boolean dispatchMessage(PaidJoinFragment fragment, Message message) {
        return fragment.handleTimeoutMessage(message);
    }

    public static void onPurchaseClick(PaidJoinFragment fragment, View view) {
        fragment.onPurchaseClicked(view);
    }

    public static void onCancelPurchaseClick(PaidJoinFragment fragment, View view) {
        fragment.onCancelClicked(view);
    }

    public static void onServicesLoaded(PaidJoinFragment fragment, Map map) {
        fragment.onServiceMapLoaded(map);
    }

    public static void goBack(PaidJoinFragment fragment) {
        fragment.terminateFragment();
    }

    public static void onRetryClick(PaidJoinFragment fragment, DialogInterface d, int which) {
        fragment.retryPurchase(d, which);
    }

    public static void onTerminatePositive(PaidJoinFragment fragment, DialogInterface d, int which) {
        fragment.onTerminatePositive(d, which);
    }

    public static void onTerminateCancel(PaidJoinFragment fragment, DialogInterface d, int which) {
        fragment.onTerminateNegative(d, which);
    }

    private void retryPurchase(DialogInterface d, int which) {
        presenter.joinService(service, numbers);
    }

    /**
     * The positive and negative buttons both close the screen.
     */
    private void onTerminatePositive(DialogInterface dialogInterface, int which) {
        terminateFragment();
    }

    private void onTerminateNegative(DialogInterface dialogInterface, int which) {
        terminateFragment();
    }

    /**
     * Example: a call at time t shows loading and queues MSG_TIMEOUT for t plus 10 seconds; a
     * hideLoadingOverlay before then drops it.
     */
    @Override
    public void clearScreen() {
        DialogActions.hideSoftKeyboard(this);
        setLoading(true);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 10000);
    }

    @Override
    public void hideLoadingOverlay() {
        DialogActions.hideLoadingOverlayOnView(this);
        setLoading(false);
        // removeMessages drops every pending MSG_TIMEOUT, so one hide cancels all earlier
        // clearScreen calls.
        handler.removeMessages(MSG_TIMEOUT);
    }

    /**
     * The paid path waits for the purchase click. The free path joins here and logs the same
     * purchase event, and a null service shows the failure message and returns before
     * observeServices.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(R.string.service_info_product_payment);

        if (!isPaid) {
            if (service != null) {
                presenter.joinService(service, numbers);
                Analytics.getInstance().logCategoryEvent("상품결제", suggested ? "해지방어_구매_click" : "구매_click",service.naCode);
            } else {
                showMessage3(getString(R.string.service_setting_failed));
                return;
            }
        }
        observeServices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending timeout so it cannot close a destroyed screen.
        hideLoadingOverlay();
    }

    @Override
    public void reportPurchaseSuccess(){
        Bundle bundle = new Bundle();

        // item_value gets a paid package, paid or free prefix ahead of the service name as
        // returned by removeWhitespace.
        if(isPaid){
            if(service.isPackage())
                bundle.putString("item_value",String.format("유료_패키지_%s",AlveNixTextUtils.removeWhitespace(service.name)));
            else
                bundle.putString("item_value",String.format("유료_%s",AlveNixTextUtils.removeWhitespace(service.name)));
        }else{
            bundle.putString("item_value",String.format("무료_%s",AlveNixTextUtils.removeWhitespace(service.name)));
        }

        Analytics.getInstance().logEventBundle("purchase_item", bundle);

        // 결제 완료
        Toast.makeText(getContext(), getString(R.string.dialog_payment_toast_success, service.name)
                , Toast.LENGTH_SHORT).show();
    }
}
