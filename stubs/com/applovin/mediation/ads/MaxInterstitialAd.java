// Stand-in for the AppLovin MAX SDK, which is not rebuilt here: only the members this app calls,
// answering each request with a plain placeholder ad through the SDK's own callbacks.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/** Ready once a load has answered; a show reports the ad displayed, then hidden. */
public class MaxInterstitialAd implements MaxAd {

    public final String adUnitId;
    public final Activity activity;
    public MaxAdListener listener;
    public boolean ready;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load succeeds and posts onAdLoaded to the main looper, whereas the SDK fetches an ad
     * and can report onAdLoadFailed instead.
     */
    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            handler.post(() -> listener.onAdDisplayFailed(this, () -> "The ad is not ready"));
            return;
        }
        ready = false;
        listener.onAdDisplayed(this);
        handler.post(() -> listener.onAdHidden(this));
    }

    public void destroy() {
        ready = false;
    }
}
