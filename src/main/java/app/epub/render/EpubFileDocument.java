package app.epub.render;

import com.evlerio.kernel.epublib.DkeBook;
import com.evlerio.reader.domain.document.epub.EpubResourceType;

import app.bookshelf.model.ReadingBook;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A local EPUB file on the shelf: the kernel opens the file, its chapters are the package's spine
 * (id = the chapter's path in the package, title as the file gives it), and every chapter's text
 * is on the device, in the file. It is laid out and paged as a serial fiction is.
 */
public class EpubFileDocument extends FictionDocument {

    /** Throws UncheckedIOException when the file is not an EPUB that can be read. */
    public EpubFileDocument(ReadingBook book) {
        super(book, null);
    }

    @Override
    public void loadChapters() {
        File file = book.getBookFile();
        try {
            DkeBook opened = DkeBook.open(file.getPath());
            if (kernelBook != null) {
                kernelBook.close();
            }
            kernelBook = opened;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int count = kernelBook.getChapterCount();
        chapterIds = new String[count];
        chapterTitles = new String[count];
        chapterStates = new ChapterState[count];
        for (int i = 0; i < count; i++) {
            chapterIds[i] = kernelBook.getChapterPackUri(i);
            chapterTitles[i] = kernelBook.getChapterTitle(i);
            chapterStates[i] = new ChapterState(new ChapterState.Info(EpubResourceType.TEXT, chapterIds[i]), null, file, 0);
        }
        tocRevision = file.lastModified();
        applyLayout();
    }
}
