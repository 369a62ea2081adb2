/*
 * Click handler that only closes the list's colour dialog, changing no text colour.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.DigitalClockList;

public class DigitalDismissListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        list.dialog.dismiss();
    }

    public DigitalDismissListener(DigitalClockList list) {
        this.list = list;
    }

    public final DigitalClockList list;

}
