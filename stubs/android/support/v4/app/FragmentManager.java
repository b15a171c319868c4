package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager: holds the activity's framework manager.
 */
public class FragmentManager {

    /**
     * Unlike the support library's abstract class, this just wraps the framework manager.
     */
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
