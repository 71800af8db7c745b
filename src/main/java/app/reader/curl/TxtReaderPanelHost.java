package app.reader.curl;

import android.content.Context;

/**
 * The reading view of a TXT book.
 */
public class TxtReaderPanelHost extends ReaderPanelHost {

    public TxtReaderPanelHost(Context context, ReaderPageBase page) {
        super(context, page);
    }
}
