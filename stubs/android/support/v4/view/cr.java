package android.support.v4.view;

import android.database.DataSetObserver;

/**
 * Stand-in for the support library's ViewPager adapter observer: repopulates on a change.
 */
public class cr extends DataSetObserver {

    private final ViewPager pager;

    public cr(ViewPager pager, byte unused) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.a = pager.c.getCount();
        pager.b();
    }
}
