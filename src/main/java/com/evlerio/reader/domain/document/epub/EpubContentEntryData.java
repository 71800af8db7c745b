/*
 * Serializable tree node with a title, a chapter index and child nodes; a new node has an empty
 * title, index zero and a zero-length child array.
 */
package com.evlerio.reader.domain.document.epub;

import java.io.Serializable;

public class EpubContentEntryData implements Serializable {
    public static final long serialVersionUID = 1;
    public EpubContentEntryData[] mChildEntries;
    public long mChapterIndex;
    public String mTitle;

    public EpubContentEntryData() {
        this.mTitle = "";
        this.mChapterIndex = 0;
        this.mChildEntries = new EpubContentEntryData[0];
    }
}
