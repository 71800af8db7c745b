package app.image.render;

/**
 * The reading page, as told by its document when a layout has made progress.
 */
public interface EngineCallback {
}
