/*
 * Callbacks that an ItemAdapter sends to its registered observers when its items change.
 */
package app.core.view;

public interface DataObserver {
    void onDataSetChanged(int newSize);

    void onItemRangeChanged(int positionStart, int itemCount);

    void onItemRangeRemoved(int positionStart, int itemCount);
}
