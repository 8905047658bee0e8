package app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;

/**
 * Service popup with a confirm button, a detail button that opens the page of the service named by
 * the "naCode" argument, and a "don't show again" holder whose taps toggle its checkbox. Only the
 * click bridges its listeners call exist; nothing in the app opens it.
 */
public class MainServiceDialog extends DialogFragment {

    public static void onConfirmClick(MainServiceDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    public static void onDetailButtonClick(MainServiceDialog dialog, View view) {
        dialog.openServiceDetail();
    }

    public static void onNotAgainHolderClick(MainServiceDialog dialog, View view) {
        ((CheckBox) view.findViewById(R.id.not_again_checkbox)).toggle();
    }

    private void openServiceDetail() {
        Intent intent = new Intent(getActivity(), ServiceInfoActivity.class);
        intent.putExtra("naCode", getArguments().getString("naCode"));
        startActivity(intent);
        dismissAllowingStateLoss();
    }
}
