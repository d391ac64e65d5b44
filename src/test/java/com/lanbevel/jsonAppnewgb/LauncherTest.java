/*
 * Resolves the launcher intent from the package manager, as a home screen would, and builds
 * whatever activity it names. It then checks that this is FirstDActivity, with its action bar and
 * four input views shown. In native graphics mode the decor view is drawn to a bitmap and written
 * as a PNG for a person to look at. Nothing asserts on its pixels.
 */
package com.lanbevel.jsonAppnewgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app as its users do, from the launcher intent, and draws it to target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherIntentOpensTheFirstScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded from the intent's component, so moving the launcher entry in the
        // manifest shows up as the class assertion failing.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        assertEquals(FirstDActivity.class, activity.getClass());
        assertTrue(((AppCompatActivity) activity).getSupportActionBar().isShowing());
        for (int id : new int[] {R.id.spinner, R.id.editText, R.id.number_p, R.id.confirm_n}) {
            // isShown requires the view and every ancestor to be visible and attached to a window.
            assertTrue(activity.findViewById(id).isShown());
        }

        View screenView = activity.getWindow().getDecorView();
        // setup has already laid the window out, so the decor view has its real width and height
        // here.
        Bitmap look = Bitmap.createBitmap(screenView.getWidth(), screenView.getHeight(), Bitmap.Config.ARGB_8888);
        screenView.draw(new Canvas(look));
        // The path is relative to the working directory, and writing fails if target does not
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            look.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
