package app.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.evdeto.vas.ui.service.view.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.mvp.BaseFragment;
import app.mvp.BasePresenter;

/**
 * A tab strip above a pager. Subclasses add their pages to pagerAdapter in addPages, which runs
 * before the adapter is set on the pager.
 */
public abstract class BaseTabPagerFragment<T extends BasePresenter> extends BaseFragment<T> {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected TabPagerAdapter pagerAdapter;
    private static final String STATE_PAGER_ID = "BaseTabPagerFragment.pagerId";
    private int pagerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        tabLayout = new TabLayout(inflater.getContext());
        layout.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(inflater.getContext());
        // The pager's fragments are restored by container id, so it needs one that stays the same.
        if (pagerId == 0 && savedInstanceState != null) pagerId = savedInstanceState.getInt(STATE_PAGER_ID, 0);
        if (pagerId == 0) pagerId = View.generateViewId();
        viewPager.setId(pagerId);
        layout.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        addPages();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGER_ID, pagerId);
    }

    protected abstract void addPages();
}
