package com.evlerio.core.app;

/**
 * How a window's screen or button brightness is chosen: by the system, or by a stored value.
 */
public enum BrightnessMode {
    SYSTEM,
    MANUAL
}
