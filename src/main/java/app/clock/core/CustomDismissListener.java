/*
 * Click handler that only closes the activity's colour dialog, applying no colour and leaving the
 * texts as they were.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;

public class CustomDismissListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        activity.colorDialog.dismiss();
    }

    public CustomDismissListener(CustomDigitalActivity activity) {
        this.activity = activity;
    }

    public final CustomDigitalActivity activity;

}
