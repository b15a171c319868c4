/*
 * Robolectric tests drive MainActivity from launch through tab switching, battery broadcasts, the
 * scan dialogs and the back-to-exit press. The helpers idle the main looper after each action so
 * posted work finishes before asserting. click acts on whichever dialog was shown last, and
 * shownPage finds the single visible pager child. HomeFragment.shown is static, so tests that
 * depend on it set it first.
 */
package com.obtelix.defragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup takes the activity through creation to visible; idling afterwards runs anything posted
     * during that before a test inspects views.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the dialog on top and gives that dialog. */
    private static Dialog click(int buttonId) {
        // The latest dialog is the most recently shown one, so callers must idle after the action
        // that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        // Idling lets dismissals and any dialog opened by this click take effect; the returned
        // dialog is the one clicked, not a newer one.
        idle();
        return dialog;
    }

    /**
     * Uses the BatteryManager extra keys; voltage and temperature are fixed, and the assertions
     * expect 3850 to show as 3.85v and 312 as 31.2º.
     */
    private static Intent battery(int level, int scale, int health, int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("scale", scale).putExtra("health", health).putExtra("status", status)
                .putExtra("plugged", plugged).putExtra("voltage", 3850)
                .putExtra("temperature", 312).putExtra("technology", "Li-ion");
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View shownPage(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        View shown = null;
        // Every page remains a pager child and only the current one should be visible; two visible
        // children fail the assertion, and none gives null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertNull("one page shows", shown);
                shown = pager.getChildAt(i);
            }
        }
        return shown;
    }

    @Test
    public void startShowsToolbarTabsHomeAndAd() {
        MainActivity activity = launch();
        assertEquals("Battery Fixer", activity.getActionBar().getTitle());
        assertTrue(activity.getActionBar().isShowing());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Home", tabs.getTabAt(0).getText().toString());
        assertEquals("Info", tabs.getTabAt(1).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertNotNull(shownPage(activity).findViewById(R.id.btnscan));
        // A non-null request shows that loadAd was called on the banner.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        MainActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);
        tabs.getTabAt(1).performClick();
        assertEquals(1, pager.currentItem);
        assertNotNull(shownPage(activity).findViewById(R.id.textcharge));
        // Item 0 differs from the current item 1, so the change goes through and its listener must
        // move the tab selection back.
        pager.setCurrentItemInternal(0, false, false);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertNotNull(shownPage(activity).findViewById(R.id.btnscan));
    }

    @Test
    public void infoShowsStickyBatteryReadings() {
        // Sent sticky before launch so the receiver gets it as soon as it registers; level 45 of
        // scale 50 is expected as 90%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(45, 50, 2, 2, 1));
        MainActivity activity = launch();
        assertEquals("90%", text(activity, R.id.textcharge));
        assertEquals("Good", text(activity, R.id.texthealth));
        assertEquals("31.2\u00ba", text(activity, R.id.texttemperature));
        assertEquals("3.85v", text(activity, R.id.textvoltage));
        assertEquals("AC", text(activity, R.id.textplugged));
        assertEquals("Li-ion", text(activity, R.id.texttech));
        assertEquals("Charging", text(activity, R.id.textstatus));
    }

    @Test
    public void unnamedBatteryCodesShowUnknownAndZeroScaleShowsNoCharge() {
        MainActivity activity = launch();
        // A scale of 0 is expected to give 0%, and these health, status and plug codes are
        // expected to show Unknown.
        activity.sendBroadcast(battery(45, 0, 7, 1, 4));
        idle();
        assertEquals("0%", text(activity, R.id.textcharge));
        assertEquals("Unknown", text(activity, R.id.texthealth));
        assertEquals("Unknown", text(activity, R.id.textplugged));
        assertEquals("Unknown", text(activity, R.id.textstatus));
    }

    @Test
    public void batteryChangeAfterCloseReachesNoFragment() {
        // No assertions: the test passes as long as a broadcast after destroy throws nothing.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        RuntimeEnvironment.getApplication().sendBroadcast(battery(45, 50, 2, 2, 1));
        idle();
    }

    @Test
    public void scanOffersFixThenReportsNoErrors() {
        // Reset because another test may have set the static flag.
        HomeFragment.shown = false;
        MainActivity activity = launch();
        View scan = activity.findViewById(R.id.btnscan);
        scan.performClick();
        idle();
        // Cancel closes the result dialog and leaves fixed false, so the next scan offers the fix
        // again.
        assertFalse(click(R.id.buttoncanceldialog).isShowing());
        assertEquals("Nothing was fixed", ShadowToast.getTextOfLatestToast());

        scan.performClick();
        idle();
        click(R.id.buttonfixdialog);
        // With shown false, closing the finish dialog opens the confirm dialog, which is expected
        // to be non-cancelable.
        assertFalse(click(R.id.btnclose).isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(confirm).isCancelable());
        click(R.id.btnconfirm);
        assertTrue(HomeFragment.shown);

        scan.performClick();
        idle();
        // After a fix, scanning opens the no-errors dialog, closed by btnclosefinal.
        assertFalse(click(R.id.btnclosefinal).isShowing());
    }

    @Test
    public void fixFinishShowsNoConfirmOnceConfirmed() {
        HomeFragment.shown = true;
        MainActivity activity = launch();
        activity.findViewById(R.id.btnscan).performClick();
        idle();
        click(R.id.buttonfixdialog);
        Dialog finish = click(R.id.btnclose);
        // With shown already true, closing the finish dialog opens nothing new, so the latest
        // dialog is still the one just clicked.
        assertEquals(finish, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After exactly 2000 ms the first press no longer counts, so the next press toasts again;
        // only the third, immediate press finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
