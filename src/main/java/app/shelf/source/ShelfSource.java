/*
 * Paged source of shelf list items, asked for count items beginning at start.
 */
package app.shelf.source;

import app.track.model.BaseTrackItem;

import java.util.List;

public interface ShelfSource {
    List<BaseTrackItem> getItems(int start, int count);
}
