/*
 * Presents a fixed list of store pages in a RecyclerView, one item per page. Because
 * getItemViewType returns the position, each page has its own view type. onCreateViewHolder uses
 * that view type as an index into subControllers and wraps the page's existing content view in a
 * full-size container, and binding only makes the item visible.
 */
package app.store;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.context.weak.FeatureContextWrapper;
import app.store.feed.ScrollablePage;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StorePagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FeatureContextWrapper context;
    public ArrayList<ScrollablePage> subControllers;

    public StorePagerAdapter(FeatureContextWrapper context, StoreTabController storeCtrl, ArrayList<ScrollablePage> subControllers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storeCtrl, "storeCtrl");
        Intrinsics.checkNotNullParameter(subControllers, "subControllers");

        this.context = context;
        this.subControllers = subControllers;
    }

    @Override
    public int getItemCount() {
        return subControllers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // No data is bound per position, because the page content was attached when the holder was
        // created; binding only ensures the item is shown.
        holder.itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewGroup pageContainer = new FrameLayout(context);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        pageContainer.setLayoutParams(layoutParams);
        // Here viewType equals the item position, so the holder for position 2 wraps the view of
        // subControllers.get(2). RecyclerView reuses holders only within a view type, so one
        // page's holder is never rebound to another page.
        ScrollablePage subCtrl = subControllers.get(viewType);
        Intrinsics.checkNotNullExpressionValue(subCtrl, "subControllers[position]");

        // A view can have only one parent, so it is detached from any previous holder before
        // being added here.
        View contentView = subCtrl.getContentView();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        pageContainer.addView(contentView);
        pageContainer.setTag(viewType);

        return new PageViewHolder(pageContainer);

    }

    @Override
    public int getItemViewType(final int position) {
        // A distinct view type for each position is what ties each holder to exactly one page.
        return position;
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public PageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
