package app.image.render;

/**
 * The kernel's handle of an opened book file.
 */
public interface OpenDocument {
}
