package app.image.render;

/**
 * A page drawable as the paging view asks about it.
 */
public interface PageView {

    boolean isAnimated();

    boolean isFrozen();

    /** The engine's layout advanced: totalLength laid out so far, pageIndex pages known. */
    void onRangeChanged(RenderEngine engine, long totalLength, long pageIndex);
}
