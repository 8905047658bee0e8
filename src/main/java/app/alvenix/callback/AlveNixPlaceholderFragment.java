/*
 * AutoReplyListFragment subclass whose createPresenter yields null; everything else is inherited
 * unchanged.
 */
package app.alvenix.callback;

import com.evdeto.vas.ui.service.alvenix.AutoReplyListFragment;

import app.mvp.BasePresenter;

public class AlveNixPlaceholderFragment extends AutoReplyListFragment {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
