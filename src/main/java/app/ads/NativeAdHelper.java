/*
 * Loads one MAX native ad into a FrameLayout, using the native_custom_small layout bound through a
 * MaxNativeAdViewBinder. The context given to the constructor is used for the ad unit string and
 * the ad view, so the helper works only after construction. When the listener gets an ad, it
 * releases any ad held before, keeps the new one in nativeAd and replaces the container's children
 * with the loaded view. nativeAdLoader and nativeAd live across calls, so that the next call to
 * loadNativeAd can release them.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.branodor.analog.digital.clock.live.wallpaper.R;

public class NativeAdHelper {

    /**
     * This context supplies the ad unit id and builds the MaxNativeAdView.
     */
    public Context context;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * This is the ad now shown. It is destroyed through nativeAdLoader before being replaced or
     * when a new load begins.
     */
    public MaxAd nativeAd;


    public void loadNativeAd(FrameLayout container){

        // Each call makes a new loader, so the ad and loader of an earlier call are released first,
        // the ad through the loader that loaded it.
        if (nativeAdLoader != null) {
            if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
            nativeAdLoader.destroy();
            nativeAd = null;
        }
        nativeAdLoader = new MaxNativeAdLoader(context.getString(R.string.fbapplovinnative), context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);

                // Release the previously shown ad before replacing it
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Keeping the ad here is what lets the next load or the next loaded ad release it.
                nativeAd = ad;

                // Clearing the container first leaves it holding only the newest ad view.
                container.removeAllViews();
                container.addView(nativeAdView);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                super.onNativeAdClicked(ad);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // On failure only the superclass is called, so the container keeps whatever it
                // showed before.
                super.onNativeAdLoadFailed(adUnitId,error);
            }
        });
        // Each setter maps one ad asset to a view id inside native_custom_small, and the SDK fills
        // those views when an ad arrives.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_custom_small)
                .setTitleTextViewId(R.id.title_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setOptionsContentViewGroupId(R.id.ad_options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();

        // The empty view built from the binder is the one later filled and passed to
        // onNativeAdLoaded.
        nativeAdLoader.loadAd(new MaxNativeAdView(binder, context));

    }

    public NativeAdHelper(Context context){
        this.context = context;
    }
}
