/*
 * Supplies the pager with fragments and titles kept in two parallel lists. addFragment appends to
 * both, so index i in each list always describes the same page, and getItem and getPageTitle read
 * that index. Nothing here notifies the pager of changes, so all pages must be added before the
 * adapter is handed to it.
 */
package com.obtelix.defragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

final class TabPagerAdapter extends FragmentPagerAdapter
{
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public final int getCount() {
        return fragments.size();
    }

    /**
     * Returns the stored instance itself, not a new one. A position outside 0 to getCount()-1
     * makes the list throw IndexOutOfBoundsException.
     */
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
