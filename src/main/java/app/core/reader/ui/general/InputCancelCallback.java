package app.core.reader.ui.general;

/**
 * Hears the cancel button of an input dialog.
 */
public interface InputCancelCallback {
    void onCancel();
}
