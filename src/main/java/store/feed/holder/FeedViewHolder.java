/*
 * Base holder for feed rows whose layout may be inflated asynchronously inside a ContainerView.
 * Item binding and the attach, detach, show, hide and recycle events first update flags, then run
 * their hook through runWhenBound. That runs the hook immediately, or queues it until the
 * container's content exists. When inflation finishes, queued work runs in order, and the attach
 * and show hooks are replayed for a holder that is still attached. Binding applies a rounded card
 * background chosen by the item's group style. Rows that opt in get a debounced click that opens
 * fiction items.
 */
package store.feed.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.context.weak.FeatureContextWrapper;
import app.core.scope.PageTrackNode;
import app.core.view.AsyncInflateLayout;
import app.core.view.ViewUtils;
import com.evlerio.core.diagnostic.Logger;

import com.evlerio.reader.ui.store.GroupStyle;
import com.evlerio.reader.ui.store.data.cms.BookItem;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;

import app.store.feed.FeedService;
import store.widget.visibility.VisibilityListener;

import java.util.LinkedList;
import java.util.List;

public abstract class FeedViewHolder<T> extends RecyclerView.ViewHolder implements VisibilityListener {
    public Context context;
    public T item;
    /**
     * recycled, attached and visible change at once even when hooks are queued, so the inflation
     * callback and the guard in bindItem read the latest state.
     */
    public boolean recycled = false;
    public boolean attached = false;
    public boolean visible = false;
    public View rootView;

    @Override
    public final void onViewShown() {
        visible = true;
        // Without content the show hook is skipped rather than queued; the inflation callback
        // calls onShowAction later if visible is still true.
        if (!isContentReady()) {
            return;
        }
        runWhenBound(new Runnable() {
            @Override
            public void run() {
                onShowAction();
            }
        });
    }

    @Override
    public final void onViewHidden() {
        visible = false;
        // Hide hooks are dropped while content is missing, and the inflation replay does not
        // restore them.
        if (!isContentReady()) {
            return;
        }
        runWhenBound(new Runnable() {
            @Override
            public void run() {
                onHideAction();

            }
        });
    }

