/*
 * A RecyclerView that chooses between a single-column list and a three-column grid, adds spacing
 * through SpacingItemDecoration, and tracks vertical scroll distance. Setting a
 * DelegateListAdapter goes through setPagingAdapter, which tunes prefetch, view caching and pool
 * sizes before handing the adapter to the base class; other adapters pass straight through. The
 * scroll listener is registered on attach and removed on detach.
 */
package app.ui.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.track.model.GridSpec;

import com.evlerio.dkshelf.R;

public class AdaptiveRecyclerView extends RecyclerView {
    public ScrollOffsetListener scrollListener;

    public AdaptiveRecyclerView(Context context, AttributeSet attrs, boolean forceLinear) {
        super(context, attrs);
        new GridSpec.Builder().build();
        scrollListener = new ScrollOffsetListener();
        initLayout(forceLinear);
    }

    public final void initLayout(boolean forceLinear) {
        setLayoutManager(createLayoutManager(forceLinear));
        setHasFixedSize(true);
        // 目前动画影响较大 设置为null
        setItemAnimator(null);
        addSpacingDecoration();
    }

    public RecyclerView.LayoutManager createLayoutManager(boolean forceLinear) {
        if (forceLinear)
            return new LinearLayoutManager(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Define SpanSize should be occupied by the certain position
                if (getAdapter() instanceof DelegateListAdapter) {
                    DelegateListAdapter adapter = (DelegateListAdapter) getAdapter();
                    // The adapter is checked on every call. View type 6 fills all 3 columns, and
                    // everything else takes one column, including every item of any other adapter.
                    if (adapter.getItemViewType(position) == 6) return 3;
                }
                return 1;
            }
        });
        return manager;
    }

    /**
     * The cast holds for both managers because GridLayoutManager extends LinearLayoutManager. Pool
     * limits are set before the adapter is attached, and super.setAdapter is called directly so
     * the override below is not entered again.
     */
    public void setPagingAdapter(DelegateListAdapter adapter, GridSpec gridSpec) {
        ((LinearLayoutManager) getLayoutManager()).setInitialPrefetchItemCount(gridSpec.columns);
        setItemViewCacheSize(gridSpec.rows);
        adapter.configureRecycledViewPool(getRecycledViewPool());
        super.setAdapter(adapter);
    }

    public void addSpacingDecoration() {
        addItemDecoration(new SpacingItemDecoration(getBottomOffset()));
    }

    /**
     * Only the manager is replaced; the decoration added in initLayout stays, so switching layouts
     * does not stack spacing.
     */
    public void switchLayoutManager(boolean forceLinear) {
        setLayoutManager(createLayoutManager(forceLinear));
    }

    public int getBottomOffset() {
        return getResources().getDimensionPixelOffset(R.dimen.dkcommon__100px);
    }

    /**
     * @return scroll y offset since scrolling start.
     */
    public int getLastScrollerY() {
        return scrollListener.scrollY;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow() {
        removeOnScrollListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter instanceof DelegateListAdapter) {
            // A DelegateListAdapter set through the plain setter gets a default GridSpec.
            setPagingAdapter((DelegateListAdapter) adapter, new GridSpec.Builder().build());
        } else {
            super.setAdapter(adapter);
        }
    }

    public class ScrollOffsetListener extends RecyclerView.OnScrollListener {
        public int scrollY = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrollY sums every dy since the listener was created, and upward scrolls subtract.
            // Nothing here resets it on detach or on a layout switch.
            scrollY += dy;
        }
    }
}
