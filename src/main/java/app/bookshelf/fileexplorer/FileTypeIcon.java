/*
 * Maps a recognized file type to its drawable: TXT, EPUB and PDF each get their own icon, and any
 * other type falls back to the unsupported-book icon.
 */
package app.bookshelf.fileexplorer;

import com.evlerio.common.FileTypeRecognizer;
import com.evlerio.readerbase.R;

public class FileTypeIcon {
    public static int getIconRes(FileTypeRecognizer.FileType type) {
        switch (type) {
            case TXT:
                return R.drawable.general__shared__txt_icon;
            case EPUB:
                return R.drawable.general__shared__epub_icon;
            case PDF:
                return R.drawable.general__shared__pdf_icon;
            default:
                return R.drawable.general__shared__unsupported_book_icon;
        }
    }
}
