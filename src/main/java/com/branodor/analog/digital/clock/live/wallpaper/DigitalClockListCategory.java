/*
 * Shows one entry per digital clock category in a vertical list, with a native ad loaded into its
 * own container. onCreate builds seven fixed ClockSpec entries and hands them to
 * DigitalCategoryAdapter, which supplies the list's rows.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.core.ClockSpec;
import app.clock.adapters.DigitalCategoryAdapter;
import app.ads.NativeAdHelper;

import java.util.ArrayList;
import java.util.List;

public class DigitalClockListCategory extends AppCompatActivity {
    public RecyclerView recyclerView;
    public DigitalCategoryAdapter adapter;

    public List<ClockSpec> clockItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.digital_clock_list_category);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Digital Clocks");
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        FrameLayout adContainer = (FrameLayout) this.findViewById(R.id.mediation_native);
        NativeAdHelper adHelper = new NativeAdHelper(this);
        adHelper.loadNativeAd(adContainer);
        // Seven entries, one per drawable letter group a to g, in display order; the list is
        // rebuilt on each onCreate.
        this.clockItems = new ArrayList<>();
        this.clockItems.add(new ClockSpec(R.drawable.a2, "a2.png", "", "", " "));
        this.clockItems.add(new ClockSpec(R.drawable.b3, "b2.png", "", "", " "));
        this.clockItems.add(new ClockSpec(R.drawable.c2, "c2.png", "", "", " "));
        this.clockItems.add(new ClockSpec(R.drawable.d1, "d2.png", "", "", " "));
        this.clockItems.add(new ClockSpec(R.drawable.e2, "e2.png", "", "", " "));
        this.clockItems.add(new ClockSpec(R.drawable.f3, "f2.png", "", "", " "));
        this.clockItems.add(new ClockSpec(R.drawable.g2, "g2.png", "", "", " "));
        this.adapter = new DigitalCategoryAdapter(this, this.clockItems);
        // Fixed size tells RecyclerView that adapter content changes do not alter its own size, so
        // it can skip re-measuring.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation acts like Back: onBackPressed finishes the activity before the super
        // result is returned.
        this.onBackPressed();
        return super.onSupportNavigateUp();
    }
}
