/*
 * Shows one category of analog clock designs in a three-column grid, lets the user pick one, and
 * passes the pick to the system live wallpaper screen. onCreate reads the category from the
 * launching Intent. populateClocks then fills clockItems with three ClockSpec entries for that
 * category and binds them through AnalogClockAdapter. A second button swaps in a different list
 * bound through CustomAnalogAdapter. The chosen face and hand file names live in static fields
 * that start at the first list entry, and the set-wallpaper button writes them to the "clock"
 * preferences file before opening the live wallpaper screen for AnalogClockService.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.core.ClockSpec;
import app.clock.adapters.AnalogClockAdapter;
import app.clock.adapters.CustomAnalogAdapter;
import app.ads.NativeAdHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomAnalogActivity extends AppCompatActivity {

    /**
     * Read only in onResume: any value above zero makes the screen rebuild its list and reset the
     * selection each time it returns to the foreground. Being static, it is one value for the
     * whole process, not one per activity instance.
     */
    public static int wallpaperRequested = 0;
    /**
     * One list instance is shared with whichever adapter is bound. populateClocks and the
     * btnWallpaper handler both clear and refill this same object, then build a new adapter
     * instead of notifying the old one.
     */
    public List<ClockSpec> clockItems;
    public RecyclerView clockGrid;
    public ImageView previewImage;
    /**
     * The current selection is static, so it belongs to the class rather than to one activity
     * instance. onCreate and onResume set it from the first list entry, and btnSetWallpaper saves
     * it exactly as it stands at click time.
     */
    public static String clockImageName, hourHandName, minuteHandName, secondHandName, backgroundName;
    /**
     * Placeholder only; onCreate replaces it with the Intent's "name" extra before any comparison
     * reads it.
     */
    public String category = "str";

    /**
     * Order matters here. category, previewImage and clockGrid must be assigned before
     * populateClocks runs, because it reads the first and writes to the other two. The list must
     * also be filled before get(0) reads the default selection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_analog);

        // The activity theme must supply an action bar, since getSupportActionBar returns null
        // without one. The Up arrow enabled here is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Custom Analog Clocks");

        // The launching Intent must carry extras with a "name" string. Matching elsewhere is
        // case-sensitive String.equals against thirteen fixed labels such as "Simple Clocks", so
        // any other value leaves the list empty.
        category = getIntent().getExtras().getString("name");

        // populateClocks swaps this view's drawable to match the category, so it must be found
        // before that call.
        previewImage = findViewById(R.id.clock);

        // The ad goes into its own FrameLayout from the layout, independent of the clock grid.
        FrameLayout adContainerView = findViewById(R.id.mediation_native);
        NativeAdHelper nativeAdHelper = new NativeAdHelper(this);
        nativeAdHelper.loadNativeAd(adContainerView);

        clockGrid = findViewById(R.id.recyclerView);

        clockItems = new ArrayList<>();
        populateClocks();

        // Precondition: category matched a label, so the list holds three entries; with an empty
        // list get(0) throws IndexOutOfBoundsException. The default is the entry built first in
        // populateClocks, for "Fish Clocks" the one drawn with ref_fish2.
        clockImageName = clockItems.get(0).name;
        hourHandName = clockItems.get(0).hourHand;
        minuteHandName = clockItems.get(0).minuteHand;
        secondHandName = clockItems.get(0).secondHand;
        // backgroundName is not taken from the list; "splash" is its starting value here and again
        // in onResume.
        backgroundName = "splash";

        // Restores the standard list. Clearing first is required because populateClocks only
        // appends, so without it each entry would appear twice. The static selection is left as it
        // was.
        findViewById(R.id.btnClocks).setOnClickListener(v -> {
            clockItems.clear();
            populateClocks();
        });
        // Replaces the grid with a second set of three entries per category, using empty strings
        // for the last three ClockSpec arguments, bound through CustomAnalogAdapter. previewImage
        // and the static selection are left untouched. Inside the lambda, this is the activity, so
        // the adapter and layout manager receive it as their Context.
        findViewById(R.id.btnWallpaper).setOnClickListener(v -> {
            clockItems.clear();
            if(category.equals("Simple Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.simple1, "simple1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.simple2, "simple2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.simple3, "simple3", "", "", ""));
            }
            if(category.equals("Smart Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.smart1, "smart1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.smart2, "smart2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.smart3, "smart3", "", "", ""));
            }
            if(category.equals("Animal Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.animal1, "animal1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.animal2, "animal2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.animal3, "animal3", "", "", ""));
            }
            if(category.equals("Animated Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.animated1, "animated1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.animated2, "animated2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.animated3, "animated3", "", "", ""));
            }
            if(category.equals("Classic Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.classic1, "classic1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.classic2, "classic2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.classic3, "classic3", "", "", ""));
            }
            if(category.equals("Fancy Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.fancy1, "fancy1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.fancy2, "fancy2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.fancy3, "fancy3", "", "", ""));
            }
            if(category.equals("Fish Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.fish1, "fish1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.fish2, "fish2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.fish3, "fish3", "", "", ""));
            }
            if(category.equals("Gear Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.gear1, "gear1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.gear2, "gear2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.gear3, "gear3", "", "", ""));
            }
            if(category.equals("Golden Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.golden1, "golden1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.golden2, "golden2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.golden3, "golden3", "", "", ""));
            }
            if(category.equals("Ladies Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.lady1, "lady1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.lady2, "lady2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.lady3, "lady3", "", "", ""));
            }
            if(category.equals("Love Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.love1, "love1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.love2, "love2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.love3, "love3", "", "", ""));
            }
            if(category.equals("Modern Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.modern1, "modern1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.modern2, "modern2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.modern3, "modern3", "", "", ""));
            }
            if(category.equals("Rose Clocks")) {
                clockItems.add(new ClockSpec(R.drawable.rose1, "rose1", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.rose2, "rose2", "", "", ""));
                clockItems.add(new ClockSpec(R.drawable.rose3, "rose3", "", "", ""));
            }
            CustomAnalogAdapter adapter = new CustomAnalogAdapter(this, clockItems);

            // Same grid setup as in populateClocks. A fixed size lets RecyclerView skip relaying
            // itself out when item contents change, and a new three-column vertical, non-reversed
            // GridLayoutManager puts all three entries in one row.
            clockGrid.setHasFixedSize(true);

            GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
            clockGrid.setLayoutManager(mGridLayoutManager);
            clockGrid.setAdapter(adapter);
        });
        // Saves the selection before leaving. apply() updates the in-memory preferences at once
        // and writes to disk in the background, so readers of the same file in this process see
        // the new values before the wallpaper screen opens.
        findViewById(R.id.btnSetWallpaper).setOnClickListener(view -> {
            SharedPreferences sharedPreferences = getSharedPreferences("clock", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The keys clock, hour, min, sec and bg link this writer to whatever reads the "clock"
            // file. Renaming one here alone leaves that reader looking under the old key.
            editor.putString("clock", clockImageName);
            editor.putString("hour", hourHandName);
            editor.putString("min", minuteHandName);
            editor.putString("sec", secondHandName);
            editor.putString("bg", backgroundName);
            editor.apply();

            // Asks the system to show its live wallpaper preview for AnalogClockService in this
            // package. The user confirms the change there; this handler only saves preferences and
            // starts the screen.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this.getApplicationContext(), AnalogClockService.class));
            startActivity(intent);
        });
    }

    /**
     * The reload runs before super.onResume(). When the counter is positive, the list is cleared
     * and rebuilt, which also resets previewImage. The selection returns to the first entry with
     * backgroundName set back to "splash". The counter is not reset here, so every later resume
     * repeats this while it stays above zero.
     */
    @Override
    public void onResume() {
        if (wallpaperRequested > 0) {
            clockItems.clear();
            populateClocks();

            clockImageName = clockItems.get(0).name;
            hourHandName = clockItems.get(0).hourHand;
            minuteHandName = clockItems.get(0).minuteHand;
            secondHandName = clockItems.get(0).secondHand;
            backgroundName = "splash";

            // Only this branch sets the root background, and the colour does not depend on
            // category.
            findViewById(R.id.relativeLayout).setBackgroundColor(Color.BLACK);
        }

        super.onResume();
    }

    /**
     * Appends three entries for the current category and rebinds the grid. It never clears the
     * list, so callers clear clockItems first. The blocks are separate ifs, but their labels
     * differ, so at most one runs. Each block sets previewImage to its first entry's drawable.
     * Entries are ordered 2, 3, 1 by drawable, so the default selection taken from index 0 is the
     * 2 variant, for example ref_simple2 for "Simple Clocks".
     */
    public void populateClocks() {

        if (category.equals("Simple Clocks")) {
            previewImage.setImageResource(R.drawable.ref_simple2);
            // File names are plain strings, not resource ids, so the compiler does not check them.
            // Several entries share hand files, for example second_gear1.png in this block and in
            // the Ladies, Love, Modern and Rose blocks.
            clockItems.add(new ClockSpec(R.drawable.ref_simple2, "clock_simple2.png", "hour_simple1.png", "minute_simple1.png", "second_simple1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_simple4, "clock_simple4.png", "hour_simple4.png", "minute_simple4.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_simple1, "clock_simple1.png", "hour_simple1.png", "minute_simple1.png", "second_simple1.png"));
        }

        if (category.equals("Smart Clocks")) {
            previewImage.setImageResource(R.drawable.ref_smart2);
            clockItems.add(new ClockSpec(R.drawable.ref_smart2, "clock_smart2.png", "hour_smart1.png", "minute_smart1.png", "second_smart1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_smart3, "clock_smart3.png", "hour_smart1.png", "minute_smart1.png", "second_smart1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_smart1, "clock_smart1.png", "hour_smart1.png", "minute_smart1.png", "second_smart1.png"));
        }

        if (category.equals("Animal Clocks")) {
            previewImage.setImageResource(R.drawable.ref_animal2);
            clockItems.add(new ClockSpec(R.drawable.ref_animal2, "clock_animal2.png", "hour_animal2.png", "minute_animal2.png", "second_animal.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_animal3, "clock_animal3.png", "hour_animal2.png", "minute_animal2.png", "second_animal.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_animal1, "clock_animal1.png", "hour_animal1.png", "minute_animal1.png", "second_animal.png"));
        }

        if (category.equals("Animated Clocks")) {
            previewImage.setImageResource(R.drawable.ref_animated2);
            clockItems.add(new ClockSpec(R.drawable.ref_animated2, "clock_animated2.png", "hour_animated2.png", "minute_animated2.png", "second_animated2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_animated5, "clock_animated5.png", "hour_animated5.png", "minute_animated5.png", "second_animated1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_animated1, "clock_animated1.png", "hour_animated1.png", "minute_animated1.png", "second_animated1.png"));
        }

        if (category.equals("Classic Clocks")) {
            previewImage.setImageResource(R.drawable.ref_classic2);
            clockItems.add(new ClockSpec(R.drawable.ref_classic2, "clock_classic2.png", "hour_classic1.png", "minute_classic1.png", "second_classic1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_classic3, "clock_classic3.png", "hour_classic1.png", "minute_classic1.png", "second_classic1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_classic1, "clock_classic1.png", "hour_classic1.png", "minute_classic1.png", "second_classic1.png"));
        }

        if (category.equals("Fancy Clocks")) {
            previewImage.setImageResource(R.drawable.ref_fancy2);
            clockItems.add(new ClockSpec(R.drawable.ref_fancy2, "clock_fancy2.png", "hour_fancy2.png", "minute_fancy2.png", "second_fancy2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_fancy3, "clock_fancy3.png", "hour_fancy3.png", "minute_fancy3.png", "second_fancy3.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_fancy1, "clock_fancy1.png", "hour_fancy1.png", "minute_fancy1.png", "second_fancy1.png"));
        }

        if (category.equals("Fish Clocks")) {
            previewImage.setImageResource(R.drawable.ref_fish2);
            clockItems.add(new ClockSpec(R.drawable.ref_fish2, "clock_fish2.png", "hour_fish2.png", "minute_fish2.png", "second_fish1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_fish3, "clock_fish3.png", "hour_fish3.png", "minute_fish3.png", "second_fish1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_fish1, "clock_fish1.png", "hour_fish1.png", "minute_fish1.png", "second_fish1.png"));
        }

        if (category.equals("Gear Clocks")) {
            previewImage.setImageResource(R.drawable.ref_gear2);
            clockItems.add(new ClockSpec(R.drawable.ref_gear2, "clock_gear2.png", "hour_gear2.png", "minute_gear2.png", "second_gear2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_gear3, "clock_gear3.png", "hour_gear3.png", "minute_gear3.png", "second_gear2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_gear1, "clock_gear1.png", "hour_gear1.png", "minute_gear1.png", "second_gear1.png"));
        }

        if (category.equals("Golden Clocks")) {
            previewImage.setImageResource(R.drawable.ref_golden2);
            clockItems.add(new ClockSpec(R.drawable.ref_golden2, "clock_golden2.png", "hour_golden2.png", "minute_golden2.png", "second_golden2.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_golden3, "clock_golden3.png", "hour_golden3.png", "minute_golden3.png", "second_golden3.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_golden1, "clock_golden1.png", "hour_golden1.png", "minute_golden1.png", "second_golden1.png"));
        }

        if (category.equals("Ladies Clocks")) {
            previewImage.setImageResource(R.drawable.ref_ladies2);
            clockItems.add(new ClockSpec(R.drawable.ref_ladies2, "clock_ladies2.png", "hour_ladies1.png", "minute_ladies1.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_ladies3, "clock_ladies3.png", "hour_ladies1.png", "minute_ladies1.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_ladies1, "clock_ladies1.png", "hour_ladies1.png", "minute_ladies1.png", "second_gear1.png"));
        }

        if (category.equals("Love Clocks")) {
            previewImage.setImageResource(R.drawable.ref_love2);
            clockItems.add(new ClockSpec(R.drawable.ref_love2, "clock_love2.png", "hour_love1.png", "minute_love1.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_love3, "clock_love3.png", "hour_love1.png", "minute_love1.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_love1, "clock_love1.png", "hour_love1.png", "minute_love1.png", "second_gear1.png"));
        }

        if (category.equals("Modern Clocks")) {
            previewImage.setImageResource(R.drawable.ref_modern2);
            clockItems.add(new ClockSpec(R.drawable.ref_modern2, "clock_modern2.png", "hour_modern2.png", "minute_modern2.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_modern3, "clock_modern3.png", "hour_modern3.png", "minute_modern3.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_modern1, "clock_modern1.png", "hour_modern1.png", "minute_modern1.png", "second_gear1.png"));
        }

        if (category.equals("Rose Clocks")) {
            previewImage.setImageResource(R.drawable.ref_rose2);
            clockItems.add(new ClockSpec(R.drawable.ref_rose2, "clock_rose2.png", "hour_rose2.png", "minute_rose2.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_rose3, "clock_rose3.png", "hour_rose3.png", "minute_rose3.png", "second_gear1.png"));
            clockItems.add(new ClockSpec(R.drawable.ref_rose1, "clock_rose1.png", "hour_rose1.png", "minute_rose1.png", "second_gear1.png"));
        }

        // A fresh AnalogClockAdapter is built on every call over the same list instance. It
        // replaces whatever adapter was bound, including a CustomAnalogAdapter set by the
        // btnWallpaper handler.
        AnalogClockAdapter adapter = new AnalogClockAdapter(this, clockItems);

        clockGrid.setHasFixedSize(true);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        clockGrid.setLayoutManager(mGridLayoutManager);
        clockGrid.setAdapter(adapter);
    }

    /**
     * Only delegates to the default back handling; it is kept as the single path that Up
     * navigation also uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Routes the action bar Up arrow through onBackPressed, so Up and the system Back key behave
     * alike, then returns the superclass result.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
