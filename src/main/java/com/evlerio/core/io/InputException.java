package com.evlerio.core.io;

import java.io.IOException;

/**
 * Reading from the source (the network) failed; the cause says why.
 */
public class InputException extends IOException {
    public InputException(Throwable cause) {
        super(cause);
    }
}
