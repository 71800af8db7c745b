package app.bookshelf.model;

import com.evlerio.reader.domain.bookshelf.AnnotationType;

/**
 * A bookmark: a position of the book the reader marked.
 */
public class NoteBookmark extends Annotation {

    @Override
    public Annotation copy() {
        NoteBookmark copy = new NoteBookmark();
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
        return AnnotationType.BOOKMARK;
    }
}
