/*
 * Base type for text page drawables; it adds nothing to ImageDrawable.
 */
package reader.txt.layout;

import app.image.render.ImageDrawable;

public abstract class ReaderPageBase extends ImageDrawable {
}
