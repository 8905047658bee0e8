/*
 * Shows the call-forwarding setting and its free usage allowances, and lets the user pick, change
 * or cancel the forward number. onResume asks the presenter to load data, and the presenter
 * answers through showCallForward and showCallVolume. showCallForward also sets the allowed flag,
 * which openContactPicker checks before it launches the contact picker. The picker's result comes
 * back through onActivityResult under request code 1002 and replaces the shown number. Button and
 * dialog listeners in another package reach the private handlers only through the public static
 * entry points.
 */
package com.evdeto.vas.ui.service.callForward;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velteto.ServiceDetailBaseFragment;
import callforward.AddButtonClickListener;
import callforward.CancelButtonClickListener;
import callforward.CancelConfirmClickListener;
import callforward.CancelDialogListener;
import callforward.NotAllowedCloseListener;
import app.calllog.Contact;
import app.prefs.ServicePreferences;
import app.util.Logger;
import app.util.PhoneNumbers;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.CallForwardDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.ui.service.autoconnection.AutoContactActivity;
import com.evdeto.vas.ui.widget.MaskingProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallForwardFragment extends ServiceDetailBaseFragment<CallForwardPresenter> implements CallForwardView {
    private TextView settingText;
    private TextView numberText;
    private TextView remainCallText;
    private TextView useCallText;
    private TextView totalCallText;
    private TextView remainSmsText;
    private TextView smsUsedText;
    private TextView smsTotalText;
    private MaskingProgressBar callProgressBar;
    private MaskingProgressBar smsProgressBar;
    private View smsHolder;
    private Button addButton;
    private ImageButton cancelButton;
    /**
     * Set only from the server's isAllow in showCallForward. Until then it stays false, so the add
     * button shows the not-allowed dialog instead of the picker.
     */
    private boolean allowed;

    // Entry points for the listener classes
    public static void dialCallNumberAction(CallForwardFragment fragment, DialogInterface dialog, int which) {
        fragment.dialCallNumber(dialog, which);
    }

    public static void openContactPickerAction(CallForwardFragment fragment, View v) {
        fragment.openContactPicker(v);
    }

    public static void emptyDialogCloseAction(DialogInterface dialog, int which) {
        emptyDialogClose(dialog, which);
    }

    public static void emptyDialogDismissAction(DialogInterface dialog, int which) {
        emptyDialogDismiss(dialog, which);
    }

    public static void showCancelConfirmAction(CallForwardFragment fragment, View v) {
        fragment.showCancelConfirm(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view reference is captured here because the show callbacks write into these fields
        // later. Both click listeners are given this fragment.
        LinearLayout result = (LinearLayout) inflater.inflate(R.layout.fragment_call_forward_setting, container, false);
        this.settingText = (TextView) result.findViewById(R.id.setting_text);
        this.numberText = (TextView) result.findViewById(R.id.setting_number);
        this.remainCallText = (TextView) result.findViewById(R.id.remain_call);
        this.useCallText = (TextView) result.findViewById(R.id.use_call);
        this.totalCallText = (TextView) result.findViewById(R.id.total_call);
        this.smsHolder = result.findViewById(R.id.sms_holder);
        this.remainSmsText = (TextView) result.findViewById(R.id.remain_sms);
        this.smsUsedText = (TextView) result.findViewById(R.id.sms_use_amount);
        this.smsTotalText = (TextView) result.findViewById(R.id.sms_total_amount);
        this.cancelButton = (ImageButton) result.findViewById(R.id.cancel_button);
        this.addButton = (Button) result.findViewById(R.id.add_btn);
        this.cancelButton.setOnClickListener(new CancelButtonClickListener(this));
        this.addButton.setOnClickListener(new AddButtonClickListener(this));
        this.callProgressBar = (MaskingProgressBar) result.findViewById(R.id.call_progress_bar);
        this.smsProgressBar = (MaskingProgressBar) result.findViewById(R.id.sms_progress_bar);
        // registeredDate comes from the base class and is written once, at view creation; a reload
        // does not refresh it.
        TextView registeredDateText = (TextView) result.findViewById(R.id.join_date);
        registeredDateText.setText(this.registeredDate);
        return result;
    }

    /**
     * Linear scan that returns the first volume whose serviceName equals name. It returns null
     * when nothing matches or the list is empty, and with duplicate names the earlier entry wins.
     */
    private CallVolumeDto.Volume findVolumeByName(List<CallVolumeDto.Volume> volumeList, String name) {
        Iterator iterator = volumeList.iterator();

        CallVolumeDto.Volume volume;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            volume = (CallVolumeDto.Volume) iterator.next();
        } while (!volume.serviceName.equals(name));

        return volume;
    }

    private void openContactPicker(View v) {
        // Before showCallForward has run, or when the server did not allow it, only the
        // not-allowed dialog appears.
        if (!this.allowed) {
            this.showConfirmDialog(this.getString(R.string.service_call_forward_not_allow), this.getString(R.string.dialog_btn_close), NotAllowedCloseListener.instance);
        } else {
            Intent intent = new Intent(this.getContext(), AutoContactActivity.class);
            intent.putExtra("naCode", this.naCode);
            // The shown number is sent with its dashes removed, so "12-34" travels as "1234". When
            // no number is set, the text is empty and the list carries one empty string.
            if (this.numberText.getText() != null) {
                ArrayList<String> addedList = new ArrayList();
                addedList.add(this.numberText.getText().toString().replace("-", ""));
                intent.putStringArrayListExtra("addedList", addedList);
            }

            // The request code 1002 must match the check in onActivityResult, or the picked
            // contact is ignored.
            this.startActivityForResult(intent, 1002);
        }
    }

    /**
     * Does nothing when called; it is exposed through emptyDialogDismissAction.
     */
    private static void emptyDialogDismiss(DialogInterface dialog, int which) {
    }

    /**
     * Does nothing when called; it is exposed through emptyDialogCloseAction.
     */
    private static void emptyDialogClose(DialogInterface dialog, int which) {
    }

    /**
     * Asks for confirmation before cancelling. The confirm button gets a listener bound to this
     * fragment, while the cancel button uses the shared CancelDialogListener instance.
     */
    private void showCancelConfirm(View v) {
        this.showTwoButtonDialog(this.getText(R.string.service_call_forward_cancel_msg), this.getText(R.string.dialog_btn_confirm), new CancelConfirmClickListener(this), this.getText(R.string.dialog_btn_cancel), CancelDialogListener.instance);
    }

    private void dialCallNumber(DialogInterface dialog, int which) {
        // Builds a tel: URI from a string resource and places the call directly with ACTION_CALL
        // rather than opening the dialer.
        Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.getString(R.string.service_auto_connection_call_number)));
        callIntent.addFlags(268435456);
        this.startActivity(callIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result (-1 is Activity.RESULT_OK) for the picker's request code is
        // handled. A result without a contact leaves the shown number unchanged.
        if (requestCode == 1002 && resultCode == -1) {
            Contact contact = data.getParcelableExtra("resContact");
            if (contact != null) {
                this.numberText.setText(PhoneNumbers.formatPhoneNumber(this.getContext(), contact.number));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, including the return from the contact picker, but only
        // when the user has joined the service.
        if (!this.isNotJoinedService()) {
            this.presenter.loadCallForwardData();
        }
    }

    @Override
    protected CallForwardPresenter createPresenter() {
        return new CallForwardPresenter();
    }

    @Override
    public void showCallForward(CallForwardDto callForwardDto) {
        // A non-null mdn means a forward number is set. The button then offers a change, the
        // number and the cancel button become visible, and the number is recorded as a previous
        // setting under naCode. Otherwise the number text is cleared and both views are hidden.
        if (callForwardDto.mdn != null) {
            this.addButton.setText(R.string.service_number_change);
            this.settingText.setText(R.string.service_auto_connection_set_number);
            this.numberText.setText(PhoneNumbers.formatPhoneNumber(this.getContext(), callForwardDto.mdn));
            this.numberText.setVisibility(View.VISIBLE);
            this.cancelButton.setVisibility(View.VISIBLE);
            ServicePreferences.addAutoConnPreviousSetting(this.naCode, new Contact(callForwardDto.mdn));
        } else {
            this.addButton.setText(R.string.service_number_setting);
            this.settingText.setText(R.string.my_service_no_number);
            this.numberText.setText("");
            this.numberText.setVisibility(View.GONE);
            this.cancelButton.setVisibility(View.GONE);
        }

        // Updated after the views change, on both branches, so the latest server answer decides
        // whether the picker may open.
        this.allowed = callForwardDto.isAllow;
    }

    @Override
    public void showCallVolume(List<CallVolumeDto.Volume> callVolumeList) {
        // A null or empty list leaves every usage view as it was, including the visibility of the
        // SMS block.
        if (callVolumeList != null && callVolumeList.size() > 0) {
            Logger.logDebug("showCallVolumeInfo : " + callVolumeList.size());
            // The call allowance is looked up by an exact service-name literal. If that entry is
            // missing, the call texts keep their previous values.
            CallVolumeDto.Volume volume = this.findVolumeByName(callVolumeList, "착신전환 무료 제공");
            int total;
            int used;
            if (volume != null) {
                // Quantities are split by 60 into whole units and a remainder. For example,
                // remainQty 150 shows as 2 and 30, and totalQty 600 shows as 10.
                total = volume.totalQty / 60;
                used = volume.useQty / 60;
                this.totalCallText.setText(this.getString(R.string.service_auto_connection_total_call, total));
                this.remainCallText.setText(this.getString(R.string.service_auto_remain_amount, volume.remainQty / 60, volume.remainQty % 60));
                this.useCallText.setText(this.getString(R.string.service_auto_used_amount, used, volume.useQty % 60));
                // The ratio uses the unrounded quantities. With useQty 90 and totalQty 600 this gives
                // 0.15. A zero total shows no progress.
                this.callProgressBar.setProgress(volume.totalQty > 0 ? (float) volume.useQty / (float) volume.totalQty : 0f);
            }

            // Hidden before the lookup, so the SMS block disappears whenever the second literal is
            // missing from the list.
            this.smsHolder.setVisibility(View.GONE);
            volume = this.findVolumeByName(callVolumeList, "통화연결형 SMS 무료");
            if (volume == null) {
                return;
            }

            this.smsHolder.setVisibility(View.VISIBLE);
            // SMS quantities are shown as given, without the division by 60 used for calls.
            this.smsTotalText.setText(this.getString(R.string.service_auto_connection_total_sms, volume.totalQty));
            this.remainSmsText.setText(this.getString(R.string.service_auto_connection_remain_sms, volume.remainQty));
            this.smsUsedText.setText(this.getString(R.string.service_auto_sms_used_amount, volume.useQty));
            this.smsProgressBar.setProgress(volume.totalQty > 0 ? (float) volume.useQty / (float) volume.totalQty : 0f);
        }

    }

    @Override
    public void showError(int resId) {
        // Each error is a short toast built from the given string resource.
        Toast.makeText(this.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
