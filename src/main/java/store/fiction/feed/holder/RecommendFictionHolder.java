/*
 * Binds one fiction into a small recommendation tile inside a module's horizontal list and opens
 * it on click. The optional module is fixed when the holder is created. In onBookClick it decides
 * whether a click opens the whole module list at this item or only this item. setItemData fills
 * the title, read count, first category, right tag and a cover loaded through Glide. It registers
 * the click listener again on every bind.
 */
package store.fiction.feed.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.view.ViewUtils;
import app.fiction.detail.FictionUtils;
import app.image.glide.ImageLoader;
import app.store.feed.FeedService;
import com.evlerio.reader.ui.store.data.cms.Category;
import com.evlerio.reader.ui.store.data.cms.Module;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.store.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;

import reader.overlay.TouchFeedbackUtils;
import store.feed.holder.FeedViewHolder;

import java.util.List;

public final class RecommendFictionHolder extends FeedViewHolder<FictionItem> {
    /**
     * May be null when the adapter had no module yet when it created this holder; being final, it
     * does not change on later binds.
     */
    @Nullable public final Module module;

    public TextView titleView;
    public ImageView coverView;
    public TextView labelView;
    public TextView detailView;
    public TextView tagView;

    public RecommendFictionHolder(View bookCardView, @Nullable Module module) {
        super(bookCardView);
        this.module = module;
        TouchFeedbackUtils.setupTouchFeedback(bookCardView);
        runWhenBound(() -> bindViews(this, bookCardView));
    }

    /**
     * Does nothing, not even the click event, when no host context is found. With a module, the
     * whole module list and this item's index go to openFictionListWithData. Without one, only this item is
     * passed.
     */
    public static void onBookClick(RecommendFictionHolder holder, FictionItem item, View view) {
        FeatureHost host = FeatureContextWrapper.findHostContext(holder.context);
        if (host != null) {
            // The click is tracked before either navigation path runs.
            FeedService.getInstance().trackEvent("book_click", item);
            if (holder.module != null) {
                FeedService feedService = FeedService.getInstance();
                Module module = holder.module;
                // The module id is passed as openFictionListWithData's list id, and moduleId as its
                // module id.
                String name = module.id;
                String fictionId = item.getFictionId();
                String pageId = module.pageId;
                String streamId = module.moduleId;
                // The item's own index is passed, not the holder's adapter position.
                int index = item.getIndex();
                List<FictionItem> fictions = holder.module.fictions;
                feedService.openFictionListWithData(host, name, fictionId, pageId, streamId, index, fictions, item.getModuleTrackNode());
            } else {
                FeedService.getInstance().openFictionItem(host, item, item.getModuleTrackNode());
            }
        }
    }

    public static void bindViews(RecommendFictionHolder recommendFictionHolder, View bookCardView) {
        recommendFictionHolder.titleView = bookCardView.findViewById(R.id.store__feed_detail_common_title);
        recommendFictionHolder.coverView = bookCardView.findViewById(R.id.store__feed_detail_common_cover);
        recommendFictionHolder.detailView = bookCardView.findViewById(R.id.store__feed_detail_common_detail);
        recommendFictionHolder.labelView = bookCardView.findViewById(R.id.store__feed_detail_common_label);
        recommendFictionHolder.tagView = bookCardView.findViewById(R.id.store__feed_fiction_right_tag);
    }

    @Override
    public void setItemData(final FictionItem item) {
        // GONE removes an empty tile from the horizontal list entirely.
        if (item == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        itemView.setVisibility(View.VISIBLE);
        if (titleView != null) titleView.setText(item.getTitle());
        // The label view shows the formatted read count, not a category.
        if (labelView != null) labelView.setText(FictionUtils.formatReadCount(item.getReads()));

        List<Category> categories = item.getCategories();
        String label = "";
        // Only the first category is shown, e.g. categories Romance and Fantasy give "Romance". A
        // null or empty list, or an empty first label, hides the detail view with INVISIBLE, so
        // the tile keeps its layout.
        if (categories != null && !categories.isEmpty()) {
            label = categories.get(0).getLabel();
        }
        if (TextUtils.isEmpty(label)) {
            if (detailView != null) detailView.setVisibility(View.INVISIBLE);
        } else {
            if (detailView != null) detailView.setText(label);
            if (detailView != null) detailView.setVisibility(View.VISIBLE);
        }

        FictionUtils.bindRightTag(tagView, item);

        if (coverView != null) {
            BaseRequestOptions request = Glide.with(itemView.getContext()).load(item.getCover());
            // The cover transformations are created from 4 dp converted to pixels for this view's
            // context, and Glide loads the item's cover into the cover view with them.
            BitmapTransformation[] transformations = ImageLoader.createTransformations(ViewUtils.dpToPx(itemView.getContext(), 4.0F));
            ((RequestBuilder) request.transform(transformations)).into(coverView);
        }

        // Set on every bind, so the lambda captures the current item; a reused holder would
        // otherwise open the previous fiction.
        itemView.setOnClickListener(v -> onBookClick(this, item, v));
    }

}
