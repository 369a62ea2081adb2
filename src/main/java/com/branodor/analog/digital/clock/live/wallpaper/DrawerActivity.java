/*
 * Runs the main screen, which has a toolbar with a navigation drawer, a native ad area, an
 * auto-flipping banner of three images and a swipeable pager of seven clock designs. Each page
 * selection copies that design's four image file names into the string fields. The set-wallpaper
 * button saves those names under the "clock" shared preferences and then opens the system
 * live-wallpaper chooser aimed at AnalogClockService. Four category buttons each set the static
 * isCustomClock flag before they start a list screen, so the flag is always written before the
 * next activity runs. Back shows a non-cancelable exit dialog instead of leaving the activity
 * directly.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import app.clock.adapters.ClockPagerAdapter;
import app.clock.core.ClockConfig;
import app.clock.core.DrawerDismissListener;
import app.clock.core.DrawerExitListener;

import java.util.ArrayList;
import java.util.List;

public class DrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built once in onCreate and shown from onBackPressed, so back handling depends on onCreate
     * having finished.
     */
    public Dialog exitDialog;
    /**
     * Static, so one value is shared across the process and survives into whichever screen is
     * started next: the two custom buttons set it true and the two plain buttons set it false.
     */
    public static boolean isCustomClock;

    public ViewPager viewPager;
    /**
     * These four fields hold the file names of the design on the current page. They start as the
     * first entry's names, are rewritten on every page selection, and are only persisted when the
     * set-wallpaper button is pressed.
     */
    public String clockImage;
    public String hourImage;
    public String minuteImage;
    public String secondImage;
    public List<ClockConfig> clocks;
    public SpringDotsIndicator dotsIndicator;
    public ClockPagerAdapter pagerAdapter;
    public ViewFlipper viewFlipper;
    /**
     * Drawable ids added to the flipper in this order, one ImageView per id.
     */
    public int[] slideImages = {R.drawable.splash, R.drawable.ic_launcher_background,
            R.drawable.apply};
    public InterstitialAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().show();
        toolbar.setTitleTextColor(Color.WHITE);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string
                .navigation_drawer_close);
        // paint the drawer arrow white
        toggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        // register the toggle as a drawer listener
        drawer.addDrawerListener(toggle);
        // sync the toggle with the current state of the start drawer
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing null removes the default tint, so menu icons keep their own colours.
        navigationView.setItemIconTintList(null);
        new NativeAdHelper(this).loadNativeAd((FrameLayout) findViewById(R.id.mediation_native));
        adManager = new InterstitialAdManager();
        adManager.loadInterstitial(this);
        dotsIndicator = findViewById(R.id.dots_indicator);
        viewPager = findViewById(R.id.viewpager);
        Rect visibility = new Rect();
        // Reads the visible window frame so the exit dialog's content can be given a minimum width
        // equal to the full visible width, because the 1f factor keeps the whole width.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibility);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog);
        // Not cancelable, so outside taps do not close the dialog and only the Yes and No
        // listeners act on it.
        builder.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View viewDialog = inflater.inflate(R.layout.dialog, null);
        viewDialog.setMinimumWidth((int) (visibility.width() * 1f));
        builder.setView(viewDialog);

        Button btnYes = viewDialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new DrawerExitListener(this));
        Button btnNo = viewDialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new DrawerDismissListener(this));

        exitDialog = builder.create();


        viewFlipper = findViewById(R.id.view_flipper);

        // The interval, auto-start and out-animation are set again on every pass with the same
        // values, so they end up the same as one call. With three images the flipper cycles
        // through three children every 1800 ms.
        for (int i = 0; i < slideImages.length; i++) {
            int image = slideImages[i];
            ImageView imageView = new ImageView(getApplicationContext());
            imageView.setBackgroundResource(image);

            viewFlipper.addView(imageView);
            viewFlipper.setFlipInterval(1800);
            viewFlipper.setAutoStart(true);

            viewFlipper.setOutAnimation(this, android.R.anim.slide_out_right);
        }
        // The order of this list fixes the pager order, and entry 0 supplies the defaults used
        // before any swipe. Several entries reuse "second_gear1.png" for their second hand.
        clocks = new ArrayList<>();
        clocks.add(new ClockConfig(
                R.drawable.ref_fancy4,
                "clock_fancy4.png",
                "hour_fancy4.png",
                "minute_fancy4.png",
                "second_fancy4.png"
        ));
        clocks.add(new ClockConfig(
                R.drawable.ref_animal1,
                "clock_animal1.png",
                "hour_animal1.png",
                "minute_animal1.png",
                "second_animal.png"
        ));
        clocks.add(new ClockConfig(
                R.drawable.ref_love3,
                "clock_love3.png",
                "hour_love1.png",
                "minute_love1.png",
                "second_gear1.png"
        ));
        clocks.add(new ClockConfig(
                R.drawable.ref_ladies2,
                "clock_ladies2.png",
                "hour_ladies1.png",
                "minute_ladies1.png",
                "second_gear1.png"
        ));
        clocks.add(new ClockConfig(
                R.drawable.ref_golden3,
                "clock_golden3.png",
                "hour_golden3.png",
                "minute_golden3.png",
                "second_golden3.png"
        ));
        clocks.add(new ClockConfig(
                R.drawable.ref_animated1,
                "clock_animated1.png",
                "hour_animated1.png",
                "minute_animated1.png",
                "second_animated1.png"
        ));
        clocks.add(new ClockConfig(
                R.drawable.ref_classic3,
                "clock_classic3.png",
                "hour_classic1.png",
                "minute_classic1.png",
                "second_gear1.png"
        ));
        pagerAdapter = new ClockPagerAdapter(DrawerActivity.this, clocks);
        viewPager.setAdapter(pagerAdapter);
        // Bound after the adapter is set, because the indicator reads the pager's adapter to learn
        // how many dots to draw.
        dotsIndicator.setViewPager(viewPager);

        // This seed is needed because onPageSelected does not fire for the initial page, so
        // without it pressing set-wallpaper before any swipe would save nulls.
        clockImage = clocks.get(0).name;
        hourImage = clocks.get(0).hourHand;
        minuteImage = clocks.get(0).minuteHand;
        secondImage = clocks.get(0).secondHand;
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes clocks directly because the adapter was built from the same
                // list, so position 2 copies the names of the third entry added above.
                clockImage = clocks.get(position).name;
                hourImage = clocks.get(position).hourHand;
                minuteImage = clocks.get(position).minuteHand;
                secondImage = clocks.get(position).secondHand;
            }


        };
        // register the page change listener on the pager
        viewPager.addOnPageChangeListener(pageListener);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no bounds check here; ViewPager clamps the requested item, so "next" on
                // the last page or "previous" on the first leaves the page unchanged.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keys clock, hour, min and sec in the private "clock" file are how the chosen
                // design is passed on, so any reader must use these exact names. apply updates the
                // in-memory copy at once and writes to disk in the background.
                SharedPreferences pref = getSharedPreferences("clock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("clock", clockImage);
                editor.putString("hour", hourImage);
                editor.putString("min", minuteImage);
                editor.putString("sec", secondImage);
                editor.apply();

                // Opens the system chooser preselected to this app's analog wallpaper service; the
                // wallpaper only changes if the user confirms there.
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(getApplicationContext(), AnalogClockService.class));
                startActivity(intent);
            }
        });
        findViewById(R.id.digitalClocks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only this category button shows an interstitial before it navigates; the other
                // three go straight to their list screens.
                InterstitialAdManager.interstitialAd.showAd();
                isCustomClock = false;
                startActivity(new Intent(getApplicationContext(), DigitalClockListCategory.class));
            }
        });
        findViewById(R.id.analogClocks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // False here with AnalogClockListCategory, while the custom analog button below
                // starts the same screen with true.
                isCustomClock = false;
                startActivity(new Intent(getApplicationContext(), AnalogClockListCategory.class));
            }
        });
        findViewById(R.id.customanalogClocks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isCustomClock = true;
                startActivity(new Intent(getApplicationContext(), AnalogClockListCategory.class));
            }
        });
        findViewById(R.id.customdigitalClocks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // True here with DigitalClockListCategory, while the digital button above starts
                // the same screen with false.
                isCustomClock = true;
                startActivity(new Intent(getApplicationContext(), DigitalClockListCategory.class));
            }
        });
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // This replaces the default back behaviour, so the activity stays open until one of the
        // dialog's button listeners acts.
        exitDialog.show();
    }
}
