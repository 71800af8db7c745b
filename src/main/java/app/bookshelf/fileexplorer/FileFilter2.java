/*
 * Decides whether a single BookTask is accepted by a filter.
 */
package app.bookshelf.fileexplorer;

import app.bookshelf.model.BookTask;

public interface FileFilter2 {
	boolean accept(BookTask task);
}
