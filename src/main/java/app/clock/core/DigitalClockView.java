/*
 * Draws a digital clock over a face bitmap. The constructor reads the face asset name and three
 * text colours from the "clock" preferences. onDraw paints the face, the weekday below the centre,
 * the date above it and, when showTime is set, the time across it. Nothing is drawn until outside
 * code sets paint, centerX, centerY and radius. One shared paint is restyled before each text, so
 * each block sets its colour, size, spacing and typeface again. With DrawerActivity.isCustomClock
 * set, the constructor also bumps a request counter and loads a chosen background into static
 * fields.
 */
package app.clock.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;
import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DigitalClockView extends View {


    public Bitmap clockBitmap;
    public int radius;
    /**
     * The size the face was last scaled to; 0 until the service first scales it.
     */
    public int bitmapSize;
    public int dateColor;
    public int timeColor;
    public int dayColor;
    public int color;
    public float centerX;
    public float centerY;
    public Paint paint;
    /**
     * False by default, so the time line is hidden until a caller turns it on.
     */
    public boolean showTime;
    public String clockFace;
    public static String backgroundName;
    public static Bitmap backgroundBitmap;
    public Calendar calendar;

    public DigitalClockView(Context context) {
        super(context);
        dateColor = Color.WHITE;
        timeColor = Color.WHITE;
        dayColor = Color.WHITE;
        color = Color.WHITE;
        clockFace = "";
        if (DrawerActivity.isCustomClock)
            CustomDigitalActivity.wallpaperRequested++;
        // Set before the asset try block, so it exists even when loading fails.
        calendar = Calendar.getInstance();
        SharedPreferences preferences = getContext().getSharedPreferences("clock", Context.MODE_PRIVATE);
        this.clockFace = preferences.getString("clock", "a1.png");
        // A missing colour preference falls back to white, the same as the initial field value.
        dateColor = preferences.getInt("dateColor", Color.WHITE);
        timeColor = preferences.getInt("timeColor", Color.WHITE);
        dayColor = preferences.getInt("dayColor", Color.WHITE);
        try {
            AssetManager assetManager = getContext().getAssets();
            InputStream inputStream = null;
            try {
                inputStream = assetManager.open("clocks/" + clockFace);
                if (DrawerActivity.isCustomClock) {
                    backgroundName = preferences.getString("bg", "splash");
                    int bg = this.getResources().getIdentifier(backgroundName, "drawable", context.getPackageName());
                    BitmapDrawable b = (BitmapDrawable) getResources().getDrawable(bg);
                    backgroundBitmap = b.getBitmap();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            clockBitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) inputStream.close();
        } catch (Exception e) {
            // Unlike the analog view, this does not return, so the view keeps its colours and
            // calendar after a failure.
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws at the given baseline point as is; callers centre the text by passing x minus half its
     * measured width.
     */
    public void drawCenteredText(float x, float y, String text, Canvas canvas) {
        canvas.drawText(text, x, y, paint);
        canvas.save();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            canvas.drawBitmap(clockBitmap, centerX - radius, centerY - radius, null);
            // The weekday name is always in English, while the date and time use the device
            // locale.
            String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
            paint.setColor(dayColor);
            paint.setTextSize(32.0f);
            paint.setLetterSpacing(0.09f);
            // The typeface is read from assets on every draw.
            paint.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/glow.otf"));
            // Example: a 200-pixel day name with centerX 540 starts at x = 440, with its baseline
            // 70 pixels below the centre.
            drawCenteredText((int) (centerX - (paint.measureText(day) / 2.0f)), centerY + 70.0f, day, canvas);
            String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
            paint.setColor(dateColor);
            paint.setTextSize(32.0f);
            paint.setLetterSpacing(0.09f);
            paint.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/glow.otf"));
            drawCenteredText((int) (centerX - (paint.measureText(date) / 2.0f)), centerY - 60.0f, date, canvas);
            if (showTime) {
                String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
                paint.setColor(timeColor);
                paint.setTextSize(90.0f);
                paint.setLetterSpacing(0.0f);
                paint.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/time.ttf"));
                drawCenteredText((int) (centerX - (paint.measureText(time) / 2.0f)), centerY + 25.0f, time, canvas);
            }
        }
    }


}
