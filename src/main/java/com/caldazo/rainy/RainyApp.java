/*
 * Application entry point: supplies a DefaultBinder as the app's binder and, once the base context
 * is attached, hands the application to ContextSetup.
 */
package com.caldazo.rainy;

import app.binding.BaseBinder;

import support.ContextSetup;

import android.content.Context;

import app.BaseApplication;

import config.DefaultBinder;

public class RainyApp extends BaseApplication {

    @Override
    public final BaseBinder createBinder() {
        return new DefaultBinder();
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextSetup.attach(this);
    }
}
