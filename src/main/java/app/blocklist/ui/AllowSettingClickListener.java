/*
 * Turns a view click into AllowSettingActivity.handleModifyClick. It hands over the activity and
 * the raw List captured at construction, together with the clicked view.
 */
package app.blocklist.ui;

import android.view.View;

import com.evdeto.vas.ui.service.choicecall.AllowSettingActivity;

import java.util.List;

public final class AllowSettingClickListener implements View.OnClickListener {
    public final AllowSettingActivity activity;
    public final List items;

    public AllowSettingClickListener(AllowSettingActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        AllowSettingActivity.handleModifyClick(activity, items, view);
    }
}
