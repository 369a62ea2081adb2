/*
 * Robolectric tests of the digital flow: the family grid, the clock list with variant, colour and
 * Set wallpaper, and the custom digital screen with backgrounds. Colours are chosen by driving the
 * real picker dialog through pick, which touches the colour wheel and confirms, and chooseColours
 * and assertSaved chain these steps so both screens are checked the same way. The colours live in
 * static fields, so @Before resets them all to white.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import static com.branodor.analog.digital.clock.live.wallpaper.AnalogScreensTest.drawableOf;
import static com.branodor.analog.digital.clock.live.wallpaper.AnalogScreensTest.showsTheAdAfterTheDialog;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.assertOpensChooser;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.idle;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.open;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.row;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.clock.core.DigitalClockView;

/** Digital categories, the digital clock list and the custom digital screen. */
@RunWith(RobolectricTestRunner.class)
public class DigitalScreensTest {

    /**
     * The colours the wheel is expected to give at hues 0, 90 and 180 degrees with saturation 7/12
     * and full value; pick(1, 0), pick(0, 1) and pick(-1, 0) land on these three hues.
     */
    static final int RED = Color.HSVToColor(new float[]{0f, 7f / 12, 1f});
    static final int GREEN_YELLOW = Color.HSVToColor(new float[]{90f, 7f / 12, 1f});
    static final int CYAN = Color.HSVToColor(new float[]{180f, 7f / 12, 1f});

    @Before
    public void plain() {
        DrawerActivity.isCustomClock = false;
        CustomDigitalActivity.wallpaperRequested = 0;
        DigitalClockList.dateColor = DigitalClockList.timeColor = DigitalClockList.dayColor = Color.WHITE;
        CustomDigitalActivity.dateColor = CustomDigitalActivity.timeColor = CustomDigitalActivity.dayColor = Color.WHITE;
    }

    /** Touches the open wheel half way out in the direction dx, dy, then presses its OK. */
    static void pick(float dx, float dy) {
        idle(100);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View wheel = shadowOf(picker).getView();
        // r is a quarter of the shorter side, half the radius of the circle that fits the view; as
        // screen y grows downward, dx, dy of 1, 0 point at 0 degrees, 0, 1 at 90 and -1, 0 at 180.
        float r = Math.min(wheel.getWidth(), wheel.getHeight()) / 4f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                wheel.getWidth() / 2f + dx * r, wheel.getHeight() / 2f + dy * r, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Sets date, time and day colours through the colour dialog, and presses its OK. */
    static void chooseColours(Activity screen) {
        screen.findViewById(R.id.btnColor).performClick();
        // The colour dialog's views are looked up through its decor view, since they are not in
        // the activity's hierarchy.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.ivDate).performClick();
        pick(1, 0);
        dialog.findViewById(R.id.ivTime).performClick();
        pick(0, 1);
        dialog.findViewById(R.id.ivDay).performClick();
        pick(-1, 0);
        // The dialog's own date preview updates before OK; after OK the screen's date, time and
        // day texts carry the three colours.
        assertEquals(RED, ((TextView) dialog.findViewById(R.id.date)).getCurrentTextColor());
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RED, ((TextView) screen.findViewById(R.id.date)).getCurrentTextColor());
        assertEquals(GREEN_YELLOW, ((TextView) screen.findViewById(R.id.time)).getCurrentTextColor());
        assertEquals(CYAN, ((TextView) screen.findViewById(R.id.day)).getCurrentTextColor());
    }

    /**
     * Expects the colours that chooseColours sets, so it must run after it.
     */
    static void assertSaved(Activity screen, String clock) {
        screen.findViewById(R.id.btnSetWallpaper).performClick();
        SharedPreferences prefs = screen.getSharedPreferences("clock", 0);
        assertEquals(clock, prefs.getString("clock", null));
        assertEquals(RED, prefs.getInt("dateColor", 0));
        assertEquals(GREEN_YELLOW, prefs.getInt("timeColor", 0));
        assertEquals(CYAN, prefs.getInt("dayColor", 0));
        assertOpensChooser(screen, DigitalClockService.class);
    }

