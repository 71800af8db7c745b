package reader.txt.flow;

import app.image.render.Document2;

/**
 * A comic book opened as a document: its pages are pictures and its table of contents a flat
 * list, so the chapter list shows its rows undimmed, as for a TXT book. No engine in this build
 * opens one.
 */
public abstract class ComicDocument extends Document2 {
}
