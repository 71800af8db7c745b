/*
 * Enumerates book file formats, with UNKNOWN for anything unrecognized.
 */
package com.evlerio.reader.domain.bookshelf;

public enum BookFormat
{
    UNKNOWN, EPUB, TXT, PDF, SBK, ABK;
}
