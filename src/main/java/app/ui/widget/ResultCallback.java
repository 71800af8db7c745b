/*
 * Context feature that receives a recommendation's title, author and cover URL.
 */
package app.ui.widget;

import app.context.weak.ContextFeature;

public interface ResultCallback extends ContextFeature {
    void onResult(String recTitle, String recAuthor, String recCoverUrl);
}
