/*
 * The nested Builder puts four strings into the fragment's argument Bundle. onCreate copies them
 * into fields, and onCreateView fills the title, message and item text from those fields and wires
 * both buttons. The bottom button starts ServiceInfoActivity with the recommended naCode and then
 * dismisses. Keeping the values in arguments lets the framework recreate the dialog with them.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.service.serviceinfo.ServiceInfoActivity;

/**
 * Shown when a service is being closed: the server's recommendation text, the name of the item
 * being closed and, when the server named a recommended service, a bottom button that opens that
 * service's page. The close button only dismisses.
 */
public class UnSubscribeServiceDialog extends DialogFragment {

    /**
     * All four stay null when the dialog has no arguments, which leaves the three texts empty and
     * hides the bottom button.
     */
    private String serviceName;
    private String naCode;
    private String recommendText;
    private String itemValue;

    public static void onBottomButtonClick(UnSubscribeServiceDialog dialog, View view) {
        dialog.openRecommendedService();
    }

    public static void onCloseButtonClick(UnSubscribeServiceDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A dialog created without the Builder has no arguments, and its fields keep their null
        // defaults.
        if (args != null) {
            serviceName = args.getString("serviceName");
            naCode = args.getString("naCode");
            recommendText = args.getString("recommendText");
            itemValue = args.getString("itemValue");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_unsubscribe_service, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(serviceName);
        ((TextView) view.findViewById(R.id.message)).setText(recommendText);
        ((TextView) view.findViewById(R.id.item_value)).setText(itemValue);

        View bottomButton = view.findViewById(R.id.bottom_button);
        // Without a recommended service there is nothing to open.
        bottomButton.setVisibility(TextUtils.isEmpty(naCode) ? View.GONE : View.VISIBLE);
        // The listener is set even when the button is hidden; a GONE view receives no clicks.
        bottomButton.setOnClickListener(new BottomButtonClickListener(this));
        view.findViewById(R.id.close_button).setOnClickListener(new UnSubscribeCloseClickListener(this));
        return view;
    }

    /**
     * Sends the same naCode extra key as MainServiceDialog's detail button, plus suggested set to
     * true, and dismisses only after the activity has been started.
     */
    private void openRecommendedService() {
        Intent intent = new Intent(getActivity(), ServiceInfoActivity.class);
        intent.putExtra("naCode", naCode);
        intent.putExtra("suggested", true);
        startActivity(intent);
        dismissAllowingStateLoss();
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        /**
         * One Bundle is reused: a setter called twice overwrites its key, and calling show twice
         * hands this same Bundle to two dialogs.
         */
        private final Bundle args = new Bundle();

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setServiceName(String serviceName) {
            args.putString("serviceName", serviceName);
            return this;
        }

        public Builder setNaCode(String naCode) {
            args.putString("naCode", naCode);
            return this;
        }

        public Builder setRecommendText(String recommendText) {
            args.putString("recommendText", recommendText);
            return this;
        }

        public Builder setItemValue(String itemValue) {
            args.putString("itemValue", itemValue);
            return this;
        }

        /**
         * Arguments are attached before show, so onCreate can read them. The dialog is shown under
         * a fixed tag, and the returned instance may not be created yet because show commits its
         * transaction asynchronously.
         */
        public UnSubscribeServiceDialog show() {
            UnSubscribeServiceDialog dialog = new UnSubscribeServiceDialog();
            dialog.setArguments(args);
            dialog.show(fragmentManager, "UnSubscribeServiceDialog");
            return dialog;
        }
    }
}
