/*
 * Event with one enabled flag; CreateRepaymentCodeDialog posts it with true after a repayment code
 * is created.
 */
package com.solnono.kre.mor.event;

public class RefreshEvent {
    public boolean enabled;

    public RefreshEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
