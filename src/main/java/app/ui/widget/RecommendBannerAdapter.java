/*
 * Binds recommended fiction items to banner pages. Each page loads the item's cover into its image
 * view. A click hands the list from setItems to the shelf feature of the host context and logs a
 * click event. Exposure reporting reads the base adapter's mList, not items, so the two lists are
 * set apart: setItems for clicks, updateData through the banner view pager for pages.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.RecommendFictionItem;
import com.evlerio.readerbase.R;
import com.zhpan.bannerview.BannerViewPager;

import app.image.glide.ImageLoader;
import app.bookshelf.fileexplorer.ShelfView;
import app.context.weak.FeatureContextWrapper;
import app.store.feed.FeedService;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecommendBannerAdapter extends BaseBannerAdapter<RecommendFictionItem> {

    public BannerViewPager<RecommendFictionItem> bannerViewPager;
    public List<RecommendFictionItem> items = new ArrayList<>();

    public RecommendBannerAdapter(BannerViewPager<RecommendFictionItem> bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner__banner_item_view;
    }

    public final void updateData(List<RecommendFictionItem> dataList) {
        bannerViewPager.refreshData(dataList);
    }

    @Override
    public void bindData(BaseViewHolder<RecommendFictionItem> holder, final RecommendFictionItem data, int position, int pageSize) {
        View view = holder.itemView;
        // Only an ImageView root gets a cover; other layouts still get the click listener below.
        if (view instanceof ImageView) {
            String url = data.getCover();
            BitmapTransformation[] transformations = ImageLoader.createTransformations(18);
            ImageLoader.loadUrl(url)
                    .placeholder(R.drawable.bookshelf__loading_recommend_book)
                    .transform(Arrays.copyOf(transformations, transformations.length))
                    .into((ImageView) view);
        }

        holder.itemView.setOnClickListener(v -> {
            // The shelf hand-off needs at least two items; the click event is tracked whatever the
            // size.
            if (items.size() > 1) {
                Context context = holder.itemView.getContext();
                FeatureContextWrapper.findHostContext(context)
                        .getFeature(ShelfView.class)
                        .addRecommendations(items, RecommendBannerAdapter.this);
            }

            FeedService.getInstance().trackEvent("library_rec_click", data);
        });
    }

    public final void reportItemExposure(int position) {
        // Returns when there are no pages or the position is past the last index; with 3 pages,
        // positions 0 to 2 pass and 3 returns.
        if ((mList == null || mList.isEmpty()) || mList.size() - 1 < position) {
            return;
        }

        FeedItem item = mList.get(position);
        // Items whose exposure flag is already set are not reported again.
        if (item.getExposure()) {
            return;
        }
        item.setExposureEventName("library_rec_exposure");
        item.reportExposure();
    }

    public final void setItems(List<RecommendFictionItem> list) {
        this.items = list;
    }
}
