/*
 * Event carrying a page position and an enabled flag; the one-argument constructor sets enabled to
 * true.
 */
package com.solnono.kre.mor.event;

public class PageEvent {
    public int position;
    public boolean enabled;

    public PageEvent(int position) {
        this.position = position;
        this.enabled = true;
    }
    public PageEvent(int position,boolean enabled) {
        this.position = position;
        this.enabled = enabled;
    }
}
