/*
 * Holds the switch and usage text for this card. bind records the model, sets the switch without
 * firing toggleListener, and colours the usage text by the active state. A user toggle disables
 * the switch and sends the model's current settings with an on or off route. Because the listener
 * reads the model field, bind must run before the switch can be toggled.
 */
package app.coloring;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galtanor.vas.R;
import analytics.Analytics;
import app.service.SolritoService;
import app.util.CompoundButtonUtil;
import com.evdeto.vas.ui.main.MyListFragment.NavigationListener;

/**
 * Holder for the solrito card. Toggling its switch asks the navigation listener to change the
 * service state, then logs the toggle to analytics.
 */
public class SolritoViewHolder extends ServiceViewHolder<SolritoService> {

    private final Context context;
    private final SwitchCompat solritoSwitch;
    private final TextView usageText;
    private final NavigationListener listener;
    private SolritoService model;

    public SolritoViewHolder(final Context context, final ViewGroup parent, NavigationListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_solrito, parent, false));
        this.context = context;
        usageText = (TextView) itemView.findViewById(R.id.service_use_text);
        solritoSwitch = (SwitchCompat) itemView.findViewById(R.id.solrito_switch);
        this.listener = listener;

        solritoSwitch.setOnCheckedChangeListener(toggleListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    private final CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean toggled) {
            // 스위치 비활성화
            solritoSwitch.setEnabled(false);

            // The daily count, notification bell, default-days flag and special-day limit go with
            // the request, so switching on or off carries the settings from the last bind.
            Bundle b = new Bundle();
            b.putInt("KEY_SOLRITO_DAILY_COUNT", model.dailyCount);
            b.putInt("KEY_SOLRITO_NOTI_BELL", model.notiBell);
            b.putBoolean("KEY_SOLRITO_DEFAULT_DAYS", model.isDefaultDayUse);
            b.putInt("KEY_SOLRITO_DAILY_COUNT_DAY", model.specialDayListenLimit);

            // 상태 변경 작업 요청
            listener.navigate(toggled ? "SOLRITO_ON" : "SOLRITO_OFF", b);

            // Each toggle makes two analytics records: an event with a fixed category, action and
            // label, then a view_item event whose value tells on from off.
            Analytics.getInstance().trackEvent("서비스카드", "메모링사용_toggle", "서비스카드_T메모링");

            Bundle toggleBundle = new Bundle();
            toggleBundle.putString("item_name", "T메모링_toggle");
            toggleBundle.putString("item_value", toggled ? "T메모링_ON" : "T메모링_OFF");
            Analytics.getInstance().logEvent("view_item",  toggleBundle);
        }
    };

    @Override
    public void bind(SolritoService item) {
        super.bind(item);

        model = item;
        // The model is stored before the switch is set, so a later toggle reads this item's
        // values; toggleListener is passed so that setting the bound state does not send a
        // request.
        CompoundButtonUtil.setCheckedQuietly(solritoSwitch, item.isActive, toggleListener);
        // font_main when active, sub_grey when inactive.
        usageText.setTextColor(context.getResources().getColor(
                model.isActive ? R.color.font_main : R.color.sub_grey
        ));


    }

}
