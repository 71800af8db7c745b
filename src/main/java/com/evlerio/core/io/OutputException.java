package com.evlerio.core.io;

import java.io.IOException;

/**
 * Writing to the destination (a file) failed; the cause says why.
 */
public class OutputException extends IOException {
    public OutputException(Throwable cause) {
        super(cause);
    }
}
