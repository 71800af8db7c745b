/*
 * onScrolled runs on each scroll of the RecyclerView it is attached to. On a downward scroll, it
 * checks whether the last visible position has entered the threshold zone; if so, it sets the
 * requested flag and calls back once. The owner calls reset so that a later scroll can ask again.
 */
package app.core.reader.ui.store.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more items once the list is scrolled down to within a few items of its end. It asks
 * once, until reset.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public interface Callback {
        void onLoadMore();
    }

    public final int threshold;
    public Callback callback = null;
    public boolean requested = false;

    public LoadMoreScrollListener(int threshold) {
        this.threshold = threshold;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void reset() {
        requested = false;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Returns at once on an upward or zero scroll, while a request is pending, with no
        // callback, or when the layout manager is not a LinearLayoutManager.
        if (dy <= 0 || requested || callback == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with 50 items and threshold 3, the request fires once the last visible position
        // reaches 46 (50 - 1 - 3).
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - threshold) {
            requested = true;
            callback.onLoadMore();
        }
    }
}
