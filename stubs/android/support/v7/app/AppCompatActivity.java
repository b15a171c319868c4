package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity base, on the framework activity.
 */
public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** The delegate that sets and gives the action bar. */
    public Delegate getDelegate() {
        // This makes a new delegate on every call, where the support library keeps one per
        // activity.
        return new Delegate(this);
    }

    public static final class Delegate {

        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Makes the toolbar the activity's action bar. */
        public void setSupportActionBar(Toolbar toolbar) {
            activity.setActionBar(toolbar);
        }

        public Bar getSupportActionBar() {
            // This wraps even a missing action bar, so show then throws. The support library gives
            // null instead.
            return new Bar(activity.getActionBar());
        }
    }

    public static final class Bar {

        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** Shows the action bar. */
        public void show() {
            actionBar.show();
        }
    }
}
