package app.epub.render;

import app.image.render.Document2;

/**
 * An EPUB book (or a serial fiction served as EPUB_OPF) laid out by the kernel. So far only the
 * position factory that annotations use; the reader's EPUB controller adds the document itself.
 */
public abstract class EpubDocument extends Document2 {

    public static EpubPosition createPosition(long chapterIndex, long paraIndex, long atomIndex) {
        return new EpubPosition(chapterIndex, "", paraIndex, atomIndex);
    }
}
