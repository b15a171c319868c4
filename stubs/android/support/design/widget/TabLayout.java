package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design library's TabLayout: a row of tabs, one per adapter page, that a tap
 * selects. The selected tab has a lighter background.
 */
public class TabLayout extends LinearLayout implements View.OnClickListener {

    private static final int SELECTED = 0xFF3949AB;
    private static final int UNSELECTED = 0xFF1A237E;

    /** Told when a tab is selected. */
    public OnTabSelectedListener onTabSelectedListener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes one tab per page, titled by the page's title. */
    public void setTabsFromPagerAdapter(PagerAdapter adapter) {
        // Each tab is a direct child here, so getChildCount is the tab count. The design library's
        // TabLayout holds its tabs inside one strip child.
        removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(position));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setBackgroundColor(UNSELECTED);
            tab.setOnClickListener(this);
            // No tab is selected after this, unlike the design library, which selects the first
            // tab it adds.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** The selected tab's position, or -1 when none is. */
    public int getSelectedTabPosition() {
        for (int position = 0; position < getChildCount(); position++) {
            if (getChildAt(position).isSelected())
                return position;
        }
        return -1;
    }

    /**
     * This gives the tab's TextView, where the design library gives a TabLayout.Tab.
     */
    public TextView getTabAt(int position) {
        return (TextView) getChildAt(position);
    }

    /** Selects the tab and tells the listener its position. */
    public void selectTab(TextView tab, boolean updateIndicator) {
        // updateIndicator is ignored, since there is no indicator, only the background colour.
        for (int position = 0; position < getChildCount(); position++) {
            View child = getChildAt(position);
            child.setSelected(child == tab);
            child.setBackgroundColor(child == tab ? SELECTED : UNSELECTED);
        }
        // This fires even for the tab that is already selected, where the design library reports a
        // reselect instead.
        if (onTabSelectedListener != null)
            onTabSelectedListener.onTabSelected(indexOfChild(tab));
    }

    @Override
    public void onClick(View tab) {
        selectTab((TextView) tab, true);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /** Selects the current page's tab. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.getSelectedTabPosition() != position)
                tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }

    /** Moves the pager to the selected tab's page. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {

        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(int position) {
            viewPager.setCurrentItemInternal(position, true, false);
        }
    }
}
