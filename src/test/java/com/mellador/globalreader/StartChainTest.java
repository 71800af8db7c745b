/*
 * Tests the app's start chain in Robolectric, from the launcher activity started through AppHost
 * against the replacement server. Before each test, setUp starts the server and resets the static
 * consent and readiness state in DkEnv and AppPreferences, so each launch behaves like a first
 * run. Each test launches the activity, often taps consent through agreed, and then checks the
 * resulting screens, tabs, deep links, pages or stored settings. The helpers find views by
 * resource entry name through AppHost.
 */
package com.mellador.globalreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.ui.general.web.WebPageController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.ThreadPoolExecutor;

import app.bookshelf.model.BookshelfManager;
import app.context.weak.FeatureHost;
import app.launch.WonderAppConfig;
import app.reader.curl.AppPreferences;
import app.store.feed.ChannelFeedPage;
import app.store.feed.FeedService;
import app.util2.TaskExecutors;
import com.mellador.globalreader.surfing.SearchController;
import stubserver.ReplacementServer;

/**
 * The start chain's jobs, from the launcher activity as the app starts it (AppHost), with the
 * replacement server as the app's API server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * These are resource entry names that AppHost resolves to views. AGREE is the consent button,
     * TAB_BAR is the tab bar whose children are the tabs, and TABS is the container whose children
     * are the tab pages.
     */
    private static final String AGREE = "splash__access_dialog__agree";
    private static final String TAB_BAR = "surfing__surfing_navigate_view__tab";
    private static final String TABS = "surfing__surfing_home_content_view__tabs_view";

    /**
     * The coldStart test replaces this server partway through, so tearDown stops the field's
     * current value rather than the server setUp started.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // A first run: no consent stored yet.
        DkEnv.get().setWebAccessConfirmed(false);
        AppPreferences.getInstance().setPrivacyAccepted(false);
        // Clearing appReady makes DkEnv.isReady reflect only this test's initialisation.
        DkEnv.appReady = false;
        // Nothing left over from the activities of an earlier test waits for the app to be ready.
        DkEnv.readyTasks.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Taps consent and waits for the tab bar. The test fails if the button is missing or the bar
     * never appears, so callers always get the main screen.
     */
    private static Activity agreed(ActivityController<? extends Activity> controller) throws Exception {
        Activity activity = controller.get();
        assertTrue(AppHost.click(activity, AGREE));
        assertTrue(AppHost.waitFor(() -> AppHost.findView(activity, TAB_BAR) != null));
        return activity;
    }

    /**
     * Returns the index of the single selected tab, or -1 if none is selected. A second selected
     * child fails the assertion at 157. For example, tabs 0, 1 and 2 with only tab 1 selected give
     * 1.
     */
    private static int selectedTab(Activity activity) {
        ViewGroup tabBar = (ViewGroup) AppHost.findView(activity, TAB_BAR);
        int selected = -1;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if (tabBar.getChildAt(i).isSelected()) {
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }

    /**
     * Counts the page children that are VISIBLE. The tab test expects exactly one for each
     * selected tab.
     */
    private static int visiblePages(Activity activity) {
        ViewGroup tabs = (ViewGroup) AppHost.findView(activity, TABS);
        int visible = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                visible++;
            }
        }
        return visible;
    }

    @Test
    public void coldStartBecomesReadyOnceConsentIsGiven() throws Exception {
        // A new process: the environment is made for this app, no shelf or feed service yet (an
        // environment made before ends its background init first).
        assertTrue(AppHost.waitFor(() -> ((ThreadPoolExecutor) TaskExecutors.CACHED_POOL).getActiveCount() == 0));
        // With these singletons cleared, createInstance below builds the environment anew, the way
        // a fresh process would.
        DkEnv.instance = null;
        BookshelfManager.instance = null;
        FeedService.instanceHolder.set(null);
        // The background init stops at the shelf while the user taps consent right away.
        synchronized (BookshelfManager.class) {
            WonderAppConfig.createInstance(RuntimeEnvironment.getApplication());
            server.stop();
            server = AppHost.startServer();
            assertEquals("app.launch.WonderAppConfig", DkEnv.get().getClass().getName());
            Activity activity = AppHost.launch(AppHost.launchIntent(null)).get();
            assertTrue(AppHost.click(activity, AGREE));
            assertTrue(DkEnv.get().isWebAccessConfirmed());
            assertFalse(DkEnv.isReady());
        }

        // The app-ready tasks (the shelf's among them) run once the background init is done.
        assertTrue(AppHost.waitFor(DkEnv::isReady));
        assertNotNull(FeedService.getInstance());
    }

    @Test
    public void consentIsAskedOnceAndStored() throws Exception {
        ActivityController<? extends Activity> first = AppHost.launch(AppHost.launchIntent(null));
        assertNotNull(AppHost.findView(first.get(), AGREE));
        agreed(first);
        assertTrue(DkEnv.get().isWebAccessConfirmed());
        // The first activity is finished before the second launch, so only the stored consent can
        // keep the dialog from showing again.
        first.pause().stop().destroy();

        Activity second = AppHost.launch(AppHost.launchIntent(null)).get();
        assertNull(AppHost.findView(second, AGREE));
        assertTrue(AppHost.waitFor(() -> AppHost.findView(second, TAB_BAR) != null));
    }

    @Test
    public void refusedPermissionDoesNotStopTheLaunch() throws Exception {
        // The gate has not been granted and its dialog was shown today: the request is refused.
        Class<?> gateClass = Class.forName("com.zalratec.util.permission.PermissionGate");
        // The gate is reached by its class name through its static getInstance and its public
        // granted field.
        Object gate = gateClass.getMethod("getInstance").invoke(null);
        gateClass.getField("granted").setBoolean(gate, false);
        DkEnv.get().setPrefLong(DkEnv.PrivatePref.GLOBAL, "last_permission_dialog", System.currentTimeMillis());

        agreed(AppHost.launch(AppHost.launchIntent(null)));
        // The launch reaches the tab bar, yet the refused request leaves granted false.
        assertFalse(gateClass.getField("granted").getBoolean(gate));
    }

    @Test
    public void mainScreenHasThreeTabsEachShowingItsPage() throws Exception {
        Activity activity = agreed(AppHost.launch(AppHost.launchIntent(null)));
        ViewGroup tabBar = (ViewGroup) AppHost.findView(activity, TAB_BAR);
        assertEquals(3, tabBar.getChildCount());
        // An empty shelf: LaunchTabHelper starts on the store.
        assertEquals(1, selectedTab(activity));

        // The order 0, 2, 1 visits every tab and ends on tab 1, the store tab it started on. Each
        // click waits until that tab is selected and exactly one page is visible.
        for (int tab : new int[] {0, 2, 1}) {
            tabBar.getChildAt(tab).performClick();
            assertTrue(AppHost.waitFor(() -> selectedTab(activity) == tab && visiblePages(activity) == 1));
        }
    }

    @Test
    public void deepLinksOpenTheirTab() throws Exception {
        DkEnv.get().setWebAccessConfirmed(true);
        // The index of each link is the tab it must select: 0 for bookshelf, 1 for store, 2 for
        // personal.
        String[] links = {"wonderfic://bookshelf", "wonderfic://store", "wonderfic://personal"};
        for (int tab = 0; tab < links.length; tab++) {
            ActivityController<? extends Activity> controller = AppHost.launch(AppHost.launchIntent(links[tab]));
            Activity activity = controller.get();
            // The lambda needs an effectively final copy of the loop index.
            int expected = tab;
            assertTrue(links[tab], AppHost.waitFor(() -> AppHost.findView(activity, TAB_BAR) != null
                    && selectedTab(activity) == expected));
            // Each activity is destroyed before the next link is launched.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void storeLinkOpensItsPage() throws Exception {
        assertTrue(linkOpens("https://www.example.com/store/fiction_topic?topic_id=1", ChannelFeedPage.class));
    }

    @Test
    public void aDetailLinkWithAWordForItsPositionOpensAsAWebPage() throws Exception {
        assertTrue(linkOpens("https://www.example.com/store/fiction_detail?source_id=1001&book_position=top", WebPageController.class));
    }

    @Test
    public void storeSearchLinkOpensTheSearch() throws Exception {
        assertTrue(linkOpens("wonderfic://store/search?key=moon", SearchController.class));
    }

    @Test
    public void envChangeActivityWritesTheServerSetting() throws Exception {
        DkEnv.get().setWebAccessConfirmed(true);
        // The test waits for the app to be ready before the activity writes the setting.
        assertTrue(AppHost.waitFor(DkEnv::isReady));
        Robolectric.buildActivity(EnvChangeActivity.class, new Intent().putExtra("env", 1)).setup();
        AppHost.idle();
        // Since the read defaults to 1, a result of 3 shows that env 1 wrote 3 under
        // server_config_key.
        assertEquals(3, DkEnv.get().getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 1));

        Robolectric.buildActivity(EnvChangeActivity.class, new Intent().putExtra("env", 7)).setup();
        AppHost.idle();
        // Env 7 leaves the stored value at 3.
        assertEquals(3, DkEnv.get().getPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 1));
    }

    /** Whether the app, started with the link (web access confirmed), puts a page of that type on top. */
    private static boolean linkOpens(String link, Class<?> page) throws Exception {
        DkEnv.get().setWebAccessConfirmed(true);
        Activity activity = AppHost.launch(AppHost.launchIntent(link)).get();
        // The launched activity is cast to FeatureHost to reach the ReaderFeature whose top page
        // is checked.
        ReaderFeature feature = ((FeatureHost) activity).getFeature(ReaderFeature.class);
        // If waitFor gives up, this returns false instead of failing, so each caller's assertTrue
        // reports the link.
        return AppHost.waitFor(() -> page.isInstance(feature.getTopPage()));
    }
}
