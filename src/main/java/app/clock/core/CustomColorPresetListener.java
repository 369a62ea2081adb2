package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;

public class CustomColorPresetListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Applies the static chosen colours to all three texts, refreshes the adapter, then closes
        // the dialog.
        activity.timeText.setTextColor(CustomDigitalActivity.timeColor);
        activity.dateText.setTextColor(CustomDigitalActivity.dateColor);
        activity.dayText.setTextColor(CustomDigitalActivity.dayColor);
        activity.adapter.notifyDataSetChanged();
        activity.colorDialog.dismiss();
    }

    public CustomColorPresetListener(CustomDigitalActivity activity) {
        this.activity = activity;
    }

    public final CustomDigitalActivity activity;

}
