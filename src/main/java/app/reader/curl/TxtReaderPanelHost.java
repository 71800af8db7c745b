package app.reader.curl;

import android.content.Context;

import java.util.Locale;

import app.image.render.ContentSource;
import reader.txt.layout.ByteOffsetPosition;
import reader.txt.layout.TxtDocument;

/**
 * The reading view of a TXT book: its bottom bar shows the page number among the pages laid out.
 */
public class TxtReaderPanelHost extends ReaderPanelHost {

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
        return String.format(Locale.getDefault(), "%d/%d", index + 1, document.getPageCount());
    }
}
