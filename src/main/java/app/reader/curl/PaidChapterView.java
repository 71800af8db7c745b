/*
 * Renders the overlay a reader page shows when its chapter is not plain readable text. That
 * overlay is a chapter unlock/pay view, a full-book download page, a chapter error page, or an
 * end-of-chapter recommendation or reward footer. getDisplayState combines the base page state
 * with the book's type to get a numeric state, and updateView dispatches on that state to one of
 * the show methods. For a pay page, showContent gets the price from the book's cached chapter info
 * or from a PaymentInfoSession. payForChapter then binds that price to the unlock view and either
 * sends the user to top up or starts a PurchaseSession. Both sessions hold the view weakly and
 * reach its members through the static helpers.
 */
package app.reader.curl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.bookshelf.BookLimitType;
import com.evlerio.reader.domain.bookshelf.BookPackageType;
import com.evlerio.reader.domain.bookshelf.BookType;
import com.evlerio.reader.domain.cloud.DkCloudPurchasedFiction;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.domain.document.epub.EpubResourceType;
import com.evlerio.reader.domain.remote.PaymentPathTestingGroup;
import com.evlerio.reader.domain.statistics.dailystats.StatPayResultEvent;
import com.evlerio.reader.domain.statistics.dailystats.StatStartPayEvent;
import com.evlerio.reader.domain.store.ChapterPurchaseResult;
import com.evlerio.reader.statistic.event.StatEvent;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.reading.ChapterEndRecommendView;
import com.evlerio.reader.ui.reading.CollectionRewardHelper;
import com.evlerio.reader.ui.reading.CollectionRewardView;
import com.evlerio.reader.ui.reading.PageAnimationMode;
import com.evlerio.reader.ui.store.data.cms.TocItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;
import com.evlerio.readerbase.R;
import com.mellador.globalreader.payment.billingrepo.data.SkuItem;

import billing.purchase.PurchaseLauncher;
import f.d.a.dialog.CenterDialog;
import f.d.a.proxy.BroadcastProxy;
import app.context.weak.ActivityChecks;
import app.context.weak.HostActivity;
import app.pay.reward.DirectPurchaseController;
import app.util2.OptionalValue;
import app.util3.FacebookTracker;
import app.core.reader.page.callback.PayCallback;
import app.task.callback.TaskCallback;
import account.AccountInfo;
import account.AccountManager;
import account.AccountManager2;
import account.AccountSnapshot;
import account.UserSettings;
import app.bookshelf.model.BookMeta;
import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.LocalBook;
import app.bookshelf.model.ReadingBook;
import app.bookshelf.model.SerialBook;
import app.image.render.Document2;
import app.image.render.LayoutConfig;
import app.image.render.PageLayoutInfo;
import app.image.render.PageView;
import app.epub.render.ChapterState;
import app.epub.render.EpubDocument;
import app.epub.render.FictionPageDrawable;
import reader.cloudconfig.CloudConfigManager;
import app.analytics.stat.StatReporter;
import app.reader.payment.PaymentStore;
import app.reader.payment.FictionManager;
import app.net.request.CacheConfig;
import app.net.request.SessionApi;
import app.net.request.UnlockRequest;
import app.core.scope.PageTrackNode;
import app.store.feed.FeedService;
import app.ui.widget.MessageToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 付费章节视图
 *
 */
public class PaidChapterView extends DecorFrameView {
    /**
     * Chapter keys that have a payment-info request in flight, shared by every instance so that
     * two pages showing the same chapter send one request. getPaymentInfo adds a key, and the
     * session's onSessionClosed override removes it. The copy-on-write list allows reads and
     * changes without external locking.
     */
    public static final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();

    /**
     * Current unlock view. showContent replaces it when its class no longer fits the reader's
     * unlock mode (see hasMatchingUnlockView) and otherwise reuses it.
     */
    public ChapterPayView unlockView;
    /**
     * Created on the first showBlankPage call and kept afterwards. hideBackground makes it
     * invisible rather than removing it, and the error view below is handled the same way.
     */
    public DownloadFullBookView blankView = null;
    public View errorView = null;
    public TextView errorTitle = null;
    public TextView errorTip = null;
    /**
     * Price and preview for the current chapter, under the keys "preview" and "price". When unset,
     * showContent must fetch it. updateView replaces the whole holder for state 0, and
     * PaymentInfoSession compares holders by identity, so a reply meant for an old holder is
     * ignored.
     */
    public OptionalValue<JSONObject> paymentInfo = new OptionalValue<>();
    /**
     * Set by setPendingUnlock after a login so that the next payForChapter for the same chapter
     * starts paying without another tap. The pay runnable resets this field and pendingChapterKey
     * once it gets past its activity check.
     */
    public volatile boolean unlockRequested = false;
    public volatile String pendingChapterKey = "";
    public View footerView = null;
    public View dividerView = null;

    /**
     * Created lazily by getLoadingDialog. PurchaseSession reaches it through getLoadingDialogOf to
     * adjust it and hide it.
     */
    public CenterDialog loadingDialog = null;

