package app.main.reader.domain.open;

/**
 * How a book is to be opened (ReaderFeature.openBook); callers so far pass none.
 */
public class BookOpenOptions {
}
