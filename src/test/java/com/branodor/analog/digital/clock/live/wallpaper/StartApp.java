/*
 * Robolectric walk through the launch path: the launcher intent starts the splash, Continue yields
 * the intent for the main screen, and capture renders each screen to a PNG. Native graphics mode
 * makes drawing produce real pixels, and the country is set to us so the splash continues rather
 * than showing its blocking dialog.
 */
package com.branodor.analog.digital.clock.live.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher as a user would, and writes a PNG of each screen it opens to
 * target/screens. Run it with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("us");
        // Building the splash with the real launch intent exercises the same entry as the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        capture(splash, "1-splash");
        splash.findViewById(R.id.brnContinue).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity drawer = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        capture(drawer, "2-main");
    }

    static void capture(Activity activity, String name) throws Exception {
        // Idling first lets posted layout and content settle; a zero width or height would make
        // createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs creates target/screens and any parents and does nothing if they exist; the
        // quality of 100 is ignored for lossless PNG.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
