/*
 * Robolectric tests of DrawerActivity, the main screen: toolbar and navigation drawer, the image
 * flipper and clock pager with its arrows, Set wallpaper for the page shown, the four list buttons
 * with the static custom flag they set, and the exit dialog on back. Each test starts from a
 * freshly set-up activity with its main looper idled.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import static com.branodor.analog.digital.clock.live.wallpaper.Screens.assertSetsAnalogWallpaper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The main screen, its Set wallpaper, list buttons and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    DrawerActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Idling runs work posted during setup before any test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws frames while time passes, so the drawer's slide runs to its end. */
    void settle() {
        // DrawerLayout moves its drawer from computeScroll while drawing, so frames must be drawn
        // as the clock advances; 60 frames 20 ms apart give 1.2 s.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void mainScreenShowsDrawerSlideshowPagerAndNativeAd() {
        assertTrue(activity.getSupportActionBar().isShowing());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(Color.WHITE, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getColor());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Clicking the toolbar's ImageButton children reaches its navigation button, which opens
        // the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Any navigation item, even null, is expected to be handled and to close the drawer.
        assertTrue(activity.onNavigationItemSelected(null));
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        assertEquals(3, activity.viewFlipper.getChildCount());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(7, pager.getAdapter().getCount());
        assertTrue(pager.getChildCount() > 0);
        // On the first page, previous stays at 0; next moves to page 1, whose face is
        // clock_animal1.png.
        activity.findViewById(R.id.previous).performClick();
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("clock_animal1.png", activity.clockImage);

        FrameLayout ad = activity.findViewById(R.id.mediation_native);
        assertEquals("Placeholder ad", ((TextView) ad.findViewById(R.id.title_text_view)).getText().toString());
    }

    @Test
    public void setWallpaperSavesTheShownPresetAndOpensTheChooser() {
        // Two nexts show page 2, whose preset is the love3 face with love1 hands and the gear1
        // second hand.
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        assertSetsAnalogWallpaper(activity, "clock_love3.png", "hour_love1.png", "minute_love1.png", "second_gear1.png");
    }

    /**
     * Checks the activity started and the static custom flag the button left behind.
     */
    void assertOpens(int button, Class<?> screen, boolean custom) {
        activity.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(custom, DrawerActivity.isCustomClock);
    }

    @Test
    public void listButtonsOpenPlainOrCustomCategories() {
        // Custom buttons run first, so the plain buttons' false results show they clear the flag
        // rather than leave it set.
        assertOpens(R.id.customanalogClocks, AnalogClockListCategory.class, true);
        assertOpens(R.id.analogClocks, AnalogClockListCategory.class, false);
        assertOpens(R.id.customdigitalClocks, DigitalClockListCategory.class, true);
        assertOpens(R.id.digitalClocks, DigitalClockListCategory.class, false);
    }

    @Test
    public void backAsksBeforeLeaving() {
        // No keeps the activity running; a second back reopens the dialog and Yes finishes it.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.btnNo).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        activity.exitDialog.findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
