/*
 * Abstract pool of items made by createItem: items[0, nextIndex) are in use, the rest are spare,
 * and capacity tracks the list size.
 */
package app.util2;

import java.util.ArrayList;

public abstract class ObjectPool<T> {
    public abstract T createItem();

    public abstract void onRecycle(T item);

    public final ArrayList<T> items = new ArrayList<T>(10);
    public int nextIndex = 0;
    public int capacity = 0;

    public T acquire() {
        // A new item is added whenever nextIndex has reached capacity - 1, so with capacity 2 and
        // nextIndex 1 a third item is created and items[1] is returned.
        if (nextIndex >= capacity - 1) {
            items.add(createItem());
            ++capacity;
        }
        return items.get(nextIndex++);
    }

    public void release(T item) {
        int index = capacity - 1;
        // Items are matched by identity; an item not in the list is ignored and onRecycle is not
        // called.
        while (index >= 0 && items.get(index) != item) {
            --index;
        }
        if (index < 0) {
            return;
        }

        onRecycle(item);

        // Swap the released item to the end of the in-use range.
        if (index != nextIndex - 1) {
            T tmp = items.get(index);
            items.set(index, items.get(nextIndex - 1));
            items.set(nextIndex - 1, tmp);
        }

        --nextIndex;
    }
}
