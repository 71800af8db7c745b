/*
 * Supplies a single empty-shelf placeholder item, ignoring start and count; each call builds a new
 * one.
 */
package app.shelf.source;

import app.track.model.BaseTrackItem;
import bookshelf.data.EmptyItem;

import java.util.LinkedList;
import java.util.List;

public class PresetShelfSource implements ShelfSource {
    @Override
    public List<BaseTrackItem> getItems(int start, int count) {
        List<BaseTrackItem> result = new LinkedList<>();
        result.add(new EmptyItem.EmptyItemBuilder().build());
        return result;
    }
}
