/*
 * Opens each screen and checks that the non-cancelable dialog it shows while ads load has been
 * dismissed once the ad callbacks run. The ids come from the wtsMery preferences, mery1 and mery3.
 * With the stub InterstitialAd, an empty placement fails and any other loads and is shown, so both
 * outcomes must end in a dismissed dialog.
 */
package com.lanbevel.jsonAppnewgb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The loading dialog that each screen puts up while its ads load. */
@RunWith(RobolectricTestRunner.class)
public class MeyAdTest {

    private static Dialog loadingDialogOf(Class<? extends android.app.Activity> screen) {
        Robolectric.buildActivity(screen).setup();
        // Runs the posted ad callbacks that dismiss the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog is the last dialog created, so the loop resets it between screens to
        // keep one screen's dialog from being read for the next.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    private static void adIds(String admob, String audienceNetwork) {
        RuntimeEnvironment.getApplication().getSharedPreferences("wtsMery", Context.MODE_PRIVATE).edit()
                .putString("mery1", admob).putString("mery3", audienceNetwork).commit();
    }

    @Test
    public void dialogClosesOnceBothAdsFailWithoutIds() {
        Class<?>[] screens = {FirstDActivity.class, SecondDActivity.class, FourthDActivity.class,
                FifthDActivity.class, GbActivity1.class, AdminActivty.class};
        for (Class<?> screen : screens) {
            ShadowDialog.reset();
            assertFalse(screen.getSimpleName(), loadingDialogOf(screen.asSubclass(android.app.Activity.class)).isShowing());
        }
    }

    @Test
    public void dialogClosesOnceEitherAdShows() {
        // Only one id is set each time, with the other empty, so one ad succeeds and the other
        // fails.
        adIds("admob-unit", "");
        assertFalse(loadingDialogOf(FifthDActivity.class).isShowing());
        adIds("", "fb-placement");
        assertFalse(loadingDialogOf(FifthDActivity.class).isShowing());
    }
}
