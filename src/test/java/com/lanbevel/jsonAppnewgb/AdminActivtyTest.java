/*
 * Drives AdminActivty under Robolectric by clicking its views and checking which panels are
 * visible afterwards. setUp builds a fresh activity through create, start and resume before each
 * test. So every test begins from the state that assertStartState describes: menu1 shown,
 * sousLayout1 and slayout1 shown, and their partners hidden. The helpers wrap the view lookup, the
 * all-panels visibility check, and the click-then-read-toast step that the tests combine. The last
 * test builds TestMyLayout and expects the same ids and the same swap and toast behaviour there.
 */
package com.lanbevel.jsonAppnewgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminActivtyTest {

    /**
     * These are the panels that replace one another. assertOnlyShown expects exactly one of them
     * VISIBLE and the rest INVISIBLE, so a panel set to GONE fails too.
     */
    private static final int[] PANELS = {R.id.menu1, R.id.menu2, R.id.Code1, R.id.Code2, R.id.Code3, R.id.Code4};

    private AdminActivty activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AdminActivty.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** Only the given panel of menu1, menu2 and Code1 to Code4 is shown. */
    private void assertOnlyShown(int panel) {
        for (int id : PANELS) {
            // The resource entry name is the failure message, so a failing check names the panel,
            // for example Code3, rather than a bare int id.
            assertEquals(activity.getResources().getResourceEntryName(id), id == panel ? View.VISIBLE : View.INVISIBLE, view(id).getVisibility());
        }
    }

    private void assertStartState() {
        assertOnlyShown(R.id.menu1);
        assertEquals(View.VISIBLE, view(R.id.sousLayout1).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.sousLayout2).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.slayout1).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.slayout2).getVisibility());
    }

    private String toastAfterClick(int id) {
        // Resetting first means an earlier toast can't pass as this click's. If the click shows no
        // toast, getTextOfLatestToast gives null and the equality check fails.
        ShadowToast.reset();
        view(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void menuButtonsOpenTheirPanelsAndEachBackRestoresTheStart() {
        assertStartState();
        // Each row is {button, panel it opens, that panel's back button}. For example, sc1 must
        // open Code2, and back2 must bring back the whole start state.
        int[][] opened = {{R.id.sc1, R.id.Code2, R.id.back2}, {R.id.sc2, R.id.Code3, R.id.back3},
                {R.id.sc3, R.id.Code4, R.id.back4}, {R.id.sc5, R.id.Code1, R.id.back1}};
        for (int[] step : opened) {
            view(step[0]).performClick();
            assertOnlyShown(step[1]);
            view(step[2]).performClick();
            assertStartState();
        }
        // menu2 has no back button in the table above, so the system back key is what must take it
        // back.
        view(R.id.sc4).performClick();
        assertOnlyShown(R.id.menu2);
        activity.onBackPressed();
        assertStartState();
        // buttonLink only shows a toast: menu1 must stay the one panel shown.
        assertEquals("URL incorrect", toastAfterClick(R.id.buttonLink));
        assertOnlyShown(R.id.menu1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyMenuButtonCanBeBroughtWholeOnScreen() {
        for (int id : new int[] {R.id.sc1, R.id.sc2, R.id.sc3, R.id.sc4, R.id.sc5, R.id.buttonLink}) {
            View button = view(id);
            // Asks the enclosing scroll containers to bring the whole button into view. The idle
            // then runs any scroll work they posted before the rect is read.
            button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()));
            shadowOf(Looper.getMainLooper()).idle();
            Rect shown = new Rect();
            assertTrue(button.getGlobalVisibleRect(shown));
            // The visible rect must be the full 48 pixels high, so a button left partly clipped
            // fails even when getGlobalVisibleRect returns true.
            assertEquals(activity.getResources().getResourceEntryName(id), 48, shown.height());
        }
        assertEquals("URL incorrect", toastAfterClick(R.id.buttonLink));
    }

    @Test
    public void sublayoutsSwapAndTheBackKeyRestoresThem() {
        view(R.id.sc5).performClick();
        // imageView8 is clicked with Code1 open, after sc5, and swaps sousLayout1 for sousLayout2.
        view(R.id.imageView8).performClick();
        assertEquals(View.INVISIBLE, view(R.id.sousLayout1).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.sousLayout2).getVisibility());
        view(R.id.imageView9).performClick();
        assertEquals(View.INVISIBLE, view(R.id.slayout1).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.slayout2).getVisibility());
        // The back key must undo both swaps and the open panel in one press.
        activity.onBackPressed();
        assertStartState();
    }

    @Test
    public void downloadImagesSayTheUrlIsIncorrect() {
        assertEquals("URL incorrect", toastAfterClick(R.id.notDown));
        assertEquals("URL incorrect", toastAfterClick(R.id.notDown1));
        // This toast's text differs from the other two only in its capital I, so the test pins
        // each view's exact text.
        assertEquals("URL Incorrect", toastAfterClick(R.id.tikdown1));
    }

    private static int shownDrawable(Activity activity, int id) {
        // getCreatedFromResId gives the drawable resource the ImageView currently shows, so the
        // test can tell which image a click put in place.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void greenPairIsATwoWaySelector() {
        assertEquals(R.drawable.green1, shownDrawable(activity, R.id.green1));
        // Clicking green2 selects it: green1 drops to df1 while green2 shows its own image.
        // Clicking green1 then reverses this, with green2 dropping to df2.
        view(R.id.green2).performClick();
        assertEquals(R.drawable.df1, shownDrawable(activity, R.id.green1));
        assertEquals(R.drawable.green2, shownDrawable(activity, R.id.green2));
        view(R.id.green1).performClick();
        assertEquals(R.drawable.green1, shownDrawable(activity, R.id.green1));
        assertEquals(R.drawable.df2, shownDrawable(activity, R.id.green2));
    }

    @Test
    public void testLayoutSwapsAndSaysTheUrlIsIncorrect() {
        TestMyLayout screen = Robolectric.buildActivity(TestMyLayout.class).setup().get();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.sousLayout2).getVisibility());
        screen.findViewById(R.id.imageView9).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.sousLayout1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sousLayout2).getVisibility());
        screen.findViewById(R.id.tikdown1).performClick();
        assertEquals("URL Incorrect", ShadowToast.getTextOfLatestToast());
    }
}
