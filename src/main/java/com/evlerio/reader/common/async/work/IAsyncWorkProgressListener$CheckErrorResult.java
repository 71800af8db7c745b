package com.evlerio.reader.common.async.work;

public enum IAsyncWorkProgressListener$CheckErrorResult {
    Ignored,
    Passed,
    Failed;

    IAsyncWorkProgressListener$CheckErrorResult() {
    }
}
