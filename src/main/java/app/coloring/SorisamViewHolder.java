/*
 * Holds the Sorisam card. Its setting button asks the passed navigation listener to go to
 * "SORISAM_SETTING" and then records two analytics events.
 */
package app.coloring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.vas.R;
import com.evdeto.vas.ui.main.MyListFragment;

import analytics.Analytics;

public class SorisamViewHolder extends BaseCardHolder {
    public SorisamViewHolder(Context context, ViewGroup parent, MyListFragment.NavigationListener settingListener) {
        super(LayoutInflater.from(context).inflate(R.layout.item_my_sorisam, parent, false));

        // The listener is built for each holder because it must carry this holder and the
        // navigation listener that was passed in.
        itemView.findViewById(R.id.setting_button).setOnClickListener(new SorisamSettingClickListener(this, settingListener));
    }

    public static void onSorisamSettingClick(SorisamViewHolder sorisamViewHolder, MyListFragment.NavigationListener settingListener, View view) {
        sorisamViewHolder.openSorisamSetting(settingListener, view);
    }

    private void openSorisamSetting(MyListFragment.NavigationListener settingListener, View view) {
        // Navigation comes first, so the two analytics calls below run only if navigate returns
        // without throwing.
        settingListener.navigate("SORISAM_SETTING", null);

        trackSorisamSettingView();
    }

    private void trackSorisamSettingView() {
        Analytics.getInstance()
                .sendEvent("서비스카드", "메시지확인_click", "서비스카드_소리샘");
        Analytics.getInstance().logEvent("view_item", "item_name", "소리샘_설정");
    }
}
