/*
 * Abstract list item that carries a track node plus selection and visibility flags; subclasses
 * decide when two items match or when one contains another, and may report themselves collapsible,
 * which defaults to false.
 */
package app.track.model;

import com.evlerio.reader.statistic.ModuleTrackNode;

public abstract class BaseTrackItem {

    public ModuleTrackNode trackNode;

    public boolean selected = false;

    public boolean visible = false;

    public ModuleTrackNode getTrackNode() {
        return trackNode;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTrackNode(ModuleTrackNode trackNode) {
        this.trackNode = trackNode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract boolean matchesItem(BaseTrackItem other);

    public abstract boolean containsItem(BaseTrackItem other);

    public boolean isCollapsible() {
        return false;
    }
}
