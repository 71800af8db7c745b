/*
 * Acts as the store's FeedService. install puts one instance into FeedService.instanceHolder and
 * getInstance casts it back, so install must run before getInstance is used. Store links go
 * through dispatchNavigation, which parses the path and either pushes detail or feed pages through
 * pushPageMaybeAnimated or hands book ids to ReaderFeature. The tracking methods report a plain
 * stat event plus at most one variant, prefixed by the book's free-reading mode. Search hot words
 * are fetched through a WebSession and cached in a shared list.
 */
package app.net.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.evlerio.reader.NavUtils;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebQueryResult;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.cloud.DkCloudPurchasedFiction;
import com.evlerio.reader.ui.store.StoreService;
import com.evlerio.reader.ui.store.data.cms.FeedItem;
import com.evlerio.reader.ui.store.fiction.data.FictionItem;

import app.analytics.stat.StatReporter;
import app.bookshelf.model.ReadingBook;
import app.context.weak.ActivityCallbacks;
import app.context.weak.ActivityChecks;
import app.context.weak.FeatureContextWrapper;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.view.WebViewHelper;
import app.epub.render.EpubPosition;
import app.main.reader.domain.open.BookOpenOptions;
import app.fiction.detail.FictionDetailView;
import app.session.SessionConfig;
import app.store.feed.ChannelFeedPage;
import app.store.feed.FeedService;
import app.util.UrlResolver;
import app.util2.UiThreads;
import app.util2.ValueCallback2;
import reader.overlay.PageNavigator;
import reader.overlay.ThemeProvider;
import reader.url.ReaderUrlUtils;
import store.fiction.feed.FreeUnlockSupport;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StoreNavigator extends FeedService {
    /**
     * Filled from the session callback, and read and shuffled in fetchKeywords. A copy-on-write
     * list lets iteration proceed on a snapshot even while another thread replaces the contents.
     */
    private final CopyOnWriteArrayList<String> hotWords = new CopyOnWriteArrayList<>();

    public static StoreNavigator getInstance() {
        // If install has not run, this returns whatever instanceHolder already holds, cast to
        // StoreNavigator.
        return ((StoreNavigator) FeedService.instanceHolder.get());
    }

    public static void install() {
        // A failure while creating or storing the instance is only printed, and the holder keeps
        // its previous value.
        try {
            FeedService.instanceHolder.set(new StoreNavigator());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchKeywords(final ValueCallback2<List<String>> callback) {
        // After one successful fetch the network is not used again. The cached list is shuffled in
        // place and passed itself, not a copy, so the caller also sees later shuffles.
        if (!this.hotWords.isEmpty()) {
            Collections.shuffle(this.hotWords);
            callback.onValue(this.hotWords);
            return;
        }
        // Calls made before the first fetch completes each open their own session. If the result
        // is unsuccessful or the session fails, the callback is never invoked.
        WebSession session = new WebSession(SessionConfig.sessionConfig) {
            public WebQueryResult<List<String>> result = new WebQueryResult<>();

            @Override
            public void onSessionSucceeded() {
                if (this.result.isSuccess()) {
                    StoreNavigator.this.hotWords.clear();
                    StoreNavigator.this.hotWords.addAll(this.result.data);
                    // This first caller gets the fetched list; later callers get hotWords.
                    callback.onValue(this.result.data);
                }
            }

            @Override
            public void onSessionTry() throws Exception {
                this.result = new StoreService(this, null).getSearchPresetWords();
            }

            @Override
            public void onSessionFailed() {}
        };
        session.open();
    }

    @Override
    public UrlResolver getUrlResolver() {
        // A new resolver is created on each call.
        return new NavUtils();
    }

    @Override
    public int getThemeColor(Context context) {
        return FeatureContextWrapper.findHostContext(context).getFeature(ThemeProvider.class).getTheme().getColor();
    }

    @Override
    public void initialize(FeatureHost host) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse("wonderfic://store"));
        // host must be a Context, or this cast throws ClassCastException. The store intent starts
        // only when at least one activity resolves it and an Activity can be found from the
        // context; otherwise nothing happens.
        Context context = (Context) host;
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            Activity activity = ActivityChecks.findActivity(context);
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void trackShelfBookEvent(String event, ReadingBook fiction, Map<String, Serializable> params) {
        // The plain event is always reported first. At most one variant follows, checked in the
        // order limited free, wait to unlock, ad unlock. For event "click" on a limited-free book,
        // "click" and "limit_free_click" are both reported with the same params.
        StatReporter.getInstance().reportEvent(event, params);
        if (fiction.getLimitedFreeStatus().isFree()) {
            StatReporter.getInstance().reportEvent("limit_free_" + event, params);
        } else if (fiction.canWaitToUnlock()) {
            StatReporter.getInstance().reportEvent("wait_for_free_" + event, params);
        } else if (fiction.supportsAdUnlock()) {
            StatReporter.getInstance().reportEvent("ad_unlock_" + event, params);
        }
    }

    @Override
    public void trackPurchasedFictionEvent(String event, DkCloudPurchasedFiction fiction, PageTrackNode nodeContainer) {
        Map<String, Serializable> params = new HashMap<>();
        params.put("book_id", fiction.getBookUuid());
        params.put("book_name", fiction.getTitle());
        params.put("book_author", fiction.getAuthorLine());
        if (nodeContainer != null) {
            params.put("page_name", nodeContainer.getPageName());
            params.put("source", nodeContainer.getSource());
            // Module params are added last, so a module key equal to "page_name" or "source"
            // overrides the value set above.
            params.putAll(nodeContainer.getModuleEventParams());
        }
        StatReporter.getInstance().reportEvent(event, params);
    }

    @Override
    public void trackEvent(String appEvent, FeedItem item) {
        Map params = item.statParams();
        StatReporter.getInstance().reportEvent(appEvent, params);
        // Items that do not implement FreeUnlockSupport report only the plain event; otherwise the
        // variant order matches trackShelfBookEvent.
        if (item instanceof FreeUnlockSupport) {
            FreeUnlockSupport unlock = (FreeUnlockSupport) item;
            if (unlock.isLimitedFree()) {
                StatReporter.getInstance().reportEvent("limit_free_" + appEvent, params);
            } else if (unlock.supportWaitToUnlock()) {
                StatReporter.getInstance().reportEvent("wait_for_free_" + appEvent, params);
            } else if (unlock.supportAdUnlock()) {
                StatReporter.getInstance().reportEvent("ad_unlock_" + appEvent, params);
            }
        }
    }

    @Override
    public boolean dispatchNavigation(FeatureHost host, String url, Object ctx, boolean animated, Runnable onComplete) {
        Uri uri = Uri.parse(url);
        // A path "/fiction/123" becomes "fiction/123". A URI with no path is treated as an empty
        // path, which matches no branch and returns false.
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        String pageName;
        // ctx becomes the page name only when it is a String. null, other types and the empty
        // string all give an "intent" track node.
        if (ctx instanceof String) {
            pageName = (String) ctx;
        } else {
            pageName = "";
        }
        PageTrackNode trackNode = new PageTrackNode(TextUtils.isEmpty(pageName) ? "intent" : pageName);
        ReaderFeature reader = host.getFeature(ReaderFeature.class);
        // Prefixes are tested against the path without its leading '/'.
        if (path.equals("debug")) {
            // The link counts as handled either way, but WebView debugging is turned on only in a
            // debuggable build.
            if ((((Context) host).getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebViewHelper.setWebContentsDebuggingEnabled(true);
            }
            return true;
        } else if (path.startsWith("fiction/") && path.length() > 8) {
            openFictionId(host, path.substring(8), trackNode, animated, onComplete);
            return true;
        } else if (path.startsWith("fiction_topic/") && path.length() > 14) {
            // Topic links and list links both open a ChannelFeedPage, using the rest of the path
            // as its id.
            openTopicOrList(host, path.substring(14), trackNode, animated, onComplete);
            return true;
        } else if (path.startsWith("fiction_list/") && path.length() > 13) {
            openTopicOrList(host, path.substring(13), trackNode, animated, onComplete);
            return true;
        } else if (!path.startsWith("open")) {
            return false;
        } else {
            String id = uri.getQueryParameter("id");
            String uuid = uri.getQueryParameter("book_id");
            String fiction = uri.getQueryParameter("fiction_id");
            // The id comes from "id", then "book_id", then "fiction_id". Each later one is used
            // only when the earlier ones are empty.
            if (TextUtils.isEmpty(id)) {
                if (!TextUtils.isEmpty(uuid)) {
                    id = uuid;
                } else {
                    id = fiction;
                }
            }
            long chapterIndex = ReaderUrlUtils.getChapterIndex(uri);
            long paraIndex = ReaderUrlUtils.getParaIndex(uri);
            long atomIndex = ReaderUrlUtils.getAtomIndex(uri);
            boolean isAdd = ReaderUrlUtils.isAddToBookshelf(uri);
            // A chapter index of zero or less gives no anchor, so the book opens without a start
            // position. Otherwise the paragraph and atom indexes from the URI complete the
            // position.
            BookOpenOptions anchor = chapterIndex <= 0 ? null : new BookOpenOptions(new EpubPosition(chapterIndex, "", paraIndex, atomIndex));
            if (!TextUtils.isEmpty(id)) {
                // The book gets a fresh "intent" track node, not the trackNode built from ctx, and
                // the link counts as handled.
                reader.openBook(id, anchor, isAdd, animated, new PageTrackNode("intent"));
                return true;
            }
            return false;
        }
    }

    @Override
    public void openCategoryBooks(FeatureHost host, int categoryType, String categoryId, String gender, String status, String order,
            int page, PageTrackNode nodeContainer) {
        StoreRouter.openCategoryBooks(host, categoryType, categoryId, gender, status, order, page, nodeContainer);
    }

    @Override
    public void openFictionItem(FeatureHost host, FictionItem item, PageTrackNode container) {
        // Uses the animated push with no completion callback, as do the other short overloads.
        openFictionItem(host, item, container, true, null);
    }

    @Override
    public void openFictionId(FeatureHost host, String fictionId, PageTrackNode nodeContainer) {
        openFictionId(host, fictionId, nodeContainer, true, null);
    }

    @Override
    public void openFictionListWithData(FeatureHost host, String listId, String fictionId, String pageId, String moduleId, int initialIndex,
            List<FictionItem> list, PageTrackNode nodeContainer) {
        openFictionListWithData(host, listId, fictionId, pageId, moduleId, initialIndex, list, nodeContainer, true, null);
    }

    @Override
    public String getBookUrl(FeatureHost host, String lastId, PageTrackNode nodeContainer) {
        return StoreRouter.getBookUrl(host, lastId, nodeContainer);
    }

    @Override
    public String openTopicPage(FeatureHost host, String topicId, PageTrackNode nodeContainer) {
        return StoreRouter.openTopicPage(host, topicId, nodeContainer);
    }

    public final void pushPageMaybeAnimated(FeatureHost host, ActivityCallbacks page, boolean animated, Runnable onComplete) {
        // An animated push hands onComplete to the navigator. Otherwise the page is pushed at once
        // and onComplete is posted to the main thread rather than run inline.
        if (animated) {
            host.getFeature(PageNavigator.class).pushPageSmoothly(page, onComplete);
            return;
        }
        host.getFeature(PageNavigator.class).pushPage(page);
        UiThreads.postToMain(onComplete);
    }

    public final void openFictionItem(FeatureHost host, FictionItem item, PageTrackNode container, boolean animated, Runnable onComplete) {
        FictionDetailView page = new FictionDetailView(host, 2, item, container);
        pushPageMaybeAnimated(host, page, animated, onComplete);
    }

    public final void openFictionId(FeatureHost host, String id, PageTrackNode container, boolean animated, Runnable onComplete) {
        FictionDetailView page = new FictionDetailView(host, 2, id, container);
        pushPageMaybeAnimated(host, page, animated, onComplete);
    }

    // The detail view takes the first two string arguments in swapped order.
    public final void openFictionListWithData(FeatureHost host, String lastId, String id, String label, String customTitle, int customIndex, List<FictionItem> list,
            PageTrackNode trackNode, boolean animated, Runnable onComplete) {
        FictionDetailView view = new FictionDetailView(host, 2, id, lastId, label, customTitle, customIndex, list, trackNode);
        pushPageMaybeAnimated(host, view, animated, onComplete);
    }

    public final void openTopicOrList(FeatureHost host, String id, PageTrackNode trackNode, boolean animated, Runnable onComplete) {
        ChannelFeedPage page = new ChannelFeedPage(host, id, trackNode);
        pushPageMaybeAnimated(host, page, animated, onComplete);
    }

    @Override
    public void openFictionDetail(FeatureHost host, int source, String listId, String fictionId, String pageId,
                                  String moduleId, int position, PageTrackNode node) {
        // Null ids become empty strings and a negative position becomes 0, so position -1 opens at
        // index 0. The push is always animated and has no completion callback.
        FictionDetailView page = new FictionDetailView(host, source, fictionId, listId == null ? "" : listId,
                pageId == null ? "" : pageId, moduleId == null ? "" : moduleId, Math.max(position, 0), node);
        pushPageMaybeAnimated(host, page, true, null);
    }

    @Override
    public void openTopic(FeatureHost host, String topicId, PageTrackNode node) {
        StoreRouter.openTopic(host, topicId, node);
    }

    @Override
    public void openGenre(FeatureHost host, String genreId, PageTrackNode node) {
        StoreRouter.openGenre(host, genreId, node);
    }

    @Override
    public boolean isReady() {
        // Always reports ready, with no setup to wait for.
        return true;
    }
}
