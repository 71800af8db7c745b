/*
 * Contract for resolving link requests and style keys and for loading font data as byte matrices,
 * by font name or all at once.
 */
package app.epub.render;

public interface FontProvider {
    ChapterState resolveLink(FontRequest request, boolean fallback);

    BaseKey resolveStyle(EpubDocument epub, BaseKey key);

    byte[][] loadFontData(String fontName);

    byte[][] loadAllFontData();
}
