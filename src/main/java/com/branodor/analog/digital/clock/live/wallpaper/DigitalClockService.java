/*
 * Runs the digital clock as a live wallpaper: each engine repaints its surface every 200 ms while
 * visible, drawing a background and then a DigitalClockView scaled to the surface. The engine
 * constructor starts the redraw loop, and onVisibilityChanged pauses or resumes it.
 * onSurfaceDestroyed stops the loop and unregisters the preference listener. onSurfaceChanged
 * records the surface size that drawFrame uses to size and place the clock, while the seconds
 * setting comes from the "displayHandSec" key of the default preferences and is kept current by
 * the change listener.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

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

import app.clock.core.DigitalClockView;

import java.util.Date;

public class DigitalClockService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        // A new engine is created for each wallpaper instance, such as a preview and the home
        // screen, and each runs its own loop.
        return new DigitalClockEngine();
    }

    public class DigitalClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Created without a looper argument, so it posts to the thread that builds the engine, and
         * all drawing runs there.
         */
        public final Handler handler = new Handler();

        // redraws the wallpaper every 200 ms while it is visible
        public final Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {

                SurfaceHolder holder = DigitalClockEngine.this.getSurfaceHolder();
                Canvas canvas = null;
                try {
                    // lockCanvas returns null when the surface is not ready, and that frame is
                    // then skipped. The finally block posts the canvas even if drawFrame throws,
                    // so the surface is not left locked.
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        DigitalClockEngine.this.drawFrame(canvas);
                    }
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }

                }

                // Removing pending callbacks before re-posting keeps at most one queued frame,
                // even when onVisibilityChanged has already posted another run.
                DigitalClockEngine.this.handler.removeCallbacks(DigitalClockEngine.this.drawRunnable);
                if (DigitalClockEngine.this.visible) {
                    DigitalClockEngine.this.handler.postDelayed(DigitalClockEngine.this.drawRunnable, 200L);
                }

            }
        };
        public DigitalClockView clockDrawer;
        /**
         * Starts true so the loop begun in the constructor keeps running until the first
         * visibility callback.
         */
        public boolean visible = true;
        public SharedPreferences prefs;
        public int[] colors = new int[]{Color.RED, Color.BLUE, -6112237};
        public boolean showSeconds;
        public Paint paint;
        public int backgroundColor;
        public int surfaceHeight;
        public int surfaceWidth;

        public DigitalClockEngine() {
            super();
            this.prefs = PreferenceManager.getDefaultSharedPreferences(DigitalClockService.this);
            this.prefs.registerOnSharedPreferenceChangeListener(this);
            // Defaults to true when the key has never been set.
            this.showSeconds = this.prefs.getBoolean("displayHandSec", true);
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(5.0F);
            this.backgroundColor = Color.parseColor("#000000");
            this.clockDrawer = new DigitalClockView(DigitalClockService.this.getApplicationContext());
            this.handler.post(this.drawRunnable);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if ("displayHandSec".equals(key)) {
                this.showSeconds = sharedPreferences.getBoolean("displayHandSec", true);
            }


        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible and removing callbacks stops the loop; unregistering ends
            // preference updates for this engine.
            this.visible = false;
            this.handler.removeCallbacks(this.drawRunnable);
            this.prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                this.handler.post(this.drawRunnable);
            } else {
                this.handler.removeCallbacks(this.drawRunnable);
            }

        }

        public final void drawFrame(Canvas canvas) {
            // The shared background bitmap is used only when a custom clock is active and the
            // background name is not "splash"; otherwise the surface is filled with solid black.
            // backgroundName must not be null here.
            if (DrawerActivity.isCustomClock && !DigitalClockView.backgroundName.equals("splash")) {
                WindowManager wm = (WindowManager) DigitalClockService.this.getApplicationContext()
                        .getSystemService(WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // The bitmap is stretched to the default display's full size, e.g. 1080 x 2340,
                // rather than to the surface size recorded in onSurfaceChanged.
                Rect dst = new Rect(0, 0, size.x, size.y);
                Paint bitmapPaint = new Paint();
                bitmapPaint.setFilterBitmap(true);
                canvas.drawBitmap(DigitalClockView.backgroundBitmap, null, dst,
                        bitmapPaint);
                Rect emptyRect = new Rect(0, 0, 0, 0);
                canvas.drawBitmap(DigitalClockView.backgroundBitmap, null, emptyRect, null);
            } else {
                canvas.drawColor(this.backgroundColor);
            }


            // drawing the clock drawable in the canvas
            DigitalClockView clock = this.clockDrawer;
            // The clock is 60% of the surface width, centered horizontally at a quarter of the
            // height: a 1080 x 2340 surface gives a 648 px clock centered at (540, 585).
            int clockSize = (int) (this.surfaceWidth * 0.6F);
            Date date = new Date();
            clock.centerX = this.surfaceWidth / 2;
            clock.centerY = this.surfaceHeight / 4;
            clock.paint = this.paint;
            clock.showTime = this.showSeconds;
            // The calendar is set to now on every frame, so the drawn time follows the 200 ms
            // refresh.
            clock.calendar.setTime(date);
            // rescale the clock face when the wanted size differs from the current one
            if (clockSize != clock.bitmapSize) {
                clock.clockBitmap = Bitmap.createScaledBitmap(clock.clockBitmap, clockSize, clockSize, false);
                clock.radius = clockSize / 2;
                clock.bitmapSize = clockSize;
            }
            this.clockDrawer.draw(canvas);

        }
    }
}
