package app.bookshelf.model;

import com.evlerio.reader.domain.bookshelf.AnnotationType;

/**
 * A highlight of a range of the book's text, with an optional note.
 */
public class NoteComment extends Annotation {

    @Override
    public Annotation copy() {
        NoteComment copy = new NoteComment();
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
        return AnnotationType.COMMENT;
    }
}
