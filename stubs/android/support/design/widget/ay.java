package android.support.design.widget;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for the design library's tab-selected listener that moves the pager to the tab's page.
 */
public class ay implements TabLayout.OnTabSelectedListener {

    private final ViewPager viewPager;

    public ay(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void a(int position) {
        viewPager.setCurrentItemInternal(position, true, false);
    }
}
