/*
 * Shows a card with a switch bound to the entity's blackListEnabled flag and a message area shown
 * only while the switch is on, its text picked by whiteListEnabled. A user flip goes to
 * checkedListener, which disables the switch, navigates with a block or off key and animates the
 * message area in or out.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.service.ReceiveStatusItem;
import android.transition.TransitionManager;
import app.util.CompoundButtonUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;

public class ChoiceCallViewHolder extends BaseCardHolder<ReceiveStatusItem> {
    private final Context context;
    private final TextView usageText;
    private final ViewGroup holderView;
    private final TextView textView;
    private final SwitchCompat toggleSwitch;
    private final MyListFragment.NavigationListener callback;

    public ChoiceCallViewHolder(Context context, ViewGroup parent, MyListFragment.NavigationListener callback) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_choicecall, parent, false));
        this.context = context;
        usageText = itemView.findViewById(R.id.service_use_text);
        toggleSwitch = itemView.findViewById(R.id.choicecall_switch);
        textView = itemView.findViewById(R.id.choicecall_text);
        holderView = itemView.findViewById(R.id.choicecall_message_holder);
        this.callback = callback;
        toggleSwitch.setOnCheckedChangeListener(checkedListener);
    }

    private final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            toggleSwitch.setEnabled(false);
            callback.navigate(isChecked ? "CHOICECALL_BLOCK" : "CHOICECALL_OFF", null);
            // beginDelayedTransition must come before the visibility change so the framework
            // captures that change and animates it across the whole root view.
            TransitionManager.beginDelayedTransition((ViewGroup) itemView.getRootView());
            holderView.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void bind(ReceiveStatusItem entity) {
        super.bind(entity);
        // The helper receives the listener, so binding the stored state does not go through
        // checkedListener and navigate as a user flip would.
        CompoundButtonUtil.setCheckedQuietly(toggleSwitch, entity.blackListEnabled, checkedListener);
        usageText.setTextColor(context.getResources().getColor(
                entity.blackListEnabled ? R.color.font_main : R.color.sub_grey
        ));
        textView.setText(entity.whiteListEnabled ? R.string.my_service_reject_call : R.string.my_service_approve_call);
        // This reads the switch just set from blackListEnabled, so the message area follows that
        // flag: true shows it and false hides it.
        holderView.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }
}
