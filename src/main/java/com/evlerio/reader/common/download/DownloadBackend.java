/*
 * Lists two constants that name the available download backends.
 */
package com.evlerio.reader.common.download;

public enum DownloadBackend {
    SYSTEM,
    DUO_KAN;
}
