/*
 * Keeps a list of DataObserver listeners for an ItemAdapter and sends change notifications to each
 * one in registration order. Subclasses supply getView and getCount, then call the notify methods
 * after changing their data. Registering an observer that is already present is ignored, so each
 * observer gets one callback per notification.
 */
package app.core.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

public abstract class BaseItemAdapter implements ItemAdapter {

    public final LinkedList<DataObserver> observers = new LinkedList<>();

    public BaseItemAdapter() {

    }

    @Override
    public void registerObserver(DataObserver dataSetObserver) {
        if (observers.contains(dataSetObserver)) {
            return;
        }
        observers.add(dataSetObserver);
    }

    @Override
    public void unregisterObserver(DataObserver dataSetObserver) {
        observers.remove(dataSetObserver);
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (DataObserver observer : observers) {
            observer.onItemRangeChanged(positionStart, itemCount);
        }
    }

    public void notifyDataSetChanged() {
        for (DataObserver observer : observers) {
            observer.onDataSetChanged(getCount());
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (DataObserver observer : observers) {
            observer.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int compareItems(int position1, int position2) {
        // The default order follows position: a negative result means position1 comes first, so
        // positions 2 and 5 give -3.
        return position1 - position2;
    }
}
