/*
 * Single-method item test passed to the collection search helpers.
 */
package app.util.collect;

public interface Predicate<TItem> {

    boolean test(TItem item);
}