    public FeedViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.context = view.getContext();
        // Called from the constructor, so a subclass override runs before that subclass's own
        // fields are initialized.
        if (hasClickAction()) {
            this.rootView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (item instanceof FictionItem) {
                        openFiction((FictionItem) item);
                    }
                }
            });
        }
        // This back-link lets the container's inflation callback replay hooks on this holder.
        if (view instanceof ContainerView) {
            ((ContainerView) view).holder = FeedViewHolder.this;
        }
    }

    public boolean hasClickAction() {
        return false;
    }

    public void bindItem(T bookItem) {
        item = bookItem;
        recycled = false;
        runWhenBound(new Runnable() {
            @Override
            public void run() {
                // Drops stale queued binds: if the holder was rebound or recycled before inflation
                // finished, only the latest bind reaches setItemData.
                if (item == bookItem && !recycled) {
                    setItemData(bookItem);
                }
            }
        });
    }

    public View getItemContentView() {
        if (itemView instanceof ContainerView) {
            return ((ContainerView) itemView).getContentView();
        }
        return this.itemView;
    }

    public boolean isContentReady() {
        if (itemView instanceof ContainerView) {
            // Ready once async inflation has stored the content view.
            return ((ContainerView) itemView).content != null;
        } else {
            return true;
        }
    }

    public void onDataChanged(List<FeedItem> items) {

    }

    public final void onAttached() {
        attached = true;
        if (!isContentReady()) {
            return;
        }
        runWhenBound(new Runnable() {
            @Override
            public void run() {
                onAttachAction();
            }
        });
    }

    public final void onDetached() {
        attached = false;
        visible = false;
        if (!isContentReady()) {
            return;
        }
        runWhenBound(new Runnable() {
            @Override
            public void run() {
                onDetachAction();
            }
        });
    }

    public void onAttachAction() {

    }

    public void onDetachAction() {
    }


    public PageTrackNode buildStatInfo(BookItem bookInfo) {
        return null;
    }

    public final void onRecycled() {
        Logger.getInstance().check(attached);
        // Set first so that a bind still waiting in the queue sees it and skips setItemData.
        this.recycled = true;
        visible = false;
        if (!isContentReady()) {
            return;
        }
        runWhenBound(new Runnable() {
            @Override
            public void run() {
                onRecycleAction();
            }
        });
    }


    public void setItemData(T item) {
        this.item = item;
        if (item instanceof FeedItem && FeedService.getInstance().isReady()) {
            applyCardBackground((FeedItem) this.item);
        }
    }

    public void openFiction(FictionItem fictionItem) {
        // The host context is resolved from the view's context. Tracking data comes from
        // buildStatInfo, which returns null unless a subclass overrides it.
        FeedService.getInstance().openFictionItem(FeatureContextWrapper.findHostContext(context), fictionItem,
                buildStatInfo(fictionItem));

    }

    public void onRecycleAction() {

    }

    public void onHideAction() {

    }

    public void onShowAction() {

    }

    /**
     * For containers, actions keep their call order; for plain views, they run synchronously on
     * the caller's thread.
     */
    public void runWhenBound(Runnable run) {
        if (run == null) {
            return;
        }
        if (itemView instanceof ContainerView) {
            ((ContainerView) itemView).runOrQueue(run);
        } else {
            run.run();
        }
    }

    public final void applyCardBackground(FeedItem feedItem) {
        GroupStyle groupStyle = feedItem.getGroupStyle();
        // Any style other than these four leaves the current background unchanged.
        switch (groupStyle) {
            case HEAD:
                getItemContentView().setBackgroundResource(R.drawable.store__shared_corner_top_card_bg);
                break;
            case BODY:
                getItemContentView().setBackgroundResource(R.drawable.store__shared_corner_center_card_bg);
                break;
            case TAIL:
                getItemContentView().setBackgroundResource(R.drawable.store__shared_corner_bottom_card_bg);
                break;
            case WHOLE:
                getItemContentView().setBackgroundResource(R.drawable.store__shared_corner_card_bg);
                break;
        }
    }

    /**
     * Layout that inflates resId asynchronously and holds a fixed height until then. It also keeps
     * a first-in, first-out queue of actions waiting for the content view.
     */
    public static class ContainerView extends AsyncInflateLayout {
        public View content;
        public FeedViewHolder holder = null;
        public final LinkedList<Runnable> pending = new LinkedList<>();

        /**
         * The placeholder height is one fifth of the screen, e.g. 400 px on a 2000 px screen, so
         * the row takes up space before inflation.
         */
        public ContainerView(ViewGroup parent, int resId) {
            //先使用固定高度撑住
            this(parent, new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getScreenHeight(parent.getContext()) / 5), resId);
        }

        public ContainerView(ViewGroup parent, RecyclerView.LayoutParams layoutParams, int resId) {
            super(parent.getContext());
            setWillNotDraw(true);
            setLayoutParams(layoutParams);
            inflate(resId, new AsyncInflateLayout.Callback() {
                @Override
                public void onInflateStart(View view) {
                }

                @Override
                public void onInflateFinish(View view) {
                    // content is set before the queue drains, so this runOrQueue call and any
                    // later one run actions at once.
                    content = view;
                    // 移除固定高度
                    getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                    runOrQueue(new Runnable() {
                        @Override
                        public void run() {
                            // Replays only for a holder that has an item and is still attached.
                            // onAttached reruns the attach hook, and onShowAction runs directly if
                            // the row became visible meanwhile.
                            if (holder != null && holder.item != null && holder.attached) {
                                holder.onAttached();
                                if (holder.visible) {
                                    holder.onShowAction();
                                }

                            }
                        }
                    });
                }
            });
        }

        // Queues the action until the content view exists, then runs everything queued.
        public void runOrQueue(Runnable run) {
            if (content == null) {
                pending.add(run);
            } else {
                // Adding first, then draining, keeps earlier queued actions ahead of the new one.
                // An action queued while draining also runs before this call returns.
                pending.add(run);
                while (!pending.isEmpty()) {
                    Runnable todo = pending.pollFirst();
                    if (todo != null) {
                        todo.run();
                    }
                }
            }
        }

        public View getContentView() {
            return content;
        }


    }
}
