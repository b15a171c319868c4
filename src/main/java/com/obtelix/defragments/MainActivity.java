/*
 * Hosts the two-tab main screen and a banner ad. onCreate builds a TabPagerAdapter holding the
 * home and information fragments and installs it on the ViewPager by setting the pager's fields
 * directly. That installation tears down any previous adapter's pages and applies a restored
 * position if there is one. onCreate then links the TabLayout and the pager, so swipes select tabs
 * and tab taps change pages. onBackPressed requires two presses within two seconds to leave,
 * sharing the backPressed flag with BackPressResetTask.
 */
package com.obtelix.defragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    public AdView adView;
    /**
     * True between a first back press and its reset two seconds later; it is package-private so
     * BackPressResetTask can clear it.
     */
    boolean backPressed = false;
    private String homeTitle = "";
    private String infoTitle = "";
    private Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Only a press made while the flag is still set reaches the default back handling.
        if (backPressed)
            super.onBackPressed();
        else {
            backPressed = true;
            Toast.makeText(this, R.string.twiceclicktxt, Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            // The Handler is bound to the main thread, where back presses are also handled, so the
            // reset and the check never race. For example, a press at 0s shows the toast, a press
            // at 1.5s leaves the screen, and a press at 2.5s would instead show the toast again.
            handler.postDelayed(new BackPressResetTask(this), 2000L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This makes the toolbar the support action bar, which the show() call near the end of
        // onCreate acts on.
        getDelegate().setSupportActionBar(toolbar);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        Resources resources = getResources();
        homeTitle = resources.getString(R.string.home);
        infoTitle = resources.getString(R.string.info);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls fixes the tab order: home is position 0 and
        // information is position 1.
        tabPagerAdapter.addFragment(new HomeFragment(), homeTitle);
        tabPagerAdapter.addFragment(new InformationFragment(), infoTitle);

        // Installs the adapter on the pager directly, tearing down the pages of any previous one
        if (viewPager.adapter != null) {
            viewPager.adapter.unregisterDataSetObserver(viewPager.observer);
            viewPager.adapter.startUpdate(viewPager);
            for (int i = 0; i < viewPager.items.size(); i++) {
                ViewPager.ItemInfo itemInfo = viewPager.items.get(i);
                viewPager.adapter.destroyItem(viewPager, itemInfo.position, itemInfo.object);
            }
            viewPager.adapter.finishUpdate(viewPager);
            viewPager.items.clear();
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                // Only children that are not decor views are removed.
                if (!((ViewPager.LayoutParams) viewPager.getChildAt(i).getLayoutParams()).isDecor) {
                    viewPager.removeViewAt(i);
                    i--;
                }
            }
            viewPager.currentItem = 0;
            viewPager.scrollTo(0, 0);
        }
        viewPager.adapter = tabPagerAdapter;
        viewPager.expectedAdapterCount = 0;
        if (viewPager.adapter != null) {
            if (viewPager.observer == null) {
                // The observer is created only when the pager has none, then registered with the
                // new adapter so the pager hears of its data changes.
                viewPager.observer = new ViewPager.PagerObserver(viewPager);
            }
            viewPager.adapter.registerDataSetObserver(viewPager.observer);
            viewPager.populatePending = false;
            // The previous value of firstLayout decides below whether to populate now or only
            // request a layout.
            boolean wasFirstLayout = viewPager.firstLayout;
            viewPager.firstLayout = true;
            viewPager.expectedAdapterCount = viewPager.adapter.getCount();
            // A saved position (restoredCurItem >= 0) is applied once, then it and the saved state
            // are reset so it is not applied again.
            if (viewPager.restoredCurItem >= 0) {
                viewPager.adapter.restoreState(viewPager.restoredAdapterState,
                        viewPager.restoredClassLoader);
                viewPager.setCurrentItemInternal(viewPager.restoredCurItem, false, true);
                viewPager.restoredCurItem = -1;
                viewPager.restoredAdapterState = null;
                viewPager.restoredClassLoader = null;
            } else if (!wasFirstLayout) {
                viewPager.populate();
            } else {
                viewPager.requestLayout();
            }
        }

        // Links the tabs and the pager in both directions
        PagerAdapter adapter = viewPager.adapter;
        if (adapter == null)
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        // Creates one tab per adapter page, titled with getPageTitle, after clearing any existing
        // tabs.
        tabLayout.setTabsFromPagerAdapter(adapter);
        if (viewPager.onPageChangeListeners == null)
            viewPager.onPageChangeListeners = new ArrayList<>();
        // Page changes from swiping move the tab indicator and update the selected tab.
        viewPager.onPageChangeListeners.add(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A direct assignment, so it replaces any tab-selected listener set earlier; selecting a
        // tab sets the pager's current item.
        tabLayout.onTabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        // Brings the tab selection in line with the pager. For example, if a restored state put
        // the pager on page 1 while tab 0 is selected, tab 1 gets selected. An empty adapter is
        // skipped because there would be no tab to select.
        if (adapter.getCount() > 0) {
            int currentItem = viewPager.currentItem;
            if (tabLayout.getSelectedTabPosition() != currentItem)
                tabLayout.selectTab(tabLayout.getTabAt(currentItem), true);
        }

        getDelegate().getSupportActionBar().show();

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
