package android.support.v4.view;

/**
 * Stand-in for the support library's ViewPager item: a page the pager holds.
 */
public class cm {

    /** The object the adapter's instantiateItem returned. */
    public Object a;
    /** The page's position. */
    public int b;

    cm(Object object, int position) {
        a = object;
        b = position;
    }
}
