/*
 * Runs once at process start and decides whether to start the ad SDKs. Ads are set up only when
 * the installer package is one of two listed installer names and the network country code differs
 * from the first entry of the countries array resource. If either test fails, no SDK and no
 * AppOpenManager is created.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application  {

    @Override
    public void onCreate() {
        super.onCreate();

        List<String> storeInstallers = Arrays.asList("com.android.vending", "com.google.android.feedback");

        PackageManager pManager = getPackageManager();
        String installerPkgName = pManager.getInstallerPackageName(this.getPackageName());



        // A null installer name fails this test, so the country check and all ad setup are
        // skipped.
        boolean isFromPlayStore = installerPkgName != null && storeInstallers.contains(installerPkgName);
        if(isFromPlayStore) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = tm.getNetworkCountryIso();
            String[] countries = getResources().getStringArray(R.array.countries);
            boolean isCorrectCountry = true;
            // An empty countries array leaves the flag true, so ads start for any country. If
            // countries[0] equals the current network country, the flag becomes false and nothing
            // below runs.
            if (countries.length > 0){
                isCorrectCountry = !countryCodeValue.equals(countries[0]);
            }
            if (isCorrectCountry) {
                // use AppLovin MAX as the mediation provider
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        // AppLovin SDK is initialized
                        Log.d("initialized", configuration.getCountryCode());
                    }
                });
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // Created right after both SDK init calls are issued, without waiting for either
                // callback to report completion.
                new AppOpenManager(this);

            }
        }
    }

}
