/*
 * Event holding a single enabled flag.
 */
package com.solnono.kre.mor.event;

public class ResultEvent {
    public boolean enabled;

    public ResultEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
