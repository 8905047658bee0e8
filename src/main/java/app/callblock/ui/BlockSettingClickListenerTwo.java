/*
 * Click listener that holds a BlockSettingActivity and forwards each click, with the clicked view,
 * to the static BlockSettingActivity.runEnsureSmsChecked.
 */
package app.callblock.ui;

import android.view.View;

import com.evdeto.vas.ui.service.callBlock.BlockSettingActivity;

public final class BlockSettingClickListenerTwo implements View.OnClickListener {
    public BlockSettingClickListenerTwo(BlockSettingActivity activity) {
        this.activity = activity;
    }

    public final BlockSettingActivity activity;

    @Override
    public final void onClick(View view) {
        BlockSettingActivity.runEnsureSmsChecked(activity, view);
    }

}
