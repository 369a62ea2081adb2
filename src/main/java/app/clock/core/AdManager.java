/*
 * Initializes the Google Mobile Ads SDK and builds one reusable ad request, but only when the
 * app's recorded installer is a Play Store package; otherwise adRequest stays null. The static
 * interstitialAd slot is shared with the interstitial load callback, which fills or clears it.
 */
package app.clock.core;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;
import java.util.List;

public class AdManager {

    public Context context;
    public AdRequest adRequest;
    public static InterstitialAd interstitialAd;

    public AdManager(Context context) {
        this.context = context;
        if (isInstalledFromPlayStore()) {
            MobileAds.initialize(context, new OnInitializationCompleteListener() {

                @Override
                public void onInitializationComplete(InitializationStatus status) {
                }

            });
            adRequest = new AdRequest.Builder().build();
        }
    }

    // Ads are only set up when the app was installed through Google Play.
    public boolean isInstalledFromPlayStore() {
        List<String> storeInstallers = Arrays.asList("com.android.vending", "com.google.android.feedback");
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer, which the package manager gives when none is recorded, counts as not
        // from the store.
        return installer != null && storeInstallers.contains(installer);
    }

}
