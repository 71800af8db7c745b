package app.core.reader.ui.general.input;

/**
 * The end of a text input: onConfirm gets the entered text first.
 */
public interface TextInputCallback {
    void onConfirm(Object... params);

    void onCancel(Object... params);
}
