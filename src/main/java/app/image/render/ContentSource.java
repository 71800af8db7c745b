package app.image.render;

/**
 * The range of one page (a page anchor; alias app.domain.document.PageAnchor).
 */
public abstract class ContentSource extends RangeSpan {
}
