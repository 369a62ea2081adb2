/*
 * Click handler that sets the activity's colorTarget to "Time" and then opens its colour picker,
 * so the target is in place before the picker appears.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;

public class CustomTimeModeListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        activity.colorTarget = "Time";
        activity.showColorPicker();
    }

    public CustomTimeModeListener(CustomDigitalActivity activity) {
        this.activity = activity;
    }

    public final CustomDigitalActivity activity;


}
