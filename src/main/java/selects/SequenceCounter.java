/*
 * Counter shared across threads that starts at 1; nextNumber atomically increments and returns the
 * new value, so the first call gives 2.
 */
package selects;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SequenceCounter {

    public volatile long number = 1;

    /**
     * The updater needs a volatile long field named exactly "number", and newUpdater throws
     * otherwise.
     */
    public static final AtomicLongFieldUpdater numberUpdater = AtomicLongFieldUpdater.newUpdater(SequenceCounter.class, "number");

    public final long nextNumber() {
        return this.numberUpdater.incrementAndGet(this);
    }
}
