package com.evlerio.reader;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts files whose last modification is strictly before the expired cutoff, in ms.
 */
public class DkReaderEnv$9 implements FileFilter {
    public final long expired;

    public DkReaderEnv$9(DkReaderEnv dkReaderEnv, long expired) {
        this.expired = expired;
    }

    @Override
    public boolean accept(File pathname) {
        return pathname.lastModified() < this.expired;
    }
}
