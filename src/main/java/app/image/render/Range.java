package app.image.render;

/**
 * A single point in a document (a point anchor), such as a byte offset.
 */
public abstract class Range extends Position {
}
