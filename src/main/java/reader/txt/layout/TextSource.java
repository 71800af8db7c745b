/*
 * A text-specific EngineCallback that adds no members of its own.
 */
package reader.txt.layout;

import app.image.render.EngineCallback;

public interface TextSource extends EngineCallback {
}
