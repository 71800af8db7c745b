/*
 * Shows the store banners as one shelf section and forwards pause and resume to them. setData
 * stores the bound section and passes its banner data to bindBanners. When there is no data or no
 * items, bindBanners hides the whole item. Otherwise it gives the item a fixed height, shows it,
 * sets the rotation interval and items, and reports exposure for the first banner. Pause and
 * resume only reach the banner when the inflated root view is a BannerView; otherwise they do
 * nothing.
 */
package app.shelf.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.reader.ui.store.BannerView;
import com.evlerio.reader.ui.store.data.cms.Banner;
import com.evlerio.reader.ui.store.data.cms.BannerBasicDTO;
import com.mellador.bookshelf.R;

import app.view.holder.ClickableViewHolder;
import bookshelf.data.BannerSection;

public class BannerViewHolder extends ClickableViewHolder<BannerSection> implements PauseResumable {
    public BannerSection section;

    public BannerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bookshelf__activity_view,
                parent, false));
        this.context = parent.getContext();
    }

    @Override
    public void pause() {
        if (!(itemView instanceof BannerView)) {
            return;
        }
        ((BannerView) itemView).onPause();
    }

    @Override
    public void resume() {
        if (!(itemView instanceof BannerView)) {
            return;
        }
        ((BannerView) itemView).onResume();
    }

    /**
     * Reads the most recently bound section, so it must not be called before the first setData.
     */
    public boolean isBannerVisible() {
        return section.hasBanners();
    }

    @Override
    public void setData(BannerSection item) {
        super.setData(item);
        // The latest bound section replaces any earlier one.
        if (section != item) {
            section = item;
        }
        // Every bind shows the banners of the section just bound.
        bindBanners(section.getBannerData());
    }

    public void bindBanners(BannerBasicDTO bannerSection) {
        // A null DTO, a null list and an empty list all collapse the item to GONE, so the section
        // takes no space in the shelf.
        if (bannerSection == null || bannerSection.bannerItems == null || bannerSection.bannerItems.isEmpty()) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // A root that is not a BannerView is hidden as well, even when there are banners to show.
        if (itemView instanceof BannerView) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.height = itemView.getResources().getDimensionPixelSize(R.dimen.dkcommon__204px);
            itemView.setLayoutParams(lp);
            itemView.setVisibility(View.VISIBLE);
            ((BannerView) itemView).setInterval(bannerSection.interval);
            ((BannerView) itemView).refreshData(bannerSection.bannerItems);
            // Only the first banner's exposure is reported, and it is reported on every bind, so
            // rebinding the same section reports it again.
            Banner banner = bannerSection.bannerItems.get(0);
            banner.reportExposure();
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
