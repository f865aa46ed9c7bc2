/*
 * Handler on a given looper that re-sends one message code, taken from CocoService, once a second
 * while the timer runs.
 */
package com.caldazo.sound.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import core.common.sound.timer.TimerManager;

/**
 * The service's tick: while the sleep timer runs it checks it again each second, and ends it when
 * the time is up.
 */
public final class ServiceHandler extends Handler {
    private final CocoService service;

    public ServiceHandler(CocoService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other code, and any message once the timer has stopped, end the loop
        // because nothing is re-sent.
        if (msg.what == CocoService.getMessageCode(service) && TimerManager.INSTANCE.isRunning()) {
            if (TimerManager.INSTANCE.getTimeLeft() <= 0) {
                TimerManager.INSTANCE.end(service);
            } else {
                sendEmptyMessageDelayed(msg.what, 1000);
            }
        }
    }
}
