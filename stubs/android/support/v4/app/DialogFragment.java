package android.support.v4.app;

/**
 * Stand-in for the support library's DialogFragment: the framework one, which shows, dismisses
 * and sets cancelable.
 */
public class DialogFragment extends android.app.DialogFragment {
}
