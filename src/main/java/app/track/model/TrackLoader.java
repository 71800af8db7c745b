/*
 * Loads tracked items, either from a start position onward or for a from-to range.
 */
package app.track.model;

import java.util.List;

public interface TrackLoader<T extends BaseTrackItem> {

    List<T> getItemsFrom(int position);

    List<T> getItemsInRange(int from, int to);

}
