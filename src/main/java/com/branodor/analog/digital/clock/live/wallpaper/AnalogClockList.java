/*
 * Shows the clocks of one category chosen on the previous screen and lets the user apply one as
 * the live wallpaper. onCreate reads the category label from the launching intent and fills a list
 * with three clock specs for that label. It sets a matching preview image and hands the list to a
 * three-column grid adapter. The four static selected fields start as the first spec's values. The
 * button handler writes them to the "clock" preferences file, then opens the system live wallpaper
 * chooser aimed at AnalogClockService.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdHelper;
import app.clock.adapters.AnalogClockAdapter;
import app.clock.core.ClockSpec;

import java.util.ArrayList;
import java.util.List;

public class AnalogClockList extends AppCompatActivity {
    /**
     * Holds the category label. The placeholder is replaced in onCreate before any comparison, so
     * it is never tested against the category names.
     */
    public String categoryName="str";
    public RecyclerView clockList;
    public ImageView clockPreview;
    /**
     * Clock specs for the current category, built once in onCreate. Whichever branch matches adds
     * three specs.
     */
    public List<ClockSpec> clockItems;
    public AnalogClockAdapter clockAdapter;
    /**
     * Static selection shared across instances and classes. onCreate sets it to the first spec,
     * and the set-wallpaper button writes it to preferences. Nothing in this class changes these
     * four fields after onCreate, and being static they outlive the activity.
     */
    public static String selectedClockName;
    public static String selectedSecondHand;
    public static String selectedMinuteHand;
    public static String selectedHourHand;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analog_clock_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Analog Clocks");
        // The label must equal one of the strings tested below exactly, such as "Fish Clocks", as
        // sent by the category screen. The launching intent must carry extras, or getExtras()
        // returns null and this line throws.
        categoryName = getIntent().getExtras().getString("name");

        clockPreview=(ImageView)findViewById(R.id.clock);
        FrameLayout frameLayout = findViewById(R.id.mediation_native);
        // Ad loading is handed to NativeAdHelper along with the mediation_native frame, before the
        // clock list is built.
        new NativeAdHelper(this).loadNativeAd(frameLayout);

        clockList = findViewById(R.id.recyclerView);
        clockItems=new ArrayList<>();

        // The category branches are separate ifs, not else-if. A label can equal only one string,
        // so at most one runs. Each branch sets the preview to the drawable of its first spec and
        // adds three specs, each a drawable id plus four .png names for the dial and the hour,
        // minute and second images. An unmatched label leaves clockItems empty.
        if(categoryName.equals("Simple Clocks")){
            clockPreview.setImageResource(R.drawable.ref_simple2);
            // Hand images are shared between specs. For example, second_gear1.png appears here and
            // in the Gear, Ladies, Love, Modern and Rose categories, so renaming that asset
            // affects every spec that names it.
            clockItems.add(new ClockSpec(R.drawable.ref_simple2,"clock_simple2.png","hour_simple1.png",
                    "minute_simple1.png","second_simple1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_simple4,"clock_simple4.png","hour_simple4.png",
                    "minute_simple4.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_simple1,"clock_simple1.png","hour_simple1.png",
                    "minute_simple1.png","second_simple1.png"));
        }
        if(categoryName.equals("Smart Clocks")){
            clockPreview.setImageResource(R.drawable.ref_smart2);
            clockItems.add(new ClockSpec(R.drawable.ref_smart2,"clock_smart2.png","hour_smart1.png",
                    "minute_smart1.png","second_smart1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_smart3,"clock_smart3.png","hour_smart1.png",
                    "minute_smart1.png","second_smart1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_smart1,"clock_smart1.png","hour_smart1.png",
                    "minute_smart1.png","second_smart1.png"));
        }
        if(categoryName.equals("Animal Clocks")){
            clockPreview.setImageResource(R.drawable.ref_animal2);
            clockItems.add(new ClockSpec(R.drawable.ref_animal2,"clock_animal2.png","hour_animal2.png",
                    "minute_animal2.png","second_animal.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_animal3,"clock_animal3.png","hour_animal2.png",
                    "minute_animal2.png","second_animal.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_animal1,"clock_animal1.png","hour_animal1.png",
                    "minute_animal1.png","second_animal.png"));
        }
        if(categoryName.equals("Animated Clocks")){
            clockPreview.setImageResource(R.drawable.ref_animated2);
            clockItems.add(new ClockSpec(R.drawable.ref_animated2,"clock_animated2.png","hour_animated2.png",
                    "minute_animated2.png","second_animated2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_animated5,"clock_animated5.png","hour_animated5.png",
                    "minute_animated5.png","second_animated1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_animated1,"clock_animated1.png","hour_animated1.png",
                    "minute_animated1.png","second_animated1.png"));
        }
        if(categoryName.equals("Classic Clocks")){
            clockPreview.setImageResource(R.drawable.ref_classic2);
            clockItems.add(new ClockSpec(R.drawable.ref_classic2,"clock_classic2.png","hour_classic1.png",
                    "minute_classic1.png","second_classic1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_classic3,"clock_classic3.png","hour_classic1.png",
                    "minute_classic1.png","second_classic1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_classic1,"clock_classic1.png","hour_classic1.png",
                    "minute_classic1.png","second_classic1.png"));
        }
        if(categoryName.equals("Fancy Clocks")){
            clockPreview.setImageResource(R.drawable.ref_fancy2);
            clockItems.add(new ClockSpec(R.drawable.ref_fancy2,"clock_fancy2.png","hour_fancy2.png",
                    "minute_fancy2.png","second_fancy2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_fancy3,"clock_fancy3.png","hour_fancy3.png",
                    "minute_fancy3.png","second_fancy3.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_fancy1,"clock_fancy1.png","hour_fancy1.png",
                    "minute_fancy1.png","second_fancy1.png"));
        }
        if(categoryName.equals("Fish Clocks")){
            clockPreview.setImageResource(R.drawable.ref_fish2);
            clockItems.add(new ClockSpec(R.drawable.ref_fish2,"clock_fish2.png","hour_fish2.png",
                    "minute_fish2.png","second_fish1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_fish3,"clock_fish3.png","hour_fish3.png",
                    "minute_fish3.png","second_fish1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_fish1,"clock_fish1.png","hour_fish1.png",
                    "minute_fish1.png","second_fish1.png"));
        }
        if(categoryName.equals("Gear Clocks")){
            clockPreview.setImageResource(R.drawable.ref_gear2);
            clockItems.add(new ClockSpec(R.drawable.ref_gear2,"clock_gear2.png","hour_gear2.png",
                    "minute_gear2.png","second_gear2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_gear3,"clock_gear3.png","hour_gear3.png",
                    "minute_gear3.png","second_gear2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_gear1,"clock_gear1.png","hour_gear1.png",
                    "minute_gear1.png","second_gear1.png"));
        }
        if(categoryName.equals("Golden Clocks")){
            clockPreview.setImageResource(R.drawable.ref_golden2);
            clockItems.add(new ClockSpec(R.drawable.ref_golden2,"clock_golden2.png","hour_golden2.png",
                    "minute_golden2.png","second_golden2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_golden3,"clock_golden3.png","hour_golden3.png",
                    "minute_golden3.png","second_golden3.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_golden1,"clock_golden1.png","hour_golden1.png",
                    "minute_golden1.png","second_golden1.png"));
        }
        if(categoryName.equals("Ladies Clocks")){
            clockPreview.setImageResource(R.drawable.ref_ladies2);
            clockItems.add(new ClockSpec(R.drawable.ref_ladies2,"clock_ladies2.png","hour_ladies1.png",
                    "minute_ladies1.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_ladies3,"clock_ladies3.png","hour_ladies1.png",
                    "minute_ladies1.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_ladies1,"clock_ladies1.png","hour_ladies1.png",
                    "minute_ladies1.png","second_gear1.png"));
        }
        if(categoryName.equals("Love Clocks")){
            clockPreview.setImageResource(R.drawable.ref_love2);
            clockItems.add(new ClockSpec(R.drawable.ref_love2,"clock_love2.png","hour_love1.png",
                    "minute_love1.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_love3,"clock_love3.png","hour_love1.png",
                    "minute_love1.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_love1,"clock_love1.png","hour_love1.png",
                    "minute_love1.png","second_gear1.png"));
        }
        if(categoryName.equals("Modern Clocks")){
            clockPreview.setImageResource(R.drawable.ref_modern2);
            clockItems.add(new ClockSpec(R.drawable.ref_modern2,"clock_modern2.png","hour_modern2.png",
                    "minute_modern2.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_modern3,"clock_modern3.png","hour_modern3.png",
                    "minute_modern3.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_modern1,"clock_modern1.png","hour_modern1.png",
                    "minute_modern1.png","second_gear1.png"));
        }
        if(categoryName.equals("Rose Clocks")){
            clockPreview.setImageResource(R.drawable.ref_rose2);
            clockItems.add(new ClockSpec(R.drawable.ref_rose2,"clock_rose2.png","hour_rose2.png",
                    "minute_rose2.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_rose3,"clock_rose3.png","hour_rose3.png",
                    "minute_rose3.png","second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_rose1,"clock_rose1.png","hour_rose1.png",
                    "minute_rose1.png","second_gear1.png"));
        }

        // The adapter gets this activity and the spec list. setHasFixedSize tells RecyclerView
        // that item changes won't alter its own size. The grid lays items out three per row, so a
        // category's three specs fill exactly one row.
        clockAdapter = new AnalogClockAdapter(this, clockItems);
        clockList.setHasFixedSize(true);
        clockList.setLayoutManager(new GridLayoutManager(AnalogClockList.this, 3, RecyclerView.VERTICAL, false));
        clockList.setAdapter(clockAdapter);

        // Seeds the selection with the first spec, so pressing the button before choosing still
        // saves a complete set of four names. With an empty list, get(0) throws
        // IndexOutOfBoundsException.
        selectedClockName = clockItems.get(0).name;
        selectedHourHand = clockItems.get(0).hourHand;
        selectedMinuteHand = clockItems.get(0).minuteHand;
        selectedSecondHand = clockItems.get(0).secondHand;

        // On press, the handler saves the selection first and only then opens the chooser, so the
        // saved values exist before the wallpaper starts.
        findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keys "clock", "hour", "min" and "sec" must match whatever reads this file.
                SharedPreferences settings = getSharedPreferences("clock", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("clock",selectedClockName);
                editor.putString("hour",selectedHourHand);
                editor.putString("min",selectedMinuteHand);
                editor.putString("sec",selectedSecondHand);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. Readers in this process therefore see the new values by the time the
                // chooser starts.
                editor.apply();

                // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT opens the
                // system preview for AnalogClockService directly, rather than the full wallpaper
                // list.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getApplicationContext(), AnalogClockService.class));
                startActivity(intent);
            }
        });
    }

    /**
     * Adds no behaviour; the default handling finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * The up arrow enabled in onCreate goes through onBackPressed, which finishes this activity
     * and returns to the category screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
