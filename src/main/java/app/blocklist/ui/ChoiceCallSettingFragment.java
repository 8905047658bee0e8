/*
 * Drives the choice-call setting screen for a SelectReceivePresenter, with a use switch, a
 * block/allow radio pair, a count text and a modify button. Taps reach private handlers through
 * listener classes and the static forward methods, and become presenter requests with a list code:
 * "BWLTC00" for block, "BWLTC01" for allow, "BWLTC02" for off. Presenter callbacks then update the
 * views, and showNotice, showMessage and hideProgress reattach the switch listener that a toggle
 * removes. Every callback uses view fields set in onCreateView.
 */
package app.blocklist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.galtanor.vas.R;
import com.evdeto.vas.model.remote.dto.SelectReceiveBlockNumberListDto;
import com.evdeto.vas.ui.service.choicecall.AllowSettingActivity;
import com.evdeto.vas.ui.service.choicecall.BlockSettingActivity;

import app.prefs.ServicePreferences;
import app.velteto.ServiceDetailBaseFragment;
import app.util.CompoundButtonUtil;

public class ChoiceCallSettingFragment extends ServiceDetailBaseFragment<SelectReceivePresenter>
    implements SelectReceiveView {
  private View contentsLayout;
  private SwitchCompat useSwitch;
  private RadioButton blockRadio;
  private RadioButton allowRadio;
  private RelativeLayout blockLayout;
  private RelativeLayout allowLayout;
  private TextView countText;
  private ImageButton modifyButton;

  public final CompoundButton.OnCheckedChangeListener checkedListener =
      new ChoiceCallCheckedListener(this);

  // Entry points used by the listener classes
  public static void forwardCheckedChange(ChoiceCallSettingFragment fragment, CompoundButton buttonView,
      boolean isChecked) {
    fragment.onUseSwitchChanged(buttonView, isChecked);
  }

  public static void forwardAllowClick(ChoiceCallSettingFragment fragment, View v) {
    fragment.selectAllowMode(v);
  }

  public static void forwardOpenSetting(ChoiceCallSettingFragment fragment, View v) {
    fragment.openSettingActivity(v);
  }

  public static void forwardBlockClick(ChoiceCallSettingFragment fragment, View v) {
    fragment.selectBlockMode(v);
  }

  /**
   * Picks the success toast by code: "BWLTC01" gives the white-list text, "BWLTC00" the block-list
   * text, and any other code the unused text. A null code throws NullPointerException in the
   * switch.
   */
  @Override public void showNotice(String code) {
    switch (code) {
      case "BWLTC01":
        showToastRes(R.string.service_choice_start_white_list, 0);
        break;
      case "BWLTC00":
        showToastRes(R.string.service_choice_start_block_list, 0);
        break;
      default:
        showToastRes(R.string.service_unused_set, 0);
        break;
    }

    CompoundButtonUtil.setCheckedListener(useSwitch, checkedListener);
  }

  @Override
  public void showErrorMessage(int resId) {
    Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
  }

  /**
   * @param code 서비스 상태
   * "BWLTC00" // 차단
   * "BWLTC01" // 허용
   */
  @Override public void setBlackWhiteListCode(String code) {
    // A null code throws NullPointerException. "BWLTC02" and unknown codes both take the off
    // branch, where setSettingsEnabled(false) also clears both radios.
    switch (code) {
      case "BWLTC00":
        setSettingsEnabled(true);
        blockRadio.setChecked(true);
        allowRadio.setChecked(false);
        // Radios are set after setSettingsEnabled(true), which leaves them untouched. The switch
        // is updated through CompoundButtonUtil with checkedListener, not with a plain setChecked.
        CompoundButtonUtil.setCheckedQuietly(useSwitch, true, checkedListener);
        break;
      case "BWLTC01":
        setSettingsEnabled(true);
        blockRadio.setChecked(false);
        allowRadio.setChecked(true);
        CompoundButtonUtil.setCheckedQuietly(useSwitch, true, checkedListener);
        break;
      case "BWLTC02":
      default:
        setSettingsEnabled(false);

        CompoundButtonUtil.setCheckedQuietly(useSwitch, false, checkedListener);
        break;
    }
  }

  /**
   * Failure path: after the toast it puts back the mode opposite to the one requested. For
   * example, tapping allow checks allow and requests "BWLTC01"; if that fails,
   * showMessage("BWLTC01") checks block again.
   */
  @Override public void showMessage(String code) {
    showToastRes(R.string.service_setting_failed, 0);

    switch (code) {
      case "BWLTC01":
        setSettingsEnabled(true);
        blockRadio.setChecked(true);
        allowRadio.setChecked(false);
        break;
      case "BWLTC00":
        setSettingsEnabled(true);
        allowRadio.setChecked(true);
        blockRadio.setChecked(false);
        break;
      default:
        // Other codes turn the switch off. After a toggle the listener is still detached at this
        // point, so this does not call onUseSwitchChanged.
        useSwitch.setChecked(false);
        break;
    }

    CompoundButtonUtil.setCheckedListener(useSwitch, checkedListener);
  }

  @Override public void hideProgress() {
    showToastRes(R.string.global_menu_invalid_agency_id, 0);

    CompoundButtonUtil.setCheckedListener(useSwitch, checkedListener);
  }

  @Override protected SelectReceivePresenter createPresenter() {
    return new SelectReceivePresenter();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout fragmentView =
        (LinearLayout) inflater.inflate(R.layout.fragment_choice_call_setting, container, false);

    // The initial switch state and content visibility come from the saved preference for the
    // inherited naCode, before any server status arrives.
    boolean isUseOn = ServicePreferences.isServiceSwitchOn(naCode);

    useSwitch = fragmentView.findViewById(R.id.use_switch);
    useSwitch.setChecked(isUseOn);
    useSwitch.setEnabled(false);

    blockRadio = fragmentView.findViewById(R.id.checkbox_block);
    allowRadio = fragmentView.findViewById(R.id.checkbox_allow);
    blockLayout = fragmentView.findViewById(R.id.block_layout);
    allowLayout = fragmentView.findViewById(R.id.allow_layout);
    contentsLayout = fragmentView.findViewById(R.id.contents_modify_layout);
    contentsLayout.setVisibility(isUseOn ? View.VISIBLE : View.GONE);

    countText = fragmentView.findViewById(R.id.number_count_text);
    modifyButton = fragmentView.findViewById(R.id.modify_button);
    modifyButton.setOnClickListener(new ChoiceCallSecondClickListener(this));

    TextView regDateText = fragmentView.findViewById(R.id.join_date);
    regDateText.setText(registeredDate);

    return fragmentView;
  }

  @Override public void onResume() {
    super.onResume();
    // Without a joined service no status is requested, so the views keep the preference-based
    // state set in onCreateView.
    if (isNotJoinedService()) return;

    presenter.requestSelectReceiveStatus();
  }

  /**
   * Disables the switch and drops its listener first, so a second toggle cannot start another
   * request until a result callback reattaches the listener.
   */
  private void onUseSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    useSwitch.setEnabled(false);
    useSwitch.setOnCheckedChangeListener(null);

    setSettingsEnabled(isChecked);

    if (isChecked) {
      // Must follow setSettingsEnabled(true), which attaches the block layout listener. Turning
      // the switch off cleared both radios, so selectBlockMode finds block unchecked and requests
      // "BWLTC00".
      blockLayout.callOnClick();
    } else {
      presenter.requestNumberInfo("BWLTC02");
    }
  }

  private void openSettingActivity(View v) {
    // Only blockRadio is checked, so if neither radio is selected the allow setting activity
    // opens.
    Class<?> clsActivity = blockRadio.isChecked() ? BlockSettingActivity.class : AllowSettingActivity.class;
    startActivity(new Intent(getContext(), clsActivity));
  }

  private void selectBlockMode(View v) {
    if (!blockRadio.isChecked()) {
      blockRadio.setChecked(true);
      allowRadio.setChecked(false);
      presenter.requestNumberInfo("BWLTC00");
    }
  }

  private void selectAllowMode(View v) {
    if (!allowRadio.isChecked()) {
      allowRadio.setChecked(true);
      blockRadio.setChecked(false);
      presenter.requestNumberInfo("BWLTC01");
    }
  }

  /**
   * コントロールを表示または非表示にする
   */
  private void setSettingsEnabled(boolean enabled) {
    // Disabling also clears both radios and both layout listeners. Enabling only shows the content
    // and attaches new listener objects, leaving the radios as they were.
    modifyButton.setEnabled(enabled);

    if (!enabled) {
      blockRadio.setChecked(false);
      allowRadio.setChecked(false);
      blockLayout.setOnClickListener(null);
      allowLayout.setOnClickListener(null);
      contentsLayout.setVisibility(View.GONE);
    } else {
      contentsLayout.setVisibility(View.VISIBLE);
      blockLayout.setOnClickListener(new ChoiceCallThirdClickListener(this));
      allowLayout.setOnClickListener(new ChoiceCallFirstClickListener(this));
    }
  }

  /**
   * 選択した番号情報情報を表示します。
   */
  @Override public void showBlockNumberList(SelectReceiveBlockNumberListDto receiveDto) {
    // With the switch off, receiveDto is not read and the empty text is shown. With the switch on,
    // receiveDto must be non-null.
    if (!useSwitch.isChecked()) {
      countText.setText(blockRadio.isChecked() ? R.string.service_choice_empty_block_number : R.string.service_choice_empty_white_number);
      return;
    }

    // The text follows the checked radio: with block checked and 3 numbers,
    // service_choice_count_block_number is formatted with 3. A null or empty list gives the empty
    // text.
    if (receiveDto.blockNumList == null || receiveDto.blockNumList.size() < 1) {
      countText.setText(blockRadio.isChecked() ? R.string.service_choice_empty_block_number : R.string.service_choice_empty_white_number);
    } else {
      countText.setText(blockRadio.isChecked() ? getString(R.string.service_choice_count_block_number, receiveDto.blockNumList.size())
          : getString(R.string.service_choice_count_white_number, receiveDto.blockNumList.size()));
    }
  }
}
