package android.support.v4.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager.LayoutParams, which every child of the pager gets.
 */
public class cn extends FrameLayout.LayoutParams {

    /** Whether the child is a decor view rather than a page. */
    public boolean a;

    cn(ViewGroup.LayoutParams source) {
        super(source);
    }
}
