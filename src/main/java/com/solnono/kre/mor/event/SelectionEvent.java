/*
 * Event pairing a position with a selected flag.
 */
package com.solnono.kre.mor.event;

public class SelectionEvent {
    public int position;
    public boolean selected;

    public SelectionEvent(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }
}
