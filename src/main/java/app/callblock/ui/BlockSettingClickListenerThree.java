/*
 * Click listener that holds a BlockSettingActivity and forwards each click, with the clicked view,
 * to the static BlockSettingActivity.runEnsureVoiceChecked.
 */
package app.callblock.ui;

import android.view.View;

import com.evdeto.vas.ui.service.callBlock.BlockSettingActivity;

public final class BlockSettingClickListenerThree implements View.OnClickListener {
    public BlockSettingClickListenerThree(BlockSettingActivity activity) {
        this.activity = activity;
    }

    public final BlockSettingActivity activity;

    @Override
    public final void onClick(View view) {
        BlockSettingActivity.runEnsureVoiceChecked(activity, view);
    }

}
