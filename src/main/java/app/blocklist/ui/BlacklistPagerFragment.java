/*
 * Builds a two-tab pager of block-list pages: a BlockNumberFragment, then a
 * BlockNumberListFragment, each titled from a string resource and added in that order. Unlike the
 * allow-list pager, it sets no serviceCode on the list page, and createPresenter returns null.
 */
package app.blocklist.ui;

import app.blocking.BlockNumberFragment;
import app.blocking.BlockNumberListFragment;
import app.mvp.BasePresenter;
import app.pager.BaseTabPagerFragment;

public class BlacklistPagerFragment extends BaseTabPagerFragment {

    private BlockNumberFragment blacklistPage;
    private BlockNumberListFragment blacklistHistoryPage;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void addPages() {
        blacklistPage = new BlockNumberFragment();
        blacklistHistoryPage = new BlockNumberListFragment();
        pagerAdapter.addFragment(blacklistPage, getString(com.galtanor.vas.R.string.service_choicecall_blacklist_title));
        pagerAdapter.addFragment(blacklistHistoryPage, getString(com.galtanor.vas.R.string.service_choicecall_blacklist_history_title));
    }
}
