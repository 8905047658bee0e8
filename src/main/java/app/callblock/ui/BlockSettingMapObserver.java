/*
 * Lifecycle observer bound to one activity and one number. Each change is cast to Map and passed,
 * with that number, to BlockSettingActivity.runShowContactInfo, and a non-Map value throws
 * ClassCastException.
 */
package app.callblock.ui;

import androidx.lifecycle.Observer;

import com.evdeto.vas.ui.service.callBlock.BlockSettingActivity;

import java.util.Map;

public final class BlockSettingMapObserver implements Observer {
    public BlockSettingMapObserver(BlockSettingActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    public final BlockSettingActivity activity;
    public final String number;

    @Override
    public final void onChanged(Object o) {
        BlockSettingActivity.runShowContactInfo(activity, number, (Map) o);
    }
}
