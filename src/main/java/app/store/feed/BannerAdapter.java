package app.store.feed;

import android.view.View;
import android.widget.ImageView;

import com.evlerio.reader.ui.store.data.cms.Banner;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.store.R$layout;

import app.image.glide.ImageLoader;

import i.z.c.r;

/**
 * Banner pager adapter. Each item loads its image and opens its URL on click.
 */
public class BannerAdapter extends f.k.a.d_2<Banner> {

    public BannerAdapter() {

    }

    @Override
    public int i(int viewType) {
        return R$layout.banner__banner_item_view;
    }

    @Override
    public void g(f.k.a.e_2<Banner> holder, final Banner data, int position, int count) {
        r.e(holder, "holder");
        r.e(data, "data");

        // The image is loaded only when the item root is an ImageView. The click handler is set
        // either way.
        if (holder.itemView instanceof ImageView) {
            ImageLoader.loadUrl(data.image).x0((ImageView) holder.itemView);
        }
        holder.itemView.setOnClickListener(view -> onBannerClick(data, view));
    }

    private static void onBannerClick(Banner data, View it) {
        r.e(data, "$data");

        // Any failure is printed and swallowed. The click is reported only if resolveUrl returns
        // normally.
        try {
            StoreServiceProvider.getInstance().getUrlResolver().resolveUrl(it.getContext(), data.url, data.getPageTrackNode());
            // item 点击上报
            data.reportClick();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void reportItemExposure(int position) {
        // An empty list or an out-of-range position is ignored.
        if (this.a_4 != null && !this.a_4.isEmpty() && this.a_4.size() - 1 >= position) {
            FeedItem courseFeedItem = (FeedItem) this.a_4.get(position);
            // Items whose getExposure() is already true are not reported again.
            if (courseFeedItem.getExposure()) {
                return;
            }
            courseFeedItem.reportExposure();
        }
    }

}
