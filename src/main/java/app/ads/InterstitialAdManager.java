/*
 * Runs one AppLovin MAX interstitial in a static field shared by every adapter that creates a
 * manager, and reloads it after it is hidden or fails to display so a later isReady check can
 * succeed. loadInterstitial must run first: it stores the activity, destroys any earlier ad, makes
 * a new one with this instance as its listener and starts loading. A failed load logs the error
 * and, for Play Store installs, falls back to an AdMob interstitial through AdManager.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.branodor.analog.digital.clock.live.wallpaper.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.clock.core.AdManager;
import app.clock.core.InterstitialLoadCallback;

public class InterstitialAdManager implements MaxAdListener {

    /**
     * Set only by loadInterstitial, and needed by onAdLoadFailed to build the AdMob fallback and
     * show it.
     */
    public Activity activity;
    /**
     * Static, so every instance shares it. Each loadInterstitial call destroys the ad and replaces
     * it and its listener for all adapters.
     */
    public static MaxInterstitialAd interstitialAd;


    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("mediationError",error.getMessage());
        // A load starts at once so the shared ad can be ready again for the next click listener
        // that checks isReady.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // After the user closes the ad, the next one is loaded into the same static object.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("mediationError",error.getMessage());

        // Fall back to an AdMob interstitial when the AppLovin one fails to load
        AdManager adManager = new AdManager(activity);
        if (adManager.isInstalledFromPlayStore()) {
            // InterstitialAd.load returns before its callback runs, so the check below sees only
            // an ad already held in AdManager.interstitialAd. Such an ad is shown once, and the
            // field is cleared so it is not shown again.
            InterstitialAd.load(activity, activity.getResources().getString(R.string.intetstititalId), adManager.adRequest, new InterstitialLoadCallback(adManager));
            InterstitialAd interstitial = AdManager.interstitialAd;
            if (interstitial != null) {
                interstitial.show(activity);
                AdManager.interstitialAd = null;
            }
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }


    public void loadInterstitial(Activity activity){
        this.activity = activity;
        // Destroying first releases the old ad before the static field points at the new one.
        if (interstitialAd != null) interstitialAd.destroy();
        // The ad unit id comes from a string resource, and the ad is bound to the activity passed
        // in.
        interstitialAd = new MaxInterstitialAd(activity.getString(R.string.mediationInterstitial), activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

    }
}
