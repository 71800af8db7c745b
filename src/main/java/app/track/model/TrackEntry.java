/*
 * Immutable tracked entry described by module, page, source, name, label, mode and an enabled
 * flag, all copied from a self-typed builder. Matching compares every field, while containment
 * also requires the same concrete class. Builder subclasses return themselves from self, so
 * chained setters keep their own type.
 */
package app.track.model;

import java.util.Objects;

public class TrackEntry extends BaseTrackItem {

    public static int MODE_MIN = 0;

    public static int MODE_DEFAULT = 1;

    public static int MODE_MAX = 2;

    public final String module;

    public final String page;

    public final String source;

    public final String name;

    public final String label;

    public final int mode;

    public final boolean enabled;

    public TrackEntry(TrackEntry.Builder<?> builder) {
        this.module = builder.module;
        this.page = builder.page;
        this.source = builder.source;
        this.name = builder.name;
        this.label = builder.label;
        this.mode = builder.mode;
        this.enabled = builder.enabled;
    }

    @Override
    public boolean matchesItem(BaseTrackItem other) {
        // Compares all seven fields, with strings compared null-tolerantly through Objects.equals;
        // any item that is not an entry falls to the identity check and so never matches.
        if (other instanceof TrackEntry) {
            TrackEntry entry = (TrackEntry) other;
            return Objects.equals(module, entry.module) && Objects.equals(page, entry.page)
                    && Objects.equals(source, entry.source) && Objects.equals(name, entry.name)
                    && Objects.equals(label, entry.label) && mode == entry.mode
                    && enabled == entry.enabled;
        }
        return this == other;
    }

    @Override
    public boolean containsItem(BaseTrackItem other) {
        if (other instanceof TrackEntry) {
            // A subclass instance with identical fields matches but is not contained, because the
            // runtime classes differ.
            return getClass() == other.getClass() && matchesItem(other);
        }
        return this == other;
    }

    /**
     * Defaults are empty strings, MODE_MIN and enabled; each setter returns self(), so concrete
     * builders chain without casts.
     */
    public abstract static class Builder<T extends Builder> {

        public String module = "";

        public String page = "";

        public String source = "";

        public String name = "";

        public String label = "";

        public int mode = MODE_MIN;

        public boolean enabled = true;

        public T setSource(String source) {
            this.source = source;
            return self();
        }

        public T setModule(String module) {
            this.module = module;
            return self();
        }

        public T setPage(String page) {
            this.page = page;
            return self();
        }

        public T setMode(int mode) {
            // Out-of-range modes fall back to MODE_MIN rather than to the nearest bound:
            // setMode(5) stores 0, and setMode(-1) also stores 0.
            if (mode > MODE_MAX || mode < MODE_MIN) {
                this.mode = MODE_MIN;
            } else {
                this.mode = mode;
            }
            return self();
        }

        public T setEnabled(boolean enabled) {
            this.enabled = enabled;
            return self();
        }

        public T setLabel(String label) {
            this.label = label;
            return self();
        }

        public T setName(String name) {
            this.name = name;
            return self();
        }

        public abstract T self();
    }
}
