/*
 * Stores each loaded interstitial in the static AdManager.interstitialAd slot and sets that slot
 * to null when a load fails, so a null slot means no ad is available to show.
 */
package app.clock.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdManager.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdManager.interstitialAd = interstitialAd;
    }

    public InterstitialLoadCallback(AdManager adManager) {

    }

}
