package app.bookshelf.model;

/**
 * Values read lazily from the stored form.
 */
public class Lazy {
    /**
     * Holds a stored form (pending) until it is parsed into the value, or a value set directly.
     */
    public static class Field<V, P> {
        public P pending = null;
        public V value = null;
        public boolean hasValue = false;

        public synchronized void setPending(P pending) {
            this.pending = pending;
            this.value = null;
            this.hasValue = false;
        }

        public synchronized P getPending() {
            return pending;
        }

        /**
         * A stored form waits to be parsed.
         */
        public synchronized boolean isPending() {
            return pending != null && !hasValue;
        }

        public synchronized void setValue(V value) {
            this.value = value;
            this.hasValue = true;
            this.pending = null;
        }

        public synchronized V getValue() {
            return value;
        }

        public synchronized boolean hasValue() {
            return hasValue;
        }
    }
}
