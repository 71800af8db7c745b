/*
 * Holds one nested enum with three values: Ignored, Passed and Failed.
 */
package com.evlerio.reader.common.async.work;

public final class IAsyncWorkProgressListener {
    public enum CheckErrorResult {
        Ignored,
        Passed,
        Failed;
    }
}
