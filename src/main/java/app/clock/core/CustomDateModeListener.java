/*
 * Click handler that sets the activity's colorTarget to "Date" and then opens its colour picker,
 * so the target is in place before the picker appears.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;

public class CustomDateModeListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        activity.colorTarget = "Date";
        activity.showColorPicker();
    }

    public CustomDateModeListener(CustomDigitalActivity activity) {
        this.activity = activity;
    }

    public final CustomDigitalActivity activity;

}
