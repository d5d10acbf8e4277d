/*
 * Posts events to greenrobot's shared default bus, so every subscriber registered on that bus
 * receives them.
 */
package com.velnelia.lib.bus;

/**
 * Posts events to greenrobot's default bus, where every {@code @Subscribe} method of the app is
 * registered.
 */
public final class EventBus {

    private EventBus() {
    }

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
