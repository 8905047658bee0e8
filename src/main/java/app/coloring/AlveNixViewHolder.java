/*
 * Shows one card whose switch turns a service on or off, with its description text in the main
 * colour when the entity is active and grey otherwise. bind sets the switch from
 * AlveNixItem.active through CompoundButtonUtil. A user flip goes to checkedListener instead,
 * which disables the switch, calls the NavigationListener with an on or off key and logs a
 * view_item analytics event.
 */
package app.coloring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import analytics.Analytics;

import app.service.AlveNixItem;
import app.util.CompoundButtonUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;

public class AlveNixViewHolder extends BaseCardHolder<AlveNixItem> {
    private final Context context;
    private final TextView descriptionText;
    private final SwitchCompat smsSwitch;
    private final MyListFragment.NavigationListener callback;

    public AlveNixViewHolder(Context context, ViewGroup parent, MyListFragment.NavigationListener callback) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_safe_sms, parent, false));
        this.context = context;
        descriptionText = itemView.findViewById(R.id.service_use_text);
        smsSwitch = itemView.findViewById(R.id.safe_sms_switch);
        this.callback = callback;
        // checkedListener is a field initializer, so it is already set here: Java runs field
        // initializers right after the super call, before the rest of the constructor body.
        smsSwitch.setOnCheckedChangeListener(checkedListener);
    }

    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            smsSwitch.setEnabled(false);
            callback.navigate(isChecked ? "SAFE_SMS_ON" : "SAFE_SMS_OFF", null);

            Bundle extras = new Bundle();
            extras.putString("item_name", "안심문자_toggle");
            extras.putString("item_value", isChecked ? "안심문자_ON" : "안심문자_OFF");
            Analytics.getInstance().logEvent("view_item", extras);
        }
    };

    @Override
    public void bind(AlveNixItem entity) {
        super.bind(entity);
        // The listener is handed to the helper along with the new state. A plain setChecked here
        // would call checkedListener and navigate as if the user had flipped the switch.
        CompoundButtonUtil.setCheckedQuietly(smsSwitch, entity.active, checkedListener);
        descriptionText.setTextColor(context.getResources().getColor(
                entity.active ? R.color.font_main : R.color.sub_grey
        ));
    }
}
