/*
 * A data-less list entry. Any two SpacerItems match and contain each other.
 */
package bookshelf.data;

import app.track.model.BaseTrackItem;

public class SpacerItem extends BaseTrackItem {
    @Override
    public boolean matchesItem(BaseTrackItem item) {
        return item instanceof SpacerItem;
    }

    @Override
    public boolean containsItem(BaseTrackItem item) {
        return item instanceof SpacerItem;
    }
}
