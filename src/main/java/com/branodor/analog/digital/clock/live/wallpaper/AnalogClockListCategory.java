/*
 * Lists the thirteen clock categories in a vertical list, with a native ad loaded into its own
 * frame. Each entry pairs a preview drawable with a label. The label text matches the strings
 * AnalogClockList compares its "name" extra against, so the two sets of strings must stay
 * identical.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdHelper;
import app.clock.adapters.CategoryAdapter;
import app.clock.core.LabeledValue;

import java.util.ArrayList;
import java.util.List;

public class AnalogClockListCategory extends AppCompatActivity {
    public RecyclerView categoryList;
    /**
     * Category entries. Each preview here uses the category's "1" drawable, while
     * AnalogClockList's preview uses the "2" drawable.
     */
    public List<LabeledValue> categoryItems;
    public CategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.analog_clock_list_category);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Analog Clocks");

        FrameLayout frameLayout = findViewById(R.id.mediation_native);
        new NativeAdHelper(this).loadNativeAd(frameLayout);

        categoryList = findViewById(R.id.recyclerView);
        categoryItems = new ArrayList<>();

        // These labels must match the category strings in AnalogClockList character for character;
        // a mismatch there gives an empty clock list.
        categoryItems.add(new LabeledValue(R.drawable.ref_simple1,"Simple Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_smart1,"Smart Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_animal1,"Animal Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_animated1,"Animated Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_classic1,"Classic Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_fancy1,"Fancy Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_fish1,"Fish Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_gear1,"Gear Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_golden1,"Golden Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_ladies1,"Ladies Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_love1,"Love Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_modern1,"Modern Clocks"));
        categoryItems.add(new LabeledValue(R.drawable.ref_rose1,"Rose Clocks"));

        categoryAdapter = new CategoryAdapter(this, categoryItems);
        categoryList.setHasFixedSize(true);
        // A single vertical column, unlike the three-column grid on the clock screen.
        categoryList.setLayoutManager(new LinearLayoutManager(AnalogClockListCategory.this, RecyclerView.VERTICAL, false));
        categoryList.setAdapter(categoryAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * Up navigation finishes the activity through onBackPressed before the default handling runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
