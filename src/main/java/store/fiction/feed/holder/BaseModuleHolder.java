/*
 * Binds a feed module to a card with a title, an optional more button and a nested book list.
 * Subclasses supply the view ids, the layout manager and the adapter. The constructor hands the
 * view lookups to runWhenBound, and setItemData fills whichever views were found. Show and hide
 * events pause or resume exposure tracking on the nested list.
 */
package store.fiction.feed.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.store.feed.FeedService;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.store.data.cms.Module;
import com.evlerio.reader.ui.store.view.ModuleRecyclerView;

import store.feed.holder.FeedViewHolder;

/**
 * 带标题、更多按钮和小说列表的模块卡片
 */
public abstract class BaseModuleHolder extends FeedViewHolder<Module> {
    public ThemeTextView titleView;
    public ThemeTextView moreButton;
    public ModuleRecyclerView recyclerView;

    /**
     * Built by the subclass's createAdapter while this class's fields are initialised, before any
     * subclass field is set, so implementations must not read their own fields.
     */
    public RecommendAdapter adapter = createAdapter();

    public BaseModuleHolder(@NonNull View itemView) {
        super(itemView);
        runWhenBound(() -> bindViews(this, itemView));
    }

    public static void onMoreClick(BaseModuleHolder holder, Module item, View view) {
        FeatureHost host = FeatureContextWrapper.findHostContext(holder.itemView.getContext());
        // When no host is found from the item view's context, the click does nothing.
        if (host != null) {
            FeedService.getInstance().openTopicPage(host, item.id, item.getPageTrackNode());
        }
    }

    public static void bindViews(BaseModuleHolder baseModuleHolder, View view) {
        baseModuleHolder.titleView = view.findViewById(baseModuleHolder.getTitleViewId());
        baseModuleHolder.moreButton = view.findViewById(baseModuleHolder.getMoreViewId());
        ModuleRecyclerView moduleRecyclerView = view.findViewById(baseModuleHolder.getRecyclerViewId());
        baseModuleHolder.recyclerView = moduleRecyclerView;
        // A layout may lack the list, so the adapter and the layout manager are attached only when
        // the list is found; the layout manager is built from the list's own context.
        if (moduleRecyclerView != null) {
            moduleRecyclerView.setModuleAdapter(baseModuleHolder.adapter);
            Context context = moduleRecyclerView.getContext();
            moduleRecyclerView.setLayoutManager(baseModuleHolder.createLayoutManager(context));
        }
    }

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    public abstract int getRecyclerViewId();

    public abstract int getTitleViewId();

    public abstract int getMoreViewId();

    public abstract RecommendAdapter createAdapter();

    @Override
    public void setItemData(final Module module) {
        super.setItemData(module);

        // A null module or an empty fiction list hides the card with GONE, so it takes no space.
        if (module == null || module.fictions == null || module.fictions.isEmpty()) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        if (titleView != null) {
            titleView.setText(module.label);
        }

        // Set before the list receives its data, so item holders that the adapter creates
        // afterwards get this module instead of null.
        adapter.setModule(module);
        if (recyclerView != null) {
            recyclerView.bindModuleData(module.fictions, module.label, module.type, module.getPageTrackNode());
        }

        if (module.rightButton != null) {
            if (moreButton != null) moreButton.setVisibility(View.VISIBLE);
            // " >" is appended to the text, e.g. "More" becomes "More >".
            if (moreButton != null) moreButton.setText(module.rightButton.text + " >");
            if ("more".equals(module.rightButton.type)) {
                if (moreButton != null) moreButton.setOnClickListener(v -> onMoreClick(this, module, v));
            } else {
                // Other button types clear the listener, so a reused holder keeps no click from an
                // earlier module.
                if (moreButton != null) moreButton.setOnClickListener(null);
            }
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            if (moreButton != null) moreButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHideAction() {
        super.onHideAction();
        if (recyclerView != null) recyclerView.pauseExposure();
    }

    @Override
    public void onShowAction() {
        super.onShowAction();
        if (recyclerView != null) recyclerView.resumeExposure();
    }
}
