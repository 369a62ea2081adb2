package com.branodor.analog.digital.clock.live.wallpaper;

import d.p.e_2;
import d.p.f_2;
import d.p.j;
import d.p.o;

/**
 * Forwards only ON_START to AppOpenManager.onStart. Other events and onAny passes are ignored.
 */
public class AppOpenManager_LifecycleAdapter implements e_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a(j source, f_2.a event, boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == f_2.a.ON_START) {
                if (hasLogger) {
                    // Record the call and skip it if onStart was already dispatched
                    Integer calls = logger.a.get("onStart");
                    // Bit 1 marks onStart as dispatched. The first call sees mask 0, stores 1 and
                    // runs. A second call with the same logger sees 1 and returns. Without a
                    // logger, every ON_START goes through.
                    int mask = calls != null ? calls : 0;
                    boolean alreadyCalled = (mask & 1) != 0;
                    logger.a.put("onStart", mask | 1);
                    if (alreadyCalled) {
                        return;
                    }
                }
                this.appOpenManager.onStart();
            }
        }
    }
}
