/*
 * A placeholder entry with no data of its own, built through EmptyItemBuilder. EmptyDelegate gives
 * it a view sized to fill the list.
 */
package bookshelf.data;

import app.track.model.TrackEntry;

public class EmptyItem extends TrackEntry {

    public EmptyItem(EmptyItemBuilder item) {
        super(item);
    }

    public static class EmptyItemBuilder extends Builder {

        @Override
        public Builder self() {
            return touch();
        }

        public EmptyItem build() {
            return new EmptyItem(this);
        }

        public EmptyItemBuilder touch() {
            return this;
        }
    }
}
