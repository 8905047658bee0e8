/*
 * Screen for leaving service accounts. onCreateView shows the warning and wires the delete button,
 * and onDeleteClick disables that button and asks the presenter to check the account.
 * showServiceList turns the given service items into joined names for AgencyNamesConsumer, and
 * showUnsubscribeDialog asks for confirmation with yes and no listeners bound to this fragment.
 * onUnsubscribeConfirm passes the services to presenter.leaveServices and onCancelClick re-enables
 * the delete button. Public static bridges expose the private steps, rethrowing checked exceptions
 * unchanged.
 */
package com.evdeto.vas.ui.globalmenu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.CheckAccountItemDto;
import com.evdeto.vas.ui.dialog.FatalDialog;

import java.util.List;

import analytics.Analytics;
import app.globalmenu.callbacks.AgencyClickListener;
import app.globalmenu.callbacks.AgencyListMapper;
import app.globalmenu.callbacks.AgencyNamesConsumer;
import app.globalmenu.callbacks.CheckAccountItemMapper;
import app.globalmenu.callbacks.DeleteAccountCancelListener;
import app.globalmenu.callbacks.UnsubscribeConfirmListener;
import app.mvp.BaseFragment;
import io.reactivex.Observable;

public class DeleteAccountFragment extends BaseFragment<ServiceLeavePresenter> implements ServiceLeaveView {
    private View rootView;
    /**
     * Disabled while an account check is pending; onCancelClick is the only place in this class
     * that re-enables it.
     */
    private Button deleteButton;

    /**
     * getServiceName declares throws Exception, so the bridge catches and rethrows unchanged to
     * offer a signature with no checked exceptions.
     */
    public static String bridgeGetServiceName(CheckAccountItemDto service){
        try {
            return getServiceName(service);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void bridgeOnCancelClick(DeleteAccountFragment fragment, DialogInterface dialog, int which){
        fragment.onCancelClick(dialog, which);
    }

    public static String bridgeJoinServiceNames(List list){
        try {
            return joinServiceNames(list);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void bridgeOnDeleteClick(DeleteAccountFragment fragment, View view){
        fragment.onDeleteClick(view);
    }

    public static void bridgeOnUnsubscribeConfirm(DeleteAccountFragment fragment, List services, DialogInterface dialog, int which){
        fragment.onUnsubscribeConfirm(services, dialog, which);
    }

    public static void bridgeShowUnsubscribeDialog(DeleteAccountFragment fragment, List services, String angencyNames){
        try {
            fragment.showUnsubscribeDialog(services, angencyNames);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private void onDeleteClick(View view){
        // Disabling first blocks repeated taps while the check runs.
        view.setEnabled(false);
        this.presenter.loadCheckAccount();
    }

    private static String getServiceName(CheckAccountItemDto service) throws Exception {
        return service.svcName;
    }

    private static String joinServiceNames(List list) throws Exception {
        // Elements are joined by their toString: ["A", "B"] gives "A, B", and an empty list gives
        // an empty string.
        return TextUtils.join(", ", list);
    }

    private void onUnsubscribeConfirm(List services, DialogInterface dialog, int which){
        this.presenter.leaveServices(services);
    }

    private void onCancelClick(DialogInterface dialog, int which){
        this.deleteButton.setEnabled(true);
    }

    private void showUnsubscribeDialog(final List services, String angencyNames) throws Exception {
        // The joined names fill the placeholder in delete_account_unsubscribe; the yes button gets
        // UnsubscribeConfirmListener holding the services, the no button
        // DeleteAccountCancelListener.
        showResTwoButtonDialog(getString(R.string.delete_account_unsubscribe, angencyNames), R.string.dialog_btn_yes, new UnsubscribeConfirmListener(this, services), R.string.dialog_btn_no, new DeleteAccountCancelListener(this));
    }

    @Override
    public AlertDialog showNotice(CharSequence title) {
        // Shows the text through FatalDialog and returns null, so callers get no dialog handle to
        // dismiss.
        FatalDialog.show(getActivity(), title);
        return null;
    }

    @Override
    protected ServiceLeavePresenter createPresenter() {
        return new ServiceLeavePresenter();
    }

    @Override
    public void showServiceList(List<CheckAccountItemDto> services) {
        // Each item is mapped by CheckAccountItemMapper, the results are collected into one list,
        // that list is mapped by AgencyListMapper, and the single result goes to
        // AgencyNamesConsumer with the original services; an empty input still emits one empty
        // list.
        Observable.fromIterable(services).map(CheckAccountItemMapper.INSTANCE).toList().map(AgencyListMapper.INSTANCE).subscribe(new AgencyNamesConsumer(this, services));
    }

    @Override
    public void hideProgress() {
        setLoading(true);
    }

    @Override
    public void showProgress2() {
        setLoading(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_delete_account, container, false);

        getActivity().setTitle(R.string.global_menu_delete_account);

        TextView warning = rootView.findViewById(R.id.delete_account_warning);
        warning.setText(Html.fromHtml(getString(R.string.delete_account_warning)));

        deleteButton = rootView.findViewById(R.id.delete_account_btn);
        deleteButton.setOnClickListener(new AgencyClickListener(this));

        // The same screen name is sent as a screen view and set as the current screen.
        Analytics.getInstance().sendScreenView("서비스계정_탈퇴페이지");
        Analytics.getInstance().setCurrentScreen(getActivity(), "서비스계정_탈퇴페이지");

        return rootView;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
