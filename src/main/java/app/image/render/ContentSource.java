package app.image.render;

import com.evlerio.reader.ui.general.PagesView;

/**
 * The range of one page (a page anchor; alias app.domain.document.PageAnchor).
 */
public abstract class ContentSource extends RangeSpan implements PagesView.PageAnchor {
}
