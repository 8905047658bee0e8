/*
 * Pager adapter that serves fragments and tab titles from two parallel lists indexed by page
 * position. addFragment appends to both, which keeps each page paired with its title.
 */
package com.evdeto.vas.ui.service.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {return titles.get(position);}

    /**
     * Appends without notifying the pager, so pages added after the adapter is attached need
     * notifyDataSetChanged before they appear.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Returns the internal list itself, so changes made through it alter the pages without
     * touching the titles.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }
}
