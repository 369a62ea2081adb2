/*
 * Shows an app open ad when the app process comes to the foreground. Registering with the
 * Application keeps track of the most recently started or resumed activity, which is where the ad
 * is shown. Observing ProcessLifecycleOwner delivers onStart once per return to the foreground,
 * not once per activity. onStart shows the held ad unless appOpenShown is set; in every other case
 * it starts a load so that an ad may be ready next time.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.clock.core.AppOpenAdCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Holds at most one loaded ad. loadAd returns at once while this is set, so a new load happens
     * only after it becomes null again.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final Application myApplication;
    public Activity currentActivity;
    /**
     * Static flag read in onStart. When it is true, no ad is shown and a load is attempted
     * instead, which returns at once if an ad is already held.
     */
    public static boolean appOpenShown = false;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        if (appOpenAd != null) return;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                AppOpenManager.this.appOpenAd = appOpenAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves appOpenAd null, so the next foreground start tries to load
                // again.
                super.onAdFailedToLoad(loadAdError);
            }

        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this.myApplication, myApplication.getString(R.string.appOpenid), request, 1, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!appOpenShown) {
            if (appOpenAd != null) {
                Log.d("AppOpenManager", "Will show ad.");
                // The full-screen callback is built around this manager and attached before show
                // is called.
                AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(AppOpenManager.this);
                this.appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
                // currentActivity is the activity last started or resumed; it is null after any
                // activity is destroyed.
                this.appOpenAd.show(this.currentActivity);
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager","onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any activity's destroy, even if another activity is current, until the next
        // start or resume sets it again.
        currentActivity = null;
    }

}
