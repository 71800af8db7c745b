package app.bookshelf.model;

import com.evlerio.reader.domain.bookshelf.AnnotationType;

/**
 * An idea: a note written on a range of the book's text.
 */
public class NoteIdea extends Annotation {

    @Override
    public Annotation copy() {
        NoteIdea copy = new NoteIdea();
        copy.anchor = anchor;
        copy.createTime = createTime;
        copy.modifyTime = modifyTime;
        copy.id = id;
        copy.note = note;
        copy.startOffset = startOffset;
        copy.startPoint = startPoint;
        copy.endPoint = endPoint;
        return copy;
    }

    @Override
    public AnnotationType getType() {
        return AnnotationType.IDEA;
    }
}
