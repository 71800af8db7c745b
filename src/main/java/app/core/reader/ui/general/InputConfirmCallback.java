package app.core.reader.ui.general;

/**
 * Hears the text of an input dialog when its confirm button is pressed; closing is left to it.
 */
public interface InputConfirmCallback {
    void onConfirm(String text, InputDialogController controller);
}
