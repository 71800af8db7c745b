package app.bookshelf.model;

/**
 * Told when a document asks for a paid chapter.
 */
public interface PayListener {
}
