/*
 * Builds a horizontally scrolling row of rank cards from a CMS advertisement. The outer
 * constructor walks the ad's child entries, stamps each child Advertisement with its index, a
 * module tag and a data source path, and wraps it in a SingleItem. Each SingleItem fills its
 * fiction list in one of two ways. It reads the inherited preferAd at construction when that has
 * data, or it fills later through loadLackDataFromServer and setRequestedData, where findPrefer
 * picks a rank id from the stored gender preference and the card's index.
 */
package com.evlerio.reader.ui.store.data;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.DkSharedStorageManager;
import com.evlerio.reader.ui.store.data.cms.Advertisement;
import com.evlerio.reader.ui.store.data.cms.Data;
import com.evlerio.reader.ui.store.data.cms.Fiction;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import account.AccountManager2;
import app.core.reader.web.store.FictionStoreService;

import java.util.List;

public class HorizontalScrollItem extends ListItem<HorizontalScrollItem.SingleItem> {

    public HorizontalScrollItem(Advertisement ad, String pageTrackInfo) {
        super(ad, pageTrackInfo);

        // Index i counts every child, including those that are not Advertisements, so show and
        // position values can skip numbers; e.g. children [Fiction, Ad, Ad] give show values 1 and
        // 2.
        if (ad.hasData()) {
            for (int i = 0; i < ad.dataInfo.datas.size(); i++) {
                Data feed = ad.dataInfo.datas.get(i);
                if (feed instanceof Advertisement) {
                    Advertisement fiction = (Advertisement) feed;
                    // findPrefer later reads extend.show to choose between the first-card and
                    // later-card rank ids.
                    fiction.extend.show = i;
                    fiction.extend.module = "rank";
                    fiction.extend.dataSource = "/hs/v0/rock/dkfree/fiction";
                    addItem(new SingleItem(fiction, pageTrackInfo, i));
                }
            }
        }
    }

    /**
     * One card in the row; mGroupItem stays null unless preferAd had data at construction, so
     * callers of getGroupItem must allow for null.
     */
    public static class SingleItem extends ExtraRequestItem<List<Fiction>> {
        public final Advertisement mAd;
        public GroupItem mGroupItem;
        public ListItem<FictionItem> mListFiction;

        public SingleItem(Advertisement ad, String pageTrackInfo) {
            super(ad, pageTrackInfo);
            mAd = ad;

        }

        public SingleItem(Advertisement ad, final String pageTrackInfo, final int position) {
            this(ad, pageTrackInfo);
            if (ad.hasData()) {
                Advertisement prefer = preferAd;
                if (prefer.hasData()) {
                    // The anonymous override rebuilds moreUrl on each hasMoreData call, filling
                    // multi_pos with this card's position, and always reports more data.
                    mGroupItem = new GroupItem(ad, pageTrackInfo) {

                        @Override
                        public boolean hasMoreData(Advertisement data) {
                            moreUrl = String.format(
                                    "/hs/market/rank/fiction/40002?ex_rank=1&multi_url=/hs/market/rank/fiction/40002," +
                                            "/hs/market/rank/fiction/40502," +
                                            "/hs/market/rank/fiction/40102," +
                                            "/hs/market/rank/fiction/40202," +
                                            "/hs/market/rank/fiction/40302," +
                                            "/hs/market/rank/fiction/40402" +
                                            "&multi_title=人气榜,热搜榜,男生榜,女生榜,完结榜,连载榜&multi_pos=%d" +
                                            "&title=排行榜", position);
                            return true;
                        }
                    };
                    // Capped at 3, so only the first three Fiction entries of preferAd are kept;
                    // positionIndex counts Fiction entries only, giving them 0, 1 and 2 even if
                    // other kinds sit between them.
                    mListFiction = new ListItem<>(ad, pageTrackInfo, 3);
                    int positionIndex = 0;
                    for (Data feed : prefer.dataInfo.datas) {
                        if (feed instanceof Fiction) {
                            mListFiction.addItem(new FictionItem((Fiction) feed, pageTrackInfo, prefer, positionIndex));
                            positionIndex++;
                        }
                    }
                }
            }
        }

        /**
         * 获取排行榜
         **/
        @Override
        public WebQueryResult<List<Fiction>> loadLackDataFromServer(final WebSession session) throws Exception {
            // findPrefer returns 0 when the preference matches none of its cases, and that 0 is
            // still sent as the rank id. Integer.parseInt throws NumberFormatException out of this
            // method if the stored preference is not a number.
            int pos = findPrefer();
            return new FictionStoreService(session, AccountManager2.getInstance().getAccount(PersonalAccount.class),
                    Integer.parseInt(DkSharedStorageManager.get().getPreferGender())).getRankFictions(pos, 0, 3);
        }

        @Override
        public void setRequestedData(List<Fiction> requestedData) {
            // An empty response keeps whatever list the constructor built; a non-empty one
            // replaces it with a list sized to the response, with positions 0 to n-1.
            if (requestedData.isEmpty()) {
                return;
            }

            mListFiction = new ListItem<>(mAd, pageTrackInfo, requestedData.size());
            for (int i = 0; i < requestedData.size(); i++) {
                mListFiction.addItem(new FictionItem(requestedData.get(i), pageTrackInfo, mAd, i));
            }
        }


        /**
         * Maps the preference to a rank id, with a separate table for the card at show 0; e.g.
         * show 1 with preference "4" gives 40702, and show 0 with "2" gives 40002.
         */
        private int findPrefer() {
            int rankId = 0;

            final String preferGender = DkSharedStorageManager.get().getPreferGender();
            if (mAd.extend.show == 0) {
                if ("3".equals(preferGender)) {
                    rankId = 40102;
                } else if ("4".equals(preferGender)) {
                    rankId = 40202;
                } else if ("2".equals(preferGender)) {
                    rankId = 40002;
                }
            } else {
                if ("3".equals(preferGender)) {
                    rankId = 40602;
                } else if ("4".equals(preferGender)) {
                    rankId = 40702;
                } else if ("2".equals(preferGender)) {
                    rankId = 40502;
                }

            }
            return rankId;

        }

        public GroupItem getGroupItem() {
            return mGroupItem;
        }

        public ListItem<FictionItem> getListFiction() {
            return mListFiction;
        }
    }
}
