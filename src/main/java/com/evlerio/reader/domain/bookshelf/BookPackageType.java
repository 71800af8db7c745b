/*
 * Lists how a book's files are packaged, from single files to archives.
 */
package com.evlerio.reader.domain.bookshelf;

public enum BookPackageType
{
    UNKNOWN, TXT, PDF, EPUB, EPUB_OPF, DIRECTORY, ZIP, RAR, PRESET
}
