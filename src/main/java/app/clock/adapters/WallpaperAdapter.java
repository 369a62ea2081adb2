/*
 * After the inherited bind, the image's click listener is replaced, so the parent's tap handling
 * runs first and then the tapped item's name is stored in a static field shared with the custom
 * digital screen.
 */
package app.clock.adapters;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branodor.analog.digital.clock.live.wallpaper.CustomDigitalActivity;

import app.clock.core.ClockSpec;

import java.util.List;

/**
 * Background grid of the custom digital screen. It is the custom analog grid, whose tap also
 * shows the background behind the screen and paces the ads, and records the tapped name as
 * CustomDigitalActivity.background.
 */
public class WallpaperAdapter extends CustomAnalogAdapter {

    public WallpaperAdapter(Activity activity, List<ClockSpec> items) {
        super(activity, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        CustomAnalogViewHolder holder = (CustomAnalogViewHolder) viewHolder;
        // Setting a new listener replaces whatever the parent bind attached; calling super.onClick
        // keeps that behaviour before the name is recorded.
        holder.imageView.setOnClickListener(new CustomClickListener(this, holder, i) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                CustomDigitalActivity.background = items.get(position).name;
            }
        });
    }
}
