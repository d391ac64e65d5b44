/*
 * Walks FourthDActivity's picture picker and name form through to GbActivity1, then checks where
 * each home-screen link leads. Robolectric records started activities instead of launching them,
 * so each test reads the recorded Intent. The home screen is built on its own after the form, and
 * must show the name and picture from state the form left behind in the application.
 */
package com.lanbevel.jsonAppnewgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;

import de.hdodenhof.circleimageview.CircleImageView;

/** The name screen and the home screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    /**
     * The name form's confirm button shares the id confirm_n with the number screen.
     */
    private static void type(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.first_name)).setText(name);
        activity.findViewById(R.id.confirm_n).performClick();
    }

    @Test
    public void shortNameIsRefused() {
        FourthDActivity activity = Robolectric.buildActivity(FourthDActivity.class).setup().get();
        // Four letters are refused, while "Annie", with five, is accepted below.
        type(activity, "Anna");
        assertEquals("Invalid Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pickedPictureAndNameShowOnTheHomeScreen() {
        Uri picture = Uri.parse("content://com.example.gallery/pictures/7");
        // Opening this URI through the content resolver now yields fb.png, a real 96 by 64 PNG, so
        // the picked picture can be decoded.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picture, () -> {
            try {
                return new FileInputStream("src/main/res/drawable/fb.png");
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        FourthDActivity activity = Robolectric.buildActivity(FourthDActivity.class).setup().get();
        activity.findViewById(R.id.imgView).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // receiveResult delivers RESULT_OK with the picture URI to the activity's result callback,
        // as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        type(activity, "Annie");
        assertEquals(FifthDActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The form finishes itself after opening FifthDActivity, so back won't return to it.
        assertTrue(activity.isFinishing());

        GbActivity1 home = Robolectric.buildActivity(GbActivity1.class).setup().get();
        assertEquals("Annie", ((TextView) home.findViewById(R.id.txtUser)).getText().toString());
        CircleImageView shown = home.findViewById(R.id.imgView);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(96, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
    }

    private static String openedBy(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An explicit intent gives its class name, and a link intent gives its data URI.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void homeScreenLinks() {
        GbActivity1 home = Robolectric.buildActivity(GbActivity1.class).setup().get();
        assertEquals(AdminActivty.class.getName(), openedBy(home, R.id.newActivity));
        assertEquals("https://web.whatsapp.com", openedBy(home, R.id.webWhats));
        assertEquals("market://details?id=com.example.sampleapp", openedBy(home, R.id.r1));
        assertEquals("market://details?id=com.example.sampleapp", openedBy(home, R.id.r2));
        assertEquals("https://docs.google.com/document/d/e/EXAMPLE_DOCUMENT_ID/pub", openedBy(home, R.id.r3));
    }

    @Test
    public void storeLinkFallsBackToTheWebPageWithoutAStoreApp() {
        GbActivity1 home = Robolectric.buildActivity(GbActivity1.class).setup().get();
        // checkActivities(true) makes startActivity throw when nothing resolves an intent. Only
        // the web page has a registered handler here, so the market URI fails and r2 must fall
        // back to the page.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        String page = "https://play.google.com/store/apps/details?id=com.example.sampleapp";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        assertEquals(page, openedBy(home, R.id.r2));
    }
}
