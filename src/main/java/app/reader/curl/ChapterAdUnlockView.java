/*
 * Shows the pay page for a locked chapter with an extra button that unlocks it by watching a
 * rewarded ad. A click asks RewardPopupHost for a reward; a granted reward, or a fourth failure in
 * a row, opens an UnlockSession that asks the server to unlock the chapter, with a makeup flag
 * marking the failure case. While the ad flow runs, rewardPending is true and work passed to
 * runWhenReady waits in pendingTasks until the ad is dismissed. Exposure and click statistics are
 * sent through StatReporter along the way.
 */
package app.reader.curl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.domain.statistics.dailystats.StatPageTypeEvent;
import com.evlerio.readerbase.R;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import account.AccountManager2;
import account.AccountSnapshot;
import app.analytics.stat.StatReporter;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.LocalBook;
import app.bookshelf.model.ReadingBook;
import app.net.request.CacheConfig;
import app.net.request.SessionApi;
import app.net.request.UnlockRequest;
import app.reader.payment.FictionManager;
import app.reward.popup.ActionListener;
import app.reward.popup.RewardPopupHost;
import app.ui.widget.MessageToast;
import app.util2.UiThreads;
import app.util2.ValueCallback2;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Map;

// 付费阅读界面，可通过观看广告解锁章节
public final class ChapterAdUnlockView extends ChapterPayView {

    /**
     * Same object as the view handed to the superclass; kept so the click handler can test it for
     * ChapterInfoFeature and pass it to UnlockSession.
     */
    public final ReadingPageView readingFeature2;
    // 广告奖励流程进行中，期间的任务先排队
    public boolean rewardPending;
    /**
     * Filled by runWhenReady while rewardPending is true, then run in order and cleared in
     * onDismissed.
     */
    public final LinkedList<Runnable> pendingTasks;
    // 连续失败的广告次数，超过两次后直接补偿解锁
    public int failedAttempts = 0;
    /**
     * Both views may be null when the layout lacks them; every use checks first.
     */
    public final View adUnlockButton;
    public final View unlockIntroView;
    public ChapterAdUnlockView(Context context, ReadingPageView readingPageView, long chapterIndex) {
        super(context, readingPageView, chapterIndex);
        this.readingFeature2 = readingPageView;
        this.pendingTasks = new LinkedList<>();
        this.adUnlockButton=findViewById(R.id.reading__chapter_need_pay_view_ad_unlock);
        this.unlockIntroView = findViewById(R.id.reading__chapter_need_pay_view_ad_unlock_intro);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.reading__chapter_need_pay_with_ad_unlock_view;
    }


    @Override
    public String getPageType() {
        return "ad_unlock_page";
    }

    @Override
    public void bindPayInfo(int coinBalance, int bookPrice, int topAmount, Runnable onLoginButtonClick, SkuItem productInfo) {
        super.bindPayInfo(coinBalance, bookPrice, topAmount, onLoginButtonClick, productInfo);

        if (adUnlockButton != null) {
            adUnlockButton.setOnClickListener(v -> {
                reportUnlockClick();
                if (unlockIntroView != null) {
                    // The intro is hidden as soon as the ad flow starts.
                    unlockIntroView.setVisibility(View.INVISIBLE);
                }
                
                // Without a ChapterInfoFeature the chapter index cannot be mapped to an id, so the
                // click only reports and hides the intro.
                if(readingFeature2 instanceof ChapterInfoFeature){
                    ChapterInfoFeature chapterFeature=(ChapterInfoFeature) readingFeature2;
                    PersonalAccount account = AccountManager2.getInstance().getAccount(PersonalAccount.class);
                    // Account, book id and chapter id are captured at click time, before the ad
                    // plays, and reused when the unlock request is sent.
                    AccountSnapshot loginAccountInfo = new AccountSnapshot(
                            account);

                    final String fictionId = readingFeature2.getReadingBook().getBookUuid();



                    String chapterId = chapterFeature.getChapterIdByIndex(getMChapterIndex());







                    // makeup is false after a granted reward and true when the unlock compensates
                    // for repeated ad failures; UnlockSession sends it as 1 or 0.
                    ValueCallback2<Boolean> unlock =makeup->{
                        // 发送解锁请求给服务器
                        new UnlockSession(getContext(), loginAccountInfo, fictionId, chapterId,readingFeature2,makeup).open();
                    };

                    requestAdReward(unlock);




                }
            });
        }
        reportUnlockExposure();
    }

