package app.bookshelf.model;

/**
 * How a shelf reload should run: whether to show the loading state, whether it was forced (a user
 * swipe) and whether to refresh the recommendations too.
 */
public class BookshelfRequest {
    public static final BookshelfRequest DEFAULT = new BookshelfRequest(false, false, false);
    public final boolean showLoading;
    public final boolean force;
    public final boolean refreshRecommend;

    public BookshelfRequest(boolean showLoading, boolean force, boolean refreshRecommend) {
        this.showLoading = showLoading;
        this.force = force;
        this.refreshRecommend = refreshRecommend;
    }
}
