/*
 * Locked-chapter page that adds a wait-to-unlock path to its parent's paid unlock. bindChapter
 * runs from the constructor and from setChapterIndex. It resets every optional view and countdown,
 * reads the book's wait record from FictionManager, and then picks a layout and a chanceState:
 * another chapter waiting, this chapter waiting, or no wait with or without chances left. Static
 * handlers react to countdown ends, clicks and a server state fetch, mostly by refreshing
 * purchases and calling setPageTurnEnabled(false). reportExposure, reportButtonClick and purchase
 * send statistics whose names depend on chanceState and the balance state.
 */
package app.reader.curl;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.domain.cloud.WaitToUnlockState;
import com.evlerio.reader.domain.statistics.dailystats.StatPageTypeEvent;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.store.view.countdownview.CountdownView;
import com.evlerio.readerbase.R;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import androidx.core.content.res.ResourcesCompat;

import app.analytics.stat.StatReporter;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.FictionDetailInfo;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.reader.payment.PaymentStore;
import app.reader.payment.FictionManager;
import app.task.callback.TaskCallback;
import app.ui.widget.MessageToast;
import app.util.FileUtil;
import app.util2.OptionalValue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

public final class WaitToUnlockChapterView extends ChapterPayView {
    public final ReadingPageView feature;
    public final TextView waitToUnlockText;
    public final View countDownContainer;
    public final TextView remainCountText;
    public final CountdownView countDownView;
    public final View introView;
    public final View otherWaitingContainer;
    public final TextView otherWaitingText;
    public final LottieAnimationView loadingAnimation;
    public final CountdownView otherCountDownView;
    /**
     * Stays 0 until bindChapter picks a branch: 1 when chances remain, 2 while a chapter of the
     * book is waiting, 3 when no chances remain. bindChapter never resets it, so for a non-serial
     * book it keeps its earlier value. getPageType and reportExposure read it.
     */
    public int chanceState;

    public WaitToUnlockChapterView(Context context, ReadingPageView readingFeature, long chapterIndex) {
        super(context, readingFeature, chapterIndex);
        feature = readingFeature;
        waitToUnlockText = (TextView) findViewById(R.id.reading__chapter_need_pay_view_wait_to_unlock);
        introView = findViewById(R.id.reading__chapter_need_pay_view_wait_to_unlock_intro);
        countDownContainer = findViewById(R.id.reading__chapter_need_pay_view_count_down);
        countDownView = (CountdownView) findViewById(R.id.reading__chapter_need_pay_view_count_down_view);
        remainCountText = (TextView) findViewById(R.id.reading__chapter_need_pay_view_remain_unlock_count);

        otherWaitingContainer = findViewById(R.id.reading__chapter_need_pay_view_other_chapter_waiting_container);

        loadingAnimation = (LottieAnimationView) findViewById(R.id.reading__chapter_need_pay_view_other_chapter_waiting_loading);
        otherWaitingText = (TextView) findViewById(R.id.reading__chapter_need_pay_view_other_chapter_waiting);
        otherCountDownView = (CountdownView) findViewById(R.id.reading__chapter_need_pay_view_other_chapter_waiting_count_down);

        // Runs last, after every view lookup. Any lookup may return null, which is why bindChapter
        // checks each view before using it.
        bindChapter(chapterIndex);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.reading__chapter_need_pay_with_unlock_view;
    }

    public final void bindChapter(long chapterIndex) {
        // Chapter lookups need ChapterPurchaser. Without it, the chapter id and title fall back to
        // empty strings.
        ChapterPurchaser bookFeature = feature instanceof ChapterPurchaser ? (ChapterPurchaser) feature : null;
        String chapterId = bookFeature != null ? bookFeature.getChapterIdByIndex(chapterIndex) : null;
        final String curChapterId = chapterId != null ? chapterId : "";
        String chapterTitle = bookFeature != null ? bookFeature.getChapterTitleByIndex(chapterIndex) : null;
        final String curChapterTitle = chapterTitle != null ? chapterTitle : "";
        // Everything a previous bind may have shown is hidden, and both countdowns lose their
        // listener and stop. Rebinding to another chapter therefore starts from a blank state, and
        // an old countdown cannot fire for the wrong chapter.
        if (countDownContainer != null) {
            countDownContainer.setVisibility(View.INVISIBLE);
        }
        if (waitToUnlockText != null) {
            waitToUnlockText.setVisibility(View.INVISIBLE);
        }
        if (introView != null) {
            introView.setVisibility(View.INVISIBLE);
        }
        if (remainCountText != null) {
            remainCountText.setVisibility(View.INVISIBLE);
        }
        if (otherWaitingContainer != null) {
            otherWaitingContainer.setVisibility(View.INVISIBLE);
        }
        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }
        if (otherCountDownView != null) {
            otherCountDownView.setOnCountdownEndListener(null);
        }
        if (otherCountDownView != null) {
            otherCountDownView.stop();
        }
        if (countDownView != null) {
            countDownView.setOnCountdownEndListener(null);
        }
        if (countDownView != null) {
            countDownView.stop();
        }

