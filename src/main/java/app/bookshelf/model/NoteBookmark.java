package app.bookshelf.model;

import com.evlerio.reader.domain.bookshelf.AnnotationType;

/**
 * A bookmark: a position of the book the reader marked.
 */
public class NoteBookmark extends Annotation {

    @Override
    public Annotation copy() {
        return copyInto(new NoteBookmark());
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.BOOKMARK;
    }
}
