package app.net.request;

import android.text.TextUtils;

import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.fiction.detail.FictionDetailView;
import app.store.feed.ChannelFeedPage;
import app.store.feed.FictionFeedPage;
import com.evlerio.reader.ui.general.web.StorePageController;

import com.evlerio.reader.DkPackageConfig;
import com.evlerio.reader.ReaderFeature;

import reader.url.ReaderUrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Routes store URLs either to native screens or embedded web pages.
 *
 * <p>Typical flow:
 *
 * <ol>
 *   <li>Normalize input URL via {@link BaseRouter#normalizeUrl(String)}</li>
 *   <li>Try native fiction topic/genre pages</li>
 *   <li>Try reader navigation, then the router's native override</li>
 *   <li>Fallback to {@link StorePageController}</li>
 * </ol>
 */
public class StoreRouter {

    /**
     * Opens a book detail route by book id.
     */
    public static String openBook(FeatureHost context, String bookId, PageTrackNode page) {
        // BookRouter turns the id into a fiction_detail route with source 2. The empty title means
        // no _t query is added on web fallback.
        return new BookRouter().open(context, bookId, "", page);
    }

    /**
     * Opens a fiction detail route with explicit source metadata.
     *
     * @param source source code used by the detail page.
     * @param bookId target book/fiction id.
     * @param sourceId source id.
     * @param page current page tracking node.
     */
    public static String openBookWithSource(FeatureHost context, int source, String bookId, String sourceId, String sensor, String opAttr, int readNext, PageTrackNode page) {
        DetailRouter router = new DetailRouter();
        // Must run before open, because normalizeUrl reads source when building the route and
        // openNative passes every field to FictionDetailView.
        router.setParams(source, sourceId, sensor, opAttr, readNext);
        return router.open(context, bookId, "", page);
    }

    /**
     * Books of one category open in the genre feed.
     */
    public static String openCategoryBooks(FeatureHost context, int categoryType, String categoryId, String gender,
                                           String status, String order, int page, PageTrackNode refer) {
        return openGenre(context, categoryId, refer);
    }

    public static String getBookUrl(FeatureHost context, String fictionId, PageTrackNode refer) {
        return StoreServerConfig.getInstance().bookUrl(fictionId, 2, "", refer == null ? "" : refer.getPageName());
    }

    /**
     * Opens a topic (subject) page, as its callers expect; answers its route.
     */
    public static String openTopicPage(FeatureHost context, String topicId, PageTrackNode refer) {
        return openTopic(context, topicId, refer);
    }

    /**
     * Opens a native fiction-topic route.
     */
    public static String openTopic(FeatureHost context, String topicId, PageTrackNode page) {
        return new TopicRouter().open(context, topicId, "", page);
    }

    /**
     * Opens a native fiction-genre route.
     */
    public static String openGenre(FeatureHost context, String genreId, PageTrackNode page) {
        return new GenreRouter().open(context, genreId, "", page);
    }


    /**
     * Genre page router.
     *
     * <p>Generates canonical fiction_genre path and delegates URL building/fallback
     * behavior to {@link BaseRouter}.
     */
    public static class GenreRouter extends BaseRouter {

        @Override
        public String normalizeUrl(String url) {
            // The id is appended as given. For example, "12" gives
            // "/store/fiction_genre?genre_id=12", which tryOpenGenre then matches and reads back.
            return super.normalizeUrl("/store/fiction_genre?genre_id=" + url);
        }
    }


    /**
     * Topic page router.
     *
     * <p>Generates canonical fiction_topic path and delegates URL building/fallback
     * behavior to {@link BaseRouter}.
     */
    public static class TopicRouter extends BaseRouter {

        @Override
        public String normalizeUrl(String url) {
            // The id is appended as given. For example, "7" gives
            // "/store/fiction_topic?topic_id=7", which tryOpenTopic then matches and reads back.
            return super.normalizeUrl("/store/fiction_topic?topic_id=" + url);
        }
    }


    /**
     * Fiction detail page router.
     *
     * <p>Generates canonical fiction_detail path with the configured source and
     * pushes the native detail page when the reader feature is available.
     */
    public static class DetailRouter extends BaseRouter {
        /**
         * Starts at 2, the same source BookRouter fixes in its route. setParams overwrites it.
         */
        public int source = 2;
        public String sourceId;
        public String sensor;
        public String opAttr;
        public int readNext;

        @Override
        public String normalizeUrl(String url) {
            // The book id fills source_id in the route. The sourceId field only reaches the native
            // FictionDetailView.
            return super.normalizeUrl("/store/fiction_detail?" + "&source=" + source + "&source_id=" + url + "&native_immersive=1&native_pull_up_show_bottom_view=0");
        }

        @Override
        public boolean openNative(FeatureHost context, String bookId, PageTrackNode refer, String title) {
            // Returning false lets open continue to the web page fallback.
            ReaderFeature readerFeature = context.getFeature(ReaderFeature.class);
            if (readerFeature != null) {
                readerFeature.pushPageSmoothly(
                        new FictionDetailView(context, source, sourceId, bookId, sensor, opAttr, readNext, refer),
                        null);
                return true;
            }
            return false;
        }

        public void setParams(int source, String sourceId, String sensor, String opAttr, int readNext) {
            this.source = source;
            this.sourceId = sourceId;
            this.sensor = sensor;
            this.opAttr = opAttr;
            this.readNext = readNext;
        }
    }


    /**
     * Book page router.
     *
     * <p>Canonicalizes book route to fiction_detail entry and prefers native
     * reader launch path before web fallback.
     */
    public static class BookRouter extends BaseRouter {

        @Override
        public String normalizeUrl(String url) {
            // Same route shape as DetailRouter, but the source is fixed at 2.
            return super.normalizeUrl("/store/fiction_detail?" + "&source=2&source_id=" + url + "&native_immersive=1&native_pull_up_show_bottom_view=0");
        }

        @Override
        public boolean openNative(FeatureHost context, String bookId, PageTrackNode refer, String title) {
            ReaderFeature readerFeature = context.getFeature(ReaderFeature.class);
            if (readerFeature != null) {
                // Opens the book itself in the reader instead of pushing a detail page. refer is
                // passed on for tracking.
                readerFeature.openBook(bookId, null, refer);
                return true;

            }
            return false;
        }

    }


    /**
     * Base URL canonicalization and fallback open flow.
     *
     * <p>This class centralizes:
     *
     * <ol>
     *   <li>relative/full URL normalization</li>
     *   <li>native-route override hooks</li>
     *   <li>reader-host navigation</li>
     *   <li>generic web-page fallback construction</li>
     * </ol>
     */
    public static class BaseRouter {

        /**
         * Relative routes follow this marker on the store base URL. For example, "/store/x"
         * becomes baseUrl + "/phone/#path=/store/x".
         */
        private static final String PATH_PREFIX = "/phone/#path=";

        /**
         * Native route hook; the base router has none.
         */
        public boolean openNative(FeatureHost context, String key, PageTrackNode refer, String title) {
            return false;
        }

        /**
         * Builds the store web page for the given route.
         */
        public final StorePageController createWebPage(FeatureHost context, String url, String title, String pageName) {
            // The controller comes from the factory set in DkPackageConfig. pageName, not title,
            // becomes the _t query in the loaded URL.
            StorePageController webPage = DkPackageConfig.storeWebControllerFactory.buildStorePageController(context);
            webPage.loadUrl(buildWebUrl(url, pageName));
            webPage.setPageTitle(title);
            return webPage;
        }

        /**
         * Normalizes route URL by:
         *
         * <ul>
         *   <li>keeping absolute URLs unchanged</li>
         *   <li>prefixing slash for relative route keys</li>
         * </ul>
         *
         * @param url route key or URL.
         * @return normalized URL string.
         */
        public String normalizeUrl(String url) {
            // Anything beginning with "http", including "https", counts as absolute and is kept as
            // is. A null url throws here.
            if (url.startsWith("http")) {
                return url;
            }
            if (!url.startsWith("/")) {
                // "store/x" becomes "/store/x", so it joins cleanly after PATH_PREFIX.
                return "/" + url;
            }
            return url;

        }

        /**
         * Builds final web URL for fallback page rendering.
         *
         * <p>Absolute URLs are returned as-is. Relative routes are wrapped with
         * store web host and the {@code _t} query (when provided).
         *
         * @param url normalized route URL.
         * @param title optional value appended GBK-encoded as {@code _t} query.
         * @return absolute url for webview page.
         */
        public String buildWebUrl(String url, String title) {
            String webUrl = url;
            if (!TextUtils.isEmpty(title)) {
                try {
                    // Joined with "&", which relies on the route already carrying a query, as the
                    // subclass routes do. If GBK is unsupported, webUrl stays without _t.
                    webUrl = url + "&_t=" + URLEncoder.encode(title, "GBK");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // This tests url, not webUrl, so adding _t never changes whether the store host is
            // prefixed.
            if (!url.startsWith("http")) {
                webUrl = StoreServerConfig.getInstance().baseUrl() + PATH_PREFIX + webUrl;
            }
            return webUrl;
        }


        /**
         * Opens route with fallback chain.
         *
         * <ol>
         *   <li>native topic/genre pages</li>
         *   <li>reader feature navigate-by-url</li>
         *   <li>native override via {@link #openNative(FeatureHost, String, PageTrackNode, String)}</li>
         *   <li>store web page push fallback</li>
         * </ol>
         *
         * @param context host feature context.
         * @param rawUrl unnormalized route URL used by reader feature.
         * @param title optional page title.
         * @param refer current page tracking node.
         * @return normalized route URL, or the raw URL when the reader navigated to it.
         */
        public String open(FeatureHost context, String rawUrl, String title, PageTrackNode refer) {
            // The normalized URL drives topic/genre matching and the web fallback. The raw URL
            // goes to navigate and openNative, so subclasses receive the bare id.
            String url = normalizeUrl(rawUrl);
            // Topic is tried before genre, so a URL containing both markers opens as a topic.
            if (tryOpenTopic(context, url, refer)) {
                return url;
            }
            if (tryOpenGenre(context, url, refer)) {
                return url;
            }
            ReaderFeature readerFeature = context.getFeature(ReaderFeature.class);
            // True means the reader handled the raw URL itself. The caller then gets rawUrl back
            // instead of the normalized one.
            if (readerFeature.navigate(rawUrl, refer, true, null)) {
                return rawUrl;
            }
            if (openNative(context, rawUrl, refer, title)) {
                return url;
            }
            StorePageController webPage = createWebPage(context, url, title, refer.getPageName());
            // Routes carrying native_fullscreen=1 are shown without a title bar.
            webPage.setHasTitle(!url.contains("native_fullscreen=1"));
            readerFeature.pushPageSmoothly(webPage, null);
            return url;
        }

        /**
         * Tries to open genre page natively from query param {@code genre_id}.
         *
         * @return {@code true} when native genre view is pushed.
         */
        public final boolean tryOpenGenre(FeatureHost context, String url, PageTrackNode refer) {
            // Substring match anywhere in the URL, not only in the path.
            if (url.contains("fiction_genre")) {
                try {
                    String genreId = ReaderUrlUtils.getParamFromUrl(url, "genre_id");
                    FictionFeedPage genreView = new FictionFeedPage(context, genreId, refer);
                    ReaderFeature readerFeature = context.getFeature(ReaderFeature.class);
                    readerFeature.pushPageSmoothly(genreView, null);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }

        /**
         * Tries to open topic page natively from query param {@code topic_id}.
         *
         * @return {@code true} when native topic view is pushed.
         */
        public final boolean tryOpenTopic(FeatureHost context, String url, PageTrackNode refer) {
            if (url.contains("fiction_topic")) {
                try {
                    // Same handling as tryOpenGenre: any exception from here on yields false and
                    // open continues.
                    String topicId = ReaderUrlUtils.getParamFromUrl(url, "topic_id");
                    ChannelFeedPage topicView = new ChannelFeedPage(context,
                            topicId, refer);
                    ReaderFeature readerFeature = context.getFeature(ReaderFeature.class);
                    readerFeature.pushPageSmoothly(topicView, null);
                    return true;
                } catch (Exception e) {
                    return false;
                }

            }


            return false;
        }
    }
}
