/*
 * Robolectric tests with native graphics that build the analog and digital wallpaper engines, draw
 * each into a 480 by 800 bitmap and check its pixels against the saved choices. The @Before step
 * writes the face, hand, background and colour choices to the "clock" preferences and clears the
 * static custom-clock flag, so every test starts from the same state. Tests then change one choice
 * before building an engine. Frames are read either by sampling single pixels or by counting the
 * pixels of one exact colour.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The two wallpaper engines drawing frames, and the settings they follow. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    /**
     * Exact colours the tests count in frames as the hour and second hands. A pixel counts only
     * when it matches to the last bit, so blended edge pixels are left out.
     */
    static final int HOUR = Color.rgb(220, 40, 40), SECOND = Color.rgb(250, 210, 30);
    Context app;

    @Before
    public void chosen() {
        app = RuntimeEnvironment.getApplication();
        // The flag is static, so it lives on across tests. Resetting it here keeps the custom
        // background off unless a test turns it on.
        DrawerActivity.isCustomClock = false;
        // commit rather than apply writes synchronously, so the engines built afterwards read
        // these values.
        app.getSharedPreferences("clock", 0).edit().putString("clock", "clock_gear1.png")
                .putString("hour", "hour_gear1.png").putString("min", "minute_gear1.png")
                .putString("sec", "second_gear1.png").putString("bg", "gear2")
                .putInt("dateColor", Color.RED).putInt("timeColor", Color.GREEN).putInt("dayColor", Color.BLUE).commit();
    }

    /**
     * Each call starts a new service and a new engine, so an engine sees the preferences as they
     * are when it is made.
     */
    AnalogClockService.ClockEngine analog() {
        return (AnalogClockService.ClockEngine) Robolectric.setupService(AnalogClockService.class).onCreateEngine();
    }

    DigitalClockService.DigitalClockEngine digital() {
        return (DigitalClockService.DigitalClockEngine) Robolectric.setupService(DigitalClockService.class).onCreateEngine();
    }

    /**
     * Scans every pixel, so a 480 by 800 frame costs 384,000 reads. It returns 0 when no pixel
     * matches exactly.
     */
    static int count(Bitmap frame, int color) {
        int n = 0;
        for (int x = 0; x < frame.getWidth(); x++)
            for (int y = 0; y < frame.getHeight(); y++)
                if (frame.getPixel(x, y) == color) n++;
        return n;
    }

    /**
     * Decodes the image from the assets' clocks folder and samples pixel 150, 150, which the tests
     * compare with a spot the drawn face should cover. It throws if the asset cannot be opened.
     */
    static int asset(Context app, String name) throws Exception {
        return BitmapFactory.decodeStream(app.getAssets().open("clocks/" + name)).getPixel(150, 150);
    }

    /**
     * Reports the surface size before drawing, because the face is scaled only once a size is
     * known. A frame drawn without this step leaves the face at width 300, as the third test
     * shows.
     */
    Bitmap frame(AnalogClockService.ClockEngine engine) {
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
        engine.drawClock(new Canvas(frame));
        return frame;
    }

    Bitmap frame(DigitalClockService.DigitalClockEngine engine) {
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
        engine.drawFrame(new Canvas(frame));
        return frame;
    }

    @Test
    public void analogEngineDrawsTheSavedFaceAndHands() throws Exception {
        Bitmap frame = frame(analog());
        // 240 - 130 is 110, a point left of the 480-wide frame's centre that must show the face's
        // sampled pixel. The corner at 5, 5 stays black because no custom background is on.
        assertEquals(asset(app, "clock_gear1.png"), frame.getPixel(240 - 130, 200));
        assertEquals(Color.BLACK, frame.getPixel(5, 5));
        assertTrue(count(frame, HOUR) > 100);
        assertTrue(count(frame, SECOND) > 100);
    }

    @Test
    public void digitalEngineDrawsTheSavedFaceWithDayDateAndTime() throws Exception {
        // Overrides only the face. The date, time and day colours from the @Before step stay red,
        // green and blue, which the counts below look for.
        app.getSharedPreferences("clock", 0).edit().putString("clock", "d2.png").commit();
        Bitmap frame = frame(digital());
        assertEquals(asset(app, "d2.png"), frame.getPixel(240, 80));
        assertEquals(Color.BLACK, frame.getPixel(5, 5));
        assertTrue(count(frame, Color.RED) > 20);
        assertTrue(count(frame, Color.GREEN) > 20);
        assertTrue(count(frame, Color.BLUE) > 20);
    }

    @Test
    public void aFrameBeforeTheSurfaceSizeLeavesTheFaceAndScalesItOncePerSize() {
        AnalogClockService.ClockEngine engine = analog();
        // A 10 by 10 canvas with no surface size yet, so the face keeps width 300 until
        // onSurfaceChanged gives a size.
        engine.drawClock(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(300, engine.clockDrawer.clockBitmap.getWidth());
        frame(engine);
        Bitmap face = engine.clockDrawer.clockBitmap;
        // After the 480 by 800 surface the face is 288 wide. A second frame of the same size must
        // reuse that very bitmap, which assertSame checks by identity.
        assertEquals(288, face.getWidth());
        frame(engine);
        assertSame(face, engine.clockDrawer.clockBitmap);

        DigitalClockService.DigitalClockEngine digital = digital();
        digital.drawFrame(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(300, digital.clockDrawer.clockBitmap.getWidth());
    }

    @Test
    public void customBackgroundIsDrawnOnlyForCustomClocksWithOneChosen() {
        // Corner pixel of the gear2 drawable, compared with the frame's corner because the
        // background is drawn from that image.
        int gear2 = BitmapFactory.decodeResource(app.getResources(), R.drawable.gear2).getPixel(0, 0);
        DrawerActivity.isCustomClock = true;
        assertEquals(gear2, frame(analog()).getPixel(5, 5));
        assertEquals(gear2, frame(digital()).getPixel(5, 5));
        // With bg set to splash the corner stays black, just as it does when isCustomClock is
        // false.
        app.getSharedPreferences("clock", 0).edit().putString("bg", "splash").commit();
        assertEquals(Color.BLACK, frame(analog()).getPixel(5, 5));
        assertEquals(Color.BLACK, frame(digital()).getPixel(5, 5));
    }

    @Test
    public void settingsSwitchTheSecondHandOfRunningWallpapers() {
        // Both engines exist before the setting changes, so the checks below show that engines
        // already running follow it.
        AnalogClockService.ClockEngine analog = analog();
        DigitalClockService.DigitalClockEngine digital = digital();
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        CheckBoxPreference check = (CheckBoxPreference) settings.displayHandSecPreference;
        assertTrue(check.isChecked());
        // Clicking list row 0 toggles the second-hand checkbox, which must store false under
        // displayHandSec in the default preferences.
        shadowOf((ListView) settings.findViewById(android.R.id.list)).performItemClick(0);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("displayHandSec", true));
        assertEquals("2131886123 disabled", ShadowToast.getTextOfLatestToast());
        // With the second hand off, neither the hand colour in the analog frame nor the time
        // colour in the digital frame may appear.
        assertEquals(0, count(frame(analog), SECOND));
        assertEquals(0, count(frame(digital), Color.GREEN));

        // A preference with any other key must be refused: the listener returns false for it.
        CheckBoxPreference other = new CheckBoxPreference(settings);
        other.setKey("displayHourHand");
        assertFalse(settings.handSecChangeListener.onPreferenceChange(other, true));
    }
}
