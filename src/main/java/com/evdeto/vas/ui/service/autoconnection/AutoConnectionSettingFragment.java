/*
 * Shows the auto connection number and the call volume allowance, and lets the user change or
 * cancel the number. On each resume a joined user's settings are loaded by the presenter, which
 * calls back showAutoConnection and showVolume. showAutoConnection also stores the permission flag
 * that the add button checks. The add button opens AutoContactActivity for a result with request
 * code 1001, and the returned contact's number is written into the number field. Public static
 * forwarders expose the private click and dialog handlers to outside listener objects.
 */
package com.evdeto.vas.ui.service.autoconnection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

import app.util.Logger;
import app.autoconnection.AutoConnectionDialogCancelListener;
import app.autoconnection.AutoConnectionDialogDismissListener;
import app.autoconnection.AutoConnectionDialogListener;
import app.autoconnection.AutoConnectionViewClickListener;
import app.autoconnection.AutoConnectionViewSaveListener;
import app.calllog.Contact;
import app.prefs.ServicePreferences;
import app.velteto.ServiceDetailBaseFragment;
import app.util.PhoneNumbers;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.AutoConnectionDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto;
import com.evdeto.vas.model.remote.dto.CallVolumeDto.Volume;
import com.evdeto.vas.ui.widget.MaskingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AutoConnectionSettingFragment extends ServiceDetailBaseFragment<AutoConnectionPresenter> implements AutoConnectionView {
    private TextView statusText;
    private TextView numberText;
    private TextView remainCallText;
    private TextView usedAmountText;
    private TextView totalAmountText;

    private ImageButton cancelButton;
    private Button addButton;
    private MaskingProgressBar progressBar;

    /**
     * This flag is set from isAllow of the last loaded setting. It stays false until a load
     * succeeds, so before then the add button only shows the not-allowed dialog.
     */
    private boolean allowed;

    public static void handleCancelClick(AutoConnectionSettingFragment fragment, View view) {
        fragment.showCancelConfirm(view);
    }

    public static void onIgnoreDialog(DialogInterface dialog, int which) {
        ignoreCancelConfirmClick(dialog, which);
    }

    public static void onIgnoreDialogClick(DialogInterface dialog, int which) {
        ignoreNotAllowedClick(dialog, which);
    }

    public static void confirmCall(AutoConnectionSettingFragment fragment, DialogInterface dialog, int which) {
        fragment.callServiceNumber(dialog, which);
    }

    public static void handleAddClick(AutoConnectionSettingFragment fragment, View view) {
        fragment.onAddClick(view);
    }

    /**
     * Both ignore handlers are empty, so a click routed to them has no effect in this class.
     */
    private static void ignoreCancelConfirmClick(DialogInterface dialog, int which) {}

    private static void ignoreNotAllowedClick(DialogInterface dialog, int which) {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 1001 matches the request code used in onAddClick. The chosen contact arrives as
        // the "resContact" parcelable extra.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Contact contact = data.getParcelableExtra("resContact");
            if (contact != null) {
                // Only the displayed number changes here; this method neither saves nor sends
                // anything.
                numberText.setText(PhoneNumbers.formatPhoneNumber(getContext(), contact.number));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LinearLayout parentView = (LinearLayout) inflater.inflate(R.layout.fragment_auto_connection_setting, container, false);

        statusText = parentView.findViewById(R.id.setting_text);
        numberText = parentView.findViewById(R.id.setting_number);

        remainCallText = parentView.findViewById(R.id.remain_call);
        usedAmountText = parentView.findViewById(R.id.use_amount);
        totalAmountText = parentView.findViewById(R.id.total_amount);

        cancelButton = parentView.findViewById(R.id.cancel_button);
        addButton = parentView.findViewById(R.id.add_btn);

        // The listener objects receive the fragment, so they can call back through the static
        // forwarders.
        cancelButton.setOnClickListener(new AutoConnectionViewClickListener(this));
        addButton.setOnClickListener(new AutoConnectionViewSaveListener(this));

        progressBar = parentView.findViewById(R.id.progress_bar);

        TextView joinDate = parentView.findViewById(R.id.join_date);
        // registeredDate comes from the base fragment and is set only once, when the view is
        // inflated.
        joinDate.setText(registeredDate);
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Users who have not joined the service get no request, so the screen keeps its inflated
        // defaults.
        if (isNotJoinedService()) {
            return;
        }

        // This runs on every resume, including after returning from the contact picker, so the
        // setting is fetched again each time.
        presenter.loadSettings();
    }

    private void showCancelConfirm(final View v) {
        // The confirm button gets a listener bound to this fragment; the cancel button uses a
        // shared dismiss listener.
        showTwoButtonDialog(getText(R.string.service_auto_connection_cancel_msg), getText(R.string.dialog_btn_confirm), new AutoConnectionDialogListener(this), getText(R.string.dialog_btn_cancel), AutoConnectionDialogDismissListener.instance);
    }

    private void onAddClick(View v) {
        // Without permission, the user only gets a one-button informational dialog, and no picker
        // is opened.
        if (!allowed) {
            showConfirmDialog(getString(R.string.service_auto_connection_not_allow), getString(R.string.dialog_btn_close), AutoConnectionDialogCancelListener.instance);
        } else {
            Intent intent = new Intent(getContext(), AutoContactActivity.class);
            intent.putExtra("naCode", naCode);

            ArrayList<String> addedList = new ArrayList<>();
            // The current number is passed with dashes removed, so "123-4567" becomes "1234567".
            // When no number is set, the field holds "" and the list carries one empty string.
            addedList.add(numberText.getText().toString().replace("-", ""));
            intent.putStringArrayListExtra("addedList", addedList);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void showToast(int msgId) {
        Toast.makeText(getContext(), msgId, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected AutoConnectionPresenter createPresenter() {
        return new AutoConnectionPresenter();
    }

    @Override
    public void showAutoConnection(AutoConnectionDto data) {
        // With a number: it is shown formatted, the button switches to the change label, the
        // cancel button appears, and the number is recorded in ServicePreferences under this
        // naCode. Without one, the number text is cleared and both the number and the cancel
        // button are hidden.
        if (data.mdn != null) {
            numberText.setText(PhoneNumbers.formatPhoneNumber(getContext(), data.mdn));
            addButton.setText(R.string.service_number_change);
            statusText.setText(R.string.service_auto_connection_set_number);
            numberText.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            ServicePreferences.addAutoConnPreviousSetting(naCode, new Contact(data.mdn));
        } else {
            addButton.setText(R.string.service_number_setting);
            statusText.setText(R.string.my_service_no_number);
            numberText.setText("");
            numberText.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        // This is updated on both branches, so the add button always follows the latest load.
        allowed = data.isAllow;
    }

    private void callServiceNumber(DialogInterface dialog, int which) {
        // The number comes from a string resource. ACTION_CALL places the call directly and needs
        // the call permission, which is why startActivitySafely catches SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.service_auto_connection_call_number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(intent);
    }

    /**
     * Starts the intent; a missing handler or a refused permission is logged instead of crashing.
     */
    private void startActivitySafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void showVolume(List<CallVolumeDto.Volume> data) {
        // A null or empty list leaves the previous texts and progress untouched.
        if (data == null || data.size() <= 0) {
            return;
        }

        // The entry is chosen by an exact serviceName match with this constant; if nothing
        // matches, nothing is updated.
        Volume volume = findVolume(data, "\uc790\ub3d9\uc5f0\uacb0 \uc74c\uc131 \ubb34\ub8cc");
        if (volume == null) {
            return;
        }

        // Quantities are shown as whole 60-unit counts plus a remainder. For example, remainQty
        // 130 gives 2 and 10, useQty 150 gives 2 and 30, and totalQty 600 gives 10 with its
        // remainder dropped.
        int totalProgress = volume.totalQty / 60;
        int useProgress = volume.useQty / 60;

        totalAmountText.setText(getString(R.string.service_auto_connection_total_call, totalProgress));
        remainCallText.setText(getString(R.string.service_auto_remain_amount, volume.remainQty / 60, volume.remainQty % 60));
        usedAmountText.setText(getString(R.string.service_auto_used_amount, useProgress, volume.useQty % 60));

        // The ratio uses the unrounded quantities, e.g. used 150 of total 600 gives 0.25. The float
        // cast keeps it from truncating to 0, and a zero total shows no progress.
        progressBar.setProgress(volume.totalQty > 0 ? volume.useQty / (float) volume.totalQty : 0f);
    }

    /**
     * This is a linear scan where the first match wins, and it returns null when no entry matches.
     * equals is called on each entry's serviceName, so that name must be non-null.
     */
    private Volume findVolume(List<Volume> volumes, String serviceName) {
        for (Volume volume : volumes) {
            if (volume.serviceName.equals(serviceName)) {
                return volume;
            }
        }
        return null;
    }
}
