/*
 * Event pairing a position with a submitted flag.
 */
package com.solnono.kre.mor.event;

public class PositionEvent {
    public int position;
    public boolean submitted;

    public PositionEvent(int position, boolean submitted) {
        this.position = position;
        this.submitted = submitted;
    }
}
