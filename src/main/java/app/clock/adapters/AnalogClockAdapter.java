/*
 * Shows analog clock thumbnails in a RecyclerView, one ClockSpec per row, with its resourceID as
 * the image. Creating the adapter starts loading the shared interstitial. Each bind attaches a
 * ClockClickListener that handles the tap and uses clickCount and adManager to decide when to show
 * an ad.
 */
package app.clock.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branodor.analog.digital.clock.live.wallpaper.R;

import app.ads.InterstitialAdManager;
import app.clock.core.ClockSpec;

import java.util.List;

public class AnalogClockAdapter extends RecyclerView.Adapter {
    /**
     * ClockClickListener reads this count before incrementing it, so it decides which taps trigger
     * an ad.
     */
    public int clickCount = 0;
    public Activity activity;
    public List<ClockSpec> clocks;
    public InterstitialAdManager adManager;


    public AnalogClockAdapter(Activity activity, List<ClockSpec> clocks) {
        this.clocks = clocks;
        this.activity = activity;

        this.adManager = new InterstitialAdManager();
        // Loading right away gives the ad time to be ready before the third tap.
        this.adManager.loadInterstitial(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_analog, viewGroup, false);
        return new AnalogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AnalogViewHolder holder = (AnalogViewHolder) viewHolder;
        holder.clockImage.setImageResource(clocks.get(i).resourceID);
        // A fresh listener per bind holds this row's position, so a recycled holder never acts for
        // its old row.
        holder.clockImage.setOnClickListener(new ClockClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return clocks.size();
    }

    public class AnalogViewHolder extends RecyclerView.ViewHolder {
        public ImageView clockImage;
        public AnalogViewHolder(View itemView) {
            super(itemView);
            clockImage = itemView.findViewById(R.id.clock);
        }
    }

}
