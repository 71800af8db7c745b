package app.ui.widget.exposure;

/**
 * Told the adapter positions of the first and last list items on screen.
 */
public interface ExposureListener {
    void onExposed(int first, int last);
}
