/*
 * Text document descriptor type; it adds nothing to DocumentInfo, and the engine casts its
 * document to it.
 */
package reader.txt.layout;

import app.image.render.DocumentInfo;

public class TxtDocumentInfo extends DocumentInfo {
}
