package app.image.render;

import com.evlerio.reader.ui.general.PagesView;

/**
 * The range of one page (a page anchor; alias app.domain.document.PageAnchor).
 */
public abstract class ContentSource extends RangeSpan implements PagesView.PageAnchor {

    /** Whether the page could not be laid out (the page decor then shows its background). */
    public boolean hasError() {
        return false;
    }
}