    @Override
    public void purchase(int originBalance, int totalPrice, int topAmount, Runnable delayTask) {
        super.purchase(originBalance, totalPrice, topAmount, delayTask);
        // Strict comparison: balance 100, price 80 and top-up 10 give 100 > 90, so the coin
        // purchase is reported; balance 90 is not.
        if(originBalance>totalPrice+topAmount){
            StatPageTypeEvent purchaseEvent=new StatPageTypeEvent("purchase_coins_ad_unlock",getPageType());
            purchaseEvent.addEventParams(buildEventParams());
            StatReporter.getInstance().reportEvent(purchaseEvent);
        }
        // Reported on every purchase, whatever the balance.
        StatPageTypeEvent clickEvent=new StatPageTypeEvent("ad_unlock_unlock_button_click",getPageType());
        clickEvent.addEventParams(buildEventParams());
        StatReporter.getInstance().reportEvent(clickEvent);
    }









    /**
     * Counts failures and unlocks only once the count exceeds two: starting at 0, the first three
     * failures show a toast and raise it to 1, 2, 3; the fourth finds 3 > 2 and runs onRewarded. A
     * granted reward resets the count to 0 in onReward.
     */
    public final void handleRewardAttempt(Runnable onRewarded) {
        int lastVisiblePage = failedAttempts;
        if (lastVisiblePage > 2) {
            onRewarded.run();
        } else {
            Context context = getContext();
            MessageToast.makeText(context, com.evlerio.readerbase.R.string.general__shared__reward_get_failed,
                    Toast.LENGTH_SHORT).show();
            failedAttempts = lastVisiblePage + 1;
        }
    }

