/*
 * An OpenDocument for text books that exposes its underlying DktBook.
 */
package reader.txt.layout;

import app.image.render.OpenDocument;

import com.evlerio.kernel.txtlib.DktBook;

public abstract class TxtBook implements OpenDocument {
    public abstract DktBook getDktBook();
}
