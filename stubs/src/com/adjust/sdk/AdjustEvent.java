// Stand-in for com.adjust.sdk.AdjustEvent (Adjust SDK v4): an event token for Adjust.trackEvent.
package com.adjust.sdk;

public class AdjustEvent {

    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
