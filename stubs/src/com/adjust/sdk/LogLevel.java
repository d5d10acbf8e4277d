// Stand-in for com.adjust.sdk.LogLevel (Adjust SDK v4): how much the Adjust stand-in logs,
// mapped to android.util.Log priorities.
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    INFO(Log.INFO);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
