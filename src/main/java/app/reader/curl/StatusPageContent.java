package app.reader.curl;

/**
 * The content of a page view that shows a status page in place of the book's text: 3 a chapter
 * locked until it is unlocked (wait-to-unlock), 8 the end of a limited-free period, 12 a reward
 * page.
 */
public interface StatusPageContent {

    int getStatus();

    /** The page came into view. */
    void onShown();
}
