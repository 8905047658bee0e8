/*
 * Shows a card with an on/off switch, a usage text and a settings button. bind stores the model
 * and sets the switch without triggering toggleListener. A user toggle disables the switch, asks
 * the navigation listener to turn the feature on or off for the model's privateId, and logs the
 * toggle. The settings button goes through PasswdCalleeSettingClickListener to the static
 * onSettingClick, which navigates to the settings route and logs the visit.
 */
package app.coloring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galtanor.vas.R;
import analytics.Analytics;
import app.service.PasswordCallItem;
import app.util.CompoundButtonUtil;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

public class PasswdCalleeViewHolder extends ServiceViewHolder<PasswordCallItem> {

    private final Context context;
    private final SwitchCompat passwdSwitch;
    private final TextView usageText;
    private final NavigationListener listener;
    /**
     * Set on every bind and read by toggleListener, so it always reflects the item last bound.
     */
    private PasswordCallItem model;

    public PasswdCalleeViewHolder(final Context context, final ViewGroup parent, NavigationListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_passwd_callee, parent, false));
        this.context = context;

        View settingButton = itemView.findViewById(R.id.setting_button);
        // The settings listener holds only the NavigationListener, so it is created once here
        // rather than on each bind.
        settingButton.setOnClickListener(new PasswdCalleeSettingClickListener(listener));

        usageText = (TextView) itemView.findViewById(R.id.service_use_text);
        passwdSwitch = (SwitchCompat) itemView.findViewById(R.id.passwd_callee_switch);
        this.listener = listener;

        // toggleListener is a field initializer, which runs before the constructor body, so it is
        // already non-null at this point.
        passwdSwitch.setOnCheckedChangeListener(toggleListener);
    }

    private final CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean toggled) {
            // 스위치 비활성화
            passwdSwitch.setEnabled(false);

            Bundle b = new Bundle();
            // model is assigned in bind, so a toggle that happened before the first bind would
            // find it null.
            b.putString("KEY_PASSWD_CALLEE_TAS_PRIVATE_ID", (model.privateId));

            // 상태 변경 작업 요청
            listener.navigate(toggled ? "PASSWD_CALLEE_ON" : "PASSWD_CALLEE_OFF", b);

            // The analytics value uses the same toggled flag as the route, telling on apart from
            // off.
            Bundle toggleBundle = new Bundle();
            toggleBundle.putString("item_name", "수신자비밀번호_toggle");
            toggleBundle.putString("item_value", toggled ? "수신자비밀번호_ON" : "수신자비밀번호_OFF");
            Analytics.getInstance().logEvent("view_item",  toggleBundle);
        }
    };

    /**
     * Static entry point for PasswdCalleeSettingClickListener. view is not used.
     */
    public static void onSettingClick(NavigationListener listener, View view) {
        PasswdCalleeViewHolder.openSettings(listener, view);
    }

    /**
     * Static and independent of any holder instance: it uses only the listener, passes null
     * extras, and logs a fixed item name.
     */
    private static void openSettings(final NavigationListener listener, final View view) {
        listener.navigate("PASSWD_CALLEE_SETTING", null);

        Analytics.getInstance().logItemEvent("view_item", "item_name", "수신자비밀번호_설정");
    }


    @Override
    public void bind(PasswordCallItem item) {
        super.bind(item);

        model = item;
        // Same pattern as the solrito card: bind-time state must not reach toggleListener.
        CompoundButtonUtil.setCheckedQuietly(passwdSwitch, item.passwordCalleeOn, toggleListener);
        // The usage text colour follows the bound state: font_main when on, sub_grey when off.
        usageText.setTextColor(context.getResources().getColor(
                model.passwordCalleeOn ? R.color.font_main : R.color.sub_grey
        ));
    }
}