    /**
     * Builds the dialog on first use with a loading spinner. Back can cancel it, but a touch
     * outside cannot.
     */
    private CenterDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CenterDialog(getContext());
            loadingDialog.setCustomView(new LoadingCircleView(getContext()));
            loadingDialog.setBackCancelable(true);
            loadingDialog.setTouchOutsideCancelable(false);
        }
        return loadingDialog;
    }

    public PaidChapterView(Context context) {
        super(context);
    }

    /**
     * 章节信息宿主
     */
    public final ChapterInfoFeature getReaderHost() {
        // The reader is cast without a check, so the hosting reader must implement
        // ChapterInfoFeature. getFictionHost and getChapterPurchaser make the same assumption for
        // their interfaces.
        return (ChapterInfoFeature) reader;
    }

    /**
     * 获取付费相关信息
     */
    private void getPaymentInfo() {

        // The cast is unchecked, so the reading book must be a SerialBook here.
        final SerialBook readingBook = (SerialBook) reader.getReadingBook();

        //非法状态
        if (imageDrawable.isRecycled() || !imageDrawable.isReady()) {
            return;
        }

        //从本地缓存获取
        long chapterId = getChapterId();
        // This key is used both to look up the book's cached chapter info and as the entry in
        // pendingKeys.
        final String chapterKey = getReaderHost().getChapterIdByIndex(chapterId);
        final BookMeta bookMeta = readingBook.getChapterInfo(chapterKey);
        // A cached BookMeta becomes the same JSON shape the server path builds (cover as preview,
        // count as price). showContent is then called again, and because the holder is now set it
        // shows the pay view instead of coming back here. If building the JSON throws, the code
        // falls through to the network request.
        if (bookMeta != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("preview", bookMeta.cover);
                json.put("price", bookMeta.count);
                paymentInfo.setValue(json);
                showContent();
                return;
            } catch (Throwable e) {
                // 缓存不可用时改为向服务器请求
            }
        }

        //如果同一时间多个请求过来，保证只有一个请求真正发送到服务器
        if (pendingKeys.contains(chapterKey)) {
            return;
        }

        // The key is added before the session opens; the onSessionClosed override below takes it
        // out again, so a later call can send a new request.
        pendingKeys.add(chapterKey);

        // The account is snapshotted now, so the request uses the account as it was when the page
        // asked.
        PersonalAccount account = AccountManager2.getInstance().getAccount(PersonalAccount.class);
        AccountSnapshot snapshot = new AccountSnapshot(account);

        PaymentInfoSession session = new PaymentInfoSession(this, paymentInfo, snapshot, readingBook, chapterId, readingBook.getBookUuid(), chapterKey) {
            @Override
            public void onSessionClosed() {
                super.onSessionClosed();
                getPendingKeys().remove(chapterKey);
            }
        };
        session.open();
    }

    public static CopyOnWriteArrayList<String> getPendingKeys() {
        return pendingKeys;
    }

    public static void markPendingUnlock(PaidChapterView host) {
        host.setPendingUnlock();
    }

    /**
     * The static pass-throughs in this group let the static nested sessions, which reach the view
     * only through a WeakReference, read and change its members.
     */
    public static ChapterPayView getContentView(PaidChapterView host) {
        return host.unlockView;
    }

    public static void startPurchase(PaidChapterView host, int price, int surplusPrice) {
        host.requestPurchase(price, surplusPrice);
    }

    /**
     * Returns the stored value so the call can be used inline.
     */
    public static boolean setUnlockRequested(PaidChapterView host, boolean value) {
        host.unlockRequested = value;
        return value;
    }

    public static String setPendingChapterKey(PaidChapterView host, String value) {
        host.pendingChapterKey = value;
        return value;
    }

    public static OptionalValue<JSONObject> getPaymentInfoHolder(PaidChapterView host) {
        return host.paymentInfo;
    }

    public static CenterDialog getLoadingDialogOf(PaidChapterView host) {
        return host.getLoadingDialog();
    }

    public static long getChapterIdOf(PaidChapterView host) {
        return host.getChapterId();
    }

    public static ChapterInfoFeature getReaderHostOf(PaidChapterView host) {
        return host.getReaderHost();
    }

    /**
     * Fetches price and preview for one chapter. onSessionTry does the server call and fills
     * queryResult. onSessionSucceeded or onSessionFailed apply the result only if the view is
     * still alive, the reader is open, and the view still holds the same paymentInfo object this
     * session was given.
     */
    public static class PaymentInfoSession extends WebSession {

        /**
         * Weak so that a pending request does not keep a discarded page view alive. Every callback
         * returns early once it has been cleared.
         */
        public WeakReference<PaidChapterView> hostRef;

        public final OptionalValue<JSONObject> paymentInfo;
        public final AccountSnapshot account;
        public final SerialBook readingBook;
        public final String bookId;
        public final String chapterKey;
        /**
         * Filled by onSessionTry. For serial books it is built here from the chapter-info reply;
         * for other books it is the server's own chapter-index reply.
         */
        public WebQueryResult<JSONObject> queryResult;

        public PaymentInfoSession(
                PaidChapterView host,
                OptionalValue<JSONObject> paymentInfo,
                AccountSnapshot account,
                SerialBook readingBook,
                long chapterId,
                String bookId,
                String chapterKey
        ) {
            super(CacheConfig.CONFIG);

            this.hostRef = new WeakReference<>(host);
            this.paymentInfo = paymentInfo;
            this.account = account;
            this.readingBook = readingBook;
            this.bookId = bookId;
            this.chapterKey = chapterKey;

            queryResult = null;
        }

        @Override
        public void onSessionFailed() {
            final PaidChapterView host = hostRef.get();
            if (host == null) return;

            // While reader.isClosed() is true, a failed request leaves the page as it is.
            if (host.reader.isClosed()) {
                return;
            }

            //状态已经改变
            if (getPaymentInfoHolder(host) != paymentInfo) {
                return;
            }

            // Emptying the holder makes showContent show the background and ask for payment info
            // again, the same reset that a failed server reply gets in onSessionSucceeded.
            getPaymentInfoHolder(host).clear();
            host.showContent();
        }

        @Override
        public void onSessionTry() throws Exception {
            PaidChapterView host = hostRef.get();
            if (host == null) return;

            //状态已经改变
            if (getPaymentInfoHolder(host) != paymentInfo) {
                return;
            }

            // The request carries the account snapshot taken when the session was created.
            UnlockRequest request = new UnlockRequest(this, account);
            // Serial books ask for one chapter's info by key. The reply's message and result code
            // are copied even when no BookMeta came back, so onSessionSucceeded can still judge
            // success.
            if (readingBook.getBookType() == BookType.SERIAL) {
                WebQueryResult<BookMeta> result = request.queryChapterInfo(bookId, chapterKey);
                queryResult = new WebQueryResult<>();
                queryResult.msg = result.msg;
                queryResult.result = result.result;

                BookMeta meta = result.data;
                if (meta != null) {
                    HashMap<String, BookMeta> metaMap = new HashMap<>();
                    metaMap.put(chapterKey, meta);
                    // Writing the meta into the book's chapter info means the next getPaymentInfo
                    // for this chapter finds it in the cache and sends no request.
                    readingBook.applyChapterInfo(metaMap);

                    // This local JSON shadows the paymentInfo field. Only queryResult.data is set
                    // here; the holder itself is filled later, in onSessionSucceeded.
                    JSONObject paymentInfo = new JSONObject();
                    paymentInfo.put("preview", meta.cover);
                    paymentInfo.put("price", meta.count);
                    queryResult.data = paymentInfo;
                }

            } else {
                // Other books are queried by the chapter's position in the book, narrowed from
                // long to int.
                int chapterIndex = (int) readingBook.indexOfChapter(chapterKey);
                queryResult = request.queryChapterIndex(bookId, chapterIndex);
            }
        }

        @Override
        public void onSessionSucceeded() {
            PaidChapterView host = hostRef.get();
            if (host == null) return;

            // While the reader is closed, a finished request leaves the page as it is.
            if (host.reader.isClosed()) {
                return;
            }

            //状态已经改变
            if (getPaymentInfoHolder(host) != paymentInfo) {
                return;
            }

            // Success stores the value and shows it. Failure clears it and calls showContent again,
            // which shows the background and asks for payment info once more.
            if (SessionApi.isSuccess(queryResult.result)) {
                paymentInfo.setValue(queryResult.data);
                host.showContent();
            } else {
                paymentInfo.clear();
                host.showContent();
            }
        }
    }

    /**
     * 获取章节id
     *
     */
    public final long getChapterId() {
        // Passes the page drawable, which must be a PageView, to the host. The returned long is
        // what this class uses as the chapter id for key lookups, titles and the pay view.
        return getReaderHost().getChapterLength((PageView) imageDrawable);
    }

    /**
     * 判断当前preview 阅读内容是否达到限制
     *
     */
    public final boolean isPreviewLimitReached() {
        // Only fiction pages that are ready can reach the limit; any other page counts as not
        // limited.
        if (!(imageDrawable instanceof FictionPageDrawable) || !imageDrawable.isReady()) {
            return false;
        }
        final FictionPageDrawable page = (FictionPageDrawable) imageDrawable;
        // This chapter index is what the code below passes to the recommendation check, the
        // per-chapter page count and the reader seeks.
        long pageOffset = page.getChapterIndex();

        //没有推荐书籍时不做预览拦截
        if (!hasRecommendations(pageOffset)) {
            // With no recommendations the reader is moved to page 0 of this chapter. So the check
            // is not free of side effects: it can change the reading position while the display
            // state is being worked out.
            reader.seekToOffset(pageOffset, 0);
            return false;
        }

        //章末
        if (page.isEndOfChapter()) {
            return true;
        }

        // From here on the page is not the chapter's end marker, and the remaining checks apply
        // only to EPUB documents.
        final Document2 document2 = reader.getDocument();
        if (!(document2 instanceof EpubDocument)) {
            return false;
        }

        final EpubDocument epubDocument = (EpubDocument) document2;

        long pageCount = epubDocument.getPageCountOf(pageOffset);
        // Only the last page of the chapter can be limited. For example, with 5 pages, offsets 0
        // to 3 return false and offset 4 goes on to the next check.
        if (page.getChapterOffset() != pageCount - 1) {
            return false;
        }

        //剩余最后一页显示推荐
        if (reader.pageIndexOf(pageOffset) == 0) {
            //显示下一页
            reader.seekToOffset(pageOffset, 1);
            // Reached when the reader was on page 0 of this chapter: after it moves to page 1, no
            // limit is reported. A non-zero page index instead reports the limit on this last
            // page.
            return false;
        } else {
            //保持当前不变
            return true;
        }
    }


    /**
     * 判断当前contentView的类型和当前的显示的是否一致
     *
     */
    public final boolean hasMatchingUnlockView() {
        if (unlockView == null) {
            return false;
        }

        // Checked in the same order as createUnlockView, wait-to-unlock before ad unlock. A view
        // built by createUnlockView therefore passes this test until the reader's mode changes.
        if (reader.supportWaitToUnlock()) {
            return (unlockView instanceof WaitToUnlockChapterView);
        }

        if (reader.supportAdUnlock()) {
            return (unlockView instanceof ChapterAdUnlockView);
        }

        // In plain pay mode any existing view matches, since null was ruled out above.
        return (unlockView != null);
    }

    /**
     * 判断当前页面为EPUB阅读内容
     *
     */
    public final int getEpubPageType() {
        // Both casts are unchecked: the book must be a SerialBook and the page a
        // FictionPageDrawable.
        final SerialBook readingBook = (SerialBook) reader.getReadingBook();
        final FictionPageDrawable page = (FictionPageDrawable) this.imageDrawable;

        List<ChapterState> chapterStates;
        // A loaded DRM page whose book needs no auth check is a pay page (8). If the book does
        // need one, the resource scan below decides.
        if (page.isPageLoaded() && page.isDrmProtected()) {
            if (!readingBook.needsAuthCheck()) {
                return 8;
            }
        }

        // Scans the page's chapter states in order and returns on the first one that decides. When
        // none decides, the page is normal content (3).
        chapterStates = page.getAnnotations();
        for (ChapterState chapterState : chapterStates) {
            EpubResourceType resourceType = chapterState.getInfo().type;
            // Resource should be ignored.
            if (chapterState.isIgnored() || (chapterState.getParentChapter() != null && chapterState.getParentChapter().isIgnored())) {
                continue;
            }

            // The host's value for this state is used as an error code, and 1000 or above becomes
            // a chapter error by adding 10000. For example, 2005 becomes 12005, which
            // showChapterError shows as a server error with the suffix 5.
            final int errorCode = getFictionHost().getResourceIndex(chapterState);
            // On a renderable page the first state that is not ignored decides, whatever its
            // resource type. Otherwise only text, structure and font resources decide, and the
            // rest are skipped.
            if (page.isRenderable()) {

                // 资源错误码映射为 10000 以上的章节错误
                if (errorCode >= 1000) {
                    return errorCode + 10000;
                }
                // An error value below 1000 counts as readable content (6).
                return 6;
            }

            if (resourceType != EpubResourceType.TEXT && resourceType != EpubResourceType.STRUCT && resourceType != EpubResourceType.FONT) {
                continue;
            }
            if (errorCode >= 1000) {
                return errorCode + 10000;
            }
            return 6;
        }
        return 3;
    }

    /**
     * Unchecked cast: the reader must implement ChapterCloudFeature.
     */
    public final ChapterCloudFeature getFictionHost() {
        return (ChapterCloudFeature) reader;
    }

    /**
     * 是否有推荐书籍
     *
     */
    public final boolean hasRecommendations(long chapterId) {
        // Fetched first because both the plain-reader path and the no-reward path answer from
        // whether this list is non-empty.
        final List<FictionItem> chapterItems = reader.getChapterItems(chapterId);
        if (!(reader instanceof ChapterCloudFeature)) {
            return !(chapterItems == null || chapterItems.isEmpty());
        }

        final String chapterKey = ((ChapterCloudFeature) reader).getChapterIdByIndex(chapterId);
        // With the cloud feature, an unpurchased chapter never counts as having recommendations,
        // even when items exist.
        if (!((ChapterCloudFeature) reader).isChapterPurchased(chapterKey)) {
            return false;
        }

        final CollectionRewardHelper rewardHelper = ((ChapterCloudFeature) reader).getRewardHelper();
        TocItem tocItem = rewardHelper.findTocItem(chapterKey);
        // A TOC reward entry counts on its own, and a reward level counts next. Only when both are
        // missing does the item list decide.
        if (tocItem != null) {
            return true;
        }

        final CollectionRewardHelper.CollectionRewardLevel rewardLevel = rewardHelper.getRewardLevel(chapterKey);
        if (rewardLevel == null) {
            return !(chapterItems == null || chapterItems.isEmpty());
        }

        return true;
    }

    /**
     * 判断当前页面是精简页面
     */
    public final int getSerialPageType() {
        // All three flags come from the page drawable, which must be a PageView. Blank wins over
        // placeholder, and placeholder wins over serial page.
        final boolean isSerialPage = ((PageView) imageDrawable).isSerialPage();
        final boolean isPlaceholder = ((PageView) imageDrawable).isPlaceholder();
        final boolean isBlank = ((PageView) imageDrawable).isBlank();
        if (isBlank) {
            return 3;
        } else if (isPlaceholder) {
            return 11;
        } else if (isSerialPage) {
            // The same host call that getChapterId makes, here reached through the
            // ChapterPurchaser cast. Its result is the id used by the free checks below.
            long chapterId = getChapterPurchaser().getChapterLength((PageView) imageDrawable);
            final boolean chapterFree = getChapterPurchaser().isChapterFree((PageView) imageDrawable);
            if (chapterFree) {
                return 6;
            }

            final int chapterErrorCode = getChapterPurchaser().getChapterErrorCode((PageView) imageDrawable);
            // 1004：章节需要解锁
            if (chapterErrorCode == 1004) {
                // For a locked chapter in a free book, the price decides. A null holder, an unset
                // value or zero gives 7; a negative price gives 11001, shown as a no-network
                // error. A positive price falls through to the pay page (8).
                final boolean bookFree = getChapterPurchaser().isBookFree(chapterId);
                if (bookFree) {
                    OptionalValue<Integer> bookPrice = getChapterPurchaser().getChapterPrice(chapterId);
                    if (bookPrice == null) {
                        return 7;
                    }
                    if (!bookPrice.isSet()) {
                        return 7;
                    } else if (bookPrice.getValue() == 0) {
                        return 7;
                    } else if (bookPrice.getValue() < 0) {
                        return 11001;
                    }
                } else {
                    // For a paid book, a free state holding TRUE gives 11009. showChapterError
                    // shows that as no network, and its retry fires onChapterEvent. Otherwise the
                    // result is 8.
                    OptionalValue<Boolean> chapterFreeState = getChapterPurchaser().observeFreeState(chapterId);
                    if (chapterFreeState.holdsValue(Boolean.TRUE)) {
                        return 11009;
                    }
                }
                return 8;
            } else if (chapterErrorCode >= 1000) {
                return chapterErrorCode + 10000;
            }
            return 6;
        } else {
            return 3;
        }
    }

    /**
     * 创建解锁View
     */
    public final ChapterPayView createUnlockView(Context context, ReadingPageView host, long chapterId) {
        // Wait-to-unlock wins over ad unlock, and the plain pay view is the fallback.
        // hasMatchingUnlockView tests the view types in this same order.
        if (reader.supportWaitToUnlock()) {
            return new WaitToUnlockChapterView(context, host, chapterId);
        } else if (reader.supportAdUnlock()) {
            return new ChapterAdUnlockView(context, host, chapterId);
        }
        return new ChapterPayView(context, host, chapterId);
    }

    /**
     * 确认付费
     *
     * @param price 支付的信息
     */
    public final void payForChapter(SkuItem sku, OptionalValue<JSONObject> price) {
        // Needs an existing view and a known price; showContent only calls here when the holder is
        // set.
        if (unlockView == null || !price.isSet()) {
            return;
        }

        //未登录状态
        if (!AccountManager2.getInstance().isLoggedIn()) {
            // Logged-out users see the price with zero balance and zero bonus, and the runnable
            // opens login instead of paying. The holder was checked as set above, so the ternary
            // reads the price.
            unlockView.bindPayInfo(price.isSet() ? price.getValue().optInt("price") : 0,
                    0, 0, new Runnable() {
                        @Override
                        public void run() {
                            //登录后重新加载章节并解锁
                            AccountManager2.getInstance().loginPersonal(new AccountManager.LoginCallback() {
                                @Override
                                public void onLoginSuccess(AccountInfo account) {
                                    // 清空之前记录的支付信息，需要在支付前重新获取
                                    price.clear();
                                    setPendingUnlock();
                                    showContent();
                                }

                                @Override
                                public void onLoginFailed(AccountInfo account, String message) {
                                    // 清空之前记录的支付信息，需要在支付前重新获取
                                    price.clear();
                                    setPendingUnlock();
                                    showContent();
                                    StatReporter.getInstance().reportEvent("reader_pay_now");
                                }
                            });
                        }
                    }, sku);
            return;
        }

        // 余额
        final int balance = (int) PaymentStore.getInstance3().getLastSyncTime();
        // 奖励余额
        final int rewardBonus = (int) PaymentStore.getInstance3().getRewardBonus();

        // Balance and bonus were read once, when this method runs; the runnable compares the price
        // against these captured values.
        final int amount = price.getValue().optInt("price");

        // 余额不足时跳转充值，否则发起解锁请求
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A top-up is needed only when the price exceeds balance and bonus combined. For
                // example, a price of 30 with balance 20 and bonus 15 totals 35, so it goes
                // straight to requestPurchase(30, 15).
                if (amount > balance + rewardBonus) {
                    final Activity activity = ActivityChecks.findActivity(getContext());
                    // Without a live HostActivity this returns before the reset at the end, so
                    // unlockRequested and pendingChapterKey keep their values.
                    if (!ActivityChecks.isAlive(activity) || !(activity instanceof HostActivity)) {
                        return;
                    }

                    // Registered before any top-up screen opens so that its result is caught. It
                    // removes itself on the first result it receives, and request code 1001 with
                    // RESULT_OK brings up the sign-in dialog on the pay view's track node.
                    HostActivity.ActivityResultListener listener = new HostActivity.ActivityResultListener() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            reader.setPageTurnEnabled(false);
                            ((HostActivity) activity).removeActivityResultListener(this);
                            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                                reader.getReaderFeature().showGoogleSignInDialog(getContentView(PaidChapterView.this).getPageTrackNode());
                            }
                        }
                    };

                    ((HostActivity) activity).addActivityResultListener(listener);

                    // 跳转充值页面
                    ReadingBook pageBook = reader.getReadingBook();
                    // Stat params are built only when a reading book exists; otherwise null is
                    // passed on.
                    Map params = null;
                    if (pageBook != null) {
                        params = pageBook.getStatParams("", reader.getTrackNode().getSource(), reader.getTrackNode().getModuleEventParams());
                    }

                    // Users in test group A who have never topped up (first top-up time not
                    // positive) and have a SKU use the in-place direct purchase. Everyone else
                    // gets the purchase launcher with request code 1001, which matches the
                    // listener above.
                    if (CloudConfigManager.getInstance().getPaymentPathTestingGroup() == PaymentPathTestingGroup.GROUP_A
                            && PaymentStore.getInstance3().getFirstTopupTime() <= 0 && sku != null) {
                        DirectPurchaseController directPurchase = new DirectPurchaseController(activity, loaded -> {
                        });
                        directPurchase.startDirectPurchase();
                        directPurchase.pay(getContentView(PaidChapterView.this).getPageType(), params, new PayCallback() {
                            @Override
                            public void onCancel() {
                                reader.setPageTurnEnabled(false);
                            }

                            @Override
                            public void onSuccess() {
                                reader.setPageTurnEnabled(false);
                                reader.getReaderFeature().showGoogleSignInDialog(getContentView(PaidChapterView.this).getPageTrackNode());
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                reader.setPageTurnEnabled(false);
                            }
                        });
                    } else {
                        PurchaseLauncher service = BroadcastProxy.createProxy(PurchaseLauncher.class);
                        service.launchPurchase(activity, listener, 1001, getContentView(PaidChapterView.this).getPageType(), params);
                    }
                } else {
                    // The bonus is passed as surplusPrice, and PurchaseSession uses it to split
                    // the price into paid and unpaid parts for stats.
                    requestPurchase(amount, rewardBonus);
                }

                //清空状态
                setUnlockRequested(PaidChapterView.this, false);
                setPendingChapterKey(PaidChapterView.this, "");
            }
        };

        // Binding happens every time. The runnable runs here for a pending unlock that matches
        // this chapter, or for the book's auto-pay when the balance covers the price. Otherwise
        // the pay view runs it.
        unlockView.bindPayInfo(amount, balance, rewardBonus, runnable, sku);
        //如果与允许解锁的key一致,或已选自动解锁且余额足够,则开始支付
        if (unlockRequested && TextUtils.equals(pendingChapterKey, getReaderHost().getChapterIdByIndex(getChapterId()))
                || unlockView.autoPayEnabled && amount <= balance + rewardBonus
                && PaymentStore.getInstance3().isAutoPayNextChapter(reader.getReadingBook().getBookUuid())) {
            // && binds tighter than ||. Payment starts at once either for a matching pending
            // unlock, or when auto-pay is on for the view, funds are enough and auto-pay is set
            // for this book.
            runnable.run();
        }
    }

    /**
     * Sends one unlock request for a chapter and reports its start and result. The constructor
     * captures the price split and start time and sends the start event; onSessionTry calls the
     * server. onSessionSucceeded and onSessionFailed hide the loading dialog, call
     * setPageTurnEnabled(false) and send the result event.
     */
    public static class PurchaseSession extends WebSession {

        public final AccountSnapshot account;
        public final String bookId;
        public final String chapterKey;
        public final int price;
        public final int paidCount;
        public final int unpaidCount;
        public final long startTime;
        public WebQueryResult<ChapterPurchaseResult> purchaseResult;

        public WeakReference<PaidChapterView> hostRef;

        public PurchaseSession(
                AccountSnapshot account,
                String bookId,
                String chapterKey,
                int price,
                int surplusPrice,
                PaidChapterView host) {
            // Uses the reader's default request options rather than the cache config that
            // PaymentInfoSession passes.
            super(ReaderRequestOptions.defaultRequestOptions);

            this.account = account;
            this.bookId = bookId;
            this.chapterKey = chapterKey;
            this.price = price;
            // The bonus covers as much of the price as it can. Price 30 with bonus 15 gives 15
            // unpaid and 15 paid; bonus 40 gives 0 unpaid and 30 paid, since Math.max keeps the
            // unpaid part from going negative.
            this.unpaidCount = Math.max(0, price - surplusPrice);
            this.paidCount = Math.min(price, surplusPrice);

            // Start time for the elapsed duration reported with a successful payment.
            this.startTime = System.currentTimeMillis();
            this.hostRef = new WeakReference<>(host);


            // The constructor uses the host's dialog, reader and book, so the session must be
            // created while the view is alive.
            getLoadingDialogOf(host).adjustButtonLayout();

            StatStartPayEvent statStartPayEvent = new StatStartPayEvent("user_unlock",
                    unpaidCount,
                    paidCount,
                    host.reader.getTrackNode(),
                    host.reader.getReadingBook());
            StatReporter.getInstance().sendEvent(statStartPayEvent);
        }

        @Override
        public void onSessionTry() throws Exception {
            UnlockRequest request = new UnlockRequest(this, account);
            // Runs the unlock call and stores the reply for onSessionSucceeded.
            purchaseResult = request.requestUnlock(bookId, chapterKey, false);
        }

        @Override
        public void onSessionSucceeded() {

            PaidChapterView host = hostRef.get();

            if (host == null) return;

            // A success, or error code 1008 in the reply data, counts as unlocked; the data is
            // read only when the result is not a success.
            boolean ok = false;
            if (SessionApi.isSuccess(purchaseResult.result)) {
                ok = true;
            } else if (purchaseResult.data.getErrorCode() == 1008) {
                // 1008 视为已解锁
                ok = true;
            }

            final ReadingBook readingBook = host.reader.getReadingBook();

            // Post-purchase work runs only for a LocalBook. It covers payment stats, the tracker's
            // user_pay event with the price in USD, recording the purchase with the cloud feature,
            // clearing the wait-to-unlock entry and adding the book to the shelf.
            if (ok && readingBook instanceof LocalBook) {
                // buy success.
                StatReporter.getInstance().reportPayment(
                        chapterKey,
                        unpaidCount,
                        paidCount,
                        host.reader.getTrackNode(),
                        getChapterIdOf(host),
                        System.currentTimeMillis() - startTime,
                        readingBook
                );
                FacebookTracker.logEventWithValue("user_pay", price, "USD");

                ChapterCloudFeature cloudChapter = (ChapterCloudFeature) host.reader;
                // The callback ignores both outcomes, so a failure to record the purchase is not
                // surfaced here.
                cloudChapter.purchaseChapter(bookId, chapterKey, purchaseResult.data, new TaskCallback<DkCloudPurchasedFiction>() {
                    @Override
                    public void onSuccess(DkCloudPurchasedFiction value) {
                    }

                    @Override
                    public void onError(int errCode, String msg) {

                    }
                });
                // In wait-to-unlock mode, the waiting-book entry for this chapter is unlocked too
                // when one exists.
                if (host.reader.supportWaitToUnlock()) {
                    WaitToUnlockBook book = FictionManager.sWrapper.get().findBook(readingBook.getBookUuid(), getReaderHostOf(host).getChapterIdByIndex(getChapterIdOf(host)));
                    if (book != null) {
                        FictionManager.sWrapper.get().unlockBook(book, null);
                    }
                }
                // Adds the book only if it can go on the shelf and is not already there; a toast
                // confirms when the add reports true.
                if (readingBook.isAddableToShelf()) {
                    if (!BookshelfManager.getInstance().containsBook(readingBook.getBookId())) {
                        host.reader.addToBookshelf(add -> {
                            if (add) {
                                MessageToast.makeText(host.getContext(), R.string.store__fiction_detail_added_to_bookshelf, Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                }
            }

            // Sent for every reply; the server message becomes the failure reason only when the
            // unlock did not count as ok.
            StatReporter.getInstance().sendEvent(new StatPayResultEvent(
                    "user_unlock",
                    chapterKey,
                    unpaidCount > 0,
                    paidCount > 0,
                    unpaidCount,
                    paidCount,
                    ok,
                    ok ? "" : purchaseResult.msg,
                    host.reader.getTrackNode(),
                    readingBook

            ));

            // Runs whether or not the unlock succeeded.
            getLoadingDialogOf(host).hideLoading();
            host.reader.setPageTurnEnabled(false);
        }

        @Override
        public void onSessionFailed() {
            PaidChapterView host = hostRef.get();
            if (host == null) return;

            getLoadingDialogOf(host).hideLoading();
            host.reader.setPageTurnEnabled(false);

            // A failed session is reported with the fixed reason network_error.
            StatReporter.getInstance().sendEvent(new StatPayResultEvent(
                    "user_unlock",
                    chapterKey,
                    unpaidCount > 0,
                    paidCount > 0,
                    unpaidCount,
                    paidCount,
                    false,
                    "network_error",
                    host.reader.getTrackNode(),
                    host.reader.getReadingBook()
            ));
        }
    }

    /**
     * 发送支付请求
     */
    public final void requestPurchase(final int price, final int surplusPrice) {
        // The account, book and chapter key are read from the current state at call time and
        // handed to the session, so later page changes do not alter this request.
        PersonalAccount account = AccountManager2.getInstance().getAccount(PersonalAccount.class);
        AccountSnapshot snapshot = new AccountSnapshot(account);

        long chapterId = getChapterId();
        String bookId = reader.getReadingBook().getBookUuid();
        String chapterKey = getReaderHost().getChapterIdByIndex(chapterId);

        PurchaseSession session = new PurchaseSession(snapshot, bookId, chapterKey, price, surplusPrice, this);
        session.open();
    }

    public final ChapterPurchaser getChapterPurchaser() {
        // Unchecked cast: the reader must implement ChapterPurchaser.
        return (ChapterPurchaser) reader;
    }

    /**
     * 显示全屏幕推荐页面
     */
    public final void showCollectionRewardCover(TocItem tocItem, CollectionRewardHelper.CollectionRewardLevel rewardLevel) {
        // The cover footer fills the page. footerView is replaced before dismissFooter runs, so on
        // the current page dismissFooter stops the new cover's reward animation.
        footerView = new ChapterEndRecommendView2(getContext(), reader.getReadingBook().getBookUuid(), tocItem, rewardLevel);
        if (imageDrawable == reader.getCurrentPageDrawable()) {
            dismissFooter();
        }
        addFullFooterView();
    }

    public final void setPendingUnlock() {
        // Together with pendingChapterKey, lets payForChapter start payment without a tap when it
        // later sees this same chapter key.
        unlockRequested = true;
        pendingChapterKey = getReaderHost().getChapterIdByIndex(getChapterId());
    }

    /**
     * 显示推荐页面
     */
    public final void showRecommend(long chapterId) {
        final List<FictionItem> chapterItems = reader.getChapterItems(chapterId);
        // With no items nothing is added, and footerView keeps whatever it held.
        if (chapterItems == null || chapterItems.isEmpty()) {
            return;
        }

        // Exposure is reported only when this page is the reader's current page.
        footerView = new ChapterEndRecommendView(getContext(), chapterItems);
        if (imageDrawable == reader.getCurrentPageDrawable()) { //锚点所在页面
            reportRecommendExposure(chapterItems);
        }
        addFooterView();
    }

    /**
     * 显示奖励详情
     */
    public final void showCollectionRewardList(List<FictionItem> items, String bookId, String bookShortId, String fictionId, CollectionRewardHelper.CollectionRewardLevel rewardLevel) {
        // On the current page, exposure and dismissFooter act on the new reward list view.
        footerView = new RecommendRewardView(getContext(), bookId, bookShortId, fictionId, items, rewardLevel);
        if (imageDrawable == reader.getCurrentPageDrawable()) { //锚点所在页面
            reportRecommendExposure(items);
            dismissFooter();
        }
        addFooterView();
    }

    public final void showCollectionRewardView(String bookId, String bookShortId, String fictionId, CollectionRewardHelper.CollectionRewardLevel rewardLevel) {
        footerView = new CollectionRewardView(getContext(), bookId, bookShortId, fictionId, rewardLevel);
        if (imageDrawable == reader.getCurrentPageDrawable()) { //锚点所在页面
            dismissFooter();
        }
        addFooterView();
    }

    public final void reportRecommendExposure(List<FictionItem> items) {
        // Reports nothing without a track node. Otherwise it sends one module exposure event, then
        // one book_exposure feed event per item.
        PageTrackNode pageNode = reader.getTrackNode();
        if (pageNode != null) {
            final StatEvent statEvent = new StatEvent("module_exposure");
            statEvent.addEventParam("module", "chapter_recommend");
            statEvent.addEventParam("type", "6");
            statEvent.addEventParam("position", 1);
            pageNode.report(Collections.singletonList(statEvent));

            for (FictionItem item : items) {
                FeedService.getInstance().trackEvent("book_exposure", item);
            }
        }
    }

    public final void addFooterView() {
        // Wraps its content height and centers vertically, with side margins from the 32px
        // dimension. In vertical scroll mode the bottom divider is shown as well.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.dkcommon__32px);
        lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.dkcommon__32px);
        addView(footerView, lp);
        if (reader.getPageAnimationMode() == PageAnimationMode.VSCROLL) {
            showDivider();
        }
    }

    public final void addFullFooterView() {
        // Same as addFooterView but fills the full height; used for the reward cover.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.dkcommon__32px);
        lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.dkcommon__32px);
        addView(footerView, lp);
        if (reader.getPageAnimationMode() == PageAnimationMode.VSCROLL) {
            showDivider();
        }
    }

    public void dismissFooter() {
        // Does not remove the footer. It tells a cover to stop its reward animation and a reward
        // view or list to refresh its reward, and leaves other footer types untouched.
        if (footerView == null) {
            return;
        }

        if (footerView instanceof ChapterEndRecommendView2) {
            ((ChapterEndRecommendView2) footerView).stopRewardAnimation();

        } else if (footerView instanceof CollectionRewardView) {
            ((CollectionRewardView) footerView).refreshReward();

        } else if (footerView instanceof RecommendRewardView) {
            ((RecommendRewardView) footerView).refreshReward();

        }
    }

    public final void showDivider() {
        // Built once with bottom gravity and a height from the 24px dimension; later calls only
        // make it visible again.
        if (dividerView == null) {
            dividerView = new View(getContext());
            dividerView.setBackgroundColor(getResources().getColor(R.color.dkcommon__000000_05));
            int dividerHeight = getResources().getDimensionPixelSize(R.dimen.dkcommon__24px);
            addView(dividerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight, Gravity.BOTTOM));
        }
        dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示全本下载页
     */
    public void showBlankPage() {
        hideBackground();
        // Padding is reapplied on every call, so layout changes reach an existing view. The text
        // takes the page's background color value.
        LayoutConfig layout = reader.getDocument().getLayoutConfig();
        if (blankView == null) {
            blankView = new DownloadFullBookView(getContext());
            addView(blankView);
        }
        blankView.setPadding(
                layout.getPadding().left,
                layout.getPadding().top,
                layout.getPadding().right,
                layout.getPadding().bottom
        );
        blankView.setVisibility(View.VISIBLE);
        blankView.setTextColor(getBackgroundColor());
    }

    public void showCollectionReward() {
        // The old footer is removed before the bounds check, so a page with empty bounds ends up
        // with no footer.
        hideBackground();
        if (footerView != null) {
            removeView(footerView);
        }
        long chapterId = getChapterId();
        if (imageDrawable.getBounds().isEmpty()) {
            return;
        }

        // Checked in order: without the cloud feature or without a reward level, plain
        // recommendations are shown. A TOC item gives the full-page cover, and a missing reward
        // fiction id shows nothing. Otherwise a reward list appears when items exist, and the
        // reward view alone when they don't.
        if (!(reader instanceof ChapterCloudFeature)) {
            showRecommend(chapterId);
            return;
        }

        final CollectionRewardHelper rewardHelper = ((ChapterCloudFeature) reader).getRewardHelper();
        final String chapterKey = ((ChapterCloudFeature) reader).getChapterIdByIndex(chapterId);
        final CollectionRewardHelper.CollectionRewardLevel rewardLevel = rewardHelper.getRewardLevel(chapterKey);
        if (rewardLevel == null) { // 无奖励
            showRecommend(chapterId);
            return;
        }

        final TocItem tocItem = rewardHelper.findTocItem(chapterKey);
        if (tocItem != null) {
            showCollectionRewardCover(tocItem, rewardLevel);
            return;
        }
        final List<FictionItem> chapterItems = reader.getChapterItems(chapterId);
        final String bookId = reader.getReadingBook().getBookUuid();
        final String fictionId = rewardHelper.findRewardFictionId(chapterKey);
        if (fictionId == null) {
            return;
        }

        if (chapterItems != null && !chapterItems.isEmpty()) {
            // The chapter key fills the bookShortId argument of both reward views.
            showCollectionRewardList(chapterItems, bookId, chapterKey, fictionId, rewardLevel);
        } else {
            showCollectionRewardView(bookId, chapterKey, fictionId, rewardLevel);
        }
    }

    public void showChapterError() {
        hideBackground();
        // Inflated and added once; later calls reuse it and reset the texts, colors and retry
        // listener.
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.reading__chapter_error_view, this, false);
            errorTitle = errorView.findViewById(R.id.reading__chapter_error_view__name);
            errorTip = errorView.findViewById(R.id.reading__chapter_error_view__tip);
            addView(errorView);
        }

        // The code is the current display state. 10 and 11 come from updateView's own cases, and
        // values of 10000 and above come from its custom-error branch.
        final int errorCode = displayState;
        final long chapterId = getChapterId();
        final String chapterKey = getReaderHost().getChapterIdByIndex(chapterId);
        StatReporter.getInstance().reportChapterError(errorCode, reader.getReadingBook(), chapterKey);

        switch (errorCode) {
            case 10:
                errorTip.setText(R.string.reading__chapter_error_view__drm_error);
                break;
            case 11:
                errorTip.setText(R.string.reading__chapter_error_view__content_error);
                StatReporter.getInstance().reportFictionDamaged(reader.getReadingBook(), chapterKey);
                break;
            case 11001:
                errorTip.setText(R.string.reading__chapter_error_view__nonetwork);
                break;
            case 11002:
                errorTip.setText(R.string.reading__chapter_error_view__exception);
                break;
            case 11003:
                errorTip.setText(R.string.reading__chapter_error_view__login_invalid);
                break;
            case 11005:
                errorTip.setText(R.string.reading__chapter_error_view__nolink);
                break;
            case 11006:
                errorTip.setText(R.string.reading__chapter_error_view__memory_error);
                break;
            case 11007:
            case 11008:
                errorTip.setText(R.string.reading__chapter_error_view__content_error);
                break;
            case 11009:
                errorTip.setText(R.string.reading__chapter_error_view__nonetwork);
                break;
            default:
                // 12000 以上为服务器错误码
                if (errorCode >= 12000) {
                    // For example, 12404 shows the server error text followed by 404. Codes
                    // between 10000 and 11999 that have no case show the generic unknown-error
                    // text with the code.
                    errorTip.setText(getResources().getString(R.string.reading__chapter_error_view__server_error) + (errorCode - 12000));
                } else {
                    errorTip.setText(getResources().getString(R.string.general__shared__unknown_error_code, errorCode));
                }
                break;
        }

        //对于独立本，只显示书名
        if (reader.getReadingBook().getBookType() != BookType.SERIAL) {
            errorTitle.setText(reader.getReadingBook().getTitle());
        } else { //连载本，显示章节名
            errorTitle.setText(getChapterTitle());
        }
        errorTitle.setTextColor(getBackgroundColor());
        errorTip.setTextColor(getThemeBackgroundColor());
        errorView.setVisibility(View.VISIBLE);
        // The listener is replaced on each call, so it acts on the error code captured by the
        // latest call.
        errorView.findViewById(R.id.reading__chapter_error_view__retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While reader.isClosed() is true, retry does nothing.
                if (reader.isClosed()) return;

                // A DRM error restarts the book download; the cast needs a LocalBook.
                if (errorCode == 10) { //DRM错误，重新下载资源
                    ((LocalBook) reader.getReadingBook()).startDownload(new OptionalValue<Boolean>());
                    return;
                }
                if (errorCode == 11003) { //登陆失效，重新登陆
                    // An expired login opens login; only a successful login calls
                    // setKeepScreenOn(false).
                    AccountManager2.getInstance().loginAccount(PersonalAccount.class, new AccountManager.LoginCallback() {
                        @Override
                        public void onLoginSuccess(AccountInfo accountInfo) {
                            reader.setKeepScreenOn(false);
                        }

                        @Override
                        public void onLoginFailed(AccountInfo accountInfo, String message) {

                        }
                    });
                    return;
                }
                // 11009 notifies the serial book about this chapter, then falls through to
                // setKeepScreenOn(false) like the other codes.
                if (errorCode == 11009) {
                    ((SerialBook) reader.getReadingBook()).onChapterEvent(chapterKey);
                }
                //内容错误，切换下载限速并移除章节后重试
                if (errorCode == 11) {
                    // A content error flips the shared download throttle flag and removes this
                    // chapter from the serial book.
                    SerialBook.setDownloadThrottled(!SerialBook.isDownloadThrottled());
                    ((SerialBook) reader.getReadingBook()).onChaptersRemoved(Arrays.asList(chapterKey));
                }
                reader.setKeepScreenOn(false);
            }
        });
    }

    public void showContent() {
        // Hides every overlay first, so that only what this method shows is visible afterwards.
        hideBackground();
        //合适的位置添加contentview
        if (!hasMatchingUnlockView()) {
            if (unlockView != null) {
                removeView(unlockView);
            }
            // A new view is built with the reader as host and added; a matching view only has its
            // chapter id updated.
            unlockView = createUnlockView(getContext(), reader, getChapterId());
            addView(unlockView);
        } else {
            unlockView.setChapterIndex(getChapterId());
        }

        unlockView.setChapterTitleColor(getBackgroundColor());
        unlockView.setChapterTitleText(getChapterTitle());
        unlockView.setChapterFont(getChapterFontFile());
        unlockView.setChapterBodyColor(getThemeBackgroundColor());
        // Title, colors, font, auto-pay state and layout style are reapplied on every call, so
        // theme or layout changes show up when the page is shown again.
        unlockView.refreshAutoPay();

        //尝试设置布局Layout
        final LayoutConfig layoutConfig = reader.getDocument().getLayoutConfig();
        final PageLayoutInfo pageLayoutInfo = reader.getDocument().getPageLayoutInfo();
        unlockView.applyStyle(layoutConfig, pageLayoutInfo);

        // With no price yet, the background shows and getPaymentInfo fills the holder from cache
        // or server, which calls back here. With a price, the view is shown, its preview is set
        // and payForChapter runs without a SKU.
        if (!paymentInfo.isSet()) {
            showBackground();
            getPaymentInfo();
        } else {
            unlockView.setVisibility(View.VISIBLE);
            unlockView.setPreview(paymentInfo.getValue());
            payForChapter(null, paymentInfo);
            UserSettings.getInstance().clearAll();
        }

        if (reader.getPageAnimationMode() == PageAnimationMode.VSCROLL) {
            showDivider();
        }
    }

    /**
     * 章节使用的字体文件
     */
    public final File getChapterFontFile() {
        // Books that are not serial always use the English font reader.
        String language = "en";
        if (reader.getReadingBook() instanceof SerialBook) {
            language = ((SerialBook) reader.getReadingBook()).getLanguage();
        }

        // Thai books use the Thai font preference and all others the English one. The marker
        // FONT_URI_DEFAULT, or a path whose file is missing, falls back to the system font file.
        // The Thai branch matches the marker ignoring case; the English branch matches it exactly.
        if (language.equalsIgnoreCase("th")) {
            final String fontUri = getReaderHost().getReadingPrefs().getThaiFontUri();
            final File defaultFile = DkReaderEnv.get().getSystemFontFileThai();
            if (fontUri.equalsIgnoreCase("FONT_URI_DEFAULT")) {
                return defaultFile;
            } else {
                File file = new File(Uri.parse(fontUri).getPath());
                if (file.exists()) {
                    return file;
                }
            }
            return defaultFile;
        } else {
            final String fontUri = getReaderHost().getReadingPrefs().getEnFontUri();
            final File defaultFile = DkReaderEnv.get().getSystemFontFileEn();
            if (fontUri.equals("FONT_URI_DEFAULT")) {
                return defaultFile;
            } else {
                File file = new File(Uri.parse(fontUri).getPath());
                if (file.exists()) {
                    return file;
                }
            }
            return defaultFile;
        }
    }

    /**
     * 页面状态：8 为付费页，9 为全本下载页，12 为预览推荐，10000 以上为章节错误
     */
    @Override
    public int getDisplayState() {
        // Base state 5 passes straight through. Every other state needs the book to be a
        // SerialBook, since the cast below is unchecked.
        int pageType = super.getDisplayState();
        if (pageType == 5) {
            return pageType;
        }
        SerialBook readingBook = (SerialBook) reader.getReadingBook();
        // For base 4, serial books and EPUB_OPF packages keep 4. Other books become 9 (full-book
        // download) when an auth check is needed, and 8 (pay) otherwise.
        if (pageType == 4) {
            if (readingBook.getBookType() == BookType.SERIAL) {
                return pageType;
            }
            if (readingBook.getBookPackageType() == BookPackageType.EPUB_OPF) {
                return pageType;
            }
            if (readingBook.getBookType() != BookType.SERIAL) {
                if (readingBook.needsAuthCheck()) {
                    return 9;
                }
                return 8;
            }
            if (readingBook.getLimitType() != BookLimitType.NONE) {
                return pageType;
            }
        } else if (pageType == 3) {
            // For base 3 the book type picks the resolver: getSerialPageType for serial books,
            // getEpubPageType for EPUB_OPF packages.
            if (readingBook.getBookType() == BookType.SERIAL) {
                pageType = getSerialPageType();
            } else if (readingBook.getBookPackageType() == BookPackageType.EPUB_OPF) {
                pageType = getEpubPageType();
            } else if (readingBook.getBookType() == BookType.SERIAL && readingBook.getLimitType() != BookLimitType.NONE) {
                FictionPageDrawable page = (FictionPageDrawable) this.imageDrawable;
                if (page.isPageLoaded() && page.isDrmProtected() && !readingBook.needsAuthCheck()) {
                    pageType = 8;
                }
            }

            // 书籍阅读权限检查，选择推荐的书籍
            if (pageType == 3 && isPreviewLimitReached()) {
                // Only a result still equal to 3 can become 12. For example, a serial page whose
                // chapter reports error 1004 in a paid book resolves to 8 and is never checked
                // against the preview limit.
                return 12;
            }
            return pageType;
        }

        // 书籍阅读权限检查，选择推荐的书籍
        if (pageType == 1 && isPreviewLimitReached()) {
            // Base state 1 can also become 12; every other base state is returned unchanged.
            return 12;
        }
        return pageType;
    }


    /**
     * 返回当前章节标题
     */
    public final String getChapterTitle() {
        // Falls back to the book title when the host has no title for this chapter or the title is
        // empty.
        String chapterTitle = getReaderHost().getChapterTitleByIndex(getChapterId());
        if (!TextUtils.isEmpty(chapterTitle)) {
            return chapterTitle;
        }
        return reader.getReadingBook().getTitle();
    }

    @Override
    public void hideBackground() {
        // Uses INVISIBLE rather than GONE or removal, so each overlay keeps its place and its show
        // method can make it visible again.
        super.hideBackground();
        if (blankView != null) {
            blankView.setVisibility(View.INVISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.INVISIBLE);
        }
        if (unlockView != null) {
            unlockView.setVisibility(View.INVISIBLE);
        }
        if (footerView != null) {
            footerView.setVisibility(View.INVISIBLE);
        }
        if (dividerView != null) {
            dividerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateView() {
        // State 4 does nothing here, and 7, 8, 9, 10–11 and 12 each go to their own show method.
        // State 0 replaces the payment holder, so any PaymentInfoSession still running drops its
        // reply, and then falls through to the base class.
        int currentMode = displayState;
        if (currentMode != 0) {
            if (currentMode == 4) {
                return;
            }
            switch (currentMode) {
                case 7:
                    showBackground();
                    return;
                case 8:
                    showContent();
                    return;
                case 9:
                    showBlankPage();
                    return;
                case 10:
                case 11:
                    showChapterError();
                    return;
                case 12:
                    showCollectionReward();
                    return;
                default:
                    break;
            }
        } else {
            //清空数据
            paymentInfo = new OptionalValue<>();
        }

        // Codes of 10000 and above, such as those built by getSerialPageType and getEpubPageType,
        // show the error page; everything else, including 0, is drawn by DecorFrameView.
        if (displayState >= 10000) { //自定义错误
            showChapterError();
        } else {
            super.updateView();
        }
    }
}
