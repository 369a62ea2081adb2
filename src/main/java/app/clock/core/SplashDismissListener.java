/*
 * Click handler that dismisses the splash activity's notCountryDialog and then finishes the
 * activity, so the dialog is closed before the activity ends.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.SplashActivity;

public final class SplashDismissListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.notCountryDialog.dismiss();
        activity.finish();
    }

    public final SplashActivity activity;

    public SplashDismissListener(SplashActivity activity) {
        this.activity = activity;
    }
}
