/*
 * Robolectric tests of app start: the installer and network country decide whether MyApplication
 * registers its process-lifecycle observer and whether AdManager builds an ad request, and the
 * splash either continues to the main screen or blocks with a dialog. installFrom is shared with
 * other tests to set both inputs.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clock.core.AdManager;

/** The app start with its installer and country checks, and the splash. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Sets both inputs the start checks read: the installer package name and the network country
     * ISO code.
     */
    static void installFrom(String installer, String country) {
        Context app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(country);
    }

    static int observersAfterStart() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Taking the difference isolates observers added by this onCreate call, since earlier
        // calls in the same test leave theirs registered.
        int before = ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount();
        app.onCreate();
        return ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() - before;
    }

    @Test
    public void appStartsAdsOnlyForStoreInstallsOutsideTheListedCountry() {
        // Expected outcomes: com.android.vending or com.google.android.feedback with us add one
        // observer; feedback with zz, org.fdroid.fdroid or no installer add none.
        installFrom("com.android.vending", "us");
        assertEquals(1, observersAfterStart());
        installFrom("com.google.android.feedback", "us");
        assertEquals(1, observersAfterStart());
        installFrom("com.google.android.feedback", "zz");
        assertEquals(0, observersAfterStart());
        installFrom("org.fdroid.fdroid", "us");
        assertEquals(0, observersAfterStart());
        installFrom(null, "us");
        assertEquals(0, observersAfterStart());
    }

    @Test
    public void adManagerPreparesRequestsOnlyForStoreInstalls() {
        Context app = RuntimeEnvironment.getApplication();
        // No installer was set yet, so the request stays null.
        assertNull(new AdManager(app).adRequest);
        installFrom("org.fdroid.fdroid", "us");
        assertFalse(new AdManager(app).isInstalledFromPlayStore());
        installFrom("com.android.vending", "us");
        assertTrue(new AdManager(app).adRequest != null);
    }

    @Test
    public void continueOpensTheMainScreen() {
        // With no installer and us, the Continue button starts DrawerActivity and finishes the
        // splash.
        installFrom(null, "us");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.brnContinue).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listedCountryGetsTheBlockingDialogWhoseCancelClosesTheApp() {
        // With zz the Continue tap is expected to show notCountryDialog and start nothing; its
        // cancel button dismisses it and finishes the splash.
        installFrom(null, "zz");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.brnContinue).performClick();
        Dialog dialog = splash.notCountryDialog;
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }
}
