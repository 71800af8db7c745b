/*
 * Names four drag states for an item; no transitions are defined.
 */
package com.evlerio.reader.ui.bookshelf;

public enum DragItemStatus {
    Normal,
    Draged,
    Actived,
    Dragging
}
