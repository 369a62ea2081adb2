/*
 * Lists the digital clock styles in a RecyclerView, showing each ClockSpec's image with the day
 * and time text in fonts from assets. Constructing the adapter starts loading the shared
 * interstitial. Each row's layout gets a DigitalItemClickListener holding its position. That
 * listener opens the digital clock screen with position + 1 as the "name" extra and then shows or
 * reloads the ad.
 */
package app.clock.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branodor.analog.digital.clock.live.wallpaper.R;

import app.ads.InterstitialAdManager;
import app.clock.core.ClockSpec;

import java.util.List;

public class DigitalCategoryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public InterstitialAdManager adManager;


    public List<ClockSpec> items;

    public DigitalCategoryAdapter(Activity activity, List<ClockSpec> items) {
        this.activity = activity;
        this.items = items;

        this.adManager = new InterstitialAdManager();
        // The shared ad is loaded here so DigitalItemClickListener can check isReady on the first
        // tap.
        this.adManager.loadInterstitial(activity);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_digital_category, viewGroup, false);
        return new DigitalCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DigitalCategoryViewHolder holder = (DigitalCategoryViewHolder) viewHolder;
        holder.clockImage.setImageResource(items.get(i).resourceID);
        // Both typefaces are created from assets on every bind, so each rebind reads the font
        // files again.
        holder.dayText.setTypeface(Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/glow.otf"));
        holder.timeText.setTypeface(Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/time.ttf"));
        // Only the position is handed over. The listener derives the "name" extra from it, so the
        // extra follows list order, not the ClockSpec contents.
        holder.layout.setOnClickListener(new DigitalItemClickListener(this, i));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DigitalCategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView clockImage;
        public LinearLayout layout;
        public TextView timeText;
        public TextView dayText;

        public DigitalCategoryViewHolder(View itemView) {
            super(itemView);
            clockImage = itemView.findViewById(R.id.clock);
            layout = itemView.findViewById(R.id.layout);
            timeText = itemView.findViewById(R.id.time);
            dayText = itemView.findViewById(R.id.day);
        }
    }
}
