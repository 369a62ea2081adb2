/*
 * Runs the analog clock as a live wallpaper. Each ClockEngine draws frames through a Handler loop
 * that reposts itself every 200 ms while visible. The loop stops when the wallpaper is hidden or
 * its surface is destroyed. Surface size comes from onSurfaceChanged, and the second-hand switch
 * comes from the default SharedPreferences through a change listener. The dial images and custom
 * background come from static state on AnalogClockView and DrawerActivity, and drawClock positions
 * the dial before delegating the painting to AnalogClockView.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import app.clock.core.AnalogClockView;

import java.util.Date;

public class AnalogClockService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    public class ClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final Handler handler = new Handler();
        /**
         * Draws one frame: lock the canvas, draw, and unlock in finally so the surface isn't left
         * locked if drawing throws. lockCanvas returns null while no surface is ready, as for the
         * first post from the constructor, and that frame is skipped.
         */
        public final Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {
                SurfaceHolder holder = getSurfaceHolder();
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        drawClock(canvas);
                    }
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                // Dropping any pending post first keeps at most one frame queued, even right after
                // onVisibilityChanged has posted one, so the loop never runs faster than one frame
                // per 200 ms.
                handler.removeCallbacks(drawRunnable);
                if (visible) {
                    handler.postDelayed(drawRunnable, 200);
                }
            }
        };
        public AnalogClockView clockDrawer;
        public int surfaceWidth;
        public int surfaceHeight;
        public int backgroundColor;
        public int[] handColors = new int[]{Color.RED, Color.BLUE, -6112237};
        public SharedPreferences preferences;
        public boolean showSecondHand;
        /**
         * Starts true so the first frame posted from the constructor reschedules itself.
         * onVisibilityChanged and onSurfaceDestroyed update it.
         */
        public boolean visible = true;
        public Paint handPaint;

        public ClockEngine() {
            preferences = PreferenceManager.getDefaultSharedPreferences(AnalogClockService.this);
            preferences.registerOnSharedPreferenceChangeListener(this);

            // The second hand shows unless the displayHandSec preference is false; an unset key
            // counts as true.
            showSecondHand = preferences.getBoolean("displayHandSec", true);

            handPaint = new Paint();
            handPaint.setAntiAlias(true);
            handPaint.setStyle(Paint.Style.STROKE);
            handPaint.setStrokeWidth(5);

            backgroundColor = Color.parseColor("#000000");

            clockDrawer = new AnalogClockView(getApplicationContext());
            handler.post(drawRunnable);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            if ("displayHandSec".equals(key)) {
                showSecondHand = preferences.getBoolean("displayHandSec", true);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // These values drive the layout in drawClock and stay 0 until this runs.
            surfaceWidth = width;
            surfaceHeight = height;
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Setting visible to false also stops a frame that is already running from
            // rescheduling itself. After the listener is removed, preference changes no longer
            // reach this engine.
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(drawRunnable);
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                handler.post(drawRunnable);
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }

        public final void drawClock(Canvas canvas) {
            // The custom background is stretched to the full display size, not the surface size.
            // Otherwise the surface is filled with the black backgroundColor.
            if(DrawerActivity.isCustomClock && !AnalogClockView.backgroundName.equals("splash")){
                Display display = ((WindowManager) AnalogClockService.this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point screenResolution = new Point();
                display.getSize(screenResolution);
                Rect dst = new Rect(0, 0, screenResolution.x, screenResolution.y);

                Paint p = new Paint();
                p.setFilterBitmap(true);
                canvas.drawBitmap(AnalogClockView.backgroundBitmap, null, dst, p);
                Rect rect = new Rect(0, 0, 0, 0);
                canvas.drawBitmap(AnalogClockView.backgroundBitmap,null, rect,null);
            }else{
                canvas.drawColor(backgroundColor);
            }
            AnalogClockView clock = clockDrawer;
            int width = surfaceWidth;
            // The integer divisions happen before the float conversion. For a 1080x1920 surface,
            // centerX is 540, centerY is 480 (a quarter of the way down) and size is 648, which
            // gives a radius of 324.
            float centerX = width / 2;
            float centerY = surfaceHeight / 4;
            int size = (int) (width * 0.6F);
            Date now = new Date();
            clock.centerX = centerX;
            clock.centerY = centerY;
            clock.paint = handPaint;
            clock.showSeconds = showSecondHand;
            clock.calendar.setTime(now);
            // Rescale the dial when the target size differs from the drawer's current size
            if (size != clock.clockSize) {
                // The scaled bitmap replaces the drawer's own bitmap. It is rebuilt only when the
                // surface width, and with it size, changes.
                clock.clockBitmap = Bitmap.createScaledBitmap(clock.clockBitmap, size, size, false);
                clock.radius = size / 2;
                clock.clockSize = size;
            }
            clockDrawer.draw(canvas);
        }
    }
}
