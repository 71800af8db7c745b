package com.evlerio.reader.ui.store.data.cms;

import java.io.Serializable;

/**
 * Base of the store's JSON data types (feed items, modules, table-of-contents entries), so that
 * each can be read with MiscUtils.fromJson and kept in Serializable pages.
 */
public abstract class Data implements Serializable {
}
