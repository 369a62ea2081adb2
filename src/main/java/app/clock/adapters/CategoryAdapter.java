/*
 * Lists clock categories in a RecyclerView, showing each LabeledValue's label and drawable.
 * Constructing the adapter starts the shared interstitial loading. A tap is handled by a
 * CategoryClickListener that holds the row's holder. That listener opens the next screen with the
 * label as the "name" extra and shows the ad. Both the activity and adManager are public so the
 * listener can use them.
 */
package app.clock.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branodor.analog.digital.clock.live.wallpaper.R;

import app.ads.InterstitialAdManager;
import app.clock.core.LabeledValue;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public InterstitialAdManager adManager;


    /**
     * label is the row text; resourceID is its drawable.
     */
    public List<LabeledValue> categories;


    public CategoryAdapter(Activity activity, List<LabeledValue> categories) {
        this.activity = activity;
        this.categories = categories;

        this.adManager = new InterstitialAdManager();
        // The load starts here because CategoryClickListener checks the static ad's readiness on
        // the very first tap.
        this.adManager.loadInterstitial(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_analog_category, viewGroup, false);
        return new CategoryAdapter.CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CategoryAdapter.CategoryViewHolder holder = (CategoryAdapter.CategoryViewHolder) viewHolder;
        holder.nameText.setText(categories.get(i).label);
        holder.clockImage.setImageResource(categories.get(i).resourceID);
        // The listener keeps the holder rather than the index, so at click time it reads whatever
        // label that holder shows then.
        holder.layout.setOnClickListener(new CategoryClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView clockImage;
        public TextView nameText;
        public RelativeLayout layout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            clockImage = itemView.findViewById(R.id.clock);
            nameText = itemView.findViewById(R.id.name);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
