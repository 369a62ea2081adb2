/*
 * Static helpers shared by the screen tests: advance the paused main looper, start an activity
 * with a name extra, fetch a bound grid row, and check Set wallpaper results and the
 * live-wallpaper chooser intent. Each helper that touches views idles first, so views posted
 * during setup are bound.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Test helpers: screens opened with their "name" extra, time passing, grid rows. */
public class Screens {

    /**
     * Advances the main looper clock by millis, running every task that falls due, including
     * delayed ones.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> ActivityController<T> start(Class<T> screen, String name) {
        // setup runs create, start and resume and makes the window visible; the 100 ms idle that
        // follows lets posted work finish.
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent().putExtra("name", name)).setup();
        idle(100);
        return controller;
    }

    public static <T extends Activity> T open(Class<T> screen, String name) {
        return start(screen, name).get();
    }

    /** The activity opened the live-wallpaper chooser on the given wallpaper service. */
    public static void assertOpensChooser(Activity activity, Class<?> service) {
        // Takes the next started activity from the shadow's queue, so each call consumes one
        // started intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, service),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /** Set wallpaper saved these face and hand files and opened the chooser on the analog clock. */
    public static void assertSetsAnalogWallpaper(Activity activity, String clock, String hour, String min, String sec) {
        activity.findViewById(R.id.btnSetWallpaper).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("clock", 0);
        assertEquals(clock, prefs.getString("clock", null));
        assertEquals(hour, prefs.getString("hour", null));
        assertEquals(min, prefs.getString("min", null));
        assertEquals(sec, prefs.getString("sec", null));
        assertOpensChooser(activity, AnalogClockService.class);
    }

    public static View row(Activity activity, int position) {
        idle(100);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // lookup then fails with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
