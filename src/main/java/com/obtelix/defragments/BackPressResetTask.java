/*
 * Clears the activity's backPressed flag when run, which closes the window in which a second back
 * press exits.
 */
package com.obtelix.defragments;

final class BackPressResetTask implements Runnable {

    final MainActivity activity;

    BackPressResetTask(MainActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.backPressed = false;
    }
}
