package com.caldazo.ads;

import androidx.lifecycle.B;

/**
 * Routes lifecycle events to AppOpenManager.onStart.
 */
public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.k {
    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a(androidx.lifecycle.s owner, androidx.lifecycle.m event, boolean onAny, B logger) {
        boolean hasLogger = logger != null;
        // onAny dispatch is ignored.
        if (onAny) {
            return;
        }

        if (event == androidx.lifecycle.m.ON_START) {
            // With a logger present, its a("onStart", 1) result decides whether onStart runs.
            if (!hasLogger || logger.a("onStart", 1)) {
                appOpenManager.onStart();
            }
        }
    }
}
