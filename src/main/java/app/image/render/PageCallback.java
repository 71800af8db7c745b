package app.image.render;

/**
 * Listener that a reader view reports page events to (ReaderView.bindDocument / setCallback).
 */
public interface PageCallback {
}
