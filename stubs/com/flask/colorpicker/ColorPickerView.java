// Stand-in for the colour picker library, which no registry here serves: a small working
// replacement with only the members this app calls.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of density steps of hue round it and of saturation out from its centre; a touch picks
 * the colour under it.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    public int density = 10;
    public int selectedColor = Color.WHITE;
    public final List<OnColorSelectedListener> listeners = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight(600);
    }

    public static int colorOf(int hueStep, int saturationStep, int density) {
        return Color.HSVToColor(new float[]{360f * hueStep / density, (saturationStep + 1f) / density, 1f});
    }

    /** The colour at x, y, or null outside the wheel. */
    public Integer colorAt(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        double dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        double distance = Math.hypot(dx, dy) / radius;
        if (radius <= 0 || distance > 1) return null;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360;
        int hueStep = Math.min(density - 1, (int) (angle * density / 360));
        return colorOf(hueStep, Math.min(density - 1, (int) (distance * density)), density);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        for (int ring = density - 1; ring >= 0; ring--) {
            float r = radius * (ring + 1) / density;
            RectF oval = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
            for (int step = 0; step < density; step++) {
                paint.setColor(colorOf(step, ring, density));
                canvas.drawArc(oval, 360f * step / density, 360f / density, true, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer color = colorAt(event.getX(), event.getY());
        if (color != null) {
            selectedColor = color;
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(color);
            }
        }
        return true;
    }
}
