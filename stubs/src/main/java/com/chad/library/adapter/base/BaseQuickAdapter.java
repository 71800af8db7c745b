// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 3.x): BaseQuickAdapter, a small working
// RecyclerView adapter written from the app's calls. It holds a data list and one item layout,
// binds each item through convert(holder, item), reports item clicks, shows an empty view when
// the list is empty, and, for adapters that implement LoadMoreModule, a load-more footer
// (see BaseLoadMoreModule).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOAD_MORE_VIEW = 0x10000222;

    private final int layoutResId;
    private List<T> data;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private int emptyLayoutResId;
    private final BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        this.loadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule(this) : null;
    }

    /**
     * The constructor Kotlin compiles for the default argument of data, as Java callers that were
     * compiled against the Kotlin library call it: bit 2 of mask means "data left out".
     */
    public BaseQuickAdapter(int layoutResId, List<T> data, int mask, DefaultConstructorMarker marker) {
        this(layoutResId, (mask & 2) != 0 ? null : data);
    }

    protected abstract void convert(VH holder, T item);

    /** The context of the RecyclerView the adapter is attached to. */
    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " is not attached to a RecyclerView");
        }
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Uses the given list itself as the data. */
    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    /** Replaces the data with a copy of the given items. */
    public void setList(Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    /** The layout shown in place of the items while the data is empty. */
    public void setEmptyView(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException("Please implement LoadMoreModule in " + getClass().getName());
        }
        return loadMoreModule;
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && emptyLayoutResId != 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return data.size() + (loadMoreModule != null && loadMoreModule.hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return position < data.size() ? 0 : LOAD_MORE_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            return createBaseViewHolder(LayoutInflater.from(context).inflate(emptyLayoutResId, parent, false));
        }
        if (viewType == LOAD_MORE_VIEW) {
            VH holder = createBaseViewHolder(loadMoreModule.getLoadMoreView().getRootView(parent));
            holder.itemView.setOnClickListener(view -> loadMoreModule.retryAfterFailure());
            return holder;
        }
        VH holder = createBaseViewHolder(AdapterUtilsKt.getItemView(parent, layoutResId));
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, view, position);
            }
        });
        return holder;
    }

    /** Makes the holder; callers all use BaseViewHolder itself as VH. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOAD_MORE_VIEW) {
            loadMoreModule.bind(holder);
        } else if (viewType != EMPTY_VIEW) {
            convert(holder, getItem(position));
        }
    }
}
