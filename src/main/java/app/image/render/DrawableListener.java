/*
 * Callbacks for an ImageDrawable being attached to or detached from a Document2.
 */
package app.image.render;

public interface DrawableListener {

    void onAttach(Document2 document, ImageDrawable drawable);

    void onDetach(Document2 document, ImageDrawable drawable);
}
