package app.core.view;

/**
 * A custom view shown in place of a reading page's content; the page tells it whether the pages
 * are scrolling and whether it is visible to the user.
 */
public interface PageContentView {
    void setPageOnScroll(boolean onScroll);

    void setUserVisibleHint(boolean visible);
}
