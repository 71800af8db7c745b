/*
 * Contract for a list data source that builds item views, orders items by position and notifies
 * registered DataObserver listeners of changes.
 */
package app.core.view;

import android.view.View;
import android.view.ViewGroup;

public interface ItemAdapter {
    int compareItems(int position1, int position2);

    void registerObserver(DataObserver dataSetObserver);

    void unregisterObserver(DataObserver dataSetObserver);

    View getView(int index, View convertView, ViewGroup parent);

    int getCount();

    View getEmptyView(View convertView, ViewGroup parent);
}
