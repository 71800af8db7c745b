/*
 * Marker interface that adds no members to the inherited engine callback contract.
 */
package app.epub.render;

import app.image.render.EngineCallback;

public interface LayoutCallback extends EngineCallback {
}
