/*
 * Draws an analog clock. The constructor reads the face and hand asset names from the "clock"
 * preferences and decodes each one from the assets' clocks folder. onDraw paints the face and
 * rotates each hand bitmap to the time held in calendar. Nothing is drawn until outside code sets
 * paint, along with centerX, centerY and radius, which place the face. When
 * DrawerActivity.isCustomClock is set, the constructor also bumps a request counter and loads a
 * chosen background drawable into static fields shared by all instances.
 */
package app.clock.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.branodor.analog.digital.clock.live.wallpaper.CustomAnalogActivity;
import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class AnalogClockView extends View {


    /**
     * Asset file names under clocks/, taken from the preference keys clock, hour, min and sec.
     */
    public String clockFace;
    public String hourHand;
    public String minuteHand;
    public String secondHand;
    public Bitmap clockBitmap;
    public Bitmap hourBitmap;
    public Bitmap minuteBitmap;
    public Bitmap secondBitmap;
    public Paint paint;
    /**
     * Half the face's drawn size: the face's top-left corner lands at (centerX - radius, centerY -
     * radius).
     */
    public int radius;
    /**
     * The size the face was last scaled to; 0 until the service first scales it.
     */
    public int clockSize;
    public int color;
    public float centerX;
    public float centerY;
    public Calendar calendar;
    /**
     * False by default, so the second hand is hidden until a caller turns it on.
     */
    public boolean showSeconds;
    /**
     * Static, so the last view constructed with the custom flag set decides the background every
     * instance sees.
     */
    public static String backgroundName;
    public static Bitmap backgroundBitmap;

    public AnalogClockView(Context context) {
        super(context);
        color = Color.WHITE;
        if (DrawerActivity.isCustomClock)
            CustomAnalogActivity.wallpaperRequested++;

        SharedPreferences sharedpreferences = getContext().getSharedPreferences("clock", Context.MODE_PRIVATE);
        clockFace = sharedpreferences.getString("clock", "clock_animal1.png");
        hourHand = sharedpreferences.getString("hour", "hour_animal1.png");
        minuteHand = sharedpreferences.getString("min", "minute_animal1.png");
        secondHand = sharedpreferences.getString("sec", "second_animal.png");
        try {
            AssetManager assetmanager = getContext().getAssets();
            String folder = "clocks/";
            InputStream inputstream = null;
            InputStream inputstream1 = null;
            InputStream inputstream2 = null;
            InputStream inputstream3 = null;
            // A failed open leaves that stream and the ones after it null
            try {
                inputstream = assetmanager.open(folder + clockFace);
                inputstream1 = assetmanager.open(folder + hourHand);
                inputstream2 = assetmanager.open(folder + minuteHand);
                inputstream3 = assetmanager.open(folder + secondHand);
                if (DrawerActivity.isCustomClock) {
                    backgroundName = sharedpreferences.getString("bg", "splash");
                    int bg = this.getResources().getIdentifier(backgroundName,
                            "drawable", context.getPackageName());
                    BitmapDrawable b = (BitmapDrawable) getResources().getDrawable(bg);
                    backgroundBitmap = b.getBitmap();
                }
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            }

            clockBitmap = BitmapFactory.decodeStream(inputstream);
            hourBitmap = BitmapFactory.decodeStream(inputstream1);
            minuteBitmap = BitmapFactory.decodeStream(inputstream2);
            secondBitmap = BitmapFactory.decodeStream(inputstream3);
            // Each opened stream is closed once decoded, releasing its asset handle.
            for (InputStream opened : new InputStream[]{inputstream, inputstream1, inputstream2, inputstream3})
                if (opened != null) opened.close();
        } catch (Exception e1) {
            // Any failure, including a missing background or a failed close, shows its message and
            // returns early, leaving calendar null.
            Toast.makeText(getContext(), e1.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Captured once; onDraw never refreshes it, so the hands show the time it last held.
        calendar = Calendar.getInstance();
    }

    public void drawRotatedHand(float degrees, Canvas canvas, Bitmap bitmap) {

        Matrix matrix = new Matrix();
        // Rotates about the bitmap's own centre, then shifts that centre to the canvas's
        // horizontal middle and a quarter of its height.
        matrix.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
        matrix.postTranslate((canvas.getWidth() / 2.0f) - (bitmap.getWidth() / 2.0f), (canvas.getHeight() / 4.0f) - (bitmap.getHeight() / 2.0f));
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.save();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            canvas.drawBitmap(clockBitmap, centerX - radius, centerY - radius, null);
            float second = calendar.get(Calendar.SECOND);
            float minute = calendar.get(Calendar.MINUTE);
            float hour = calendar.get(Calendar.HOUR_OF_DAY);
            // The minutes move the hour hand on between the hours; 15h gives 450°, the same as
            // 90°.
            drawRotatedHand(((hour + minute / 60) / 12) * 360, canvas, hourBitmap);
            // 30 minutes gives 180°, pointing straight down; whole minutes only, so the minute
            // hand steps a minute at a time.
            drawRotatedHand((minute / 60) * 360, canvas, minuteBitmap);
            // 45 seconds gives (45 / 60) * 360 = 270°.
            if (showSeconds)
                drawRotatedHand((second / 60) * 360, canvas, secondBitmap);
        }
    }
}
