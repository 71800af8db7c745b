/*
 * A list row that holds the shelf's banner data, loaded on demand through a WebSession.
 * loadBanners requests banners for the personal account. On a successful, non-empty result it
 * stores them and gives each banner exposure and click event names plus a child tracking node with
 * its one-based position. The callback is handed to UiThreads.runOnMain on success and on failure
 * alike, so the caller is called back once either way.
 */
package bookshelf.data;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.statistic.ModuleTrackNode;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.cms.Banner;
import com.evlerio.reader.ui.store.data.cms.BannerBasicDTO;

import account.AccountManager2;
import app.core.scope.PageTrackNode;
import app.track.model.BaseTrackItem;
import app.util2.UiThreads;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BannerSection extends BaseTrackItem {
    public BannerBasicDTO bannerData;

    @Override
    public boolean matchesItem(BaseTrackItem item) {
        // Any two banner sections match and contain each other, whatever their data.
        return item instanceof BannerSection;
    }

    @Override
    public boolean containsItem(BaseTrackItem item) {
        return item instanceof BannerSection;
    }

    public BannerBasicDTO getBannerData() {
        return bannerData;
    }

    public boolean hasBanners() {
        // False before a load succeeds. A load stores only a non-empty list, so after any stored
        // result this is true.
        return bannerData != null && bannerData.bannerItems.size() > 0;
    }

    public void loadBanners(Runnable callback, PageTrackNode trackNode) {
        new WebSession() {
            public WebQueryResult<BannerBasicDTO> result;

            @Override
            public void onSucceeded() {
                // A failed, null or empty result leaves earlier banner data in place.
                if (result != null && result.isSuccess() && result.data.bannerItems != null && !result.data.bannerItems.isEmpty()) {
                    bannerData = result.data;
                    for (int i = 0; i < bannerData.bannerItems.size(); i++) {
                        Banner value = bannerData.bannerItems.get(i);
                        Map<String, Serializable> args = new HashMap<>();
                        args.put("module", "library_banner");
                        args.put("position", i + 1);
                        // Without a node from the caller, each banner gets a fresh library page
                        // node as its parent.
                        PageTrackNode parent = trackNode == null ? new PageTrackNode("library") : trackNode;
                        value.setExposureEventName("library_banner_exposure");
                        value.setClickEventName("library_banner_click");
                        value.setPageTrackNode(PageTrackNode.createChild(parent, parent.getPageName(), args, ModuleTrackNode.class));
                    }
                }
                UiThreads.runOnMain(callback);
            }

            @Override
            public void request() throws Exception {
                result = new StoreService(this, AccountManager2.getInstance().getAccount(PersonalAccount.class)).getBookShelfBanners();
            }

            @Override
            public void onFailed() {
                UiThreads.runOnMain(callback);
            }
        }.open();
    }
}
