/*
 * Shows digital clock previews in a RecyclerView. Each bind sets the ClockSpec image, the text
 * colours and the asset fonts. The colours are read from static fields at bind time, so new values
 * there reach only the rows bound afterwards. Creating the adapter starts loading the shared
 * interstitial. Each thumbnail gets a DigitalClickListener holding its position, which uses
 * clickCount and adManager to pace ads and records the chosen clock in the hosting activity.
 */
package app.clock.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;
import com.branodor.analog.digital.clock.live.wallpaper.DigitalClockList;
import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;
import com.branodor.analog.digital.clock.live.wallpaper.R;

import app.ads.InterstitialAdManager;
import app.clock.core.ClockSpec;

import java.util.List;

/**
 * Digital clock previews. Each row is tinted from static colour fields of the class chosen by
 * DrawerActivity.isCustomClock.
 */
public class DigitalClockAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * DigitalClickListener reads this count before incrementing it to decide when the ad is shown.
     */
    public int clickCount = 0;
    public InterstitialAdManager adManager;


    public List<ClockSpec> items;

    public DigitalClockAdapter(Activity activity, List<ClockSpec> items) {
        this.items = items;
        this.activity = activity;
        this.adManager = new InterstitialAdManager();
        // The shared ad starts loading here so it may be ready by the first ad-bearing tap.
        this.adManager.loadInterstitial(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_digital, viewGroup, false);
        return new DigitalViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final DigitalViewHolder holder = (DigitalViewHolder) viewHolder;
        holder.clockImage.setImageResource(items.get(i).resourceID);
        int[] intForTimeColor = activity.getResources().getIntArray(R.array.timeDay);
        int[] intForDate = activity.getResources().getIntArray(R.array.date);
        // The colours follow the same flag that DigitalClickListener uses to choose its target
        // activity, so rows and clicks read the same screen's state.
        if (DrawerActivity.isCustomClock) {
            holder.timeText.setTextColor(CustomDigitalActivity.timeColor);
            holder.dayText.setTextColor(CustomDigitalActivity.dayColor);
            holder.dateText.setTextColor(CustomDigitalActivity.dateColor);
        } else {
            holder.timeText.setTextColor(DigitalClockList.timeColor);
            holder.dayText.setTextColor(DigitalClockList.dayColor);
            holder.dateText.setTextColor(DigitalClockList.dateColor);
        }
        // Fonts are created from assets on every bind, like in DigitalCategoryAdapter.
        holder.dayText.setTypeface(Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/glow.otf"));
        holder.timeText.setTypeface(Typeface.createFromAsset(activity.getResources().getAssets(), "fonts/time.ttf"));

        // The image view, not the whole row, receives the tap, and the position comes from this
        // bind.
        holder.clockImage.setOnClickListener(new DigitalClickListener(this, i));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DigitalViewHolder extends RecyclerView.ViewHolder {
        public ImageView clockImage;
        public TextView dateText;
        public TextView dayText;
        public TextView timeText;

        public DigitalViewHolder(View itemView) {
            super(itemView);
            clockImage = itemView.findViewById(R.id.clock);
            timeText = itemView.findViewById(R.id.time);
            dateText = itemView.findViewById(R.id.date);
            dayText = itemView.findViewById(R.id.day);
        }
    }
}
