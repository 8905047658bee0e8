/*
 * ItemListener that reports a selected AlveNixItem to AutoReplyActivity.onReplyItemSelected.
 * AutoReplyItemSelectListener routes the same callback to onDefaultReplySelected instead.
 */
package app.alvenix.callback;

import com.evdeto.vas.ui.service.alvenix.AutoReplyActivity;
import com.evdeto.vas.ui.service.alvenix.AutoReplyListFragment;

public final class AutoReplyItemListener implements AutoReplyListFragment.ItemListener {
    public final AutoReplyActivity activity;

    public AutoReplyItemListener(AutoReplyActivity autoReplyActivity) {
        this.activity = autoReplyActivity;
    }

    @Override
    public final void onItemSelected(AlveNixItem alveNixItem) {
        AutoReplyActivity.onReplyItemSelected(this.activity, alveNixItem);
    }
}
