package android.support.v4.view;

import android.content.Context;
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
    public int a;
    /** The pages held. */
    public ArrayList<cm> b = new ArrayList<>();
    public PagerAdapter c;
    /** The current page. */
    public int d;
    /** The page to restore, or -1. */
    public int e = -1;
    public Parcelable f;
    public ClassLoader g;
    public cr h;
    /** While true, populating waits. */
    public boolean i;
    /** True until the first layout, which populates. */
    public boolean j = true;
    public List<OnPageChangeListener> k;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Populates: instantiates the pages not held yet and shows only the current one. */
    public void b() {
        if (c == null || i)
            return;
        c.startUpdate(this);
        for (int position = 0; position < c.getCount(); position++) {
            if (item(position) == null)
                b.add(new cm(c.instantiateItem(this, position), position));
        }
        c.finishUpdate(this);
        cm current = item(d);
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            boolean shown = current != null && c.isViewFromObject(child, current.a);
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** Makes item the current page and tells the listeners, unless it already is and always is false. */
    public void a(int item, boolean smoothScroll, boolean always) {
        if (item == d && !always)
            return;
        d = item;
        b();
        if (k != null) {
            for (OnPageChangeListener listener : k)
                listener.a(item);
        }
    }

    private cm item(int position) {
        for (cm held : b) {
            if (held.b == position)
                return held;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (j) {
            j = false;
            b();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof cn;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new cn(params);
    }

    /** Told when a page becomes the current one. */
    public interface OnPageChangeListener {
        void a(int position);
    }
}
