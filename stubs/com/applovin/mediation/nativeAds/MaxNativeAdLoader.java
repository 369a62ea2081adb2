// Stand-in for the AppLovin MAX SDK, which is not rebuilt here: only the members this app calls,
// answering each request with a plain placeholder ad through the SDK's own callbacks.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

/** Fills the given view with placeholder texts and hands it to the listener on the main looper. */
public class MaxNativeAdLoader {

    public final String adUnitId;
    public final Context context;
    public MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the bound views with fixed texts and a grey icon without any request, whereas the SDK
     * fetches a real ad and may report failure.
     */
    public void loadAd(MaxNativeAdView view) {
        MaxNativeAdViewBinder binder = view.binder;
        ((TextView) view.findViewById(binder.titleTextViewId)).setText("Placeholder ad");
        ((TextView) view.findViewById(binder.advertiserTextViewId)).setText("Ad stand-in");
        ((TextView) view.findViewById(binder.bodyTextViewId)).setText("No ad network is reached here.");
        ((TextView) view.findViewById(binder.callToActionButtonId)).setText("Open");
        view.findViewById(binder.iconImageViewId).setBackgroundColor(Color.GRAY);
        MaxAd ad = new MaxAd() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(view, ad));
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
