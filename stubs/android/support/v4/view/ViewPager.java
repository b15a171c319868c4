package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager: holds every page of its adapter as a child and
 * shows the current one, without swiping or scrolling.
 */
public class ViewPager extends FrameLayout {

    /** The adapter's page count when last seen. */
    public int expectedAdapterCount;
    /** The pages held. */
    public ArrayList<ItemInfo> items = new ArrayList<>();
    public PagerAdapter adapter;
    public int currentItem;
    /** The page to restore, or -1. */
    public int restoredCurItem = -1;
    public Parcelable restoredAdapterState;
    public ClassLoader restoredClassLoader;
    public PagerObserver observer;
    /** While true, populating waits. */
    public boolean populatePending;
    /** True until the first layout, which populates. */
    public boolean firstLayout = true;
    public List<OnPageChangeListener> onPageChangeListeners;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Instantiates the pages not held yet and shows only the current one. */
    public void populate() {
        if (adapter == null || populatePending)
            return;
        adapter.startUpdate(this);
        // Every page is instantiated here, not just the current one and its neighbours within the
        // offscreen limit, as in the support library.
        for (int position = 0; position < adapter.getCount(); position++) {
            if (item(position) == null)
                items.add(new ItemInfo(adapter.instantiateItem(this, position), position));
        }
        adapter.finishUpdate(this);
        ItemInfo current = item(currentItem);
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            boolean shown = current != null && adapter.isViewFromObject(child, current.object);
            // Other pages are set GONE rather than laid out beside the current one.
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** Makes item the current page and tells the listeners, unless it already is and always is false. */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        // smoothScroll is ignored. With always true, the listeners hear even an unchanged item,
        // which the support library does not report.
        if (item == currentItem && !always)
            return;
        // There is no clamping: the support library limits item to 0 through count minus 1, but
        // here an out-of-range item shows no page.
        currentItem = item;
        populate();
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener listener : onPageChangeListeners)
                listener.onPageSelected(item);
        }
    }

    private ItemInfo item(int position) {
        for (ItemInfo held : items) {
            if (held.position == position)
                return held;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This populates on the first measure only, where the support library populates on every
        // measure.
        if (firstLayout) {
            firstLayout = false;
            populate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    /** Told when a page becomes the current one. */
    public interface OnPageChangeListener {
        /**
         * Only onPageSelected exists here. The support library's interface also has onPageScrolled
         * and onPageScrollStateChanged.
         */
        void onPageSelected(int position);
    }

    /** A page the pager holds. */
    public static class ItemInfo {

        /** The object the adapter's instantiateItem returned. */
        public Object object;
        public int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    /** What every child of the pager gets. */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        /** Whether the child is a decor view rather than a page. */
        public boolean isDecor;

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Repopulates when the adapter's data changes. */
    public static class PagerObserver extends DataSetObserver {

        private final ViewPager pager;

        public PagerObserver(ViewPager pager) {
            this.pager = pager;
        }

        @Override
        public void onChanged() {
            // Pages already held are kept even when the count drops. The support library asks
            // getItemPosition and destroys the pages that were dropped.
            pager.expectedAdapterCount = pager.adapter.getCount();
            pager.populate();
        }
    }
}
