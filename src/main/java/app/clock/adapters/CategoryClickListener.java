/*
 * Handles a tap on a category row. It picks CustomAnalogActivity or AnalogClockList from
 * DrawerActivity.isCustomClock and starts it with the row's label as the "name" extra. Then it
 * shows the shared interstitial. When the ad is ready, a non-cancelable dialog stays up for 1500
 * ms before the ad appears.
 */
package app.clock.adapters;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.AnalogClockList;
import com.branodor.analog.digital.clock.live.wallpaper.CustomAnalogActivity;
import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;

import app.ads.InterstitialAdManager;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final Intent intent;
        if (DrawerActivity.isCustomClock) {
            intent = new Intent(adapter.activity, CustomAnalogActivity.class);
        } else {
            intent = new Intent(adapter.activity, AnalogClockList.class);
        }
        // The extra is the TextView's CharSequence, so the target activity sees the label text
        // exactly as shown.
        intent.putExtra("name", holder.nameText.getText());

        // FLAG_ACTIVITY_NEW_TASK is set on the intent before the activity is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
        // Readiness is read through the static field, the same object
        // adapter.adManager.interstitialAd refers to.
        if (InterstitialAdManager.interstitialAd.isReady()) {
            ProgressDialog progDailog = new ProgressDialog(adapter.activity);
            progDailog.setMessage("Ad is loading. Please wait ...");
            progDailog.setCancelable(false);
            progDailog.show();

            Handler handler = new Handler();
            // The dialog is dismissed in the same runnable, right before showAd, so it covers the
            // whole 1500 ms wait.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progDailog.dismiss();
                    adapter.adManager.interstitialAd.showAd();
                }
            }, 1500);
        } else {
            adapter.adManager.interstitialAd.showAd();
        }
    }
}
