package app.bookshelf.model;

/**
 * A folder of shelf items. The shelf has one, the root, holding every book.
 */
public class BookFolder extends BookTask {
    public final String title;

    public BookFolder(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
