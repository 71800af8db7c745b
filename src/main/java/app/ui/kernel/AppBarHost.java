package app.ui.kernel;

/**
 * A screen hosting app bars whose own scroll behaviour can be switched off while an AppBarLayout
 * scrolls (AppBarHelper).
 */
public interface AppBarHost {

    interface ScrollBehavior {
        void setScrollEnabled(boolean enabled);
    }

    ScrollBehavior requestScrollBehavior();
}
