/*
 * Feeds a ViewPager with one full ImageView page per ClockConfig, showing its resourceID.
 */
package app.clock.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.clock.core.ClockConfig;

import java.util.List;

public class ClockPagerAdapter extends PagerAdapter {
    public Context context;
    public List<ClockConfig> items;

    public ClockPagerAdapter(Context context, List<ClockConfig> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Each page shows its preset's drawable.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The image comes from the item at the pager's position, so the pager and items must agree
        // on order and size.
        imageView.setImageResource(items.get(position).resourceID);
        container.addView(imageView);
        // The ImageView itself is the page key, which is why isViewFromObject compares by identity
        // and destroyItem removes it directly.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
