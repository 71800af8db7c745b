/*
 * Turns a ReadingBook into a reader page. open runs a fixed series of checks, and on the first
 * failure it reports through the optional ErrorHandler and returns null. When every check passes,
 * the book format picks one of three builders, and each builder constructs its page against the
 * host context found from the given context. A single instance lives in a TypedRegistry, where
 * startup places it and from which get returns it.
 */
package com.evlerio.reader;

import android.content.Context;

import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.readerbase.R;

import app.context.weak.ActivityChecks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.bookshelf.model.ReadingBook;
import app.core.feature.book.render.RenderConfig;
import app.reader.curl.OrientationPage;
import app.reader.curl.ReaderPageBase;
import app.reader.curl.ReaderPagePanel;
import app.reader.curl.ReadingPagesFragment;

import java.io.File;

public class BookOpener implements Payload {
    public static final TypedRegistry<BookOpener> instanceHolder = new TypedRegistry<>();

    public static BookOpener get() {
        return instanceHolder.get();
    }

    public static void startup() {
        instanceHolder.set(new BookOpener());
    }

    public interface ErrorHandler {
        void onError(String message);
    }

    /**
     * The checks run in this order: storage mounted, book validity, non-empty file, live activity,
     * known format. Once one fails, the later checks never run. A null errorHandler only silences
     * the reports; the null result stays.
     */
    public ReaderPageBase open(Context baseContext, ReadingBook book, RenderConfig renderConfig, ErrorHandler errorHandler) {
        if (!DkReaderEnv.get().isExternalStorageMounted()) {
            if (errorHandler != null) {
                errorHandler.onError(baseContext.getString(R.string.general__shared__sd_card_unmounted));
            }
            return null;
        }
        // Packaged EPUB_OPF books and SERIAL books skip both the validity check and the size
        // check; any other package or type must pass both.
        if (book.getBookPackageType() != BookPackageType.EPUB_OPF && book.getBookType() != BookType.SERIAL && !book.isValid()) {
            if (errorHandler != null) {
                errorHandler.onError(baseContext.getString(R.string.general__shared__invaild_book));
            }
            return null;
        }
        File file = book.getBookFile();
        // Because && stops at the first false term, file.length() is only called for books that
        // are neither EPUB_OPF nor SERIAL, so those two kinds never read the file here.
        if (book.getBookPackageType() != BookPackageType.EPUB_OPF && book.getBookType() != BookType.SERIAL && file.length() == 0L) {
            if (errorHandler != null) {
                errorHandler.onError(baseContext.getString(R.string.empty_books));
            }
            return null;
        }
        // Stops when the activity found behind this context is no longer alive.
        if (!ActivityChecks.isAlive(ActivityChecks.findActivity(baseContext))) {
            if (errorHandler != null) {
                errorHandler.onError("");
            }
            return null;
        }
        ReaderPageBase innerFragment;
        // Formats other than EPUB, PDF and TXT fall through to null and are reported as an unknown
        // format below.
        switch (book.getBookFormat()) {
            case EPUB:
                innerFragment = openEpub(baseContext, book, renderConfig);
                break;
            case PDF:
                innerFragment = openPdf(baseContext, book, renderConfig);
                break;
            case TXT:
                innerFragment = openTxt(baseContext, book, renderConfig);
                break;
            default:
                innerFragment = null;
                break;
        }
        if (innerFragment == null) {
            if (errorHandler != null) {
                errorHandler.onError(baseContext.getString(R.string.general__shared__unkown_book_format));
            }
            return null;
        }
        return innerFragment;
    }

    public OrientationPage openTxt(Context baseContext, ReadingBook book, RenderConfig renderConfig) {
        // The page is built on the host context from FeatureContextWrapper, not on baseContext
        // itself; the PDF and EPUB builders below do the same.
        return new OrientationPage(FeatureContextWrapper.findHostContext(baseContext), book, renderConfig);
    }

    public ReaderPagePanel openPdf(Context baseContext, ReadingBook book, RenderConfig renderConfig) {
        return new ReaderPagePanel(FeatureContextWrapper.findHostContext(baseContext), book, renderConfig);
    }

    public ReadingPagesFragment openEpub(Context baseContext, ReadingBook book, RenderConfig renderConfig) {
        return new ReadingPagesFragment(FeatureContextWrapper.findHostContext(baseContext), book, renderConfig);
    }
}
