package store.widget.visibility;

/**
 * Told when its view comes on screen and when it leaves it.
 */
public interface VisibilityListener {
    void onViewShown();

    void onViewHidden();
}
