/*
 * Abstract source whose subclasses supply the node list as list-item delegates.
 */
package app.track.model;

import app.ui.recycler.ListItemDelegate;

import java.util.List;

public abstract class TrackNodeSource {

    public abstract List<ListItemDelegate> getNodes();

}
