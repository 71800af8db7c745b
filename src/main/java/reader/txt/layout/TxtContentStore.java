/*
 * Loads and saves a book's content entries, and offset tables keyed by both the book and a layout
 * config.
 */
package reader.txt.layout;

import com.evlerio.reader.domain.document.txt.TxtContentEntryData;

public interface TxtContentStore {
    public TxtContentEntryData[] loadEntries(TxtDocument book);

    public void saveEntries(TxtDocument book, TxtContentEntryData[] entries);

    public int[][] loadOffsets(TxtDocument book, TxtLayoutConfig key);

    public void saveOffsets(TxtDocument book, TxtLayoutConfig key, int[][] offsets);
}
