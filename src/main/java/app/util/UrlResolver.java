/*
 * A single-method contract taking a context, a URL and a PageTrackNode.
 */
package app.util;

import android.content.Context;

import app.core.scope.PageTrackNode;

public interface UrlResolver {
    void resolveUrl(Context context, String url, PageTrackNode pageTrackNode);
}
