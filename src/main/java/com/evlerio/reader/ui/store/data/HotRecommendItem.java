/*
 * Holds a recommendation block made of one top fiction and a row of further fictions below it,
 * under a group header. The fictions arrive through loadLackDataFromServer, which asks the store
 * service for module "rmtj" with 5 as the count argument, and through setRequestedData, which
 * splits the result. refreshData repeats that fetch on its own web session and hands the result
 * back on the main thread.
 */
package com.evlerio.reader.ui.store.data;

import android.text.TextUtils;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.reader.ui.store.fiction.data.Horizontal4FictionItem;

import app.common.core.tasks.TaskRunner;
import account.AccountManager2;
import app.core.reader.web.WebSessionConfigs;
import app.core.reader.web.store.FictionStoreService;

import java.util.List;

public class HotRecommendItem extends ExtraRequestItem<List<Fiction>> {
    public final Advertisement mAd;
    public FictionItem mTopFiction;
    public Horizontal4FictionItem mBottomFictions;
    public GroupItem mGroupItem;


    public HotRecommendItem(Advertisement data, String pageTrackInfo) {
        super(data, pageTrackInfo);

        mAd = data;

        // The header's tracking value is rebuilt on each call from "pos:", the inherited track,
        // FeedItem.getExtraTrack(0, 0, 0) and "*cnt:9_change".
        mGroupItem = new GroupItem(mAd, pageTrackInfo) {
            @Override
            public String getTrackValue() {
                final String ext = FeedItem.getExtraTrack(0, 0, 0);
                return "pos:" + track + ext + "*cnt:9_change";
            }
        };
    }


    @Override
    public WebQueryResult<List<Fiction>> loadLackDataFromServer(final WebSession session) throws Exception {
        final FictionStoreService query = new FictionStoreService(session, AccountManager2.getInstance().getAccount(PersonalAccount.class),
                Integer.parseInt(DkSharedStorageManager.get().getPreferGender()));
        return query.getModuleFictions("rmtj", 5);
    }

    @Override
    public void setRequestedData(List<Fiction> requestedData) {
        if (requestedData.isEmpty()) {
            return;
        }
        int offset = 0;
        // remove(0) takes the first fiction out of the caller's list, so the loop below sees only
        // the rest and the list passed in ends up one element shorter; with 5 fictions the top
        // gets position 0 and the bottom four get 1 to 4.
        mTopFiction = new FictionItem(requestedData.remove(0), pageTrackInfo, mAd, offset++);
        mBottomFictions = new Horizontal4FictionItem(mAd, pageTrackInfo);

        for (Fiction feed : requestedData) {
            mBottomFictions.addItem(new FictionItem(feed, pageTrackInfo, mAd, offset++));
        }
    }

    public void refreshData(final Runnable callback) {
        // Nothing is fetched when the inherited dataSource is null or empty, and callback is not
        // run.
        if (TextUtils.isEmpty(dataSource)) {
            return;
        }

        new WebSession(WebSessionConfigs.DEFAULT) {
            @Override
            public void onSessionTry() throws Exception {
                final WebQueryResult<List<Fiction>> result = loadLackDataFromServer(this);
                // Only a 200 status leads to setRequestedData and callback, both posted to the
                // main thread so the fields change there; any other status or a failed session
                // leaves the data as it was and never runs callback.
                if (result.mStatusCode == 200) {
                    TaskRunner.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            setRequestedData(result.mValue);
                            callback.run();
                        }
                    });
                }
            }

            @Override
            public void onSessionSucceeded() {

            }

            @Override
            public void onSessionFailed() {

            }
        }.open();
    }

    @Override
    public String getTrackValue() {
        return "";
    }

    public FictionItem getTopFiction() {
        return mTopFiction;
    }

    public Horizontal4FictionItem getBottomFictions() {
        return mBottomFictions;
    }

    public GroupItem getGroupItem() {
        return mGroupItem;
    }
}
