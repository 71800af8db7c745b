package app.image.render;

/**
 * Something in a document that may still be loading: a position, a range or a page.
 */
public abstract class BaseElement {

    /** True while the element can still become loaded (or already is). */
    public abstract boolean isWaiting();

    public abstract boolean isLoading();

    public boolean isLoaded() {
        return !isLoading();
    }

    /** Blocks until loaded; false when loading stopped first. */
    public abstract boolean awaitLoaded();

    public abstract boolean awaitLoadedTimeout(long timeoutMs);
}
