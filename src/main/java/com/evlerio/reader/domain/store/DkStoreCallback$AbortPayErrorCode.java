package com.evlerio.reader.domain.store;

/**
 * Ordinals follow declaration order, so new codes belong after REPEAT_PAY.
 */
public enum DkStoreCallback$AbortPayErrorCode {
    NORMAL,
    REPEAT_PAY;

    DkStoreCallback$AbortPayErrorCode() {
    }
}
