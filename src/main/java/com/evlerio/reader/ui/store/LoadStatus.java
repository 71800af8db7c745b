package com.evlerio.reader.ui.store;

/**
 * Load state of a paged store list.
 */
public enum LoadStatus {
    LOADING_REFRESH, LOADING_MORE, LOADED, ERROR, NO_MORE
}
