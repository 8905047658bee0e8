/*
 * ItemListener that sends the chosen AlveNixItem to AutoReplyActivity.onDefaultReplySelected with
 * the bound activity. AutoReplyItemListener sends it to onReplyItemSelected instead.
 */
package app.alvenix.callback;

import com.evdeto.vas.ui.service.alvenix.AutoReplyActivity;
import com.evdeto.vas.ui.service.alvenix.AutoReplyListFragment;

public final class AutoReplyItemSelectListener implements AutoReplyListFragment.ItemListener {
    public final AutoReplyActivity activity;

    public AutoReplyItemSelectListener(AutoReplyActivity autoReplyActivity) {
        this.activity = autoReplyActivity;
    }

    @Override
    public final void onItemSelected(AlveNixItem alveNixItem) {
        AutoReplyActivity.onDefaultReplySelected(this.activity, alveNixItem);
    }
}