    @Test
    public void familyTapOpensItsListByNumberThenTheInterstitial() {
        DigitalClockListCategory families = Robolectric.buildActivity(DigitalClockListCategory.class).setup().get();
        row(families, 1).performClick();
        Intent intent = shadowOf(families).getNextStartedActivity();
        assertEquals(DigitalClockList.class.getName(), intent.getComponent().getClassName());
        // Digital families are passed by number: row 1 sends 2, and in custom mode row 0 sends 1.
        assertEquals("2", intent.getStringExtra("name"));
        showsTheAdAfterTheDialog(ShadowDialog.getLatestDialog());

        DrawerActivity.isCustomClock = true;
        row(families, 0).performClick();
        intent = shadowOf(families).getNextStartedActivity();
        assertEquals(CustomDigitalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("name"));
    }

    @Test
    public void clockListSelectsAVariantAndSavesItWithItsColours() {
        DigitalClockList list = open(DigitalClockList.class, "2");
        // The tap target is the row's clock image; row 2 of family 2 selects b3.
        row(list, 2).findViewById(R.id.clock).performClick();
        assertEquals(R.drawable.b3, drawableOf(list.clockImage));
        chooseColours(list);
        assertSaved(list, "b3.png");
    }

    @Test
    public void pickerChangesOnlyTheColourOfItsTarget() {
        DigitalClockList list = open(DigitalClockList.class, "1");
        list.findViewById(R.id.btnColor).performClick();
        list.selectedElement = "Colour";
        list.showColorPicker();
        pick(1, 0);
        // ANDing the three colours gives WHITE only if every one is WHITE, since WHITE has all 32
        // bits set, so this checks that the Colour target changed none of them.
        assertEquals(Color.WHITE, DigitalClockList.dateColor & DigitalClockList.timeColor & DigitalClockList.dayColor);
        // The Day target changes only dayColor.
        list.selectedElement = "Day";
        list.showColorPicker();
        pick(1, 0);
        assertEquals(RED, DigitalClockList.dayColor);
        assertEquals(Color.WHITE, DigitalClockList.dateColor & DigitalClockList.timeColor);

        CustomDigitalActivity custom = open(CustomDigitalActivity.class, "1");
        custom.findViewById(R.id.btnColor).performClick();
        // Setting the target field directly before showColorPicker skips the dialog's element
        // buttons.
        custom.colorTarget = "Colour";
        custom.showColorPicker();
        pick(1, 0);
        assertEquals(Color.WHITE, CustomDigitalActivity.dateColor & CustomDigitalActivity.timeColor & CustomDigitalActivity.dayColor);
    }

    @Test
    public void customDigitalSavesClockBackgroundAndColoursAndResetsAfterAWallpaper() {
        DrawerActivity.isCustomClock = true;
        ActivityController<CustomDigitalActivity> screen = start(CustomDigitalActivity.class, "3");
        CustomDigitalActivity custom = screen.get();
        // Family 3: row 1 selects c2, and background row 2 sets cc3 on the layout.
        row(custom, 1).findViewById(R.id.clock).performClick();
        assertEquals(R.drawable.c2, drawableOf(custom.clockImage));
        custom.findViewById(R.id.btnWallpaper).performClick();
        ImageView background = (ImageView) row(custom, 2);
        background.performClick();
        assertEquals(R.drawable.cc3, shadowOf(custom.findViewById(R.id.relativeLayout).getBackground()).getCreatedFromResId());
        chooseColours(custom);
        // The background name is saved on Set wallpaper; assertSaved then clicks again and checks
        // clock and colours.
        custom.findViewById(R.id.btnSetWallpaper).performClick();
        assertEquals("cc3", custom.getSharedPreferences("clock", 0).getString("bg", null));
        assertSaved(custom, "c2.png");

        // After a DigitalClockView has been constructed, the next resume is expected to reset the
        // clock to c1.png and the background to splash.
        new DigitalClockView(custom);
        screen.pause().resume();
        assertEquals("c1.png", CustomDigitalActivity.clockName);
        assertEquals("splash", CustomDigitalActivity.background);
    }
}
