/*
 * Handles a tap on a digital category row. It opens CustomDigitalActivity or DigitalClockList,
 * chosen by DrawerActivity.isCustomClock, with the row's one-based position as the "name" extra.
 * After starting the activity it shows the shared interstitial behind a 1500 ms non-cancelable
 * dialog if the ad is ready, or starts loading a new ad if it is not.
 */
package app.clock.adapters;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;
import com.branodor.analog.digital.clock.live.wallpaper.DigitalClockList;
import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;

import app.ads.InterstitialAdManager;

public class DigitalItemClickListener implements View.OnClickListener {
    public final DigitalCategoryAdapter adapter;
    public final int position;

    public DigitalItemClickListener(DigitalCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        final Intent intent;
        if (DrawerActivity.isCustomClock) {
            intent = new Intent(adapter.activity, CustomDigitalActivity.class);
        } else {
            intent = new Intent(adapter.activity, DigitalClockList.class);
        }
        // The extra is the one-based position as a string, so row 0 sends "1" and row 4 sends "5".
        intent.putExtra("name", String.valueOf(position + 1));


        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
        // Readiness is checked only after startActivity, so the new screen opens whether or not an
        // ad is shown.
        if (InterstitialAdManager.interstitialAd.isReady()) {
            ProgressDialog progDailog = new ProgressDialog(adapter.activity);
            progDailog.setMessage("Ad is loading. Please wait ...");
            progDailog.setCancelable(false);
            progDailog.show();

            Handler handler = new Handler();
            // After 1500 ms the dialog is dismissed and the ad is shown through the same static
            // object checked above.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progDailog.dismiss();
                    adapter.adManager.interstitialAd.showAd();
                }
            }, 1500);

        } else {
            // When no ad is ready, this tap starts a fresh load for later taps, and this tap shows
            // no ad.
            adapter.adManager.loadInterstitial(adapter.activity);
        }


    }
}
