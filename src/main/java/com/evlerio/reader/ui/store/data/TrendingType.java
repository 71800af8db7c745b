/*
 * Content kinds a trending search can point to; SearchTrending stores them by constant name.
 */
package com.evlerio.reader.ui.store.data;

public enum TrendingType {
    FICTION,
    SUBJECT
}
