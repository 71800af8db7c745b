package app.reader.curl;

/**
 * The state a reading controller keeps beside its document (ReaderPageBase.createDocumentState).
 */
public abstract class DocumentStateBase {

    /** Whether pages may be flipped with the page curl. */
    public boolean canFlipPage() {
        return true;
    }

    public abstract int getPageCount();

    public void onVisibilityChanged(boolean visible) {
    }
}
