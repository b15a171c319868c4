package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment: the framework fragment, which already carries
 * getContext, getResources and getFragmentManager.
 */
public class Fragment extends android.app.Fragment {
}
