/*
 * Linear search helpers over any Iterable that stop at the first item the predicate accepts.
 */
package app.util.collect;

import java.util.Iterator;

public class CollectionUtils {

    public static <T> T findFirst(Iterable<T> collection, Predicate<T> predicate) {
        // A null collection, a null predicate and no match all yield null, so the result cannot
        // tell these apart from a matching null element.
        if (collection == null) {
            return null;
        }
        if (predicate == null) {
            return null;
        }
        T item;
        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            item = it.next();
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> T findAndRemove(Iterable<T> collection, Predicate<T> predicate) {
        if (collection == null) {
            return null;
        }
        if (predicate == null) {
            return null;
        }
        T item;
        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            item = it.next();
            if (predicate.test(item)) {
                // Removes through the iterator, so the collection's iterator must support remove;
                // only the first match is removed.
                it.remove();
                return item;
            }
        }
        return null;
    }
}
