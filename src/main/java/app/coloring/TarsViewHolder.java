/*
 * Shows a card with an on/off switch, a received count and a message visible while the flag is on,
 * with analytics labels that vary across three naCode values. The constructor wires a call view
 * and the whole card through TarsCallClickListener and TarsSettingClickListener, and the switch
 * through toggleListener. Each path navigates with an extras Bundle holding the constructor's
 * naCode and logs labels chosen by currentNaCode. currentNaCode is set only in bind, and a switch
 * on a null String throws NullPointerException, so bind must run before any click or toggle.
 */
package app.coloring;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import analytics.Analytics;

import app.service.FlagService;
import app.util.CompoundButtonUtil;

import com.galtanor.vas.R;
import com.evdeto.vas.MainApplication;
import com.evdeto.vas.ui.main.MyListFragment;

import java.util.Locale;

public class TarsViewHolder extends BaseCardHolder<FlagService> {
  private final TextView receivedCountText;
  private final SwitchCompat toggleSwitch;
  private final TextView usageText;
  private final Context context;
  private final TextView messageText;
  private final MyListFragment.NavigationListener callback;
  private final Bundle extras = new Bundle();
  /**
   * Analytics labels use this value from the last bind, while navigation extras use the
   * constructor's naCode instead.
   */
  private String currentNaCode;

  public TarsViewHolder(
      Context context, ViewGroup parent, String naCode, MyListFragment.NavigationListener callback) {
    super(LayoutInflater.from(context).inflate(R.layout.item_my_tars_lite, parent, false));
    this.context = context;
    // Filled once, so every navigate call from this holder sends the same KEY_NA_CODE.
    extras.putString("KEY_NA_CODE", naCode);
    receivedCountText = itemView.findViewById(R.id.tars_received);
    usageText = itemView.findViewById(R.id.service_use_text);
    messageText = itemView.findViewById(R.id.tars_message);
    this.callback = callback;
    itemView
        .findViewById(R.id.tars_call)
        .setOnClickListener(new TarsCallClickListener(TarsViewHolder.this));
    itemView.setOnClickListener(new TarsSettingClickListener(TarsViewHolder.this));
    toggleSwitch = itemView.findViewById(R.id.tars_switch);
    // toggleListener is a field initializer, so it is already set here: Java runs field
    // initializers before the constructor body that follows super.
    toggleSwitch.setOnCheckedChangeListener(toggleListener);
  }

  public static void onTarsCallClicked(TarsViewHolder holder, View view) {
    holder.handleTarsCall(view);
  }

  public static void onTarsSettingClicked(TarsViewHolder holder, View view) {
    holder.handleTarsSetting(view);
  }

  private void handleTarsCall(View view) {
    callback.navigate("TARS_CALL", extras);
    trackTarsClick("수신내역_click");
    // Codes other than the three listed log no view-item event, only the click from trackTarsClick
    // above.
    switch (currentNaCode) {
      case "NA00005146":
        Analytics.getInstance().logViewItemClick("view_item", "item_name", "TARS라이트_응답내역");
        break;
      case "NA00005147":
        Analytics.getInstance()
            .logViewItemClick("view_item", "item_name", "TARS자동연결모드_응답내역");
        break;
      case "NA00005172":
        Analytics.getInstance().logViewItemClick("view_item", "item_name", "TARS_응답내역");
        break;
    }
  }

  private void handleTarsSetting(View view) {
    callback.navigate("TARS_SETTING", extras);
    trackTarsClick("설정_click");
  }

  private void trackTarsClick(String action) {
    // An unlisted code leaves the category empty, but the click is still logged.
    String category = "";
    switch (currentNaCode) {
      case "NA00005146":
        category = "서비스카드_TARS라이트";
        break;
      case "NA00005147":
        category = "서비스카드_TARS자동연결";
        break;
      case "NA00005172":
        category = "서비스카드_TARS";
        break;
    }
    Analytics.getInstance().logClick("서비스카드", action, category);
  }

  private final CompoundButton.OnCheckedChangeListener toggleListener =
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          MainApplication application = (MainApplication) context.getApplicationContext();
          String errorMessage = application.getTarsChangeLiteTimeLeftText();
          // A pending change blocks toggling: revert the switch and show the remaining time
          if (TextUtils.isEmpty(errorMessage) == false) {
            toggleSwitch.setChecked(isChecked == false);
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
          } else {
            toggleSwitch.setEnabled(false);
            callback.navigate(isChecked ? "TARS_ON" : "TARS_OFF", extras);
            trackTarsClick("사용_toggle");
            // Only this branch records a start time on the application; the refused branch leaves
            // it as it was.
            application.setTarsChangeStartTime(System.currentTimeMillis());
            sendToggleEvent(isChecked);
          }
        }
      };

  private void sendToggleEvent(boolean toggleChecked) {
    // A new local Bundle, separate from the navigation extras field it shadows. For an unlisted
    // code the event is logged with it empty.
    Bundle extras = new Bundle();
    switch (currentNaCode) {
      case "NA00005146":
        extras.putString("item_name", "TARS라이트_toggle");
        extras.putString("item_value", toggleChecked ? "TARS라이트_ON" : "TARS라이트_OFF");
        break;
      case "NA00005147":
        extras.putString("item_name", "TARS자동연결모드_toggle");
        extras.putString("item_value", toggleChecked ? "TARS자동연결모드_ON" : "TARS자동연결모드_OFF");
        break;
      case "NA00005172":
        extras.putString("item_name", "TARS_toggle");
        extras.putString("item_value", toggleChecked ? "TARS_ON" : "TARS_OFF");
        break;
    }
    Analytics.getInstance().logEvent("view_item", extras);
  }

  @Override
  public void bind(FlagService entity) {
    super.bind(entity);
    currentNaCode = entity.naCode;

    // Passing the listener lets the helper set the stored state. A plain setChecked would call
    // toggleListener and start a navigation as if the user had flipped the switch.
    CompoundButtonUtil.setCheckedQuietly(toggleSwitch, entity.flag, toggleListener);

    // flag must be non-null, since booleanValue() is called on it here and below.
    usageText.setTextColor(
        context
            .getResources()
            .getColor(entity.flag.booleanValue() ? R.color.font_main : R.color.sub_grey));

    int receivedCount = entity.count;
    // Counts above 99 show the tars_lite_over_99 string instead; for example, 120 shows that
    // string while 99 shows "99".
    if (receivedCount > 99) {
      receivedCountText.setText(R.string.tars_lite_over_99);
    } else {
      receivedCountText.setText(String.format(Locale.KOREA, "%d", receivedCount));
    }
    messageText.setVisibility(entity.flag.booleanValue() ? View.VISIBLE : View.GONE);
    if (entity.flag.booleanValue()) {
      messageText.setText(entity.name2);
    }
  }
}
