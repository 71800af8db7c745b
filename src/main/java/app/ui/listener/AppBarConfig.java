package app.ui.listener;

/**
 * Told by AppBarHelper whether the app bar is fully expanded or fully collapsed.
 */
public interface AppBarConfig {
    void updateAppBarState(boolean expanded, boolean collapsed);
}
