/*
 * Handles a tap on an analog clock thumbnail. Every second tap after the first shows the shared
 * interstitial, or reloads it if it is not ready. Each tap puts the clock's drawable in the
 * preview of the hosting activity and stores its name and hand names in that activity's static
 * fields. DrawerActivity.isCustomClock picks between CustomAnalogActivity and AnalogClockList, so
 * the adapter's activity must be of the matching class, or the cast throws.
 */
package app.clock.adapters;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.AnalogClockList;
import com.branodor.analog.digital.clock.live.wallpaper.CustomAnalogActivity;
import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;

public class ClockClickListener implements View.OnClickListener {
    public final AnalogClockAdapter adapter;
    public final int position;

    public ClockClickListener(AnalogClockAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // On every second click (after the first) show the interstitial, or reload it if not ready
        if (adapter.clickCount != 0 && adapter.clickCount % 2 == 0) {
            if (adapter.adManager.interstitialAd.isReady()) {
                ProgressDialog progDailog = new ProgressDialog(adapter.activity);
                progDailog.setMessage("Ad is loading. Please wait ...");
                progDailog.setCancelable(false);
                progDailog.show();

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progDailog.dismiss();
                        adapter.adManager.interstitialAd.showAd();
                    }
                }, 1500);
            } else {
                // When the ad is not ready, the load is restarted so it may be ready by a later
                // even-count tap.
                adapter.adManager.loadInterstitial(adapter.activity);
            }

        }
        if (DrawerActivity.isCustomClock) {
            ((CustomAnalogActivity) adapter.activity).previewImage.setImageResource(adapter.clocks.get(position).resourceID);
            // These statics carry the chosen clock face and hand names for CustomAnalogActivity to
            // use beyond this adapter.
            CustomAnalogActivity.clockImageName = adapter.clocks.get(position).name;
            CustomAnalogActivity.hourHandName = adapter.clocks.get(position).hourHand;
            CustomAnalogActivity.minuteHandName = adapter.clocks.get(position).minuteHand;
            CustomAnalogActivity.secondHandName = adapter.clocks.get(position).secondHand;
        } else {
            ((AnalogClockList) adapter.activity).clockPreview.setImageResource(adapter.clocks.get(position).resourceID);
            // The same selection goes to AnalogClockList's statics when the custom-clock flag is
            // off.
            AnalogClockList.selectedClockName = adapter.clocks.get(position).name;
            AnalogClockList.selectedHourHand = adapter.clocks.get(position).hourHand;
            AnalogClockList.selectedMinuteHand = adapter.clocks.get(position).minuteHand;
            AnalogClockList.selectedSecondHand = adapter.clocks.get(position).secondHand;
        }
        // The increment comes last, so the ad check above always sees the count from before this
        // tap.
        adapter.clickCount++;

    }
}
