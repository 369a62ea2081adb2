/*
 * Click handler that sets the list's selectedElement to "Date" and then opens its colour picker,
 * so the element is chosen before the picker appears.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.DigitalClockList;

public class DigitalDateModeListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        list.selectedElement = "Date";
        list.showColorPicker();
    }

    public DigitalDateModeListener(DigitalClockList list) {
        this.list = list;
    }

    public final DigitalClockList list;

}
