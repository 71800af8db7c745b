package app.base.reader.ui.search;

import app.context.weak.ContextFeature;

/**
 * Opens the search page: the store's search bar asks the main home for it.
 */
public interface SearchHost extends ContextFeature {
    void openSearch(String word, String hint, String from);
}
