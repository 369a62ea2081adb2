/*
 * Robolectric tests of the app's ad paths: each screen's native ad container, the interstitial
 * fallback after a failed load, the generated lifecycle adapter that routes process events, and
 * the app-open manager that loads, holds and shows an app-open ad. Ad state lives in static fields
 * (AppOpenManager.appOpenShown, AdManager.interstitialAd), so the @Before step clears them to keep
 * tests independent of run order.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import static com.branodor.analog.digital.clock.live.wallpaper.AppStartTest.installFrom;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.idle;
import static com.branodor.analog.digital.clock.live.wallpaper.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.ads.InterstitialAdManager;
import app.clock.core.AdManager;

/** Native ads on every screen, the AdMob fallback and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    Application app;

    @Before
    public void noAdShown() {
        app = RuntimeEnvironment.getApplication();
        AppOpenManager.appOpenShown = false;
        AdManager.interstitialAd = null;
    }

    @Test
    public void everyScreenShowsItsNativeAd() {
        Class<?>[] screens = {DrawerActivity.class, AnalogClockListCategory.class, AnalogClockList.class,
                CustomAnalogActivity.class, DigitalClockListCategory.class, DigitalClockList.class,
                CustomDigitalActivity.class};
        // Each name is the "name" extra its screen expects: category screens take none, analog
        // screens a category title, digital ones a family number.
        String[] names = {null, null, "Love Clocks", "Love Clocks", null, "5", "5"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) screens[i], names[i]).get();
            FrameLayout container = screen.findViewById(R.id.mediation_native);
            // Exactly one child means the placeholder native ad view was inflated once into the
            // container, and its title must read Placeholder ad.
            assertEquals(1, container.getChildCount());
            assertEquals("Placeholder ad", ((TextView) container.findViewById(R.id.title_text_view)).getText().toString());
        }
    }

    @Test
    public void failedInterstitialFallsBackToAdMobOnlyForStoreInstalls() {
        Activity screen = Robolectric.setupActivity(DigitalClockListCategory.class);
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.loadInterstitial(screen);
        // No installer has been set yet, so a failed load is expected to leave the fallback unused
        // and the static ad null even after the 100 ms idle.
        manager.onAdLoadFailed("unit", () -> "no fill");
        idle(100);
        assertNull(AdManager.interstitialAd);

        // Once installed from com.android.vending, the same failure is expected to load a fallback
        // ad within the idle.
        installFrom("com.android.vending", "us");
        manager.onAdLoadFailed("unit", () -> "no fill");
        idle(100);
        assertNotNull(AdManager.interstitialAd);
        // Checked without idling: a further failure is expected to clear the held fallback ad at
        // once.
        manager.onAdLoadFailed("unit", () -> "no fill");
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void lifecycleAdapterForwardsOnStartOncePerLogger() {
        AppOpenManager manager = new AppOpenManager(app);
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // MethodCallsLogger lets a method run only once per logger, so a second ON_START with the
        // same logger leaves the callback unchanged, as do ON_STOP and a call flagged as onAny.
        MethodCallsLogger logger = new MethodCallsLogger();
        Object before = manager.loadCallback;
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        Object first = manager.loadCallback;
        assertNotSame(before, first);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(owner, Lifecycle.Event.ON_STOP, false, null);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, true, null);
        assertSame(first, manager.loadCallback);
        // With a null logger nothing is deduplicated, so every ON_START builds a new load
        // callback.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, null);
        Object second = manager.loadCallback;
        assertNotSame(first, second);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, null);
        assertNotSame(second, manager.loadCallback);
    }

    @Test
    public void appOpenManagerShowsAHeldAdUnlessOneWasShownElseLoads() {
        AppOpenManager manager = new AppOpenManager(app);
        manager.onStart();
        idle(100);
        AppOpenAd held = manager.appOpenAd;
        assertNotNull(held);
        // While appOpenShown is set, onStart neither shows nor replaces the held ad.
        AppOpenManager.appOpenShown = true;
        manager.onStart();
        assertSame(held, manager.appOpenAd);
        AppOpenManager.appOpenShown = false;
        // Now the held ad is shown: the flag is set at once, and after 100 ms it is expected
        // cleared again with the held ad replaced by a new one.
        manager.onStart();
        assertTrue(AppOpenManager.appOpenShown);
        idle(100);
        assertFalse(AppOpenManager.appOpenShown);
        assertNotSame(held, manager.appOpenAd);
    }

    @Test
    public void appOpenAdShowsOnEachStartToForeground() {
        // Initialising the process lifecycle owner lets activity starts and stops drive the
        // process-level ON_START that the manager receives.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AppOpenManager manager = new AppOpenManager(app);
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        assertNotNull(manager.appOpenAd);
        first.pause().stop();
        // 800 ms lets the process lifecycle's delayed stop run, so the next activity start counts
        // as a return to the foreground.
        idle(800);
        // Clearing the log first makes the match below come from the second start only.
        ShadowLog.clear();
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("Will show ad.")));
        again.pause().stop();
        idle(800);
    }
}
