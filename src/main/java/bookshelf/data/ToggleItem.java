/*
 * A list entry with a checked flag that starts false. Matching and containment check only the
 * class, so a change to checked alone leaves two items matching.
 */
package bookshelf.data;

import app.track.model.BaseTrackItem;

public class ToggleItem extends BaseTrackItem {
    public boolean checked = false;

    @Override
    public boolean matchesItem(BaseTrackItem item) {
        return item instanceof ToggleItem;
    }

    @Override
    public boolean containsItem(BaseTrackItem item) {
        return item instanceof ToggleItem;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
