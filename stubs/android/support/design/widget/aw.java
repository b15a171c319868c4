package android.support.design.widget;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for the design library's page-change listener that selects the current page's tab.
 */
public class aw implements ViewPager.OnPageChangeListener {

    private final TabLayout tabLayout;

    public aw(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        if (tabLayout.a() != position)
            tabLayout.a(tabLayout.a(position), true);
    }
}
