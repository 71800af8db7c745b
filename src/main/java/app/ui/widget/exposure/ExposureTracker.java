package app.ui.widget.exposure;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches which items of a list are on screen: it reports the visible range after each scroll
 * comes to rest, after each layout and when asked, while it is active.
 */
public class ExposureTracker {
    public final RecyclerView recyclerView;
    public ExposureListener listener = null;
    public boolean active = true;

    public ExposureTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkExposure();
                }
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> checkExposure());
    }

    public void setListener(ExposureListener listener) {
        this.listener = listener;
    }

    public void setRangeListener(ExposureListener listener) {
        setListener(listener);
    }

    public void setVisibleRangeListener(ExposureListener listener) {
        setListener(listener);
    }

    public void setExposureListener(ExposureListener listener) {
        setListener(listener);
    }

    public void start() {
        recyclerView.post(this::checkExposure);
    }

    public void track() {
        start();
    }

    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            checkExposure();
        }
    }

    public void checkExposure() {
        if (!active || listener == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first >= 0 && last >= first) {
            listener.onExposed(first, last);
        }
    }
}
