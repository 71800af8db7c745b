package app.main.reader.domain.open;

import app.image.render.Position;

/**
 * How a book is to be opened (ReaderFeature.openBook): the place to open it at. Most callers pass
 * none, and the book opens at its reading position.
 */
public class BookOpenOptions {
    public final Position position;

    public BookOpenOptions(Position position) {
        this.position = position;
    }
}
