/*
 * Fetches a category rank list for a store feed item while it is built. The rank type saved in
 * shared storage picks both the rank id and the numeric type passed to CategoryRankQuery. A
 * successful result is kept on the item and read back through getCategoryRankItem.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.reader.ui.store.data.cms.Advertisement;

import account.AccountManager2;
import lib.reader.app.ui.store.CategoryRankQuery;

public class CategoryItemV2RequestRank extends ExtraRequestItem<CategoryRankItem> {
    /**
     * Null until setRequestedData runs after a response with status 200.
     */
    public CategoryRankItem mCategoryRankItem;

    public CategoryItemV2RequestRank(Advertisement ad, String actionUrl) {
        super(ad, actionUrl);
    }

    //获取榜单ID
    private int getRankId(){
        // Any rank type other than the three matched strings, including null, falls through to a
        // rank id of 0.
        String rankType = DkSharedStorageManager.getInstance().getRankType();
        if ("3".equals(rankType)) {
            return 40102;
        } else if ("4".equals(rankType)) {
            return 40202;
        } else if ("2".equals(rankType)) {
            return 40002;
        } else {
            return 0;
        }
    }

    public CategoryRankItem getCategoryRankItem() {
        return mCategoryRankItem;
    }

    @Override
    public WebQueryResult<CategoryRankItem> loadLackDataFromServer(WebSession session) throws Exception {
        // A rank type that is null or not a number makes Integer.parseInt throw, which
        // ExtraRequestItem.build catches and reports as a failed build.
        int rankId = getRankId();
        return new CategoryRankQuery(session,
                    AccountManager2.getInstance().getAccount(PersonalAccount.class),
                Integer.parseInt(DkSharedStorageManager.getInstance().getRankType())
                ).queryRank(rankId);
    }

    @Override
    public void setRequestedData(CategoryRankItem data) {
        super.setRequestedData(data);
        mCategoryRankItem = data;
    }
}
