/*
 * Settings screen for one of two variants, chosen by comparing the inherited naCode with a fixed
 * code: a match drives the caller variant and anything else the callee variant. onCreateView shows
 * the switch in its stored preference state but disabled, and onResume asks the presenter to look
 * up the server state, which comes back through setUseChecked. A user toggle goes through
 * CheckChangeListener to applyToggle, which disables the switch and detaches the listener before
 * requesting the change. The presenter then calls showToggleResult, restoreToggle or
 * showSettingFailed, each of which hands checkListener back to CompoundButtonUtil. The change
 * button places a phone call to the variant's ARS number.
 */
package app.passwordcall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.prefs.ServicePreferences;
import app.velteto.ServiceDetailBaseFragment;
import app.util.CompoundButtonUtil;
import analytics.Analytics;
import com.galtanor.vas.R;

public class PasswordServiceFragment extends ServiceDetailBaseFragment<PasswordCallPresenter> implements PasswordCallView {

    private SwitchCompat useSwitch;
    /**
     * Kept as a single instance so applyToggle can detach it and the result methods can hand the
     * same object back to CompoundButtonUtil.
     */
    public final CompoundButton.OnCheckedChangeListener checkListener =
            new CheckChangeListener(this);

    public static void handleArsClick(PasswordServiceFragment fragment, View view) {
        fragment.callArsNumber(view);
    }

    public static void handleToggleChange(PasswordServiceFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.applyToggle(buttonView, isChecked);
    }

    private boolean isPasswordCallService() {
        return "NA00000324".equals(naCode);
    }

    // ########
    // GUI 동작
    // ########

    private void applyToggle(CompoundButton buttonView, boolean isChecked) {
        // Disabling and detaching first keeps further taps or programmatic changes from sending a
        // second request before the result arrives.
        useSwitch.setEnabled(false);
        useSwitch.setOnCheckedChangeListener(null);

        presenter.requestToggle(isPasswordCallService(), isChecked);
    }

    @Override
    public void setUseChecked(boolean isChecked) {
        // state 동기화를 위함 (Change 리스너가 불리지 않게)
        CompoundButtonUtil.setCheckedQuietly(useSwitch, isChecked, checkListener);
    }

    // 비밀번호 변경 ARS 번호로 전화 연결
    private void callArsNumber(View v) {
        // The variant picks which number resource is dialled; ACTION_CALL with a tel: URI places
        // the call directly, and the analytics label below follows the same choice.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + getString(isPasswordCallService() ?
                        R.string.service_passwdcall_change_asterisk_number :
                        R.string.service_passwdcallee_change_asterisk_number)));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);

        // 로그 전송
        Analytics.getInstance().logEventWithParam("view_item",
                "item_name",
                isPasswordCallService() ?
                        "비밀번호통화_비밀번호변경ARS" :
                        "수신자비밀번호_비밀번호변경ARS");
    }

    @Override
    public void showToggleResult() {
        // The toast follows the switch's current position: checked shows service_use_set,
        // unchecked shows service_unused_set.
        showToast(getString(useSwitch.isChecked() ? R.string.service_use_set : R.string.service_unused_set), Toast.LENGTH_SHORT);

        // 임시 토글 세팅 변경에 대한 Listener 등록
        CompoundButtonUtil.setCheckedListener(useSwitch, checkListener);
    }

    @Override
    public void restoreToggle() {
        // Example: if the user switched the service on and the change failed, the switch returns
        // to the value saved in ServicePreferences for naCode, the same source onCreateView reads.
        showToast(getString(R.string.service_setting_failed), Toast.LENGTH_SHORT);

        // 이전 상태의 toggle 값 복원
        boolean isChecked = ServicePreferences.isServiceSwitchOn(naCode);

        // 임시 토글 세팅 변경에 대한 Listener 등록
        CompoundButtonUtil.setCheckedQuietly(useSwitch, isChecked, checkListener);
    }

    @Override
    public void showSettingFailed() {
        showToast(getString(R.string.service_setting_failed), Toast.LENGTH_SHORT);

        // 임시 토글 세팅 변경에 대한 Listener 등록
        CompoundButtonUtil.setCheckedListener(useSwitch, checkListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For services the user has not joined, no lookup is requested.
        if(isNotJoinedService()) { return; }

        // 부가서비스 상세화면 진입 시 로딩 시작
        presenter.requestSetPasswordCall(isPasswordCallService());
    }

    @SuppressLint("MissingPermission")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.fragment_password_service, container, false);

        useSwitch = layout.findViewById(R.id.use_switch);

        // 저장된 스위치 상태
        useSwitch.setChecked(ServicePreferences.isServiceSwitchOn(naCode));

        // 조회 전에는 비활성화
        useSwitch.setEnabled(false);

        // The click handler calls callArsNumber through handleArsClick.
        layout.findViewById(R.id.change_button).setOnClickListener(new ChangeButtonClickListener(this));

        TextView joinDate = layout.findViewById(R.id.join_date);
        joinDate.setText(registeredDate);

        return layout;
    }

    @Override
    protected PasswordCallPresenter createPresenter() {
        return new PasswordCallPresenter();
    }
}
