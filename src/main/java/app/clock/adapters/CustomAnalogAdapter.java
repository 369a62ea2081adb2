/*
 * Shows custom analog background thumbnails in a RecyclerView, one ClockSpec each. Building the
 * adapter starts loading the shared interstitial. Each bind attaches a CustomClickListener holding
 * the adapter, the holder and the position. Taps use clickCount to pace ads and set the screen
 * background.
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

public class CustomAnalogAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * CustomClickListener reads and increments this count, and an ad comes on even counts other
     * than zero.
     */
    public int clickCount = 0;
    public InterstitialAdManager adManager;

    public List<ClockSpec> items;

    public CustomAnalogAdapter(Activity activity, List<ClockSpec> items) {
        this.items = items;
        this.activity = activity;

        this.adManager = new InterstitialAdManager();
        // The shared ad starts loading now, so it can be ready by the first tap that asks for it.
        this.adManager.loadInterstitial(activity);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_analog, viewGroup, false);
        return new CustomAnalogAdapter.CustomAnalogViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CustomAnalogViewHolder holder = (CustomAnalogViewHolder) viewHolder;
        holder.imageView.setImageResource(items.get(i).resourceID);
        // The position captured at bind time chooses which item's drawable and name the click
        // applies.
        holder.imageView.setOnClickListener(new CustomClickListener(this, holder, i));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CustomAnalogViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public CustomAnalogViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.clock);
        }
    }
}