        final FictionManager manager = FictionManager.sWrapper.get();
        WaitToUnlockBook wait = manager.getBookByUuid(feature.getReadingBook().getBookUuid());
        // If the waiting chapter now reports as free, the wait is released with unlockBook and
        // dropped, so the rest of the method treats the book as not waiting. Without a
        // ChapterPurchaser, free stays false.
        if (wait != null) {
            boolean free = false;
            if (bookFeature != null) {
                OptionalValue<Boolean> isFree = bookFeature.observeFreeState(bookFeature.getChapterIndexById(wait.getChapterId()));
                // A null result, or one holding anything but TRUE, counts as not free.
                free = isFree != null && isFree.holdsValue(Boolean.TRUE);
            }
            if (free) {
                manager.unlockBook(wait, null);
                wait = null;
            }
        }

        final ReadingBook readingBook = feature.getReadingBook();
        final SerialBook serialBook = readingBook instanceof SerialBook ? (SerialBook) readingBook : null;
        // Only serial books get any wait-to-unlock UI; for other books every view stays hidden by
        // the reset above.
        if (serialBook != null) {
            final PaymentStore paymentStore = PaymentStore.getInstance3();
            // The intro shows only until a setShownWaitToUnlock call marks it as seen, and any
            // wait in progress marks it right away.
            boolean showIntro = !paymentStore.isShownWaitToUnlock();
            if (wait != null && wait.isWaiting()) {
                chanceState = 2;
                paymentStore.setShownWaitToUnlock();
                // A wait on a different chapter shows only the other-chapter panel and returns
                // early. The remaining count and the unlock button stay hidden, and no wait state
                // fetch starts.
                if (!TextUtils.equals(wait.getChapterId(), curChapterId)) {
                    // 等待模式 别的章节等待中
                    if (otherWaitingContainer != null) {
                        otherWaitingContainer.setVisibility(View.VISIBLE);
                    }
                    if (otherWaitingText != null) {
                        String format = getResources().getString(R.string.general__wait_unlock_fiction_count_down_ticking_show);
                        // The other chapter's title comes from the wait record; if that is empty,
                        // it comes from a lookup by id. With no ChapterPurchaser, the format gets
                        // null.
                        String waitingText = String.format(format, Arrays.copyOf(new Object[]{TextUtils.isEmpty(wait.getChapterTitle()) ? bookFeature != null ? bookFeature.getChapterTitleById(wait.getChapterId()) : null : wait.getChapterTitle()}, 1));
                        otherWaitingText.setText(waitingText);
                    }
                    if (loadingAnimation != null) {
                        loadingAnimation.playAnimation();
                    }
                    // 等待结束倒计时
                    if (otherCountDownView != null) {
                        // The countdown length is the time left until the wait ends; for example,
                        // an end time 90,000 ms after now starts it at 90,000.
                        otherCountDownView.start(wait.getWaitEndTime() - System.currentTimeMillis());
                    }
                    if (otherCountDownView != null) {
                        final ChapterPurchaser capturedFeature = bookFeature;
                        otherCountDownView.setOnCountdownEndListener(view -> onOtherCountdownEnd(capturedFeature, this, view));
                    }
                    reportExposure();
                    return;
                }
                // 等待模式 本章节等待中
                if (countDownContainer != null) {
                    countDownContainer.setVisibility(View.VISIBLE);
                }
                // 等待结束倒计时
                if (countDownView != null) {
                    // Same timing rule as the other-chapter countdown, but this one is for the
                    // bound chapter's own wait.
                    countDownView.start(wait.getWaitEndTime() - System.currentTimeMillis());
                }
                if (countDownView != null) {
                    final ChapterPurchaser capturedFeature = bookFeature;
                    countDownView.setOnCountdownEndListener(view -> onUnlockCountdownEnd(capturedFeature, this, view));
                }
                // This chapter is already waiting, so the intro stays hidden even on a first view.
                showIntro = false;
            }

            // 解锁模式
            if (remainCountText != null) {
                remainCountText.setVisibility(View.VISIBLE);
            }
            // 设置剩余解锁次数
            final int remain = manager.getRemainCount();
            if (remainCountText != null) {
                String format = getResources().getQuantityString(R.plurals.reading__chapter_wait_unlock_tips_chances_left_today, remain, remain);
                // getQuantityString already fills in the count, so this second format pass gets no
                // arguments.
                String remainText = String.format(format, Arrays.copyOf(new Object[0], 0));
                remainCountText.setText(remainText);
            }
            if (remainCountText != null) {
                remainCountText.setOnClickListener(view -> onRemainCountClick(this, view));
            }

            // waitEnd is true while a wait is running. Here that can only be this chapter's own
            // wait, since a wait on another chapter returned above, and in that case the unlock
            // button stays hidden.
            boolean waitEnd = wait != null && wait.isWaiting();
            if (!waitEnd) {
                if (waitToUnlockText != null) {
                    waitToUnlockText.setVisibility(View.VISIBLE);
                }
                if (remain > 0) {
                    chanceState = 1;
                    FictionDetailInfo fictionDetail = serialBook.getSerialInfo();
                    // The wait length comes from the serial info in minutes and is shown as days,
                    // hours and minutes; for example, 90 minutes gives 5,400,000 ms. Without
                    // serial info it is 0.
                    long fictionWaitTime = fictionDetail != null ? fictionDetail.waitInMinutes : 0;
                    long milisRemain = fictionWaitTime * 60 * 1000;
                    if (waitToUnlockText != null) {
                        waitToUnlockText.setAlpha(1.0F);
                    }
                    int days = FileUtil.getDays(getContext(), milisRemain);
                    int hours = FileUtil.getHours(getContext(), milisRemain);
                    int minutes = FileUtil.getMinutes(getContext(), milisRemain);

                    // Any unit that comes out as 0 becomes an empty string, so the button text
                    // leaves it out.
                    String remainDays = days == 0 ? "" : getResources().getQuantityString(R.plurals.general__d_day_unit, days, days);
                    String remainHours = hours == 0 ? "" : getResources().getQuantityString(R.plurals.general__d_hour_unit, hours, hours);
                    String remainMinutes = minutes == 0 ? "" : getResources().getQuantityString(R.plurals.general__d_minute_unit, minutes, minutes);
                    if (waitToUnlockText != null) {
                        String format = getResources().getString(R.string.general__wait_unlock_button_init_time_left);
                        String button = String.format(format, Arrays.copyOf(new Object[]{remainDays, remainHours, remainMinutes}, 3));
                        waitToUnlockText.setText(button);
                    }
                    if (showIntro) {
                        if (introView != null) {
                            introView.setVisibility(View.VISIBLE);
                        }
                        if (introView != null) {
                            introView.setOnClickListener(WaitToUnlockChapterView::onIntroClick);
                        }
                        // The intro's padding is copied from the padding of this drawable, so its
                        // content sits inside the drawable's insets.
                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.reading__wait_to_unlock_intro, null);
                        if (drawable != null) {
                            Rect padding = new Rect();
                            drawable.getPadding(padding);

                            if (introView != null) {
                                introView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                            }
                        }
                    }

                    if (waitToUnlockText != null) {
                        final SerialBook capturedSerial = serialBook;
                        final String capturedChapterId = curChapterId;
                        final String capturedChapterTitle = curChapterTitle;
                        // The listener captures the chapter id and title of this bind, and a later
                        // rebind replaces the listener together with them.
                        waitToUnlockText.setOnClickListener(view -> onUnlockClick(this, capturedSerial, capturedChapterId, capturedChapterTitle, view));
                    }
                } else {
                    // 没有次数了
                    if (waitToUnlockText != null) {
                        // With no chances left, the button is dimmed to 0.4 alpha and made
                        // unclickable, and the intro counts as seen.
                        waitToUnlockText.setAlpha(0.4F);
                    }
                    if (waitToUnlockText != null) {
                        waitToUnlockText.setText(getResources().getString(R.string.reading__chapter_need_pay_with_unlock_tomorrow));
                    }
                    if (waitToUnlockText != null) {
                        waitToUnlockText.setOnClickListener(null);
                    }
                    chanceState = 3;
                    paymentStore.setShownWaitToUnlock();
                }
            }
            // Reached for serial books unless another chapter is waiting; whether exposure is
            // actually reported still depends on the balance state.
            reportExposure();
            manager.fetchWaitState(waitState -> onUnlockStateChanged(remain, this, waitState));
        }
    }

    /**
     * Both countdown handlers refresh purchases when a ChapterPurchaser was captured at bind time,
     * then call setPageTurnEnabled(false) on the reading view.
     */
    private static final void onOtherCountdownEnd(ChapterPurchaser bookFeature, WaitToUnlockChapterView chapterView, CountdownView view) {
        if (bookFeature != null) {
            bookFeature.refreshPurchases();
        }
        chapterView.feature.setPageTurnEnabled(false);
    }


    /**
     * Same steps as onOtherCountdownEnd, used for the bound chapter's own wait.
     */
    private static final void onUnlockCountdownEnd(ChapterPurchaser bookFeature, WaitToUnlockChapterView chapterView, CountdownView view) {
        if (bookFeature != null) {
            bookFeature.refreshPurchases();
        }
        chapterView.feature.setPageTurnEnabled(false);

    }

    private static final void onRemainCountClick(WaitToUnlockChapterView chapterView, View view) {
        chapterView.showRuleText();
    }

    /**
     * A tap on the intro marks it as seen for later binds and hides it.
     */
    private static final void onIntroClick(View view) {
        PaymentStore.getInstance3().setShownWaitToUnlock();
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Starting a wait marks the intro as seen, reports the click and hides the intro. On success,
     * an online book not yet on the shelf goes through addToBookshelf, and the toast shows
     * only when that reports success. On error, ensureLoggedIn(false) runs, and both of its
     * outcomes end the same way.
     */
    private static final void onUnlockClick(WaitToUnlockChapterView chapterView, SerialBook serialBook, String curChapterId, String curChapterTitle, View view) {
        PaymentStore.getInstance3().setShownWaitToUnlock();

        chapterView.reportButtonClick();

        if (chapterView.introView != null) {
            chapterView.introView.setVisibility(View.INVISIBLE);
        }

        final FictionManager manager = FictionManager.sWrapper.get();

        String bookUuid = serialBook.getBookUuid();
        String itemName = serialBook.getBookName();
        String coverUri = serialBook.getOnlineCoverUri();
        manager.addBook(bookUuid, curChapterId, curChapterTitle, itemName, coverUri, new TaskCallback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        ReadingBook readingBook = chapterView.feature.getReadingBook();
                        if (readingBook.isStoreBook()) {
                            if (!BookshelfManager.getInstance().isInBookshelf(readingBook.getBookUuid())) {
                                chapterView.feature.addToBookshelf((success) -> {
                                    if (success) {
                                        showAddedToast(chapterView, success);
                                    }
                                });
                            }
                        }
                        // Runs right after addToBookshelf is called, without waiting for its
                        // callback.
                        chapterView.feature.setPageTurnEnabled(false);
                    }

                    @Override
                    public void onError(int code, String message) {
                        manager.ensureLoggedIn(false, new TaskCallback<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                chapterView.feature.setPageTurnEnabled(false);
                            }

                            @Override
                            public void onError(int code, String message) {
                                chapterView.feature.setPageTurnEnabled(false);
                            }
                        });
                    }

                    private void showAddedToast(WaitToUnlockChapterView chapterView, boolean success) {
                        if (success) {
                            MessageToast.makeText(chapterView.getContext(), R.string.store__fiction_detail_added_to_bookshelf, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    /**
     * i is the remaining count read during bindChapter. When the fetched state reports a different
     * count, for example 2 at bind time and 1 now, the reading view gets
     * setPageTurnEnabled(false); an equal count does nothing.
     */
    private static final void onUnlockStateChanged(int i, WaitToUnlockChapterView chapterView, WaitToUnlockState it) {
        if (it.getRemainCount() != i) {
            chapterView.feature.setPageTurnEnabled(false);
        }
    }

    /**
     * Used by the rule text: a tap hides it until showRuleText runs again.
     */
    private static final void hideOnClick(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getPageType() {
        // Maps chanceState to a statistics page type; 0 or any other value falls back to the
        // parent's page type.
        switch (chanceState) {
            case 1:
                return "wait_for_free_chance";
            case 2:
                return "wait_for_free_in_progress";
            case 3:
                return "wait_for_free_no_chance";
            default:
                return super.getPageType();
        }
    }

    @Override
    public void bindPayInfo(int price, int balance, int coupon, Runnable callBack, SkuItem skuItem) {
        // Exposure is reported again once pay info is bound, because reportExposure depends on the
        // balance state.
        super.bindPayInfo(price, balance, coupon, callBack, skuItem);
        reportExposure();
    }


    public final void reportExposure() {
        // Nothing is reported while the balance state is -1 or chanceState is 0. bindChapter and
        // bindPayInfo both call this, so events go out once both values are set, and again on each
        // later call.
        if (this.getMBalanceState() == -1) {
            return;
        } else if (this.chanceState == 0) {
            return;
        } else {
            Map<String, Serializable> eventParams = this.buildEventParams();
            // Balance state 0 picks the not-need-top-up prefix, and every other value that gets
            // this far picks need-top-up.
            String eventNamePrefix = this.getMBalanceState() == 0 ? "wait_for_free_not_need_top_up" : "wait_for_free_need_top_up";
            StatEvent balanceEvent = new StatPageTypeEvent(eventNamePrefix, this.getPageType());
            balanceEvent.addEventParams(eventParams);
            StatReporter.getInstance().report(balanceEvent);

            StatEvent exposureEvent = new StatPageTypeEvent("wait_for_free_unlock_button_exposure", this.getPageType());
            exposureEvent.addEventParams(eventParams);
            StatReporter.getInstance().report(exposureEvent);
            // The extra button exposure is sent only when chances remain, and it passes the prefix
            // where the other two events pass the page type.
            if (this.chanceState == 1) {
                StatEvent buttonEvent = new StatPageTypeEvent("wait_for_free_button_exposure", eventNamePrefix);
                buttonEvent.addEventParams(eventParams);
                StatReporter.getInstance().report(buttonEvent);
            }

        }
    }

    public final void reportButtonClick() {
        // Uses the same prefix rule as reportExposure but skips its -1 and chanceState checks, so
        // a click is always reported.
        String eventNamePrefix = this.getMBalanceState() == 0 ? "wait_for_free_not_need_top_up" : "wait_for_free_need_top_up";
        StatEvent clickEvent = new StatPageTypeEvent("wait_for_free_button_click", eventNamePrefix);
        clickEvent.addEventParams(this.buildEventParams());
        StatReporter.getInstance().report(clickEvent);

    }

    @Override
    public void purchase(int price, int balance, int coupon, Runnable callBack) {
        super.purchase(price, balance, coupon, callBack);
        // Paying also marks the intro as seen and hides it.
        PaymentStore.getInstance3().setShownWaitToUnlock();
        if (this.introView != null) {
            this.introView.setVisibility(View.INVISIBLE);
        }
        // The coin purchase event fires only when the price exceeds balance plus coupon. For
        // example, price 30, balance 20 and coupon 5 gives 30 > 25 and reports; a price equal to
        // the sum does not.
        if (price > balance + coupon) {
            StatEvent purchaseEvent = new StatPageTypeEvent("purchase_coins_wait_for_free", this.getPageType());
            purchaseEvent.addEventParams(this.buildEventParams());
            StatReporter.getInstance().report(purchaseEvent);


        }

        // Reported on every purchase call, whether or not coins are short.
        StatEvent statEvent = new StatPageTypeEvent("wait_for_free_unlock_button_click", this.getPageType());
        statEvent.addEventParams(this.buildEventParams());
        StatReporter.getInstance().report(statEvent);

    }


    public final void showRuleText() {
        View ruleText = findViewById(R.id.reading__chapter_need_pay_view_wait_to_unlock_rule);
        if (ruleText != null) {
            ruleText.setVisibility(View.VISIBLE);
        }
        // The rule text is pluralized by the manager's maximum count.
        int maxCount = FictionManager.sWrapper.get().getMaxCount();
        ((TextView) ruleText).setText(getResources().getQuantityString(R.plurals.reading__wait_to_unlock_rule, maxCount, maxCount));
        if (ruleText != null) {
            ruleText.setOnClickListener(WaitToUnlockChapterView::hideOnClick);
        }
        // The rule view's padding is copied from this drawable, the same way as for the intro.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.general__float_hint_bg, null);
        if (drawable != null) {
            Rect padding = new Rect();
            drawable.getPadding(padding);

            if (ruleText != null) {
                ruleText.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            }
        }
    }

    @Override
    public void setChapterIndex(long chapterIndex) {
        // Stores the new index and rebinds from the stored value; bindChapter clears the old
        // chapter's views and listeners first.
        setMChapterIndex(chapterIndex);
        bindChapter(getMChapterIndex());
    }
}
