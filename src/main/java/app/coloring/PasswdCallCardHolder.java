/*
 * Shows the password-call service card with an on/off switch and a settings button. The switch
 * listener is created once in the constructor and reads the privateId of the service stored by the
 * latest bind, so bind must run before the user can toggle. A toggle disables the switch, asks the
 * navigation handler for the ON or OFF action with that id in a Bundle, and logs the new state.
 * The settings button goes through PasswdSettingClickListener to a static navigate-and-log path
 * that needs no holder.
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
import com.evdeto.vas.ui.main.MyListFragment;

import analytics.Analytics;
import app.service.PasswordCallService;
import app.util.CompoundButtonUtil;

public class PasswdCallCardHolder extends BaseCardHolder<PasswordCallService> {

    private final SwitchCompat passwdSwitch;
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private final TextView usageText;
    private final Context context;
    private final MyListFragment.NavigationListener mainHandler;
    /**
     * Service from the most recent bind. It is null until bind first runs, and the switch listener
     * dereferences it.
     */
    private PasswordCallService item;

    public PasswdCallCardHolder(final Context context, ViewGroup parent, final MyListFragment.NavigationListener mainHandler) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_passwd_call, parent, false));
        this.context = context;
        itemView.findViewById(R.id.setting_button).setOnClickListener(new PasswdSettingClickListener(mainHandler));
        usageText = (TextView) itemView.findViewById(R.id.service_use_text);
        passwdSwitch = (SwitchCompat) itemView.findViewById(R.id.passwd_call_switch);
        this.mainHandler = mainHandler;
        this.checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                passwdSwitch.setEnabled(false);
                Bundle data = new Bundle();
                // The callee id travels to the navigation target under this Bundle key.
                data.putString("KEY_PASSWD_CALLEE_TAS_PRIVATE_ID", item.privateId);
                // The new checked state picks the action: true gives "PASSWD_CALL_ON", false gives
                // "PASSWD_CALL_OFF".
                mainHandler.navigate(isChecked ? "PASSWD_CALL_ON" : "PASSWD_CALL_OFF", data);
                Bundle loggingBundle = new Bundle();
                loggingBundle.putString("item_name", "비밀번호통화_toggle");
                loggingBundle.putString("item_value", isChecked ? "비밀번호통화_ON" : "비밀번호통화_OFF");
                Analytics.getInstance().logEvent("view_item", loggingBundle);
            }
        };
        passwdSwitch.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void bind(PasswordCallService service) {
        super.bind(service);
        this.item = service;
        // Passes the same listener instance created in the constructor, together with the bound
        // on/off state.
        CompoundButtonUtil.setCheckedQuietly(passwdSwitch, service.passwordCallOn, checkedListener);
        // item was just set to service, so the text color follows the same flag: font_main when
        // on, sub_grey when off.
        usageText.setTextColor(context.getResources().getColor(item.passwordCallOn ? R.color.font_main : R.color.sub_grey));
    }

    /**
     * Static, so the settings listener needs only the navigation handler and no holder instance.
     */
    public static void onPasswdSettingClick(MyListFragment.NavigationListener mainHandler, View v) {
        logPasswdSettingClick(mainHandler, v);
    }

    private static void logPasswdSettingClick(MyListFragment.NavigationListener mainHandler, View v) {
        mainHandler.navigate("PASSWD_CALL_SETTING", null);
        Analytics.getInstance().logEventParam("view_item", "item_name", "비밀번호통화_설정");
    }
}
