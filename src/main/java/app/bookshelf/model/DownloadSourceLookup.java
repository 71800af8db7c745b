/*
 * Maps a fragment id to its `BookMeta`; `BookDownloadTask` retries fragments that return null.
 */
package app.bookshelf.model;

public interface DownloadSourceLookup {
    BookMeta lookup(String fragmentId);
}
