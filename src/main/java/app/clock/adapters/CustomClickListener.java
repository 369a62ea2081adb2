package app.clock.adapters;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.branodor.analog.digital.clock.live.wallpaper.CustomAnalogActivity;
import com.branodor.analog.digital.clock.live.wallpaper.R;

/**
 * Applies the tapped thumbnail as the screen background and records its name.
 */
public class CustomClickListener implements View.OnClickListener {
    public final CustomAnalogAdapter adapter;
    public final CustomAnalogAdapter.CustomAnalogViewHolder holder;
    public final int position;

    public CustomClickListener(CustomAnalogAdapter adapter, CustomAnalogAdapter.CustomAnalogViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // On every second click (after the first) show the interstitial, or reload it if not ready
        if (adapter.clickCount != 0 && adapter.clickCount % 2 == 0) {
            // Same timing as the other list listeners: with clickCount starting at 0, taps 3, 5
            // and 7 reach this check.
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
                adapter.adManager.loadInterstitial(adapter.activity);
            }
        }
        // R.id.relativeLayout must be in adapter.activity's layout, or findViewById returns null
        // here.
        View layout = adapter.activity.findViewById(R.id.relativeLayout);
        // A drawable of its own, since the layout sets the bounds of the drawable it shows.
        layout.setBackground(ContextCompat.getDrawable(adapter.activity, adapter.items.get(position).resourceID));
        CustomAnalogActivity.backgroundName = adapter.items.get(position).name;
        // Incremented last, so the ad check above always sees the count from before this tap.
        adapter.clickCount++;

    }
}
