/*
 * Lists the three variants of one digital clock style, picked by the "name" extra, in a
 * three-column grid and previews the first one. The user can tint the date, time and day texts,
 * then save and open the system live wallpaper picker. The colors, the chosen clock name and the
 * category are static, so they outlive this activity instance and start from their last values on
 * the next open. The color button builds a dialog and binds its views to fields. showColorPicker
 * then recolors those views and the static colors, so it relies on that dialog having been opened
 * first.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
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
import app.clock.core.DigitalColorPresetListener;
import app.clock.core.DigitalDateModeListener;
import app.clock.core.DigitalDayModeListener;
import app.clock.core.DigitalDismissListener;
import app.clock.core.DigitalTimeModeListener;
import app.clock.adapters.DigitalClockAdapter;
import app.ads.NativeAdHelper;

import java.util.ArrayList;
import java.util.List;

public class DigitalClockList extends AppCompatActivity {

    /**
     * Name string of the clock variant that the save button stores under the "clock" key; onCreate
     * sets it to the first list entry's name.
     */
    public static String selectedClock;
    /**
     * All three start white and change only through the color picker's OK button; being static, a
     * color chosen once is shown again when the activity reopens in the same process.
     */
    public static int timeColor = Color.WHITE, dateColor = Color.WHITE, dayColor = Color.WHITE;
    public ImageView clockImage;
    /**
     * Category code from the launching intent, compared against "1" to "7" in onCreate.
     */
    public static String category = "str";
    public Dialog dialog;
    public RecyclerView recyclerView;
    public DigitalClockAdapter adapter;
    public List<ClockSpec> clockItems;
    /**
     * These dialog views are set only when the color dialog is built, and are null before that.
     */
    public ImageView previewImage, dateImage, timeImage, dayImage;
    public TextView timeText, dateText, dayText;
    public TextView dateTextInDialog, timeTextInDialog, dayTextInDialog;
    /**
     * Which element the color picker edits. "Date", "Time" or "Day" change a color; any other
     * value, including this initial empty string, makes the picker's OK do nothing.
     */
    public String selectedElement = "";

    /**
     * Opens a color wheel that starts at white. The pick is applied only on OK, through
     * colorListener below, and depends on selectedElement and on the dialog views bound by the
     * color button.
     */
    public void showColorPicker() {
        ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(this);
        colorPicker.setTitle("Choose color");
        colorPicker.initialColor(Color.WHITE);
        colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorPicker.density(12);
        // Live selection changes are ignored; nothing is updated until OK.
        OnColorSelectedListener colorEditor = new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
            }
        };
        colorPicker.setOnColorSelectedListener(colorEditor);
        // applies the picked color to whichever element (date, time or day) is being edited
        ColorPickerClickListener colorListener = new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
                // Each branch stores the static color, then tints the icon and text inside the
                // color dialog. The main screen's time, date and day texts keep the colors they
                // were given in onCreate.
                if (DigitalClockList.this.selectedElement.equals("Date")) {
                    DigitalClockList.dateColor = color;
                    ImageViewCompat.setImageTintList(DigitalClockList.this.dateImage, ColorStateList.valueOf(DigitalClockList.dateColor));
                    DigitalClockList.this.dateTextInDialog.setTextColor(DigitalClockList.dateColor);
                } else if (DigitalClockList.this.selectedElement.equals("Time")) {
                    DigitalClockList.timeColor = color;
                    ImageViewCompat.setImageTintList(DigitalClockList.this.timeImage, ColorStateList.valueOf(DigitalClockList.timeColor));
                    DigitalClockList.this.timeTextInDialog.setTextColor(DigitalClockList.timeColor);
                } else if (DigitalClockList.this.selectedElement.equals("Day")) {
                    DigitalClockList.dayColor = color;
                    ImageViewCompat.setImageTintList(DigitalClockList.this.dayImage, ColorStateList.valueOf(DigitalClockList.dayColor));
                    DigitalClockList.this.dayTextInDialog.setTextColor(DigitalClockList.dayColor);
                }

            }
        };
        colorPicker.setPositiveButton("ok", colorListener);
        android.content.DialogInterface.OnClickListener cancelListener = new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        colorPicker.setNegativeButton("cancel", cancelListener);
        colorPicker.build().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_digital_clock_list);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Digital Clocks");
        // Reads the "name" extra into the static category. Each if below tests one code, so at
        // most one branch fills the list. Any other value leaves clockItems empty, and the get(0)
        // call after the adapter setup then throws IndexOutOfBoundsException.
        category = this.getIntent().getExtras().getString("name");
        clockImage = (ImageView) this.findViewById(R.id.clock);
        this.timeText = (TextView) this.findViewById(R.id.time);
        this.dateText = (TextView) this.findViewById(R.id.date);
        this.dayText = (TextView) this.findViewById(R.id.day);
        FrameLayout adContainer = (FrameLayout) this.findViewById(R.id.mediation_native);
        NativeAdHelper adHelper = new NativeAdHelper(this);
        adHelper.loadNativeAd(adContainer);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.clockItems = new ArrayList<>();
        // Each category adds its three variants in order, so position 0 is the default chosen
        // below. The preview set here is set again to the same drawable after the adapter is
        // attached.
        if (category.equals("1")) {
            clockImage.setImageResource(R.drawable.a1);
            this.clockItems.add(new ClockSpec(R.drawable.a1, "a1.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.a2, "a2.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.a3, "a3.png", "", "", ""));
        }

        if (category.equals("2")) {
            clockImage.setImageResource(R.drawable.b1);
            this.clockItems.add(new ClockSpec(R.drawable.b1, "b1.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.b2, "b2.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.b3, "b3.png", "", "", ""));
        }

        if (category.equals("3")) {
            clockImage.setImageResource(R.drawable.c1);
            this.clockItems.add(new ClockSpec(R.drawable.c1, "c1.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.c2, "c2.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.c3, "c3.png", "", "", ""));
        }

        if (category.equals("4")) {
            clockImage.setImageResource(R.drawable.d1);
            this.clockItems.add(new ClockSpec(R.drawable.d1, "d1.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.d2, "d2.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.d3, "d3.png", "", "", ""));
        }

        if (category.equals("5")) {
            clockImage.setImageResource(R.drawable.e1);
            this.clockItems.add(new ClockSpec(R.drawable.e1, "e1.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.e2, "e2.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.e3, "e3.png", "", "", ""));
        }

        if (category.equals("6")) {
            clockImage.setImageResource(R.drawable.f1);
            this.clockItems.add(new ClockSpec(R.drawable.f1, "f1.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.f2, "f2.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.f3, "f3.png", "", "", ""));
        }

        if (category.equals("7")) {
            clockImage.setImageResource(R.drawable.g1);
            this.clockItems.add(new ClockSpec(R.drawable.g1, "g1.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.g2, "g2.png", "", "", ""));
            this.clockItems.add(new ClockSpec(R.drawable.g3, "g3.png", "", "", ""));
        }


        this.adapter = new DigitalClockAdapter(this, this.clockItems);
        this.recyclerView.setHasFixedSize(true);
        // Three columns per row, so one category's three variants fill a single row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        // The first variant is the default selection. Its name is what gets saved, and its
        // drawable is shown in the preview.
        selectedClock = this.clockItems.get(0).name;
        clockImage.setImageResource(this.clockItems.get(0).resourceID);
        // The main screen texts start with the static colors, so colors picked earlier in the
        // process show again.
        this.dateText.setTextColor(dateColor);
        this.timeText.setTextColor(timeColor);
        this.dayText.setTextColor(dayColor);
        // Date and day share one asset font and time uses another; Typeface.createFromAsset throws
        // if an asset path is missing.
        this.dayText.setTypeface(Typeface.createFromAsset(this.getResources().getAssets(), "fonts/glow.otf"));
        this.dateText.setTypeface(Typeface.createFromAsset(this.getResources().getAssets(), "fonts/glow.otf"));
        this.timeText.setTypeface(Typeface.createFromAsset(this.getResources().getAssets(), "fonts/time.ttf"));
        this.findViewById(R.id.btnSetWallpaper).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the clock name and the three colors to the private "clock" preferences
                // file. apply() updates the in-memory values at once and writes to disk in the
                // background, so a reader in this process sees the new values.
                SharedPreferences.Editor editor = DigitalClockList.this.getSharedPreferences("clock", MODE_PRIVATE).edit();
                editor.putString("clock", DigitalClockList.selectedClock);
                editor.putInt("dateColor", DigitalClockList.dateColor);
                editor.putInt("timeColor", DigitalClockList.timeColor);
                editor.putInt("dayColor", DigitalClockList.dayColor);
                editor.apply();
                // Opens the system live wallpaper preview for DigitalClockService. This activity
                // only stores the choice; confirming happens on that system screen.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(DigitalClockList.this.getApplicationContext(), DigitalClockService.class));
                DigitalClockList.this.startActivity(intent);
            }
        });
        this.findViewById(R.id.btnColor).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect rect = new Rect();
                // Measures the window area not covered by system decorations, so the dialog can
                // span the visible width.
                DigitalClockList.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                AlertDialog.Builder builder = new AlertDialog.Builder(DigitalClockList.this, R.style.Theme_AppCompat_Dialog);
                // Back presses and outside taps do not close the dialog; it stays open until code
                // dismisses it, which the dialog field makes possible.
                builder.setCancelable(false);
                View view = LayoutInflater.from(DigitalClockList.this).inflate(R.layout.color_dialog, null);
                // Minimum width equals the visible frame width: a 1080 px wide frame gives a
                // dialog view at least 1080 px wide. The 1f factor leaves the width unchanged.
                view.setMinimumWidth((int) (rect.width() * 1f));
                builder.setView(view);
                // Binds the dialog views to fields. showColorPicker writes to these same fields,
                // so they must be set before it runs. Each opening rebinds them to the new
                // dialog's views.
                DigitalClockList.this.previewImage = (ImageView) view.findViewById(R.id.clock);
                DigitalClockList.this.dateImage = (ImageView) view.findViewById(R.id.ivDate);
                DigitalClockList.this.timeImage = (ImageView) view.findViewById(R.id.ivTime);
                DigitalClockList.this.dayImage = (ImageView) view.findViewById(R.id.ivDay);
                DigitalClockList.this.dateTextInDialog = (TextView) view.findViewById(R.id.date);
                DigitalClockList.this.timeTextInDialog = (TextView) view.findViewById(R.id.time);
                DigitalClockList.this.dayTextInDialog = (TextView) view.findViewById(R.id.day);
                // The preview always shows the first list entry's drawable.
                DigitalClockList.this.previewImage.setImageResource(DigitalClockList.this.clockItems.get(0).resourceID);
                DigitalClockList.this.dateImage.setOnClickListener(new DigitalDateModeListener(DigitalClockList.this));
                DigitalClockList.this.timeImage.setOnClickListener(new DigitalTimeModeListener(DigitalClockList.this));
                DigitalClockList.this.dayImage.setOnClickListener(new DigitalDayModeListener(DigitalClockList.this));
                Button btnOk = view.findViewById(R.id.btnOk);
                btnOk.setOnClickListener(new DigitalColorPresetListener(DigitalClockList.this));
                Button btnCancel = view.findViewById(R.id.btnCancel);
                btnCancel.setOnClickListener(new DigitalDismissListener(DigitalClockList.this));
                // Syncs the dialog's texts and icons with the current static colors, so reopening
                // shows earlier picks rather than the layout defaults.
                DigitalClockList.this.dateTextInDialog.setTextColor(DigitalClockList.dateColor);
                DigitalClockList.this.timeTextInDialog.setTextColor(DigitalClockList.timeColor);
                DigitalClockList.this.dayTextInDialog.setTextColor(DigitalClockList.dayColor);
                ImageViewCompat.setImageTintList(DigitalClockList.this.dateImage, ColorStateList.valueOf(DigitalClockList.dateColor));
                ImageViewCompat.setImageTintList(DigitalClockList.this.timeImage, ColorStateList.valueOf(DigitalClockList.timeColor));
                ImageViewCompat.setImageTintList(DigitalClockList.this.dayImage, ColorStateList.valueOf(DigitalClockList.dayColor));
                DigitalClockList.this.dialog = builder.create();
                DigitalClockList.this.dialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back: onBackPressed finishes this activity, and the super
        // call's result is then returned.
        this.onBackPressed();
        return super.onSupportNavigateUp();
    }
}
