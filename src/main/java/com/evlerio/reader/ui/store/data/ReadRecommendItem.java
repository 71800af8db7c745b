/*
 * Holds a read-recommendation block whose fictions are fetched through loadLackDataFromServer and
 * stored by setRequestedData into a list item. An optional RecommendData passed at construction
 * supplies the id sent with the request.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import account.AccountManager2;
import app.core.reader.web.store.FictionStoreService;
import app.core.reader.web.store.recommend.RecommendData;

import java.util.List;

public class ReadRecommendItem extends ExtraRequestItem<List<Fiction>> {
    public final Advertisement mAd;
    public ListItem<FictionItem> mListFiction;
    public RecommendData mRecommendData;

    public ReadRecommendItem(Advertisement data, String pageTrackInfo) {
        super(data, pageTrackInfo);
        mAd = data;
    }

    public ReadRecommendItem(Advertisement data, String pageTrackInfo, RecommendData recommendData) {
        this(data, pageTrackInfo);
        mRecommendData = recommendData;
    }

    @Override
    public WebQueryResult<List<Fiction>> loadLackDataFromServer(final WebSession session) throws Exception {

        // Integer.parseInt throws NumberFormatException out of this method if the stored
        // preference is not numeric.
        int preferGender = Integer.parseInt(DkSharedStorageManager.get().getPreferGender());
        String dataSource = "";
        // Without extension data the module is sent as an empty string; the requested count comes
        // from mAd.getShowCount().
        if (mAd.extend != null) {
            dataSource = mAd.extend.module;
        }

        // The id argument is the RecommendData id only when that object exists and its id is
        // positive, otherwise 0.
        return new FictionStoreService(session, AccountManager2.getInstance().getAccount(PersonalAccount.class), preferGender)
                .getReadRecommendFictions(dataSource, mAd.getShowCount(), mRecommendData != null && mRecommendData.getId() > 0 ? mRecommendData.getId() : 0L);
    }

    @Override
    public void setRequestedData(List<Fiction> requestedData) {
        // An empty response leaves mListFiction as it was, which is null if nothing was set
        // before.
        if (requestedData.isEmpty()) {
            return;
        }

        mListFiction = new ListItem<>(mAd, pageTrackInfo, requestedData.size());
        for (int i = 0; i < requestedData.size(); i++) {
            // Null entries are skipped but keep their index, so positions can have gaps: [a, null,
            // b] gives positions 0 and 2.
            if(requestedData.get(i) != null) {
                mListFiction.addItem(new FictionItem(requestedData.get(i), pageTrackInfo, mAd, i));
            }
        }
    }

    public Advertisement getAd() {
        return mAd;
    }


    public ListItem<FictionItem> getListFiction() {
        return mListFiction;
    }

    @Override
    public String getTrackValue() {
        return "";
    }

}
