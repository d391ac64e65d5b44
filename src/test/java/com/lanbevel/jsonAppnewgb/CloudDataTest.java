/*
 * Points the app's Firebase reads at local files through two system properties, a JSON database
 * file and a storage directory. It then opens screens and checks what reaches the wtsMery
 * preferences and the banner ImageViews. Each property is set only by the test that needs it and
 * cleared in tearDown, so a test that sets none runs with no database or storage. A value
 * committed to the preferences before a screen opens is what that screen finds already there.
 */
package com.lanbevel.jsonAppnewgb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The settings synced from the database (DataWts) and the banners fetched from storage. */
@RunWith(RobolectricTestRunner.class)
public class CloudDataTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Both properties are cleared because TemporaryFolder deletes the files after each test,
        // and a later test must not read a path that no longer exists.
        System.clearProperty("firebase.database.file");
        System.clearProperty("firebase.storage.dir");
    }

    private void database(String json) throws Exception {
        // newFile fails if the name already exists, so database can be called at most once per
        // test.
        File file = folder.newFile("database.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    private static SharedPreferences settings() {
        // wtsMery is the preferences file the screens read the ad ids and the linked package from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("wtsMery", Context.MODE_PRIVATE);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Idling runs what the screen posted to the main looper, so callbacks delivered there have
        // run before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void settingsNodeIsMirroredIntoPreferences() throws Exception {
        // The mapping is crosswise for two keys: codeMery goes to mery1, fbMery to mery2, rwdMery
        // to mery3, and linkMery to mery4.
        database("{\"WtsMeryy\": {\"codeMery\": \"admob-unit\", \"rwdMery\": \"fb-placement\","
                + " \"fbMery\": \"fb-app\", \"linkMery\": \"com.example.linked\"}}");
        open(FirstDActivity.class);
        assertEquals("admob-unit", settings().getString("mery1", null));
        assertEquals("fb-app", settings().getString("mery2", null));
        assertEquals("fb-placement", settings().getString("mery3", null));
        assertEquals("com.example.linked", settings().getString("mery4", null));
    }

    @Test
    public void missingNodeLeavesThePreferencesAsTheyWere() throws Exception {
        settings().edit().putString("mery4", "com.example.kept").commit();
        // A node under any name other than WtsMeryy writes nothing, so the earlier mery4 survives.
        database("{\"Other\": {\"linkMery\": \"com.example.other\"}}");
        open(FirstDActivity.class);
        assertEquals("com.example.kept", settings().getString("mery4", null));
    }

    private static void assertBanner(Activity activity, int id) {
        ImageView banner = activity.findViewById(id);
        Bitmap shown = ((BitmapDrawable) banner.getDrawable()).getBitmap();
        // The picture copied from fb.png is 96 by 64, so a bitmap of that size proves the stored
        // picture replaced the layout image.
        assertEquals(96, shown.getWidth());
        assertEquals(64, shown.getHeight());
        banner.performClick();
        // The click opens a market details URI built from mery4.
        assertEquals("market://details?id=com.example.linked", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannersShowTheStoredPictureAndOpenTheLinkedStorePage() throws Exception {
        // The banner is read from meryFolder/meryImage.png under the storage directory set below.
        File picture = new File(folder.getRoot(), "storage/meryFolder/meryImage.png");
        picture.getParentFile().mkdirs();
        Files.copy(Paths.get("src/main/res/drawable/fb.png"), picture.toPath());
        System.setProperty("firebase.storage.dir", new File(folder.getRoot(), "storage").getPath());
        settings().edit().putString("mery4", "com.example.linked").commit();

        assertBanner(open(FirstDActivity.class), R.id.pub1);
        assertBanner(open(SecondDActivity.class), R.id.pub1);
        assertBanner(open(FourthDActivity.class), R.id.pub1);
        assertBanner(open(FifthDActivity.class), R.id.pub1);
        AdminActivty admin = open(AdminActivty.class);
        assertBanner(admin, R.id.ad1);
        assertBanner(admin, R.id.ad2);
    }

    @Test
    public void withoutStorageTheBannerKeepsTheLayoutImage() {
        ImageView banner = open(FirstDActivity.class).findViewById(R.id.pub1);
        assertEquals(R.drawable.banner, shadowOf(banner.getDrawable()).getCreatedFromResId());
    }
}
