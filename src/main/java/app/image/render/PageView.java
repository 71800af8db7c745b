package app.image.render;

/**
 * A page drawable as the paging view asks about it.
 */
public interface PageView {

    boolean isAnimated();

    boolean isFrozen();

    /** The engine's layout advanced: totalLength laid out so far, pageIndex pages known. */
    void onRangeChanged(RenderEngine engine, long totalLength, long pageIndex);

    /** A page standing for a serial's chapter whose text is not there (the reader's pay page asks, PaidChapterView). */
    default boolean isSerialPage() {
        return false;
    }

    /** A chapter's page whose text is on the device but can't be read. */
    default boolean isPlaceholder() {
        return false;
    }

    /** No page: before the first or after the last. */
    default boolean isBlank() {
        return false;
    }
}
