package app.core.reader.page.callback;

/**
 * The outcome of one coin purchase or coin refresh: paid and verified, nothing to do (cancelled
 * or no pending purchase), or failed with the pay-result code and its name.
 */
public interface PayCallback {
    void onSuccess();

    void onCancel();

    void onFailure(int code, String message);
}
