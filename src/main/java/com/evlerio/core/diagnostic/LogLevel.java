package com.evlerio.core.diagnostic;

import android.util.Log;

/**
 * Severity of a diagnostic line, lowest first. Each level goes to logcat at its priority.
 */
public enum LogLevel {
    INFO(Log.INFO),

    EVENT(Log.INFO),

    WARNING(Log.WARN),

    ERROR(Log.ERROR),

    DISASTER(Log.ASSERT);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
