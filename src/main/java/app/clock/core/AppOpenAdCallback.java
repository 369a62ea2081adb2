/*
 * Tracks the app-open ad's full-screen state in AppOpenManager.appOpenShown: it is set to true
 * once the ad is shown and back to false when the ad is dismissed.
 */
package app.clock.core;

import com.branodor.analog.digital.clock.live.wallpaper.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is dropped before loadAd requests a replacement.
        manager.appOpenAd = null;
        AppOpenManager.appOpenShown = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.appOpenShown = true;
    }

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    /**
     * The manager whose ad slot is cleared and refilled on dismissal.
     */
    public final AppOpenManager manager;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }
}
