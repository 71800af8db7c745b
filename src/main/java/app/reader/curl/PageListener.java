package app.reader.curl;

/**
 * Listener of the reading view's pages (ReaderView.setPageListener).
 */
public interface PageListener {
}
