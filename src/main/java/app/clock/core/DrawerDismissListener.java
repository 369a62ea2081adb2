/*
 * Click handler that only dismisses the drawer activity's exit dialog, leaving the activity open.
 */
package app.clock.core;

import android.view.View;

import com.branodor.analog.digital.clock.live.wallpaper.DrawerActivity;

public class DrawerDismissListener implements android.view.View.OnClickListener {

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }

    public DrawerDismissListener(DrawerActivity drawerActivity) {
        this.activity = drawerActivity;
    }

    public final DrawerActivity activity;


}
