/*
 * Settings screen where the user ticks any of five codes ("030", "050", "060", "070", "080")
 * before joining a service. onCreateView reads a ServiceDto from the "serviceInfo" argument, binds
 * five check boxes and two buttons, and gives each view its own small listener class; every
 * listener calls a static bridge here, which forwards to a private handler. Any box click
 * recomputes whether submit is enabled. Submit logs an analytics event, then replaces this screen
 * with PaidJoinFragment, passing the service and the chosen codes.
 */
package spam.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.ServiceDto;

import java.util.ArrayList;

import analytics.Analytics;
import app.mvp.BaseFragment;
import app.mvp.BasePresenter;
import app.format.AlveNixTextUtils;
import app.velteto.PaidJoinFragment;

public class SpamArsSettingFragment extends BaseFragment {

    private CheckBox box030;
    private CheckBox box050;
    private CheckBox box060;
    private CheckBox box070;
    private CheckBox box080;

    private View submitButton;

    /**
     * Read from the "serviceInfo" argument in onCreateView and handed unchanged to
     * PaidJoinFragment on submit.
     */
    private ServiceDto serviceDto;

    /**
     * Static bridges used by the listener classes; each only forwards the click to the matching
     * private handler of the given fragment.
     */
    public static void onBackButtonClick(SpamArsSettingFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    public static void onBox050Click(SpamArsSettingFragment fragment, View view) {
        fragment.onBox050Checked(view);
    }

    public static void onBox030Click(SpamArsSettingFragment fragment, View view) {
        fragment.onBox030Checked(view);
    }

    public static void onBox070Click(SpamArsSettingFragment fragment, View view) {
        fragment.onBox070Checked(view);
    }

    public static void onSubmitButtonClick(SpamArsSettingFragment fragment, View view) {
        fragment.onSubmitClicked(view);
    }

    public static void onBox080Click(SpamArsSettingFragment fragment, View view) {
        fragment.onBox080Checked(view);
    }

    public static void onBox060Click(SpamArsSettingFragment fragment, View view) {
        fragment.onBox060Checked(view);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: all handling for this screen lives in the fragment itself.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the fragment manager, not this call, attaches the
        // view to the container.
        RelativeLayout vg = (RelativeLayout) inflater.inflate(R.layout.fragment_join_spam_ars_setting, container, false);

        if (getArguments() != null) {
            serviceDto = getArguments().getParcelable("serviceInfo");
        }

        box030 = vg.findViewById(R.id.box_030);
        box070 = vg.findViewById(R.id.box_070);
        box060 = vg.findViewById(R.id.box_060);
        box050 = vg.findViewById(R.id.box_050);
        box080 = vg.findViewById(R.id.box_080);

        // All five boxes share one effect: a click recomputes the submit button's enabled state.
        box030.setOnClickListener(new Box030Listener(this));
        box070.setOnClickListener(new Box070Listener(this));
        box060.setOnClickListener(new Box060Listener(this));
        box050.setOnClickListener(new Box050Listener(this));
        box080.setOnClickListener(new Box080Listener(this));

        // btn_right acts as submit and btn_left as back.
        submitButton = vg.findViewById(R.id.btn_right);
        submitButton.setOnClickListener(new SubmitButtonListener(this));

        vg.findViewById(R.id.btn_left).setOnClickListener(new BackButtonListener(this));

        getActivity().setTitle(R.string.service_spam_arsp_title);

        // Screen name is the fixed prefix followed by the service name after
        // AlveNixTextUtils.removeWhitespace.
        Analytics.getInstance().setCurrentScreen(getActivity(), String.format("상품결제 전 설정_%s", AlveNixTextUtils.removeWhitespace(serviceDto.name)));

        return vg;
    }

    /**
     * Enabled when at least one box is checked, e.g. only 070 checked gives true and none gives
     * false; until the first box click the button keeps whatever state the layout gives it.
     */
    private void updateSubmitButton() {
        boolean enabled = box030.isChecked() || box050.isChecked() || box060.isChecked() || box070.isChecked()|| box080.isChecked();
        submitButton.setEnabled(enabled);
    }

    private void onBox030Checked(View v) {
        updateSubmitButton();
    }

    private void onBox070Checked(View v) { updateSubmitButton();
    }

    private void onBox060Checked(View v) {
        updateSubmitButton();
    }

    private void onBox050Checked(View v) {
        updateSubmitButton();
    }

    private void onBox080Checked(View v) {
        updateSubmitButton();
    }

    private void onSubmitClicked(View v) {
        submitSelection();
    }

    private void onBackClick(View v) {
        // Uses the activity's back handling rather than popping the fragment directly.
        getActivity().onBackPressed();
    }

    private void submitSelection() {
        ArrayList<String> numberList = new ArrayList<>();

        // Codes go in the fixed order 030, 070, 060, 050, 080, whatever order the boxes were
        // clicked in.
        if (box030.isChecked()) {
            numberList.add("030");
        }
        if (box070.isChecked()) {
            numberList.add("070");
        }
        if (box060.isChecked()) {
            numberList.add("060");
        }
        if (box050.isChecked()) {
            numberList.add("050");
        }
        if (box080.isChecked()) {
            numberList.add("080");
        }
        // Analytics text is the literal "null" when nothing is checked; otherwise, e.g. with 030
        // and 080 checked, it becomes "(030,080)".
        String joined = "null";
        if (numberList.size() > 0) {
            joined = "(" + TextUtils.join(",", numberList) + ")";
        }

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "가입전설정_click");
        // Value is built as "무료_<service name>_<joined>" and then passed through removeWhitespace
        // as a whole.
        bundle.putString("item_value", AlveNixTextUtils.removeWhitespace(String.format("무료_%s_%s", serviceDto.name, joined)));
        Analytics.getInstance().logEvent("purchase_item", bundle);

        Bundle b = new Bundle();
        // Arguments for PaidJoinFragment: the same service under "serviceInfo" and the ordered
        // code list under "numberList".
        b.putParcelable("serviceInfo", serviceDto);
        b.putStringArrayList("numberList", numberList);

        showResultFragment(b);
    }

    public void showResultFragment(Bundle bundle) {
        // Pops the top back-stack entry first, then adds the new fragment with its own entry, so
        // if this screen was that top entry, back from PaidJoinFragment skips it.
        getActivity().getSupportFragmentManager().popBackStack();
        Fragment f = new PaidJoinFragment();
        f.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.service_container, f).addToBackStack(null).commit();
    }
}
