// Stand-in for the AppLovin MAX SDK, which is not rebuilt here: only the members this app calls,
// answering each request with a plain placeholder ad through the SDK's own callbacks.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {

    public int layoutResourceId, titleTextViewId, advertiserTextViewId, iconImageViewId,
            bodyTextViewId, optionsContentViewGroupId, callToActionButtonId;

    public static class Builder {
        public final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder();

        public Builder(int layoutResourceId) {
            binder.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) {
            binder.titleTextViewId = id;
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            binder.advertiserTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            binder.iconImageViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            binder.bodyTextViewId = id;
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            binder.optionsContentViewGroupId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            binder.callToActionButtonId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return binder;
        }
    }
}
