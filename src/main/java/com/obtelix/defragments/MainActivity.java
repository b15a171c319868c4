package com.obtelix.defragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.design.widget.aw;
import android.support.design.widget.ay;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.cm;
import android.support.v4.view.cn;
import android.support.v4.view.cr;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Two-tab screen (home, info) with a banner ad and a double-press-to-exit back button.
 */
public class MainActivity extends AppCompatActivity {

    public AdView adView;
    boolean backPressed = false;
    private String homeTitle = "";
    private String infoTitle = "";
    private Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // The first press only sets backPressed and shows a toast. A second press within 2000 ms
        // exits, because BackPressResetTask clears the flag only after that delay.
        if (backPressed)
            super.onBackPressed();
        else {
            backPressed = true;
            Toast.makeText(this, R.string.twiceclicktxt, Toast.LENGTH_SHORT).show();
            Handler handler = new Handler();
            handler.postDelayed(new BackPressResetTask(this), 2000L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        Resources resources = getResources();
        homeTitle = resources.getString(R.string.home);
        infoTitle = resources.getString(R.string.info);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tab order follows addFragment order: position 0 is HomeFragment, position 1 is
        // InformationFragment.
        tabPagerAdapter.addFragment(new HomeFragment(), homeTitle);
        tabPagerAdapter.addFragment(new InformationFragment(), infoTitle);

        // Installs the adapter on the pager directly, tearing down the pages of any previous one
        if (viewPager.c != null) {
            viewPager.c.unregisterDataSetObserver(viewPager.h);
            viewPager.c.startUpdate(viewPager);
            // Every page the old adapter created is destroyed inside one startUpdate/finishUpdate
            // pair before the list is cleared.
            for (int i = 0; i < viewPager.b.size(); i++) {
                cm itemInfo = (cm) viewPager.b.get(i);
                viewPager.c.destroyItem(viewPager, itemInfo.b, itemInfo.a);
            }
            viewPager.c.finishUpdate(viewPager);
            viewPager.b.clear();
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                // Only children whose layout params field a is false are removed.
                if (!((cn) viewPager.getChildAt(i).getLayoutParams()).a) {
                    viewPager.removeViewAt(i);
                    // Stepping back after removeViewAt keeps the next child, which has shifted
                    // into slot i, from being skipped.
                    i--;
                }
            }
            viewPager.d = 0;
            viewPager.scrollTo(0, 0);
        }
        viewPager.c = tabPagerAdapter;
        viewPager.a = 0;
        if (viewPager.c != null) {
            if (viewPager.h == null) {
                viewPager.h = new cr(viewPager, (byte) 0);
            }
            viewPager.c.registerDataSetObserver(viewPager.h);
            viewPager.i = false;
            // The previous value of j decides below whether to populate now or only request a
            // layout.
            boolean wasFirstLayout = viewPager.j;
            viewPager.j = true;
            viewPager.a = viewPager.c.getCount();
            // A saved position (e >= 0) is applied once, then e, f and g are reset so it is not
            // applied again.
            if (viewPager.e >= 0) {
                viewPager.c.restoreState(viewPager.f, viewPager.g);
                viewPager.a(viewPager.e, false, true);
                viewPager.e = -1;
                viewPager.f = null;
                viewPager.g = null;
            } else if (!wasFirstLayout) {
                viewPager.b();
            } else {
                viewPager.requestLayout();
            }
        }

        // Links the tabs and the pager in both directions
        PagerAdapter adapter = viewPager.c;
        // The adapter was assigned just above, so this throw only guards against a null adapter.
        if (adapter == null)
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        tabLayout.a(adapter);
        aw pageChangeListener = new aw(tabLayout);
        if (viewPager.k == null)
            viewPager.k = new ArrayList<>();
        viewPager.k.add(pageChangeListener);
        tabLayout.a = new ay(viewPager);
        // Tab selection is synced to the pager's current item only when there are pages.
        if (adapter.getCount() > 0) {
            int currentItem = viewPager.d;
            if (tabLayout.a() != currentItem)
                tabLayout.a(tabLayout.a(currentItem), true);
        }

        getDelegate().getSupportActionBar().show();

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
