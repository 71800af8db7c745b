/*
 * Shows a book's collection rewards as a horizontal list of levels, with a title, a hint and a
 * redeem button, and starts redemption. bindRewardLevel picks the title and hint from the read
 * progress and from each level's redeem state, fills RewardAdapter, and shows the button only when
 * some level has state 1. A click shows the lazily built loading dialog and hands the full level
 * list to RedeemTask. RedeemTask uses the static helpers to dismiss that dialog, rebind the view
 * and show the bonus dialog. The last level bound with state 1 is kept so that reportExposure and
 * reportReceive can add its number and bonus to their events.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.readerbase.R;

import f.d.a.dialog.CenterDialog;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.view.BackDismissView;
import app.core.view.BaseDialog;
import app.util2.UiThreads;
import app.analytics.stat.StatReporter;
import app.reader.curl.ReadingPageView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class CollectionRewardListView extends LinearLayout {
    /**
     * Checked for null before either report reads it; RedeemTask reads it through featureHostOf.
     */
    final FeatureHost featureHost;
    final ReadingMenuThemeHelper themeHelper;
    final ThemeTextView title;
    final ThemeTextView hint;
    final RecyclerView rewardList;
    final RewardAdapter rewardAdapter;
    final ThemeTextView redeem;
    /**
     * Level last bound with state 1, or null when the last bind had none. Set by
     * bindRewardLevel; read by both stat reports.
     */
    CollectionRewardHelper.AwardLevelInfo redeemableLevel;
    /**
     * Set only after the exposure events are delivered, so reportExposure reports once per view.
     * Calls made before a ReadingPageView is found leave it false and can report later;
     * bindRewardLevel never resets it.
     */
    boolean exposed;

    public CollectionRewardListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        featureHost = FeatureContextWrapper.findHostContext(context);
        themeHelper = new ReadingMenuThemeHelper(featureHost);
        // Attaches the layout to this view, so the findViewById calls below only work after this
        // line.
        LayoutInflater.from(getContext()).inflate(R.layout.reading__collection_reward_list_view, this, true);
        setOrientation(LinearLayout.VERTICAL);

        title = (ThemeTextView) findViewById(R.id.reading__collection_reward_list_title);
        hint = (ThemeTextView) findViewById(R.id.reading__collection_reward_list_hint);

        rewardList = (RecyclerView) findViewById(R.id.reading__collection_reward_list);
        rewardAdapter = new RewardAdapter(R.layout.reading__collection_reward_list_item, themeHelper);
        rewardList.setAdapter(rewardAdapter);
        rewardList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // ItemSpacing puts 12px-dimension gaps between neighbouring items and none at the outer
        // ends.
        rewardList.addItemDecoration(new ItemSpacing(rewardList));

        redeem = (ThemeTextView) findViewById(R.id.reading__collection_reward_list_redeem);

        // Applies themed colors once at construction; bindRewardLevel calls it again after each
        // bind.
        refreshColors();
    }

    CenterDialog loadingDialog;

    /**
     * Built on first use and reused for every redeem; Back can cancel it but a touch outside
     * cannot. startRedeem shows it, and both of RedeemTask's callbacks dismiss it.
     */
    private CenterDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CenterDialog(getContext());
            loadingDialog.setCustomView(new LoadingCircleView(loadingDialog.getContext()));
            loadingDialog.setBackCancelable(true);
            loadingDialog.setTouchOutsideCancelable(false);
        }
        return loadingDialog;
    }

    /**
     * Binds one level per item, and every visual choice comes from the redeem state: state 0 is
     * drawn plain, states 1 and 2 share the redeemable style, and state 2 also gets an overlay and
     * a tag.
     */
    final static public class RewardAdapter extends BaseQuickAdapter<CollectionRewardHelper.AwardLevelInfo, BaseViewHolder> {
        final ReadingMenuThemeHelper themeHelper;

        public RewardAdapter(int layoutResId, ReadingMenuThemeHelper themeHelper) {
            super(layoutResId);
            this.themeHelper = themeHelper;
        }

        @Override
        public void convert(BaseViewHolder holder, CollectionRewardHelper.AwardLevelInfo item) {
            //领取状态: 0 未达到, 1 可领取, 2 已领取
            final String bonusDesc = String.format("+%d", item.getBonus());
            // Plural text chosen by and filled with the level number; the bonus above shows as
            // "+20" for a bonus of 20.
            final String chapterIndex = String.format(getContext().getResources().getQuantityString(R.plurals.reading__collection_reward_list_chapter_index, item.getLevelNo(), item.getLevelNo()));
            // Only state 0 gets the plain background; redeemable and redeemed levels share the
            // highlighted one.
            final int bgId = item.getRedeemState() == 0
                    ? themeHelper.getThemedResId(R.drawable.reading__collection_reward_list_item_bg1)
                    : themeHelper.getThemedResId(R.drawable.reading__collection_reward_list_item_bg_redeemable);
            final FrameLayout mainLayout = (FrameLayout) holder.itemView.findViewById(R.id.reading__collection_reward_list_item_main);
            mainLayout.setBackgroundResource(bgId);
            // Other states clear the foreground, because a recycled holder may still carry the
            // overlay from an earlier redeemed item.
            if (item.getRedeemState() == 2) {
                mainLayout.setForeground(ResourcesCompat.getDrawable(mainLayout.getResources(), R.drawable.reading__collection_reward_list_item_fg, null));
            } else {
                mainLayout.setForeground(null);
            }

            final TextView bonus = holder.itemView.findViewById(R.id.reading__collection_reward_list_item_bonus);
            bonus.setText(bonusDesc);
            if (item.getRedeemState() == 0) {
                bonus.setTextColor(getThemeHelper().getThemedColor(R.color.reading__collection_reward_list_item_bonus_color));
            } else {
                bonus.setTextColor(getThemeHelper().getThemedColor(R.color.reading__collection_reward_list_item_bonus_redeem));
            }

            final TextView chapterInfo = holder.itemView.findViewById(R.id.reading__collection_reward_list_chapter_info);
            chapterInfo.setText(chapterIndex);
            if (item.getRedeemState() == 0) {
                chapterInfo.setTextColor(getThemeHelper().getThemedColor(R.color.reading__collection_reward_list_secondary_color));
            } else {
                chapterInfo.setTextColor(getThemeHelper().getThemedColor(R.color.reading__collection_reward_list_primary_color));
            }

            // INVISIBLE keeps the tag's space, so the item size does not change with state.
            holder.itemView.findViewById(R.id.reading__collection_reward_list_item_redeemed_tag).setVisibility(item.getRedeemState() == 2 ? VISIBLE : INVISIBLE);
        }

        public ReadingMenuThemeHelper getThemeHelper() {
            return themeHelper;
        }
    }

    /**
     * Sets the title, hint, list and redeem button for one CollectionRewardLevel; the ids are kept
     * only for the click handler. Example: levels 5 (state 2, +10), 10 (state 1, +20) and 15
     * (state 0, +30) with 12 chapters read give next level 10 and a state-1 sum of 20. The title
     * then names 12 chapters read and 20 bonus, the hint hides, and the button redeems level 10.
     */
    public void bindRewardLevel(
            final String fictionId,
            final String chapterId,
            final String rewardChapterId,
            final CollectionRewardHelper.CollectionRewardLevel rewardLevel) {
        // First level not in state 2, or null when every level is redeemed or the list is empty.
        final CollectionRewardHelper.AwardLevelInfo nextRedeemable = findNextRedeemable(rewardLevel);

        //title
        if (rewardLevel.getMaxReadLevel() == 0) {
            //没有读书信息
            title.setText(getContext().getResources().getQuantityString(R.plurals.reading__collection_reward_free_chapters, rewardLevel.getFreeChapterCount(), rewardLevel.getFreeChapterCount()));
            //hint
            if (nextRedeemable == null) {
                //全部已领取
                hint.setVisibility(View.GONE);
            } else {
                // With nothing read, the level number equals the count of chapters still to read,
                // so it serves as the distance here.
                hint.setVisibility(View.VISIBLE);
                hint.setText(String.format("%s, %s",
                        getContext().getResources().getQuantityString(R.plurals.reading__collection_recommend_chapter, nextRedeemable.getLevelNo(), nextRedeemable.getLevelNo()),
                        getContext().getResources().getQuantityString(R.plurals.reading__collection_future_reward, nextRedeemable.getBonus(), nextRedeemable.getBonus())
                ));
            }
        } else {
            // Nonzero whenever some level is in state 1 with a bonus; this case takes priority
            // over the next-level text.
            int bonus = countRedeemedBonus(rewardLevel);
            if (bonus != 0) {
                title.setText(String.format("%s, %s",
                        getContext().getResources().getQuantityString(R.plurals.reading__collection_reward_list_read_chapter, rewardLevel.getMaxReadLevel(), rewardLevel.getMaxReadLevel()),
                        getContext().getResources().getQuantityString(R.plurals.reading__collection_reward, bonus, bonus)
                ));
                hint.setVisibility(View.GONE);
            } else {
                if (nextRedeemable == null) {
                    // Reached only when progress exists, no state-1 bonus exists and every level
                    // is in state 2.
                    title.setText(getContext().getResources().getString(R.string.reading__collection_reward_all_redeemed));
                    hint.setVisibility(View.GONE);
                } else {
                    // The next level is in state 0 here, so the title names its goal and the hint
                    // names the chapters read so far.
                    title.setText(String.format("%s, %s",
                            getContext().getResources().getQuantityString(R.plurals.reading__collection_reward_list_chapter, nextRedeemable.getLevelNo(), nextRedeemable.getLevelNo()),
                            getContext().getResources().getQuantityString(R.plurals.reading__collection_future_reward, nextRedeemable.getBonus(), nextRedeemable.getBonus())
                    ));

                    hint.setVisibility(View.VISIBLE);
                    hint.setText(getContext().getResources().getQuantityString(R.plurals.reading__collection_reward_list_read_chapter, rewardLevel.getMaxReadLevel(), rewardLevel.getMaxReadLevel()));
                }
            }
        }

        //list
        final List<CollectionRewardHelper.AwardLevelInfo> ruleList = rewardLevel.getAwardConfig().getAwardLevelInfos();
        rewardAdapter.setList(ruleList);

        //redeem
        redeemableLevel = null;
        // redeemableLevel is cleared first, so a bind with no state-1 level leaves the reports
        // without a level. The first state-1 level wins and the method returns early after
        // refreshing colors.
        for (final CollectionRewardHelper.AwardLevelInfo info : ruleList) {
            if (info.getRedeemState() == 1) {
                redeemableLevel = info;
                redeem.setVisibility(VISIBLE);

                // Captures this bind's ids and full list; RedeemTask claims every state-1 level in
                // it, not only this one.
                redeem.setOnClickListener(v -> startRedeem(fictionId, chapterId, rewardChapterId, ruleList));

                refreshColors();
                return;
            }
        }
        redeem.setVisibility(GONE);
        refreshColors();
    }

    /**
     * Sums the bonuses of levels in state 1 only: state-1 bonuses 20 and 30 give 50, and an empty
     * list gives 0.
     */
    public int countRedeemedBonus(CollectionRewardHelper.CollectionRewardLevel rewardLevel) {
        int bonus = 0;
        final List<CollectionRewardHelper.AwardLevelInfo> ruleList = rewardLevel.getAwardConfig().getAwardLevelInfos();
        for (CollectionRewardHelper.AwardLevelInfo info : ruleList) {
            if (info.getRedeemState() == 1) {
                bonus += info.getBonus();
            }
        }
        return bonus;
    }

    /**
     * Also used by RedeemTask to build the next-goal text in the bonus dialog.
     */
    public CollectionRewardHelper.AwardLevelInfo findNextRedeemable(CollectionRewardHelper.CollectionRewardLevel rewardLevel) {
        final List<CollectionRewardHelper.AwardLevelInfo> ruleList = rewardLevel.getAwardConfig().getAwardLevelInfos();
        for (CollectionRewardHelper.AwardLevelInfo info : ruleList) {
            if (info.getRedeemState() != 2) {
                return info;
            }
        }
        return null;
    }

    public void startRedeem(
            String fictionId,
            String currentChapterId,
            String rewardChapterId,
            List<CollectionRewardHelper.AwardLevelInfo> ruleList) {
        // Shows the loading dialog before the task opens, so it is up when RedeemTask's callbacks
        // dismiss it.
        getLoadingDialog().show();
        new RedeemTask(ruleList, fictionId, rewardChapterId, this, currentChapterId).open();
    }

    /**
     * notifyDataSetChanged reruns convert, so the item colors follow the current theme along with
     * the title and hint.
     */
    public void refreshColors() {
        title.setTextColor(themeHelper.getThemedColor(R.color.reading__collection_reward_list_primary_color));
        hint.setTextColor(themeHelper.getThemedColor(R.color.reading__collection_reward_list_secondary_color));
        final RecyclerView.Adapter adapter = rewardList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the exposure event, plus a completion event with the level number and bonus when a
     * state-1 level was bound.
     */
    public void reportExposure() {
        if (exposed) {
            return;
        }

        if (featureHost != null) {
            ReadingPageView readingPageView = featureHost.getFeature(ReadingPageView.class);
            if (readingPageView == null) {
                return;
            }

            // Book stat params need both the book and its track node; otherwise the events go out
            // with an empty map.
            Map<String, Serializable> params =
                    (readingPageView.getReadingBook() != null && readingPageView.getTrackNode() != null)
                            ? readingPageView.getReadingBook().getStatParams(
                            "",
                            readingPageView.getTrackNode().getSource(),
                            readingPageView.getTrackNode().getModuleEventParams()
                    ) : new HashMap<>();

            //曝光事件
            StatEvent statEventExposure = new StatEvent("collection_book_award_exposure");
            statEventExposure.addEventParams(params);
            StatReporter.getInstance().deliverEvent(statEventExposure);

            if (redeemableLevel != null) {
                StatEvent statEvent = new StatEvent("collection_book_award_complete");
                statEvent.addEventParams(params);
                statEvent.addEventParam("chapter_number", redeemableLevel.getLevelNo());
                statEvent.addEventParam("collection_book_award_bonus", redeemableLevel.getBonus());
                StatReporter.getInstance().deliverEvent(statEvent);
            }

            exposed = true;
        }
    }

    /**
     * Unlike reportExposure, this has no once-only guard: each call sends a receive event when a
     * state-1 level is bound. RedeemTask calls it after each redemption.
     */
    public void reportReceive() {
        if (featureHost != null) {
            ReadingPageView readingPageView = featureHost.getFeature(ReadingPageView.class);
            if (readingPageView == null) {
                return;
            }

            final Map<String, Serializable> params =
                    (readingPageView.getReadingBook() != null && readingPageView.getTrackNode() != null)
                            ? readingPageView.getReadingBook().getStatParams(
                            "",
                            readingPageView.getTrackNode().getSource(),
                            readingPageView.getTrackNode().getModuleEventParams()
                    ) : new HashMap<>();

            if (redeemableLevel != null) {
                StatEvent statEvent = new StatEvent("collection_book_award_receive");
                statEvent.addEventParams(params);
                statEvent.addEventParam("chapter_number", redeemableLevel.getLevelNo());
                statEvent.addEventParam("collection_book_award_bonus", redeemableLevel.getBonus());
                StatReporter.getInstance().deliverEvent(statEvent);
            }
        }
    }

    public static void dismissDialog(BackDismissView backDismissView) {
        backDismissView.dismiss();
    }

    /**
     * Shows the bonus dialog with no dimming; it closes when its content is tapped or 5000 ms
     * after it appears.
     */
    public void showRedeemDialog(int redeemedBonus, String hint) {
        BackDismissView backDismissView = new BackDismissView(getContext());
        backDismissView.setContentView(R.layout.reading__collection_reward_redeem_dialog);
        backDismissView.setDimAmount(0);
        backDismissView.setEnterAnimation(R.anim.dkcommon__push_center_in);
        backDismissView.setExitAnimation(R.anim.dkcommon__push_center_out);
        // Plural text chosen by and filled with the redeemed bonus.
        final String bonus = getContext().getResources().getQuantityString(R.plurals.general__shared__reading_task_reward, redeemedBonus, redeemedBonus);
        ((TextView) backDismissView.findViewById(R.id.reading__collection_reward_redeem_bonus)).setText(bonus);
        ((TextView) backDismissView.findViewById(R.id.reading__collection_reward_redeem_text)).setText(hint);
        backDismissView.setOnShowListener((dialog) -> scheduleAutoDismiss(backDismissView, dialog));
        backDismissView.getContentView().setOnClickListener((v) -> dismissOnClick(backDismissView, v));
        backDismissView.show();
    }

    /**
     * The timer starts from the show listener, so the 5000 ms count from when the dialog appears,
     * not from when it was built.
     */
    public static void scheduleAutoDismiss(BackDismissView backDismissView, BaseDialog dialog) {
        final int DELAY_SHOW_TOAST = 5000;
        UiThreads.postToMainDelayed(() -> dismissDialog(backDismissView), DELAY_SHOW_TOAST);
    }

    public static void dismissOnClick(BackDismissView backDismissView, View v) {
        dismissDialog(backDismissView);
    }

    /**
     * These static accessors let RedeemTask reach the private loading dialog, the host and the
     * bonus dialog through the owner view.
     */
    public static CenterDialog loadingDialogOf(CollectionRewardListView instance) {
        return instance.getLoadingDialog();
    }

    public static FeatureHost featureHostOf(CollectionRewardListView instance) {
        return instance.featureHost;
    }

    public static void showRedeemDialogOf(CollectionRewardListView instance, int redeemedBonus, String hint) {
        instance.showRedeemDialog(redeemedBonus, hint);
    }
}
