/*
 * Handles a tap on a digital clock thumbnail. Every second tap after the first shows the shared
 * interstitial, or reloads it if it is not ready. Each tap then puts the clock's image in the
 * hosting activity and records the choice in its statics. DrawerActivity.isCustomClock picks
 * between CustomDigitalActivity and DigitalClockList. The adapter's activity must be of that
 * class, because it is cast here.
 */
package app.clock.adapters;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;
import com.branodor.analog.digital.clock.live.wallpaper.DigitalClockList;
import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;

public class DigitalClickListener implements View.OnClickListener {
    public final DigitalClockAdapter adapter;
    public final int position;

    public DigitalClickListener(DigitalClockAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // On every second click (after the first) show the interstitial, or reload it if not ready
        if (adapter.clickCount != 0 && adapter.clickCount % 2 == 0) {
            // The count comes from before this tap, so the first two taps skip the ad and the
            // third, with count 2, shows it.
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
                // A reload restarts loading of the shared ad, which DigitalClockAdapter also uses.
                adapter.adManager.loadInterstitial(adapter.activity);
            }

        }
        if (DrawerActivity.isCustomClock) {
            ((CustomDigitalActivity) adapter.activity).clockImage.setImageResource(adapter.items.get(position).resourceID);
            CustomDigitalActivity.clockName = adapter.items.get(position).name;
            // Only this branch stores the position; the other branch records just the image and
            // name.
            CustomDigitalActivity.selectedPosition = position;
        } else {
            ((DigitalClockList) adapter.activity).clockImage.setImageResource(adapter.items.get(position).resourceID);
            // Here only the clock's name is stored in DigitalClockList.selectedClock.
            DigitalClockList.selectedClock = adapter.items.get(position).name;
        }
        // The count is incremented after the ad check, as in the other thumbnail listeners.
        adapter.clickCount++;

    }
}
