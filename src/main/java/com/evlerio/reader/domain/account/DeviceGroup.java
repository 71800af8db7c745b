/*
 * Enumerates four constants whose ordinals run 0 through 3 in declaration order.
 */
package com.evlerio.reader.domain.account;

public enum DeviceGroup {
    A,
    B,
    C,
    D;
}
