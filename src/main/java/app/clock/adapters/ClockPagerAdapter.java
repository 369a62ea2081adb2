package app.clock.adapters;

import android.content.Context;

import app.clock.core.ClockConfig;

import java.util.List;

public class ClockPagerAdapter extends d.z.a.a {
    public Context context;
    public List<ClockConfig> items;

    public ClockPagerAdapter(Context context, List<ClockConfig> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Reads items.size() on each call, so it follows later changes to the list.
     */
    @Override
    public int a() {
        return items.size();
    }

}
