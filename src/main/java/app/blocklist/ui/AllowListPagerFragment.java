/*
 * Builds a two-tab pager of allow-list pages: the first tab holds an AllowNumberFragment, and the
 * second a BlockNumberListFragment whose serviceCode is set to BWLTC01 before it is added. Both
 * tab titles come from string resources, and createPresenter returns null.
 */
package app.blocklist.ui;

import app.blocking.AllowNumberFragment;
import app.blocking.BlockNumberListFragment;
import app.mvp.BasePresenter;
import app.pager.BaseTabPagerFragment;

public class AllowListPagerFragment extends BaseTabPagerFragment {

    private AllowNumberFragment whitelistPage;
    private BlockNumberListFragment whitelistHistoryPage;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void addPages() {
        whitelistPage = new AllowNumberFragment();
        whitelistHistoryPage = new BlockNumberListFragment();
        whitelistHistoryPage.serviceCode = "BWLTC01";

        pagerAdapter.addFragment(whitelistPage, getString(com.galtanor.vas.R.string.service_choicecall_whitelist_title));
        pagerAdapter.addFragment(whitelistHistoryPage, getString(com.galtanor.vas.R.string.service_choicecall_whitelist_history_title));
    }
}
