package app.core.feature.book.render;

/**
 * What BookOpener hands to the reading page it builds (the pages' constructors once named it
 * PageInfo, PageSource and ReadingPageView). The shelf opens books with none; no member of it is
 * read.
 */
public class RenderConfig {
}