    /**
     * onRewarded receives false for a real reward and true for a makeup unlock reached through
     * handleRewardAttempt.
     */
    public final void requestAdReward(ValueCallback2<Boolean> onRewarded) {
        RewardPopupHost.getInstance().requestReward(getContext(),
                new ActionListener() {

                    @Override
                    public void onStart() {
                        // Set when the ad flow starts so runWhenReady queues work until
                        // onDismissed.
                        rewardPending = true;
                    }

                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onCancelled() {
                        // A cancelled ad counts as a failure, the same as an unknown error.
                        handleRewardAttempt(() -> onRewarded.onValue(true));
                    }

                    @Override
                    public void onReward(int amount, String type) {
                        failedAttempts = 0;
                        onRewarded.onValue(false);
                    }

                    @Override
                    public void onDismissed() {
                        // The flag is cleared before queued tasks run, so a task that calls
                        // runWhenReady runs at once instead of being added to the list being
                        // iterated.
                        rewardPending = false;
                        for (Runnable task : pendingTasks) {
                            task.run();
                        }
                        pendingTasks.clear();
                    }

                    @Override
                    public void onError(String error) {
                        // User cancellations and login failures return early and never count
                        // toward failedAttempts.
                        if (TextUtils.equals(error, "user_back") || TextUtils.equals(error, "login_cancel")) {
                            // 用户主动取消
                            return;
                        } else if (TextUtils.equals(error, "login_failed")) {
                            Context context = getContext();
                            // 登陆失败
                            MessageToast.makeText(context, com.evlerio.readerbase.R.string.general__shared__reward_login_failed,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        handleRewardAttempt(() -> onRewarded.onValue(true));
                    }

                });
    }

    public final void reportUnlockClick() {
        // Balance state 0 maps to the no-top-up type; any other value, including -1, maps to the
        // top-up type.
        String pageType =  getMBalanceState() == 0
                        ? "ad_unlock_not_need_top_up"
                        : "ad_unlock_need_top_up";
        StatPageTypeEvent clickEvent=new StatPageTypeEvent("ad_unlock_button_click",pageType);
        clickEvent.addEventParams(buildEventParams());
        StatReporter.getInstance().reportEvent(clickEvent);
    }

    public final void reportUnlockExposure() {
        if (getMBalanceState() == -1) {
            return;
        }
        // One params map is shared by all three events below.
        Map<String, Serializable> eventParams = buildEventParams();
        String pageType =  getMBalanceState() == 0
                        ? "ad_unlock_not_need_top_up"
                        : "ad_unlock_need_top_up";
        {
            // The first two events carry this view's page type; the third carries the
            // balance-based type.
            StatPageTypeEvent statPageTypeEvent=new StatPageTypeEvent(pageType,getPageType());
            statPageTypeEvent.addEventParams(eventParams);
            StatReporter.getInstance().reportEvent(statPageTypeEvent);
        }
        {
            StatPageTypeEvent statPageTypeEvent = new StatPageTypeEvent(
                    "ad_unlock_unlock_button_exposure",
                    getPageType()
            );
            statPageTypeEvent.addEventParams(eventParams);
            StatReporter.getInstance().reportEvent(statPageTypeEvent);
        }

        {
            StatPageTypeEvent statPageTypeEvent = new StatPageTypeEvent(
                    "ad_unlock_button_exposure",
                    pageType
            );
            statPageTypeEvent.addEventParams(eventParams);
            StatReporter.getInstance().reportEvent(statPageTypeEvent);
        }


    }


    /**
     * Runs the task now, or holds it until the ad popup is dismissed while a reward flow is in
     * progress.
     */
    public final void runWhenReady(Runnable task) {
        if (!rewardPending) {
            task.run();
        } else {
            pendingTasks.add(task);
        }
    }

    /**
     * Sends the unlock request for one chapter: onExecute stores the server result in
     * pendingResult, which onSuccess then reads. Both outcomes disable page turning and may show a
     * toast.
     */
    public final class UnlockSession extends WebSession{

        public final Context context;
        public final AccountSnapshot loginAccountInfo;
        public final String fictionId;


        public final ReadingPageView readingFeature;
        public final boolean makeup;

        public final String chapterId;

        /**
         * Null until onExecute has stored the request result.
         */
        public WebQueryResult<Void> pendingResult;



        public UnlockSession(Context mContext, AccountSnapshot mLoginAccountInfo,
                      String mFictionId, String mChapterId, ReadingPageView mReadingFeature,
                      boolean mMakeup){
            super(CacheConfig.CONFIG);
            this.context=mContext;
            this.loginAccountInfo=mLoginAccountInfo;

            this.fictionId=mFictionId;
            this.chapterId=mChapterId;
            this.readingFeature=mReadingFeature;
            this.makeup=mMakeup;
        }










        @Override
        public void onFailed() {
            readingFeature.setPageTurnEnabled(false);
            showUnlockResultToast(false,makeup);
        }

        @Override
        public void onSuccess() {
            WebQueryResult<Void> purchaseResult = pendingResult;
            // A completed session can still carry a rejected unlock; SessionApi.isSuccess decides
            // from the result field.
            boolean purchaseSuccess = SessionApi.isSuccess(purchaseResult.result);
            ReadingBook readingBook = readingFeature.getReadingBook();

            // The local follow-up runs only for a successful unlock of a LocalBook.
            if (purchaseSuccess && (readingBook instanceof LocalBook)) {
                ChapterPurchaser chapterPurchaser = null;
                if (readingFeature instanceof ChapterPurchaser) {
                    chapterPurchaser = (ChapterPurchaser)readingFeature;
                }
                if (chapterPurchaser != null) {
                    // Records the purchase through the reading view; UnlockCallback ignores the
                    // outcome.
                    chapterPurchaser.purchaseChapter(fictionId, chapterId, null, new UnlockCallback());
                }

                // Also clears any matching wait-to-unlock record for this book and chapter.
                if (readingFeature.supportWaitToUnlock()) {
                    FictionManager waitToUnlockManager = FictionManager.sWrapper.get();
                    String bookUuid = readingBook.getBookUuid();
                    WaitToUnlockBook fiction = waitToUnlockManager.findBook(bookUuid, chapterId);
                    if (fiction != null) {
                        waitToUnlockManager.unlockBook(fiction, null);
                    }
                }

                // Cloud books not yet on the shelf are added; the confirmation toast goes through
                // runWhenReadyStatic, so it waits until the ad popup is dismissed and then shows
                // 500 ms later.
                if (readingBook.isCloudBook() && !BookshelfManager.getInstance().containsBookUuid(readingBook.getBookUuid())) {
                    readingFeature.addToBookshelf(value->{
                        if (value) {
                            runWhenReadyStatic(ChapterAdUnlockView.this, () -> {
                                UiThreads.postToMainDelayed(() -> MessageToast.makeText(context, R.string.store__fiction_detail_added_to_bookshelf,
                                        Toast.LENGTH_SHORT).show(), 500);
                            });
                        }
                    });

                }

            }
            // Runs for both server success and rejection, after the local follow-up.
            showUnlockResultToast(purchaseSuccess,makeup);
            readingFeature.setPageTurnEnabled(false);

        }

        @Override
        public void onExecute() throws Exception {
            UnlockRequest request = new UnlockRequest(this, loginAccountInfo);
            pendingResult=request.requestUnlock(fictionId, chapterId, this.makeup?1:0);

        }

        /**
         * Makeup success shows the too-many-failures notice and makeup failure the reward-failed
         * notice; a normal unlock shows its failure notice and nothing on success.
         */
        public final void showUnlockResultToast(boolean succeeded, boolean makeup) {
            if (makeup) {
                if (succeeded) {
                    MessageToast.makeText(getContext(), R.string.reading__ad_unlock_ad_failed_too_many,
                            Toast.LENGTH_SHORT).show();
                } else {
                    MessageToast.makeText(getContext(), com.evlerio.readerbase.R.string.general__shared__reward_get_failed,
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!succeeded) {
                    MessageToast.makeText(getContext(), R.string.reading__ad_unlock_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }




    /**
     * Lets UnlockSession's bookshelf callback defer its toast through the owning view's queue.
     */
    public static final void runWhenReadyStatic(ChapterAdUnlockView owner, Runnable runnable) {
        owner.runWhenReady(runnable);
    }




}
