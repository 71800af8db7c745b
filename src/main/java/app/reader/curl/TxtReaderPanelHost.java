package app.reader.curl;

import android.content.Context;

import java.util.Locale;

import app.image.render.ContentSource;
import app.image.render.RenderEngine;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TxtDocument;

/**
 * The reading view of a TXT book: its bottom bar shows the page number among the pages laid out.
 * The book is paginated in the background; until the page count is known the bar shows the page
 * number alone, and it is drawn again when the layout reaches the end.
 */
public class TxtReaderPanelHost extends ReaderPanelHost implements app.image.render.PageView {

    public TxtReaderPanelHost(Context context, ReaderPageBase page) {
        super(context, page);
    }

    @Override
    public String getPageNumberText(ContentSource source) {
        TxtDocument document = (TxtDocument) page.document;
        ByteOffsetPosition start = (ByteOffsetPosition) source.getStart();
        if (start == null) {
            return super.getPageNumberText(source);
        }
        int index = document.engine.pageHolding(start.getByteOffset());
        long count = document.getPageCount();
        if (count < 0) {
            if (!document.engine.listeners.contains(this)) {
                document.engine.addListener(this);
            }
            return String.format(Locale.getDefault(), "%d", index + 1);
        }
        return String.format(Locale.getDefault(), "%d/%d", index + 1, count);
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public boolean isFrozen() {
        return false;
    }

    /** The layout reached the end of the book: the page count is drawn. Any thread. */
    @Override
    public void onRangeChanged(RenderEngine engine, long totalLength, long pageCount) {
        engine.removeListener(this);
        postInvalidate();
    }
}
