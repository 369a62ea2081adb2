// Stand-in for the AppLovin MAX SDK, which is not rebuilt here: only the members this app calls,
// answering each request with a plain placeholder ad through the SDK's own callbacks.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** The binder's layout, inflated into this view; the loader fills it. */
public class MaxNativeAdView extends FrameLayout {

    public final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }
}
