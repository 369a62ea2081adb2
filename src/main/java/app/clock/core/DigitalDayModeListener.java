/*
 * Click handler that sets the list's selectedElement to "Day" and then opens its colour picker, so
 * the element is chosen before the picker appears.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.DigitalClockList;

public class DigitalDayModeListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        list.selectedElement = "Day";
        list.showColorPicker();
    }

    public DigitalDayModeListener(DigitalClockList activity) {
        this.list = activity;
    }

    public final DigitalClockList list;

}
