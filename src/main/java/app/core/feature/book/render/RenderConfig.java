package app.core.feature.book.render;

/**
 * What BookOpener hands to the reading page it builds. The shelf opens books with none; no member
 * of it is read.
 */
public class RenderConfig {
}
