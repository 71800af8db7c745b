/*
 * Defines a context feature with a single request to refresh content.
 */
package app.fiction.detail;

import app.context.weak.ContextFeature;

public interface FictionDetailCallback extends ContextFeature {

    void refreshContent();

}
