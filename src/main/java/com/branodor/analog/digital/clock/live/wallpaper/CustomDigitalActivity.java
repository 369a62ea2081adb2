/*
 * Lets the user build a custom digital clock wallpaper: pick a clock face and background from
 * grids, choose colors for the time, date and day text, then open the system live wallpaper
 * chooser. The category string from the launching intent decides which three clock faces and three
 * backgrounds are listed. The static fields hold the chosen clock name, background and three
 * colors, so the grids, the color dialog and the set-wallpaper button all read and write the same
 * values. Setting the wallpaper copies those values into the "clock" preferences file before
 * starting the chooser with DigitalClockService.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import app.clock.core.ClockSpec;
import app.clock.core.CustomColorPresetListener;
import app.clock.core.CustomDateModeListener;
import app.clock.core.CustomDayModeListener;
import app.clock.core.CustomDismissListener;
import app.clock.core.CustomTimeModeListener;
import app.clock.adapters.DigitalClockAdapter;
import app.clock.adapters.WallpaperAdapter;
import app.ads.NativeAdHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomDigitalActivity extends AppCompatActivity {

    /**
     * Assigned only when the color dialog is built in the btnColor handler, so they stay null
     * until that dialog has been opened once.
     */
    public ImageView timeColorView,dateColorView,dayColorView,clockPreview;
    public TextView timeSampleView, daySampleView,dateSampleView;

    /**
     * Holds the last color dialog created, so code that has this activity can dismiss it.
     */
    public Dialog colorDialog;
    // Which part ("Date", "Time" or "Day") the color picker is editing
    public String colorTarget="";
    public RecyclerView recyclerView;
    /**
     * One list is shared by both grids: it is cleared and refilled either with clock faces by
     * loadClocks or with backgrounds by the btnWallpaper handler.
     */
    public List<ClockSpec> clocks;
    public DigitalClockAdapter adapter;
    /**
     * The static fields here carry their values over to the next instance of this activity
     * within the same process. Colors start as white.
     */
    public static int wallpaperRequested=0;
    /**
     * Compared against "1" to "7"; any other value matches no branch and leaves the clock list
     * empty.
     */
    public static String category = "str";
    public TextView timeText, dateText, dayText;
    /**
     * selectedPosition is an index into clocks, with 100 as the unset value, so any other value
     * must be below the list size of three.
     */
    public static int dateColor=Color.WHITE,timeColor=Color.WHITE,dayColor=Color.WHITE,selectedPosition=100;
    /**
     * background is reset to "splash" and clockName to the first clock whenever the clock list is
     * rebuilt here.
     */
    public static String background,clockName; public ImageView clockImage;

    /**
     * Opens a color wheel whose OK result goes to whichever part colorTarget names; colorTarget
     * must be set first, and the views it tints must exist from the color dialog.
     */
    public void showColorPicker() {
        ColorPickerDialogBuilder mColorPicker = ColorPickerDialogBuilder.with(this);
        mColorPicker.setTitle("Choose color");
        // The wheel always opens on white, not on the part's current color.
        mColorPicker.initialColor(Color.WHITE);
        mColorPicker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        mColorPicker.density(12);
        OnColorSelectedListener selectionListener = new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
            }
        };
        mColorPicker.setOnColorSelectedListener(selectionListener);
        ColorPickerClickListener callback = new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                // Each branch stores the color in its static field, tints that part's swatch and
                // recolors its sample text; a colorTarget other than the three names changes
                // nothing.
                if (colorTarget.equals("Date")) {
                    dateColor = selectedColor;
                    ImageViewCompat.setImageTintList(dateColorView, ColorStateList.valueOf(selectedColor));
                    dateSampleView.setTextColor(dateColor);
                } else if (colorTarget.equals("Time")) {
                    timeColor = selectedColor;
                    ImageViewCompat.setImageTintList(timeColorView, ColorStateList.valueOf(selectedColor));
                    timeSampleView.setTextColor(timeColor);
                } else if (colorTarget.equals("Day")) {
                    dayColor = selectedColor;
                    ImageViewCompat.setImageTintList(dayColorView, ColorStateList.valueOf(selectedColor));
                    daySampleView.setTextColor(dayColor);
                }
            }
        };
        mColorPicker.setPositiveButton("ok", callback);
        // Cancel does nothing more than let the picker close, so the stored colors keep their old
        // values.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        mColorPicker.setNegativeButton("cancel", cancelListener);

        mColorPicker.build().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_digital);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Custom Digital Clocks");
        // The extras must exist and carry "name"; the category must be "1" to "7" or the list
        // stays empty and clocks.get(0) below throws.
        category = getIntent().getExtras().getString("name");


        clockImage=findViewById(R.id.clock);
        timeText=findViewById(R.id.time);
        dateText=findViewById(R.id.date);
        dayText=findViewById(R.id.day);


        FrameLayout mediation_native = findViewById(R.id.mediation_native);
        NativeAdHelper nativeAdHelper = new NativeAdHelper(this);
        nativeAdHelper.loadNativeAd(mediation_native);


        recyclerView=findViewById(R.id.recyclerView);
        clocks = new ArrayList<>();

        // Fills the list and the grid before the first element is read on the next lines.
        loadClocks();

        background="splash";
        clockName=clocks.get(0).name;
        clockImage.setImageResource(clocks.get(0).resourceID);

        // Static colors carry over from an earlier instance, so a reopened screen shows the last
        // chosen colors rather than white.
        dateText.setTextColor(dateColor);
        timeText.setTextColor(timeColor);
        dayText.setTextColor(dayColor);
        dayText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/glow.otf"));
        timeText.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/time.ttf"));



        findViewById(R.id.btnColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The visible display frame gives the usable window width, which becomes the
                // dialog's minimum width so it spans the screen.
                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                AlertDialog.Builder builder = new AlertDialog.Builder(CustomDigitalActivity.this, R.style.Theme_AppCompat_Dialog);
                // Back presses and outside taps cannot close this dialog, so it closes only
                // through its own buttons' listeners.
                builder.setCancelable(false);

                LayoutInflater inflater = LayoutInflater.from(CustomDigitalActivity.this);
                View dialogview = inflater.inflate(R.layout.color_dialog, null);
                dialogview.setMinimumWidth((int) (displayRectangle.width() * 1f));

                builder.setView(dialogview);

                // These lookups refresh the public fields each time a dialog opens, so
                // showColorPicker always tints views of the current dialog.
                clockPreview = dialogview.findViewById(R.id.clock);
                dateColorView = dialogview.findViewById(R.id.ivDate);
                timeColorView = dialogview.findViewById(R.id.ivTime);
                dayColorView = dialogview.findViewById(R.id.ivDay);
                dateSampleView = dialogview.findViewById(R.id.date);
                timeSampleView = dialogview.findViewById(R.id.time);
                daySampleView = dialogview.findViewById(R.id.day);

                // 100 means no clock has been picked yet, so the first one is shown
                if(selectedPosition==100){
                    clockPreview.setImageResource(clocks.get(0).resourceID);
                }
                else{
                    // For example, selectedPosition 2 shows the third clock; a value of 3 or more,
                    // other than 100, would be out of range for the three-item list.
                    clockPreview.setImageResource(clocks.get(selectedPosition).resourceID);
                }

                // Each listener receives this activity, which gives it access to colorTarget, the
                // views and showColorPicker.
                dateColorView.setOnClickListener(new CustomDateModeListener(CustomDigitalActivity.this));
                timeColorView.setOnClickListener(new CustomTimeModeListener(CustomDigitalActivity.this));
                dayColorView.setOnClickListener(new CustomDayModeListener(CustomDigitalActivity.this));

                Button btnDialog = dialogview.findViewById(R.id.btnOk);
                btnDialog.setOnClickListener(new CustomColorPresetListener(CustomDigitalActivity.this));

                Button btnCancel = dialogview.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new CustomDismissListener(CustomDigitalActivity.this));

                // Samples and swatches start from the stored colors, so reopening the dialog shows
                // the earlier choices.
                dateSampleView.setTextColor(dateColor);
                timeSampleView.setTextColor(timeColor);
                daySampleView.setTextColor(dayColor);

                ImageViewCompat.setImageTintList(dateColorView, ColorStateList.valueOf(dateColor));
                ImageViewCompat.setImageTintList(timeColorView, ColorStateList.valueOf(timeColor));
                ImageViewCompat.setImageTintList(dayColorView, ColorStateList.valueOf(dayColor));

                colorDialog = builder.create();
                colorDialog.show();
            }
        });

        findViewById(R.id.btnClocks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // loadClocks only appends, so clearing first keeps the grid at three items instead
                // of adding duplicates.
                clocks.clear();
                loadClocks();
            }
        });


        findViewById(R.id.btnWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // The background entries replace the clock entries in the same list, and their
                // names carry no ".png" suffix, unlike those from loadClocks.
                clocks.clear();
                if (category.equals("1")) {
                    clocks.add(new ClockSpec(R.drawable.aa1, "aa1", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.aa2, "aa2", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.aa3, "aa3", "", "", ""));
                }
                if (category.equals("2")) {
                    clocks.add(new ClockSpec(R.drawable.bb1, "bb1", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.bb2, "bb2", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.bb3, "bb3", "", "", ""));
                }
                if (category.equals("3")) {
                    clocks.add(new ClockSpec(R.drawable.cc1, "cc1", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.cc2, "cc2", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.cc3, "cc3", "", "", ""));
                }
                if (category.equals("4")) {
                    clocks.add(new ClockSpec(R.drawable.dd1, "dd1", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.dd2, "dd2", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.dd3, "dd3", "", "", ""));
                }
                if (category.equals("5")) {
                    clocks.add(new ClockSpec(R.drawable.ee1, "ee1", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.ee2, "ee2", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.ee3, "ee3", "", "", ""));
                }
                if (category.equals("6")) {
                    clocks.add(new ClockSpec(R.drawable.ff1, "ff1", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.ff2, "ff2", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.ff3, "ff3", "", "", ""));
                }
                if (category.equals("7")) {
                    clocks.add(new ClockSpec(R.drawable.gg1, "gg1", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.gg2, "gg2", "", "", ""));
                    clocks.add(new ClockSpec(R.drawable.gg3, "gg3", "", "", ""));
                }

                // This local adapter hides the field, so the field keeps pointing to the last
                // DigitalClockAdapter while the grid shows backgrounds.
                WallpaperAdapter adapter = new WallpaperAdapter(CustomDigitalActivity.this, clocks);
                recyclerView.setHasFixedSize(true);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(CustomDigitalActivity.this,3,GridLayoutManager.VERTICAL,false);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        });

        findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){

                // Every value chosen on this screen goes into the "clock" preferences file under
                // these keys, which any reader of that file has to use.
                SharedPreferences.Editor editor = getSharedPreferences("clock", Context.MODE_PRIVATE).edit();
                editor.putString("clock", clockName);
                editor.putString("bg", background);
                editor.putInt("dateColor", dateColor);
                editor.putInt("timeColor", timeColor);
                editor.putInt("dayColor", dayColor);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the values are already readable when the chooser starts.
                editor.apply();

                // Opens the system live wallpaper screen with DigitalClockService already
                // selected, leaving the final confirmation to the user.
                Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(getApplicationContext(), DigitalClockService.class));
                startActivity(i);
            }
        });


    }

    @Override
    public void onResume() {

        // The block runs only once a custom wallpaper has been built. It rebuilds the clock grid
        // and resets the background and chosen clock name to the category's first clock before the
        // activity resumes.
        if (wallpaperRequested > 0) {
            // Same rebuild as in onCreate: clear, refill, then read the first clock, which again
            // needs a category from "1" to "7".
            clocks.clear();
            loadClocks();
            background="splash";
            clockName=clocks.get(0).name;
            // The layout background is set to black here, whatever background was shown before.
            findViewById(R.id.relativeLayout).setBackgroundColor(Color.BLACK);
        }

        // The rebuild runs before the superclass call, so the grid is already replaced when the
        // activity resumes.
        super.onResume();
    }

    /**
     * Appends the category's three clock faces to clocks without clearing it, shows the first face
     * in the main preview, and attaches a new adapter and three-column vertical grid on every
     * call.
     */
    public void loadClocks(){
        if (category.equals("1")) {
            // Each category resets the preview to its first face, so reloading also undoes any
            // preview shown earlier.
            clockImage.setImageResource(R.drawable.a1);
            clocks.add(new ClockSpec(R.drawable.a1, "a1.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.a2, "a2.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.a3, "a3.png", "", "", ""));
        }
        if (category.equals("2")) {
            clockImage.setImageResource(R.drawable.b1);
            clocks.add(new ClockSpec(R.drawable.b1, "b1.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.b2, "b2.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.b3, "b3.png", "", "", ""));
        }
        if (category.equals("3")) {
            clockImage.setImageResource(R.drawable.c1);
            clocks.add(new ClockSpec(R.drawable.c1, "c1.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.c2, "c2.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.c3, "c3.png", "", "", ""));
        }
        if (category.equals("4")) {
            clockImage.setImageResource(R.drawable.d1);
            clocks.add(new ClockSpec(R.drawable.d1, "d1.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.d2, "d2.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.d3, "d3.png", "", "", ""));
        }
        if (category.equals("5")) {
            clockImage.setImageResource(R.drawable.e1);
            clocks.add(new ClockSpec(R.drawable.e1, "e1.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.e2, "e2.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.e3, "e3.png", "", "", ""));
        }
        if (category.equals("6")) {
            clockImage.setImageResource(R.drawable.f1);
            clocks.add(new ClockSpec(R.drawable.f1, "f1.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.f2, "f2.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.f3, "f3.png", "", "", ""));
        }
        if (category.equals("7")) {
            clockImage.setImageResource(R.drawable.g1);
            clocks.add(new ClockSpec(R.drawable.g1, "g1.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.g2, "g2.png", "", "", ""));
            clocks.add(new ClockSpec(R.drawable.g3, "g3.png", "", "", ""));
        }

        // A new adapter is built each time, so the grid is always tied to the current list
        // contents and to this activity.
        adapter = new DigitalClockAdapter(CustomDigitalActivity.this, clocks);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CustomDigitalActivity.this,3,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed closes this activity, so the up arrow acts like the back button before the
        // superclass result is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
