/*
 * Binds banner entries into a carousel. Each page inflates one layout, loads the banner's image
 * when the root view is an ImageView, and sends taps to the feed service's URL resolver before
 * reporting the click. The owner reports exposure by position, and items whose exposure flag is
 * already set are skipped.
 */
package app.store.feed;

import android.view.View;
import android.widget.ImageView;

import com.evlerio.reader.ui.store.data.cms.Banner;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.store.R;

import app.image.glide.ImageLoader;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public class BannerAdapter extends BaseBannerAdapter<Banner> {

    public BannerAdapter() {

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner__banner_item_view;
    }

    @Override
    public void bindData(BaseViewHolder<Banner> holder, final Banner data, int position, int count) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");

        // The image is loaded only when the inflated root is itself an ImageView. Any other layout
        // root still gets the click listener but no image.
        if (holder.itemView instanceof ImageView) {
            ImageLoader.loadUrl(data.image).into((ImageView) holder.itemView);
        }
        holder.itemView.setOnClickListener(view -> onBannerClick(data, view));
    }

    private static void onBannerClick(Banner data, View view) {
        // Navigation and click reporting share one try block. If resolving the URL fails, the
        // click report is skipped and the error is only printed, never rethrown into the click
        // handler.
        try {
            FeedService.getInstance().getUrlResolver().resolveUrl(view.getContext(), data.url, data.getPageTrackNode());
            // item 点击上报
            data.reportClick();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void reportItemExposure(int position) {
        // Guards against positions past the end. With 3 banners, position 3 fails size - 1 >=
        // position (2 >= 3), so nothing is reported. Negative positions are not checked here.
        if (this.mList != null && !this.mList.isEmpty() && this.mList.size() - 1 >= position) {
            FeedItem item = this.mList.get(position);
            if (item.getExposure()) {
                return;
            }
            item.reportExposure();
        }
    }

}
