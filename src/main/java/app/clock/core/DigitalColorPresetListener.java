package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.DigitalClockList;

public class DigitalColorPresetListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Applies the static chosen colours to the three texts, refreshes the adapter, then closes
        // the dialog.
        list.timeText.setTextColor(DigitalClockList.timeColor);
        list.dateText.setTextColor(DigitalClockList.dateColor);
        list.dayText.setTextColor(DigitalClockList.dayColor);
        list.adapter.notifyDataSetChanged();
        list.dialog.dismiss();
    }

    public DigitalColorPresetListener(DigitalClockList list) {
        this.list = list;
    }

    public final DigitalClockList list;

}
