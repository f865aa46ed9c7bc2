/*
 * Wraps one CocoService reference, fixed at construction, in a Binder.
 */
package com.caldazo.sound.service;

import android.os.Binder;

/**
 * The binder CocoService hands to clients that bind to it.
 */
public final class ServiceBinder extends Binder {
    private final CocoService service;

    public ServiceBinder(CocoService service) {
        this.service = service;
    }
}
