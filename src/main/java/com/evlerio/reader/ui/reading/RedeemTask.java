/*
 * Claims every state-1 reward level of a book through TaskApi and reports the outcome on the
 * owning CollectionRewardListView. onSessionTry sends one request per state-1 level and adds each
 * successful result to redeemedBonus. Both callbacks dismiss the owner's loading dialog. Success
 * always moves on to afterRedeem; failure does so only when some bonus came back, and shows a
 * failure toast otherwise. afterRedeem rebinds from fresh reward data when a ChapterCloudFeature
 * exists, shows the bonus dialog and sends the receive event.
 */
package com.evlerio.reader.ui.reading;

import android.widget.Toast;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.readerbase.R;

import account.AccountManager2;
import app.net.request.TaskApi;
import app.ui.widget.MessageToast;
import app.reader.curl.ChapterCloudFeature;

import java.util.List;

final public class RedeemTask extends WebSession {
    final List<CollectionRewardHelper.AwardLevelInfo> awardLevels;
    final String fictionId;
    final String rewardChapterId;
    final CollectionRewardListView owner;
    final String currentChapterId;

    /**
     * Running total of the bonus from successful requests; it starts at 0 and is only ever added
     * to.
     */
    private int redeemedBonus;

    public RedeemTask(List<CollectionRewardHelper.AwardLevelInfo> awardLevels, String fictionId, String rewardChapterId, CollectionRewardListView owner, String currentChapterId) {
        this.awardLevels = awardLevels;
        this.fictionId = fictionId;
        this.rewardChapterId = rewardChapterId;
        this.owner = owner;
        this.currentChapterId = currentChapterId;
    }

    public int getRedeemedBonus() {
        return redeemedBonus;
    }

    public void setRedeemedBonus(int redeemedBonus) {
        this.redeemedBonus = redeemedBonus;
    }

    @Override
    public void onSessionFailed() {
        //领取失败
        CollectionRewardListView.loadingDialogOf(owner).dismiss();

        // A partial claim takes the same path as a success, so the claimed levels and bonus still
        // show.
        if (redeemedBonus > 0) {
            //领取了部分
            afterRedeem(redeemedBonus, currentChapterId, rewardChapterId);
        } else {
            MessageToast.makeText(owner.getContext(), R.string.general__shared__reward_redeem_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSessionSucceeded() {
        //领取对了
        CollectionRewardListView.loadingDialogOf(owner).dismiss();
        afterRedeem(redeemedBonus, currentChapterId, rewardChapterId);
    }

    /**
     * Without a ChapterCloudFeature, this shows the dialog only for a nonzero bonus and refreshes
     * colors without rebinding. With one, it fetches the level for rewardChapterId and lets
     * refreshRewardText rebind. reportReceive runs in both cases.
     */
    public void afterRedeem(int redeemedBonus, String currentChapterId, String rewardChapterId) {
        final ChapterCloudFeature chapterCloudFeature = CollectionRewardListView.featureHostOf(owner).getFeature(ChapterCloudFeature.class);
        if (chapterCloudFeature == null) {
            if (redeemedBonus != 0) {
                CollectionRewardListView.showRedeemDialogOf(owner, redeemedBonus, "");
            }
            owner.refreshColors();
        } else {
            final CollectionRewardHelper rewardHelper = chapterCloudFeature.getRewardHelper();
            rewardHelper.fetchRewardLevel(rewardChapterId, (currentRewardLevel) -> refreshRewardText(rewardHelper, currentChapterId, owner, fictionId, rewardChapterId, redeemedBonus, chapterCloudFeature, currentRewardLevel));
        }

        owner.reportReceive();
    }

    public static void refreshRewardText(CollectionRewardHelper rewardHelper, String currentChapterId, CollectionRewardListView owner, String fictionId, String rewardChapterId, int redeemedBonus, ChapterCloudFeature chapterCloudFeature, CollectionRewardHelper.CollectionRewardLevel currentRewardLevel) {
        // Reads the level for currentChapterId, while the fetch was for rewardChapterId; null
        // means the open chapter has no entry.
        final CollectionRewardHelper.CollectionRewardLevel rewardLevel = rewardHelper.getRewardLevel(currentChapterId);
        if (rewardLevel != null) {
            //当前展开的章节, 允许领取, 则是领取成功
            owner.bindRewardLevel(fictionId, currentChapterId, rewardChapterId, rewardLevel);

            if (redeemedBonus != 0) {
                //获取推荐章节信息
                final CollectionRewardHelper.AwardLevelInfo nextReach = owner.findNextRedeemable(rewardLevel);
                // Example: next level 15 with +30 and 12 chapters read gives a distance of 3, so
                // the hint asks for 3 more chapters for 30. A distance of 0 or less uses the
                // redeemable text. No next level, or a level or bonus of 0, leaves the hint empty.
                int nextLevel = (nextReach == null) ? 0 : nextReach.getLevelNo();
                int nextBonus = (nextReach == null) ? 0 : nextReach.getBonus();
                String hint = "";
                if (!(nextLevel == 0 || nextBonus == 0)) {
                    int distance = nextLevel - rewardLevel.getMaxReadLevel();
                    if (distance > 0) {
                        hint = String.format("%s,%s",
                                owner.getContext().getResources().getQuantityString(R.plurals.reading__collection_recommend_chapter, distance, distance),
                                owner.getContext().getResources().getQuantityString(R.plurals.reading__collection_future_reward, nextBonus, nextBonus)
                        );
                    } else {
                        hint = owner.getContext().getResources().getQuantityString(R.plurals.reading__collection_reward_redeemable, nextBonus, nextBonus);
                    }
                }

                CollectionRewardListView.showRedeemDialogOf(owner, redeemedBonus, hint);
            }
        } else {
            //当前展开的章节, 不是阅读进度表里的
            if (redeemedBonus != 0) {
                // No hint is shown here, because there is no level data for this chapter.
                CollectionRewardListView.showRedeemDialogOf(owner, redeemedBonus, "");
            }
            chapterCloudFeature.setPageTurnEnabled(false);
        }
    }

    @Override
    public void onSessionTry() throws Exception {
        // Requests go in list order over the list captured at click time, and a failed result adds
        // nothing. Bonus added before an exception stays in the field for onSessionFailed.
        // Example: results of 20 and 30 give 50.
        final TaskApi taskApi = new TaskApi(this, AccountManager2.getInstance().getAccount());
        for (CollectionRewardHelper.AwardLevelInfo info : awardLevels) {
            if (info.getRedeemState() == 1) {
                final WebQueryResult<Integer> result = taskApi.updateMergedAward(fictionId, rewardChapterId, info.getLevelNo());
                if (result.isSuccess()) {
                    setRedeemedBonus(getRedeemedBonus() + result.data.intValue());
                }
            }
        }
    }

}
