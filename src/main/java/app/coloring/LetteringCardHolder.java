/*
 * Shows one lettering service card in a list and picks which message area to show each time bind
 * runs. bind first hides every optional view, then shows one state in priority order: timed
 * content inside its hour range, default content, timed content outside its range, a member count,
 * or an empty state with a settings button. A click anywhere on the card goes through
 * LetteringClickListener to handleSettingClick, which navigates to lettering settings. It then
 * logs an event whose label is read back from the visibility that bind left, so bind must run
 * before any click.
 */
package app.coloring;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;

import analytics.Analytics;
import app.service.LetteringService;
import app.util.DateUtil;

public class LetteringCardHolder extends BaseCardHolder<LetteringService> {

    /**
     * Format string that takes one argument, the number of entries in memberList.
     */
    private final String countTextFormat;
    /**
     * Text shown when timed content exists but the current hour is outside its range.
     */
    private final String timeSetOffText;
    private final TextView memberMessage;
    private final TextView unusedMessage;
    private final TextView letterMessage;
    private final View memberHolder;
    private final View letterHolder;
    /**
     * Receives the navigation request to the lettering settings screen.
     */
    private final MyListFragment.NavigationListener mainHandler;
    private final Button settingButton3;

    public LetteringCardHolder(final Context context, ViewGroup parent, final MyListFragment.NavigationListener mainHandler) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_lettering, parent, false));
        countTextFormat = context.getResources().getString(R.string.my_service_lettering_count_text);
        timeSetOffText = context.getResources().getString(R.string.service_lettering_time_set_off);

        letterHolder = itemView.findViewById(R.id.lettering_letter_holder);
        memberHolder = itemView.findViewById(R.id.lettering_member_holder);
        memberMessage = (TextView) itemView.findViewById(R.id.lettering_member_message);
        unusedMessage = (TextView) itemView.findViewById(R.id.lettering_unused_message);
        letterMessage = (TextView) itemView.findViewById(R.id.lettering_message);
        settingButton3 = (Button) itemView.findViewById(R.id.setting_btn);
        this.mainHandler = mainHandler;
    }

    @Override
    public void bind(LetteringService service) {
        super.bind(service);
        final LetteringService item = service;
        // A fresh listener is set on each bind and replaces the previous one. It sends a click on
        // the whole card to the settings path.
        itemView.setOnClickListener(new LetteringClickListener(this));
        // Holders are reused for other items, so views shown by an earlier bind must be hidden
        // before one state is chosen.
        letterHolder.setVisibility(View.GONE);
        memberHolder.setVisibility(View.GONE);
        unusedMessage.setVisibility(View.GONE);
        settingButton3.setVisibility(View.GONE);
        // Example: timeContentName "A" with a range covering now shows "A". An empty
        // timeContentName skips straight to the default content check.
        if (!TextUtils.isEmpty(item.timeContentName) && DateUtil.isNowInHourRange(item.startTime, item.endTime)) {
            letterHolder.setVisibility(View.VISIBLE);
            letterMessage.setText(item.timeContentName);
        } else if (!TextUtils.isEmpty(item.defaultContentName)) {
            letterHolder.setVisibility(View.VISIBLE);
            letterMessage.setText(item.defaultContentName);
        } else if (!TextUtils.isEmpty(item.timeContentName) && !DateUtil.isNowInHourRange(item.startTime, item.endTime)) {
            unusedMessage.setVisibility(View.VISIBLE);
            unusedMessage.setText(timeSetOffText);
        } else if (item.memberList != null && item.memberList.size() > 0) {
            memberHolder.setVisibility(View.VISIBLE);
            memberMessage.setText(String.format(countTextFormat, item.memberList.size()));
        } else {
            unusedMessage.setText(R.string.service_lettering_personal_list_non);
            unusedMessage.setVisibility(View.VISIBLE);
            settingButton3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static bridge, so LetteringClickListener can reach the private handleSettingClick.
     */
    public static void onSettingClick(LetteringCardHolder holder, View v) {
        holder.handleSettingClick(v);
    }

    private void handleSettingClick(View v) {
        mainHandler.navigate("LETTERING_SETTING", null);
        logLetteringSetting();
    }

    private void logLetteringSetting() {
        String category = "서비스카드";
        String action = "설정_click";
        String label = "서비스카드_레터링_설정";
        // unusedMessage takes priority, covering both the time-off and the empty-list cases. The
        // member label is used next, and the default label remains for the letter-content case.
        if (unusedMessage.getVisibility() == View.VISIBLE) {
            label = "서비스카드_레터링_미설정";
        } else if (memberHolder.getVisibility() == View.VISIBLE) {
            label = "서비스카드_레터링_개인별레터링설정";
        }
        Analytics.getInstance().sendEvent(category, action, label);
        // A second, separate analytics event is always sent after the category event.
        Analytics.getInstance().logEventParam("view_item", "item_name", "레터링_설정");
    }
}
