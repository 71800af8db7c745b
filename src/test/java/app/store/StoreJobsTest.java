/*
 * Robolectric tests of the store's Discover tab, run from the app's start against a replacement
 * server on 127.0.0.1. Before each test, setUp clears the bookshelf singleton, starts the server
 * and marks web access as confirmed. store() then launches on the store link and waits until
 * exactly one WebView exists. The WebViews run no script, so dk looks up the object registered as
 * Dk, calls its method by reflection and idles the looper so posted work runs. Other tests drive
 * the native pages the store leads to: the fiction detail, chapter list, genre and topic feeds,
 * search, language picker, header entries, and the refresh list and loading view.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evlerio.reader.BookOpener;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.general.LoadingCircleView;
import com.evlerio.reader.ui.store.view.RefreshListView;
import com.evlerio.store.R;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.personal.settings.LanguageAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.core.feature.book.render.RenderConfig;
import app.core.scope.PageTrackNode;
import app.reader.curl.AppPreferences;
import app.context.weak.FeatureContextWrapper;
import app.reader.curl.ReaderPageBase;
import app.store.feed.FeedService;
import stubserver.ReplacementServer;

/**
 * The Discover tab's jobs from the app's start (the launcher activity with the replacement server).
 * The store's web pages run no script under Robolectric, so the page's calls are made on the
 * registered Dk interface, as the page's script makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    /**
     * Started for each test in setUp and stopped in tearDown; its port is used to build the URLs
     * the tests expect.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        // Drops the shared instance, so this test does not start with the shelf an earlier test
        // left behind.
        BookshelfManager.instance = null;
        server = AppHost.startServer();
        // the privacy consent of an earlier start
        DkEnv.get().setWebAccessConfirmed(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app opened at the Discover tab, once its first server tab shows its store page. */
    private static Activity store() throws Exception {
        Activity activity = AppHost.launch(AppHost.launchIntent("wonderfic://store")).get();
        // Only the first tab makes its page at start, so exactly one WebView is expected; the
        // other tabs make theirs when first shown.
        assertTrue(AppHost.waitFor(() -> webViews(activity).size() == 1));
        return activity;
    }

    private static List<WebView> webViews(Activity activity) {
        // Gathers WebViews from each window root that AppHost.windows returns, not only from the
        // activity's content view.
        List<WebView> found = new ArrayList<>();
        for (View root : AppHost.windows(activity)) {
            collect(root, found);
        }
        return found;
    }

    /**
     * Depth-first walk: a WebView is added and not searched further, while other view groups are
     * searched child by child in order. The list therefore follows layout order, which is why
     * get(0) is the first tab's page.
     */
    private static void collect(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Calls a method of the page's Dk interface the way the page's script would. */
    private static Object dk(WebView webView, String method, Object... args) throws Exception {
        // Robolectric's shadow keeps each object passed to addJavascriptInterface under its name;
        // null means the page never registered Dk.
        Object bridge = Shadows.shadowOf(webView).getJavascriptInterface("Dk");
        assertNotNull(bridge);
        // Picks the first public method whose name and parameter count match; argument types are
        // not checked, so overloads with the same count are not told apart.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                Object result = m.invoke(bridge, args);
                // The bridge method may post work to the main looper; idling runs that work before
                // the result is checked.
                AppHost.idle();
                return result;
            }
        }
        // Reached only when no method matches both the name and the argument count.
        throw new AssertionError("no Dk." + method);
    }

    private static boolean shows(Activity activity, String text) throws InterruptedException {
        // Polls the screen description, so the text may appear some time after the action.
        return AppHost.waitFor(() -> AppHost.describe(activity).contains(text));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void discoverTabLoadsEachServerTabAsAStorePageWithDk() throws Exception {
        Activity activity = store();
        String screen = AppHost.describe(activity);
        assertTrue(screen, screen.contains("Featured") && screen.contains("Fantasy") && screen.contains("Mystery"));
        // the selected tab's bold label ends within its tab
        TextView featured = AppHost.findShown(activity, TextView.class, "Featured");
        // The line's left edge, minus the horizontal scroll, plus the measured width of the bold
        // label must fit the view's width. For example, left 12, scroll 0 and text 80 in a
        // 100-wide view give 92, which passes.
        assertTrue(featured.getLayout().getLineLeft(0) - featured.getScrollX() + featured.getPaint().measureText("Featured") <= featured.getWidth());
        // a tab makes its page when it is first shown
        ViewPager2 pager = (ViewPager2) AppHost.findView(activity, "id_general_store_viewpager2");
        // Tabs 1 and 2 are shown in turn; after tab n the WebView count must reach n + 1, so tab 2
        // makes it 3.
        for (int tab = 1; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            // Copied into an effectively final local, because the lambda cannot capture the
            // changing loop variable.
            int shown = tab + 1;
            assertTrue(AppHost.waitFor(() -> webViews(activity).size() == shown));
        }
        for (WebView webView : webViews(activity)) {
            String url = Shadows.shadowOf(webView).getLastLoadedUrl();
            // Every page must load the store path on the local server with a contentId parameter.
            assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/novelh5/store?contentId="));
            assertNotNull(Shadows.shadowOf(webView).getJavascriptInterface("Dk"));
        }
    }

    @Test
    public void dkCallsActOnTheShelfAndTheClient() throws Exception {
        WebView page = webViews(store()).get(0);
        // isBookInLibrary answers one flag per comma-separated id, in order: "0,0" before the add,
        // and "1,0" once 1001 is added.
        assertEquals("0,0", dk(page, "isBookInLibrary", "{\"bookId\":\"1001,1002\"}"));
        assertEquals(true, dk(page, "addBookToLibrary", "{\"fictionId\":\"1001\",\"title\":\"The Lantern Keeper\"}"));
        assertEquals("1,0", dk(page, "isBookInLibrary", "{\"bookId\":\"1001,1002\"}"));
        // getClientInfo answers with a string that carries a device_id field.
        assertTrue(((String) dk(page, "getClientInfo")).contains("device_id"));
    }

    @Test
    public void dkMessagesAreAnsweredThroughNotifyWeb() throws Exception {
        WebView page = webViews(store()).get(0);
        // The message id m7 must come back as notifyWeb's first argument, followed by 0, with the
        // fiction's data in the script.
        dk(page, "fetchFictionDetail", "{\"msgid\":\"m7\",\"params\":{\"bookUuid\":\"1001\"}}");
        assertTrue(AppHost.waitFor(() -> {
            // Only the last evaluated script is kept, so a later evaluation would hide this
            // answer.
            String script = Shadows.shadowOf(page).getLastEvaluatedJavascript();
            return script != null && script.startsWith("javascript:notifyWeb(\"m7\",0,") && script.contains("The Lantern Keeper");
        }));
    }

    @Test
    public void dkOpenShowsTheFictionDetailFromTheServer() throws Exception {
        Activity activity = store();
        // A relative fiction_detail path whose source_id is 1001 opens that fiction's native
        // detail, filled from the server.
        dk(webViews(activity).get(0), "open", "{\"url\":\"/store/fiction_detail?source=2&source_id=1001\"}");
        assertTrue(shows(activity, "The Lantern Keeper"));
        assertTrue(shows(activity, "Mira Holt"));
        assertTrue(shows(activity, "the last lantern that still answers to a name"));
        assertTrue(shows(activity, "4 chapters"));
        assertTrue(AppHost.click(activity, "store__fiction_detail_view__chapters"));
        assertTrue(shows(activity, "Chapter 1: The Last Lantern"));
        // reversed, then back in order through the current tab: the icon offers reversing again
        assertTrue(AppHost.click(activity, "general__chapter_tab_free_view__sort_icon"));
        assertTrue(AppHost.click(activity, "general__chapter_tab_free_view__current"));
        ImageView sort = (ImageView) AppHost.findView(activity, "general__chapter_tab_free_view__sort_icon");
        // Robolectric records the resource a drawable was created from, which is compared with the
        // reverse-sort icon.
        assertEquals(R.drawable.general__chapters_view__reverse_sort, Shadows.shadowOf(sort.getDrawable()).getCreatedFromResId());
        // Back closes the chapter list and returns to the detail, where the shelf and Read buttons
        // are.
        activity.onBackPressed();
        AppHost.idle();
        assertTrue(AppHost.click(activity, "store__fiction_detail_view__add_to_bookshelf"));
        assertTrue(AppHost.waitFor(() -> BookshelfManager.getInstance().isInBookshelf("1001")));
        // the EPUB reader is not run here: the opener only records what it is asked to open
        List<ReadingBook> opened = new ArrayList<>();
        // Installed before Read is clicked, so the click reaches this opener; returning null means
        // no reader page is built.
        BookOpener.instanceHolder.set(new BookOpener() {
            @Override
            public ReaderPageBase open(Context baseContext, ReadingBook book, RenderConfig paint, ErrorHandler errorHandler) {
                opened.add(book);
                return null;
            }
        });
        assertTrue(AppHost.click(activity, "store__fiction_detail_view__tv_read"));
        // Opening happens after the click returns, so the recorded count is polled.
        assertTrue(AppHost.waitFor(() -> opened.size() == 1));
        assertEquals("1001", opened.get(0).getFictionId());
    }

    @Test
    public void dkOpenSendsCoinsStoreToThePurchaseScreenAndOtherPathsToAWebPage() throws Exception {
        Activity activity = store();
        WebView page = webViews(activity).get(0);
        dk(page, "open", "{\"url\":\"/coins_store\"}");
        // The coins_store path starts an activity instead of showing a page;
        // getNextStartedActivity returns the intent that Robolectric recorded.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mellador.globalreader.payment.MakePurchaseActivity", started.getComponent().getClassName());
        dk(page, "open", "{\"url\":\"/hs/market/topic/limited\",\"title\":\"Limited\"}");
        // Other paths are resolved against the local server's base; any WebView whose last loaded
        // URL matches passes.
        String url = "http://127.0.0.1:" + server.port() + "/hs/market/topic/limited";
        assertTrue(AppHost.waitFor(() -> webViews(activity).stream()
                .anyMatch(w -> url.equals(Shadows.shadowOf(w).getLastLoadedUrl()))));
    }

    @Test
    public void dkOpenShowsTopicAndGenreFeeds() throws Exception {
        Activity activity = store();
        WebView page = webViews(activity).get(0);
        // Genre 14's feed lists Beyond the Glass Dunes; back closes it before the topic feed is
        // opened.
        dk(page, "open", "{\"url\":\"/store/fiction_genre?genre_id=14\"}");
        assertTrue(shows(activity, "Beyond the Glass Dunes"));
        activity.onBackPressed();
        AppHost.idle();
        dk(page, "open", "{\"url\":\"/store/fiction_topic?topic_id=limited\"}");
        assertTrue(shows(activity, "The Quiet House on Vell Street"));
        // a book tapped in the feed opens its detail with its intro
        AppHost.clickText(activity, "The Quiet House on Vell Street");
        // The intro view exists only once the detail has loaded from the server, so the test waits
        // for it before reading it.
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "store__fiction_detail_view_intro__tv_intro") != null));
        assertTrue(((TextView) AppHost.findView(activity, "store__fiction_detail_view_intro__tv_intro")).getText().toString().startsWith("Every clock"));
    }

    @Test
    public void searchFromTheStoreBarShowsResultsAndAnEmptyQuerySearchesTheHint() throws Exception {
        Activity activity = store();
        // the bar's hint, the server's preset word, is handed to the search page that the bar opens
        assertTrue(AppHost.waitFor(() -> ((TextView) AppHost.findView(activity, "general__shared__search_bar_hint")).length() > 0));
        assertTrue(AppHost.click(activity, "store_tab_search_view"));
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "general__shared__search_bar_edit") != null));
        EditText edit = (EditText) AppHost.findView(activity, "general__shared__search_bar_edit");
        assertTrue(shows(activity, "Trending"));
        edit.setText("the lantern");
        // Sends the search action as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = AppHost.findView(activity, "general__search_view__list");
        assertTrue(AppHost.waitFor(() -> AppHost.find(results, TextView.class, "The Lantern Keeper") != null));
        // the whole phrase is searched, not its first word ("the" is in the other fictions too)
        assertEquals(1, ((RefreshListView) results).getRecyclerView().getAdapter().getItemCount());
        // the results take the place of the landing sections
        assertNull(AppHost.findView(activity, "general__search_view__trending_header"));
        // With the box emptied, a search copies the hint into the box as the query. The hint is
        // checked to be non-empty first, so the equality cannot pass on two empty strings.
        edit.setText("");
        String hint = edit.getHint().toString();
        assertFalse(hint.isEmpty());
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(hint, edit.getText().toString());
    }

    @Test
    public void aSearchLinkSearchesItsKeyword() throws Exception {
        Activity activity = store();
        // The link goes through the reader feature's navigate; %20 decodes to a space, so the box
        // must read "the lantern".
        FeatureContextWrapper.findHostContext(activity).getFeature(ReaderFeature.class)
                .navigate("wonderfic://store/search?key=the%20lantern", null, false, null);
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "general__search_view__list") != null
                && AppHost.find(AppHost.findView(activity, "general__search_view__list"), TextView.class, "The Lantern Keeper") != null));
        assertEquals("the lantern", ((EditText) AppHost.findView(activity, "general__shared__search_bar_edit")).getText().toString());
    }

    @Test
    public void aTrendingSubjectOpensItsTopicFeed() throws Exception {
        Activity activity = store();
        assertTrue(AppHost.click(activity, "store_tab_search_view"));
        AppHost.clickText(activity, "Free for a limited time");
        // The trending subject opens a separate feed list; the test waits for the list, then for
        // the book to load into it.
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, "free_store__selection_sub_view__list") != null));
        View feed = AppHost.findView(activity, "free_store__selection_sub_view__list");
        assertTrue(AppHost.waitFor(() -> AppHost.find(feed, TextView.class, "The Quiet House on Vell Street") != null));
    }

    @Test
    public void storeLinksRouteToNativePages() throws Exception {
        Activity activity = store();
        // dispatchNavigation returns whether a handler took the link; this link opens fiction
        // 1003's native detail.
        boolean handled = FeedService.getInstance().dispatchNavigation(
                FeatureContextWrapper.findHostContext(activity), "wonderfic://store/fiction/1003", "test", false, null);
        assertTrue(handled);
        assertTrue(shows(activity, "The Quiet House on Vell Street"));
    }

    @Test
    public void aLinkToAFictionTheServerDoesNotHaveLeavesItsDetailLoadingWithoutACrash() throws Exception {
        Activity activity = store();
        // The link is accepted even though the server has no fiction 9999.
        assertTrue(FeedService.getInstance().dispatchNavigation(
                FeatureContextWrapper.findHostContext(activity), "wonderfic://store/fiction/9999", "test", false, null));
        // the app reports the detail's load as failed (the server's answer counts the reports)
        String stat = "http://127.0.0.1:" + server.port() + "/discovery/stat/successRate?event=detail_loading_result";
        // Polls the server's counting endpoint until it reports one failure. An IOException is
        // rethrown unchecked because the supplier cannot throw checked exceptions.
        assertTrue(AppHost.waitFor(() -> {
            try (InputStream in = new URL(stat).openStream()) {
                return new String(in.readAllBytes()).contains("\"fail\":1");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }));
        // Runs any remaining posted UI work before the detail's views are checked.
        AppHost.idle();
        // no fiction to show: the detail keeps its spinner, its content and bottom bar hidden
        assertNotNull(AppHost.findView(activity, "store__fiction_detail_view__ll_loading"));
        assertNull(AppHost.findView(activity, "store__fiction_detail_view__scroll_view"));
        assertNull(AppHost.findView(activity, "store__fiction_detail_view__rl_bottom"));
    }

    @Test
    public void aDetailLinkResolvedOverAnOpenPageOpensTheDetail() throws Exception {
        Activity activity = store();
        // A genre feed is opened first, so the detail below has to open over a page that is
        // already shown.
        dk(webViews(activity).get(0), "open", "{\"url\":\"/store/fiction_genre?genre_id=14\"}");
        assertTrue(shows(activity, "Beyond the Glass Dunes"));
        // a banner's link goes through the feed service's resolver (NavUtils)
        FeedService.getInstance().getUrlResolver().resolveUrl(activity, "/store/fiction_detail?source=2&source_id=1001&list_id=hot", new PageTrackNode("banner"));
        // The extra list_id parameter does not stop the detail for source_id 1001 from opening.
        assertTrue(shows(activity, "The Lantern Keeper"));
    }

    @Test
    public void pickingAnotherLanguageAndThenTheCurrentOneAgainKeepsTheCurrentOne() throws Exception {
        Activity activity = store();
        // The stored language index before the picker opens; it must be the same at the end.
        int index = AppPreferences.getInstance().getLanguageIndex();
        assertTrue(AppHost.click(activity, "store_tab_switch_lang_view"));
        RecyclerView list = (RecyclerView) AppHost.findView(activity, "store_switch_lang_recycler_view");
        int current = ((LanguageAdapter) list.getAdapter()).getSelectedPosition();
        // Clicks a row other than the current one, then the current one again: row 0 when current
        // is 1, otherwise row 1. For example, current 0 clicks row 1 and then row 0.
        for (int row : new int[]{current == 1 ? 0 : 1, current}) {
            // findViewHolderForAdapterPosition returns null for a row that is not bound, so both
            // rows must already be laid out.
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            AppHost.idle();
        }
        assertTrue(AppHost.click(activity, "store_switch_lang_button_submit"));
        // the app does not restart in the other language
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The saved index must be unchanged after the submit.
        assertEquals(index, AppPreferences.getInstance().getLanguageIndex());
    }

    @Test
    public void theDiscoverHeaderEntriesSitAboveTheStorePage() throws Exception {
        Activity activity = store();
        // Filled with the pager's x and y on screen; index 1 is its top edge.
        int[] page = new int[2];
        AppHost.findView(activity, "id_general_store_viewpager2").getLocationOnScreen(page);
        int right = 0;
        for (String id : new String[]{"store__tab_header_view__countdown", "store_tab_switch_lang_view", "store_tab_gift_tips_bg"}) {
            View entry = AppHost.findView(activity, id);
            int[] at = new int[2];
            entry.getLocationOnScreen(at);
            // Each entry's bottom must sit at or above the pager's top, and its left edge at or
            // right of the previous entry's right edge. The three therefore sit left to right
            // without overlap; right starts at 0 for the first entry.
            assertTrue(id, at[1] + entry.getHeight() <= page[1] && at[0] >= right);
            right = at[0] + entry.getWidth();
        }
    }

    @Test
    public void aListWhoseRefreshEndsAtOnceRefreshesAndLoadsMoreAgain() throws Exception {
        // shown over the store, whose context gives the list its theme
        ViewGroup page = (ViewGroup) AppHost.findView(store(), "id_general_store_viewpager2").getParent();
        // Added to the view tree so that it is attached like a list shown on screen.
        RefreshListView list = new RefreshListView(page.getContext(), null);
        page.addView(list);
        int[] calls = new int[2];
        // The refresh ends inside its own callback; a count of 2 shows that a second pull still
        // refreshes after an immediate stop.
        list.setPullDownRefreshCallback(() -> {
            calls[0]++;
            list.stopRefreshing();
        });
        list.setLoadMoreListener(() -> {
            calls[1]++;
            list.finishLoadMore();
        });
        for (int pull = 0; pull < 2; pull++) {
            // Each pull is a touch down at y 0, a short move to 50, a long drag to 1000 and a
            // release at 1000.
            for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
                // Events go straight to the refresh layout's onTouchEvent, skipping any
                // interception by parent views.
                list.getRefreshLayout().onTouchEvent(MotionEvent.obtain(0, 0, step[0], 0, step[1], 0));
            }
            AppHost.idle();
        }
        assertEquals(2, calls[0]);
        // Load-more is triggered twice through the state's callback; each call finishes at once,
        // so the second must also reach the listener.
        list.loadState.callback.onLoadMore();
        list.loadState.callback.onLoadMore();
        assertEquals(2, calls[1]);
    }

    @Test
    public void aShownLoadingViewGivenAnotherStyleShowsOneSpinner() {
        // A loading view shown with style 2 and then switched to style 1 must still hold a single
        // child view and stay visible.
        LoadingCircleView loading = new LoadingCircleView(RuntimeEnvironment.getApplication(), 2);
        loading.show();
        loading.setLoadingStyle(1);
        assertEquals(1, loading.getChildCount());
        assertEquals(View.VISIBLE, loading.getVisibility());
    }
}
