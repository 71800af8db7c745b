package app.bookshelf.model;

/**
 * Told when a document asks for a paid chapter.
 */
public interface PayListener {
    /** The book's licence failed: text says why (empty for the default reason), info retries or gives up. */
    void onPayResult(String text, PayInfo info);

    /** What to do once the user chose: open the document again, or give up. */
    interface PayInfo {
        void onRetry(PayListener listener);

        void onCancel(PayListener listener);
    }
}
