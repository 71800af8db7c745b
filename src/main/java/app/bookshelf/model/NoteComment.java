package app.bookshelf.model;

import com.evlerio.reader.domain.bookshelf.AnnotationType;

/**
 * A highlight of a range of the book's text, with an optional note.
 */
public class NoteComment extends Annotation {

    @Override
    public Annotation copy() {
        return copyInto(new NoteComment());
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.COMMENT;
    }
}
