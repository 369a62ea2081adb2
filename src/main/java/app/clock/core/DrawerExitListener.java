/*
 * Click handler that dismisses the drawer activity's exit dialog and then finishes the activity,
 * closing the dialog before its window goes away.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;

public class DrawerExitListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
        activity.finish();
    }

    public DrawerExitListener(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    public final DrawerActivity activity;


}
