/*
 * Immutable row and column counts built through a mutable builder whose setters chain; the counts
 * default to zero, so an untouched builder yields a 0 by 0 spec.
 */
package app.track.model;

public class GridSpec {

    public final int rows;

    public final int columns;

    public GridSpec(GridSpec.Builder builder) {
        rows = builder.rows;
        columns = builder.columns;
    }

    public static class Builder {

        public int rows = 0;

        public int columns = 0;

        public int spacing = 0;

        public GridSpec build() {
            return new GridSpec(this);
        }

        public Builder setRows(int rows) {
            this.rows = rows;
            return this;
        }

        public Builder setColumns(int columns) {
            this.columns = columns;
            return this;
        }
    }
}
