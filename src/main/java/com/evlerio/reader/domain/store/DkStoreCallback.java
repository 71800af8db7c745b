/*
 * Holds a nested enum of two codes, NORMAL and REPEAT_PAY, for aborted payments.
 */
package com.evlerio.reader.domain.store;

public final class DkStoreCallback {
    public enum AbortPayErrorCode {
        NORMAL,
        REPEAT_PAY;
    }
}
