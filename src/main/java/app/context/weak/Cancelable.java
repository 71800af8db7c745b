package app.context.weak;

/**
 * Something the user can close; its CloseListener hears when it was closed.
 */
public interface Cancelable {

    interface CloseListener {
        void onClosed(Cancelable cancelable);
    }
}
