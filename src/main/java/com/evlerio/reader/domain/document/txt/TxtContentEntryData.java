/*
 * Serializable pair of a title and an int content offset; a new instance holds an empty title and
 * offset zero.
 */
package com.evlerio.reader.domain.document.txt;

import java.io.Serializable;

public class TxtContentEntryData implements Serializable {
    public static final long serialVersionUID = 1;
    public int mContentOffset;
    public String mTitle;

    public TxtContentEntryData() {
        this.mTitle = "";
        this.mContentOffset = 0;
    }
}
