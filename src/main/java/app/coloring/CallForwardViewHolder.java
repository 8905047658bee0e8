/*
 * Shows a call-forwarding card that displays either the forwarding number with a usage description
 * or an empty message, depending on the bound CallForwardItem. bind also attaches the click
 * handlers. A tap on the card or on the setting button opens settings through the
 * NavigationListener with naCode in the extras, then logs which state the card was in. That state
 * is read back from the empty message's visibility, so the card must be bound before a click.
 */
package app.coloring;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import analytics.Analytics;

import app.format.AlveNixTextUtils;
import app.service.CallForwardItem;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;

public class CallForwardViewHolder extends BaseCardHolder<CallForwardItem> {
    private final TextView numberText;
    private final TextView descriptionText;
    private final View emptyMessageView;
    private final View holderView;
    private final Context context;
    private final MyListFragment.NavigationListener callback;
    private final String naCode;
    private final Button settingButton2;

    public CallForwardViewHolder(Context context, ViewGroup parent, String naCode, MyListFragment.NavigationListener callback) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_call_forward, parent, false));
        this.context = context;
        this.naCode = naCode;
        emptyMessageView = itemView.findViewById(R.id.call_forward_empty_message);
        holderView = itemView.findViewById(R.id.call_forward_message_holder);
        numberText = itemView.findViewById(R.id.call_forward_number);
        descriptionText = itemView.findViewById(R.id.call_forward_description);
        settingButton2 = itemView.findViewById(R.id.setting_btn);
        this.callback = callback;
    }

    /**
     * Static entry used by CallForwardClickListener; it runs the same handling as the setting
     * button's own listener, including its extra item event.
     */
    public static void onSettingClicked(CallForwardViewHolder holder, View view) {
        holder.handleSettingClick(view);
    }

    private void openSettings() {
        Bundle extras = new Bundle();
        extras.putString("KEY_NA_CODE", naCode);
        callback.navigate("CALL_FORWARD_SETTING", extras);
        trackNumberState();
    }

    private void handleNumberClick(View view) {
        openSettings();
    }

    private void handleSettingClick(View view) {
        openSettings();
        Analytics.getInstance().logViewItemClick("view_item", "item_name", "착신전환일반_설정");
    }

    private void trackNumberState() {
        // The empty message is made visible only in bind's else branch, so visible means no number
        // is shown. For example, an item with an empty mobileNumber logs the not-set action and
        // category.
        boolean isInactive = emptyMessageView.getVisibility() == View.VISIBLE;
        String eventAction = isInactive ? "번호설정_click" : "번호변경_click";
        String eventCategory = isInactive ? "서비스카드_착신전환_번호미설정" : "서비스카드_착신전환_번호설정";
        Analytics.getInstance().logClick("서비스카드", eventAction, eventCategory);
    }

    @Override
    public void bind(CallForwardItem entity) {
        super.bind(entity);
        // Listeners are set again on each bind, replacing the previous ones on the same views.
        itemView.setOnClickListener(view -> handleNumberClick(view));
        settingButton2.setOnClickListener(view -> handleSettingClick(view));
        // A number is shown only when mobileNumber is non-empty and allowed is true; if either
        // fails, the card goes to the empty state.
        if (TextUtils.isEmpty(entity.mobileNumber) == false && entity.allowed) {
            settingButton2.setText(R.string.service_number_change);
            emptyMessageView.setVisibility(View.GONE);
            holderView.setVisibility(View.VISIBLE);
            numberText.setText(AlveNixTextUtils.formatPhoneNumber(entity.mobileNumber));
            boolean isVoiceActive = "CUC04".equals(entity.voiceUsageCode);
            boolean isSmsActive = "CUC04".equals(entity.smsUsageCode);
            // Both codes equal to "CUC04" pick service_cc_item1 and voice alone picks item2. Every
            // other case, sms alone included, picks item3.
            String description = isVoiceActive && isSmsActive
                    ? context.getString(R.string.service_cc_item1)
                    : (isVoiceActive
                        ? context.getString(R.string.service_cc_item2)
                        : context.getString(R.string.service_cc_item3));
            descriptionText.setText(description);
        }
        else {
            settingButton2.setText(R.string.service_number_setting);
            emptyMessageView.setVisibility(View.VISIBLE);
            holderView.setVisibility(View.GONE);
        }
    }
}
