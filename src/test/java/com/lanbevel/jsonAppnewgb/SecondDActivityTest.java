/*
 * Runs SecondDActivity with the expected code "123456" as its code_v extra, and checks its
 * countdown and code field. Every wait is measured from start, taken before the screen is built,
 * so the checks bracket the deadlines from the moment the screen appeared.
 */
package com.lanbevel.jsonAppnewgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecondDActivityTest {

    private SecondDActivity activity;
    private ShadowActivity shadow;

    private long start;

    @Before
    public void setUp() {
        start = SystemClock.uptimeMillis();
        Intent intent = new Intent().putExtra("code_v", "123456");
        activity = Robolectric.buildActivity(SecondDActivity.class, intent).setup().get();
        shadow = shadowOf(activity);
    }

    /** Runs the main thread until the given time after the screen was started. */
    private void idleUntil(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + millis - SystemClock.uptimeMillis()));
    }

    @Test
    public void countdownRunsOutBackToTheFirstScreen() {
        // The counter starts at "59:00", and only 60 s later is the user sent back to
        // FirstDActivity.
        assertEquals("59:00", ((TextView) activity.findViewById(R.id.timer_counter)).getText().toString());
        idleUntil(59900);
        assertNull(shadow.getNextStartedActivity());
        idleUntil(60100);
        assertEquals(FirstDActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightCodeOpensTheNextScreenAndStopsTheCountdown() {
        EditText code = activity.findViewById(R.id.code_v);
        // Five digits are not yet a full code, so no check starts.
        code.setText("12345");
        assertFalse(View.VISIBLE == activity.findViewById(R.id.progressBar3).getVisibility());
        // The full matching code locks the field, shows progress and hides confirm_c, all without
        // waiting.
        code.setText("123456");
        assertFalse(code.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.confirm_c).getVisibility());

        // typed is how long after start the code went in, so the next waits are measured from it:
        // the next screen opens between 1.9 and 5.5 s later.
        long typed = SystemClock.uptimeMillis() - start;
        idleUntil(typed + 1900);
        assertNull(shadow.getNextStartedActivity());
        idleUntil(typed + 5500);
        assertEquals(ThirdDActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        idleUntil(70000);
        // getNextStartedActivity consumed ThirdDActivity's intent above, so null here means the 60
        // s countdown started nothing more once it had passed.
        assertNull(shadow.getNextStartedActivity());
    }
}
