/*
 * Abstract base for bookshelf views that adds nothing to ActivityCallbacks.
 */
package app.bookshelf;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;

public abstract class BookshelfBaseView extends ActivityCallbacks {
    public BookshelfBaseView(FeatureHost context) {
        super(context);
    }
}
