package app.bookshelf.model;

import reader.url.ReaderOptions;

/**
 * Downloads one chapter file from a link.
 */
public interface ChapterDownloader {
    SerialBook.FetchResult download(String url, ReaderOptions options);
}
