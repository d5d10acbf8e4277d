/*
 * Event holding a single enabled flag.
 */
package com.solnono.kre.mor.event;

public class ToggleEvent {
    public boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
