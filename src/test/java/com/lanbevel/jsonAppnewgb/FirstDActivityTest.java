/*
 * Checks FirstDActivity's country spinner, the dial-code field tied to it in both directions, and
 * the phone-number confirm flow. A valid number posts an activation-code notification and opens
 * SecondDActivity carrying that code. setUp and type both idle the main looper after changing
 * something, so work that the change posts, such as selection callbacks, has run before anything
 * is asserted.
 */
package com.lanbevel.jsonAppnewgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirstDActivityTest {

    private FirstDActivity activity;
    private Spinner spinner;
    private EditText codeField;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FirstDActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        spinner = activity.findViewById(R.id.spinner);
        codeField = activity.findViewById(R.id.editText);
    }

    private void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void spinnerShowsFlagAndCodeAndFollowsTheCodeField() {
        View closed = spinner.getSelectedView();
        ImageView flag = closed.findViewById(R.id.flag);
        // The first entry, selected by default, shows the af flag and code 93, and the field
        // starts with the same code.
        assertEquals(R.drawable.af, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals("93", ((TextView) closed.findViewById(R.id.code)).getText().toString());
        assertEquals("93", codeField.getText().toString());

        spinner.setSelection(2);
        // AdapterView delivers onItemSelected through a posted message, so the field updates only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("213", codeField.getText().toString());

        // A code typed with leading zeros still selects an entry, here position 67.
        type(codeField, "0033");
        assertEquals(67, spinner.getSelectedItemPosition());
        // Several entries share "1"; the last of them wins.
        type(codeField, "1");
        assertEquals(214, spinner.getSelectedItemPosition());
        // A code that matches no entry leaves the last selection, 214, in place.
        type(codeField, "12345");
        assertEquals(214, spinner.getSelectedItemPosition());
    }

    @Test
    public void shortNumberIsRefusedAndTheButtonComesBack() {
        View confirm = activity.findViewById(R.id.confirm_n);
        // Six digits are refused here, while seven digits are accepted in the next test, so the
        // accepted length starts at seven.
        type(activity.findViewById(R.id.number_p), "123456");
        confirm.performClick();
        // While the number is checked, the button is GONE and the progress bar is shown, so the
        // number can't be confirmed twice.
        assertEquals(View.GONE, confirm.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar2).getVisibility());

        // Three seconds of main-looper time covers the check's delay, so its result has been shown
        // by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Invalid number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertTrue(confirm.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void validNumberPostsTheCodeAndOpensTheCodeScreen() {
        type(activity.findViewById(R.id.number_p), "1234567");
        activity.findViewById(R.id.confirm_n).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Confirmation Number", notification.extras.getString(Notification.EXTRA_TITLE));
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The code appears as two groups of three digits around a dash.
        assertTrue(text, text.matches("Your activation code is: \\d{3} - \\d{3}"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondDActivity.class.getName(), next.getComponent().getClassName());
        String code = next.getStringExtra("code_v");
        // Stripping non-digits from the notification text must give the code_v extra. For example,
        // "Your activation code is: 123 - 456" gives "123456".
        assertEquals(text.replaceAll("\\D", ""), code);
        // This screen stays behind the code screen; going back to it, another code can be asked.
        View confirm = activity.findViewById(R.id.confirm_n);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertTrue(confirm.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar2).getVisibility());
    }
}
