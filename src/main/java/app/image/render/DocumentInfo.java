package app.image.render;

/**
 * What a document is opened from: the book file.
 */
public class DocumentInfo {
    public String filePath;
}
