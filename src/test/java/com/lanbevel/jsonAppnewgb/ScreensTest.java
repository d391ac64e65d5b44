/*
 * Checks the timed screens by running the main looper to points just before and after each
 * expected delay and seeing whether a next screen has been started. start is taken before the
 * screen is built, and idleUntil measures every target from it.
 */
package com.lanbevel.jsonAppnewgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The screens that only wait, or only pass the user on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private long start;

    @Before
    public void setUp() {
        start = SystemClock.uptimeMillis();
    }

    /** Runs the main thread until the given time after the screen was started. */
    private void idleUntil(long millis) {
        // Only the time still left is idled. For example, with start at 1000 and the clock at 5900
        // after idling to 4900, idleUntil(7100) idles 2200 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + millis - SystemClock.uptimeMillis()));
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void thirdScreenLoadsFiveToSevenSecondsThenAsksTheName() {
        ThirdDActivity activity = Robolectric.buildActivity(ThirdDActivity.class).setup().get();
        idleUntil(4900);
        // The wait may fall anywhere from five to seven seconds, so checking at 4.9 s and 7.1 s
        // passes for any delay in that range.
        assertNull(nextScreen(activity));
        idleUntil(7100);
        assertEquals(FourthDActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void fifthScreenButtonOpensTheLoadingScreen() {
        FifthDActivity activity = Robolectric.buildActivity(FifthDActivity.class).setup().get();
        activity.findViewById(R.id.gotoli).performClick();
        assertEquals(LoadingActivity1.class.getName(), nextScreen(activity));
    }

    @Test
    public void loadingScreenTurnsItsIconThenOpensHomeAfterTenSeconds() {
        LoadingActivity1 activity = Robolectric.buildActivity(LoadingActivity1.class).setup().get();
        Animation turn = activity.findViewById(R.id.imageView3).getAnimation();
        assertNotNull(turn);
        assertEquals(RotateAnimation.class, turn.getClass());
        // The icon must keep turning for the whole wait rather than stopping after one turn.
        assertEquals(Animation.INFINITE, turn.getRepeatCount());
        idleUntil(9900);
        assertNull(nextScreen(activity));
        // 9.9 s and 10.1 s bracket the ten-second delay.
        idleUntil(10100);
        assertEquals(GbActivity1.class.getName(), nextScreen(activity));
    }
}
