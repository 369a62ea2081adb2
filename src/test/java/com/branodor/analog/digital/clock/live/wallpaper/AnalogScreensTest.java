/*
 * Robolectric tests of the analog flow: the category grid, the per-category clock list with
 * preview and Set wallpaper, and the custom analog screen whose grid switches between clock faces
 * and backgrounds. The shared helper showsTheAdAfterTheDialog checks the interstitial timing used
 * by several screens, and the @Before step resets the static custom flag and wallpaper counter
 * that other tests change.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import static com.branodor.analog.digital.clock.live.wallpaper.Screens.assertSetsAnalogWallpaper;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.idle;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.open;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.row;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialAdManager;
import app.clock.core.AnalogClockView;

/** Analog categories, the analog clock list and the custom analog screen. */
@RunWith(RobolectricTestRunner.class)
public class AnalogScreensTest {

    @Before
    public void plain() {
        DrawerActivity.isCustomClock = false;
        CustomAnalogActivity.wallpaperRequested = 0;
    }

    /**
     * Returns the resource id a drawable was inflated from, so previews are compared by resource
     * rather than by drawable instance.
     */
    static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A held ad is shown once the progress dialog has stood for 1.5 s. */
    static void showsTheAdAfterTheDialog(Dialog progress) {
        MaxInterstitialAd ad = InterstitialAdManager.interstitialAd;
        assertTrue(progress.isShowing() && ad.isReady());
        // At 1499 ms the dialog still stands; runOneTask then advances the clock to the next
        // queued task, the 1.5 s one, after which the dialog is gone and the ad, having been
        // shown, is no longer ready.
        idle(1499);
        assertTrue(progress.isShowing());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(progress.isShowing() || ad.isReady());
    }

    @Test
    public void categoryTapOpensItsListThenTheInterstitial() {
        AnalogClockListCategory categories = Robolectric.buildActivity(AnalogClockListCategory.class).setup().get();
        // Thirteen categories are listed, and row 2 is expected to open Animal Clocks.
        assertEquals(13, ((RecyclerView) categories.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        row(categories, 2).performClick();
        Intent intent = shadowOf(categories).getNextStartedActivity();
        assertEquals(AnalogClockList.class.getName(), intent.getComponent().getClassName());
        assertEquals("Animal Clocks", intent.getStringExtra("name"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        showsTheAdAfterTheDialog(ShadowDialog.getLatestDialog());

        // With the custom flag set, the same grid opens the custom analog screen instead of a
        // list.
        DrawerActivity.isCustomClock = true;
        row(categories, 0).performClick();
        assertEquals(CustomAnalogActivity.class.getName(),
                shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clockListTapPreviewsAndSetWallpaperSavesTheChoice() {
        AnalogClockList list = open(AnalogClockList.class, "Fish Clocks");
        // The list opens previewing ref_fish2; tapping row 1 switches it to ref_fish3, and Set
        // wallpaper then saves the fish3 face and hands with the fish1 second hand.
        assertEquals(R.drawable.ref_fish2, drawableOf(list.clockPreview));
        row(list, 1).performClick();
        assertEquals(R.drawable.ref_fish3, drawableOf(list.clockPreview));
        assertSetsAnalogWallpaper(list, "clock_fish3.png", "hour_fish3.png", "minute_fish3.png", "second_fish1.png");
        RecyclerView rose = open(AnalogClockList.class, "Rose Clocks").findViewById(R.id.recyclerView);
        assertEquals(3, rose.getAdapter().getItemCount());
    }

    @Test
    public void clockTapsShowTheAdOnTheThirdTapOrReloadIt() {
        AnalogClockList list = open(AnalogClockList.class, "Gear Clocks");
        // The first two taps show nothing; only the third opens the progress dialog before the ad.
        row(list, 0).performClick();
        row(list, 1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        row(list, 2).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        showsTheAdAfterTheDialog(progress);

        View first = row(list, 0);
        first.performClick();
        MaxInterstitialAd ad = InterstitialAdManager.interstitialAd;
        // Showing the ad by hand consumes it, so the next tap is expected to open no new dialog
        // and to replace the static ad with a fresh instance.
        ad.showAd();
        first.performClick();
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertNotSame(ad, InterstitialAdManager.interstitialAd);
    }

    @Test
    public void customAnalogSavesClockAndBackgroundAndResetsAfterAWallpaper() {
        DrawerActivity.isCustomClock = true;
        ActivityController<CustomAnalogActivity> screen = start(CustomAnalogActivity.class, "Rose Clocks");
        CustomAnalogActivity custom = screen.get();
        // Row 2 of the Rose grid previews ref_rose1; btnWallpaper turns the grid into backgrounds,
        // whose row 1 sets rose2 on the layout as a separate drawable from the thumbnail's.
        row(custom, 2).performClick();
        assertEquals(R.drawable.ref_rose1, drawableOf(custom.previewImage));
        custom.findViewById(R.id.btnWallpaper).performClick();
        ImageView thumbnail = (ImageView) row(custom, 1);
        thumbnail.performClick();
        assertNotSame(thumbnail.getDrawable(), custom.findViewById(R.id.relativeLayout).getBackground());
        assertEquals(R.drawable.rose2, shadowOf(custom.findViewById(R.id.relativeLayout).getBackground()).getCreatedFromResId());
        assertSetsAnalogWallpaper(custom, "clock_rose1.png", "hour_rose1.png", "minute_rose1.png", "second_gear1.png");
        // The background is saved under bg as the bare resource name rose2.
        assertEquals("rose2", custom.getSharedPreferences("clock", 0).getString("bg", null));

        // A plain pause and resume keeps the chosen face.
        screen.pause().resume();
        assertEquals("clock_rose1.png", CustomAnalogActivity.clockImageName);
        // After an AnalogClockView has been constructed, the next resume is expected to reset the
        // screen to clock_rose2, the splash background name and a black layout.
        new AnalogClockView(custom);
        screen.pause().resume();
        assertEquals("clock_rose2.png", CustomAnalogActivity.clockImageName);
        assertEquals("splash", CustomAnalogActivity.backgroundName);
        assertEquals(Color.BLACK, ((ColorDrawable) custom.findViewById(R.id.relativeLayout).getBackground()).getColor());
    }
}
