package app.bookshelf.model;

import com.evlerio.reader.domain.bookshelf.AnnotationType;

/**
 * An idea: a note written on a range of the book's text.
 */
public class NoteIdea extends Annotation {

    @Override
    public Annotation copy() {
        return copyInto(new NoteIdea());
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.IDEA;
    }
}
