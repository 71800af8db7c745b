package com.evlerio.common;

import java.util.Locale;

/**
 * Tells a book file's type from its name's extension.
 */
public class FileTypeRecognizer {
    public enum FileType {
        TXT, EPUB, PDF, UNSUPPORTED
    }

    public static FileType getFileType(String path) {
        String name = path.toLowerCase(Locale.ROOT);
        if (name.endsWith(".txt")) {
            return FileType.TXT;
        }
        if (name.endsWith(".epub")) {
            return FileType.EPUB;
        }
        if (name.endsWith(".pdf")) {
            return FileType.PDF;
        }
        return FileType.UNSUPPORTED;
    }
}
