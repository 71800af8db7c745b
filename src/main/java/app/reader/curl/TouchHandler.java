package app.reader.curl;

/**
 * Handler of touches on the reading view (ReadingPageView.setTouchHandler).
 */
public interface TouchHandler {
}
