package com.branodor.analog.digital.clock.live.wallpaper;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to AppOpenManager.onStart. Other events and onAny passes are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // Record the call and skip it if onStart was already dispatched with this logger.
                // Without a logger, every ON_START goes through.
                if (hasLogger && !logger.approveCall("onStart", 1)) {
                    return;
                }
                this.appOpenManager.onStart();
            }
        }
    }
}
