/*
 * Robolectric tests of the wait-to-unlock flow: FictionManager's calls against PayApp's server,
 * and the wait-unlock manager page on the main screen. startApp starts a fresh PayApp for each
 * test, and its server is stopped afterwards. await and state turn asynchronous callbacks into
 * return values: the answer is stored in an AtomicReference, and PayApp.waitFor polls until it is
 * non-null. The tests compare the server's remaining slot count before adding a waiting book,
 * after adding it and after returning it. They also check the manager page's top margin and the
 * recommendations shown on an empty waiting list.
 */
package app.reader.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.domain.cloud.WaitToUnlockState;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.payment.PayApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.task.callback.TaskCallback;
import reader.overlay.ThemeProvider;
import store.waitunlock.SubControllerAdapter;
import store.waitunlock.WaitUnlockController;
import store.waitunlock.WaitUnlockPage;

/**
 * Wait-to-unlock from the app's start: the guest starts waiting for a locked chapter (the reader's
 * "wait for free" button), the entry shows up as a waiting book with one slot taken, and returning
 * it from the manager page frees the slot again.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitToUnlockTest {
    /**
     * Holds the started app, whose main activity and server the tests use.
     */
    private PayApp app;

    @Before
    public void startApp() throws Exception {
        app = PayApp.start();
    }

    @After
    public void stopServer() {
        // Stops the server that PayApp.start began, so each test starts against a new one.
        app.server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        PayApp.waitFor(condition);
    }

    /** Runs the call and waits for its callback; the answer is "ok" or "error <code> <message>". */
    private static String await(java.util.function.Consumer<TaskCallback<Void>> call) throws InterruptedException {
        // The callback may run on another thread than the polling one; the AtomicReference makes
        // its write visible to the poll.
        AtomicReference<String> answer = new AtomicReference<>();
        call.accept(new TaskCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                answer.set("ok");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // An error becomes a string such as "error 4100 <message>", so tests can match the
                // code with startsWith.
                answer.set("error " + errorCode + " " + errorMessage);
            }
        });
        // Returns only once one of the two callbacks has set the answer.
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private static WaitToUnlockState state(FictionManager manager) throws InterruptedException {
        AtomicReference<WaitToUnlockState> state = new AtomicReference<>();
        // fetchWaitState reports through a consumer; the method reference stores what it gets, and
        // the poll waits until that is non-null.
        manager.fetchWaitState(state::set);
        waitFor(() -> state.get() != null);
        return state.get();
    }

    @Test
    public void lockedChapterWaitsTakesASlotAndIsReturned() throws Exception {
        FictionManager manager = FictionManager.Companion.getManager();
        // The slot maximum is read first, so later counts can be compared with it: one add leaves
        // max - 1 slots, and the return brings the count back to max.
        int max = state(manager).getMaxCount();
        assertTrue(max > 0);

        // Fiction 1001 lets readers wait 60 minutes for chapter 2 (its first locked chapter).
        assertEquals("ok", await(cb -> manager.addBook("1001", "2", "Chapter 3", "The Lantern Keeper", "", cb)));
        // The waiting entry is looked up by the fiction id 1001.
        WaitToUnlockBook waiting = manager.getBookByUuid("1001");
        assertNotNull(waiting);
        assertTrue(waiting.isWaiting());
        assertEquals("2", waiting.getChapterId());
        assertEquals(max - 1, state(manager).getRemainCount());

        // A second wait for the same fiction is refused by the server.
        assertTrue(await(cb -> manager.addBook("1001", "3", "Chapter 4", "The Lantern Keeper", "", cb)).startsWith("error 4100"));

        // Returns the single waiting entry; afterwards the lookup gives null and every slot is
        // free again.
        assertEquals("ok", await(cb -> manager.returnBooks(Collections.singletonList(waiting), true, cb)));
        assertNull(manager.getBookByUuid("1001"));
        assertEquals(max, state(manager).getRemainCount());
    }

    @Test
    public void aSecondWaitingBookIsStillThereWhenTheCacheIsReadAgain() throws Exception {
        FictionManager manager = FictionManager.Companion.getManager();
        // Two fictions wait at once, so two slots are taken before the store is reset.
        assertEquals("ok", await(cb -> manager.addBook("1001", "2", "Chapter 3", "The Lantern Keeper", "", cb)));
        assertEquals("ok", await(cb -> manager.addBook("1004", "2", "Chapter 3", "Beyond the Glass Dunes", "", cb)));

        // As at the next start: an unloaded store is filled from the account's cache.
        manager.mFictions = new FictionManager.FictionStore();
        // The store was replaced by an empty FictionStore, so both lookups succeed only if
        // syncPurchasedFictions refills it with both entries, the second one included.
        assertEquals("ok", await(manager::syncPurchasedFictions));
        assertNotNull(manager.getBookByUuid("1001"));
        assertNotNull(manager.getBookByUuid("1004"));
    }

    @Test
    public void waitUnlockPageListsWaitingBookAndEditModeReturnsIt() throws Exception {
        FictionManager manager = FictionManager.Companion.getManager();
        int max = state(manager).getMaxCount();
        assertEquals("ok", await(cb -> manager.addBook("1001", "2", "Chapter 3", "The Lantern Keeper", "", cb)));

        // The shelf header's entry, from the main screen's page.
        ReaderFeature reader = ((FeatureHost) app.main).getFeature(ReaderFeature.class);
        // Launched from a view inside the main activity, so the page joins the page stack that
        // reader.getTopPage reads.
        View tabBar = AppHost.findView(app.main, "surfing__surfing_navigate_view__tab");
        WaitUnlockController.launch(tabBar.getContext(), new PageTrackNode("bookshelf"));
        // The launch completes asynchronously; the page is used only once it is the reader's top
        // page.
        waitFor(() -> reader.getTopPage() instanceof WaitUnlockController);
        WaitUnlockController page = (WaitUnlockController) reader.getTopPage();
        // the pages sit below the theme's top offset, the status bar
        int top = ((FeatureHost) app.main).getFeature(ThemeProvider.class).getTheme().getPagePaddingTop();
        // The margin is checked on the view pager's parent, not on the pager itself.
        View pager = (View) AppHost.findView(app.main, "id_general_countdown_viewpager2").getParent();
        assertTrue(top > 0);
        // The margin must equal the theme's page top padding; a 63-pixel status bar, for example,
        // gives a 63-pixel top margin.
        assertEquals(top, ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).topMargin);

        ((ViewPager2) AppHost.findView(app.main, "id_general_countdown_viewpager2")).setCurrentItem(1, false);
        // Pager page 1 holds the waiting list; the wait ends once an item's title reads The
        // Lantern Keeper.
        waitFor(() -> {
            View title = AppHost.findView(app.main, "store__wait_unlock_item_book_title");
            return title != null && "The Lantern Keeper".equals(((TextView) title).getText().toString());
        });

        // Edit mode, select all, delete: the page asks, then returns them.
        page.editActivePages();
        // Lets edit mode's views appear before their buttons are clicked.
        AppHost.idle();
        assertTrue(AppHost.click(app.main, "personal__unlock_manager_view__select"));
        assertTrue(AppHost.click(app.main, "personal__unlock_manager_view__delete"));
        // After the dialog is confirmed the return runs asynchronously, so the test waits for the
        // entry to vanish before checking the count.
        assertTrue(AppHost.click(app.main, "dkcommon__free_dialog_box__ok"));
        waitFor(() -> manager.getBookByUuid("1001") == null);
        assertEquals(max, state(manager).getRemainCount());
    }

    @Test
    public void anEmptyListAfterAFailedLoadShowsTheRecommendations() throws Exception {
        ReaderFeature reader = ((FeatureHost) app.main).getFeature(ReaderFeature.class);
        View tabBar = AppHost.findView(app.main, "surfing__surfing_navigate_view__tab");
        WaitUnlockController.launch(tabBar.getContext(), new PageTrackNode("bookshelf"));
        waitFor(() -> reader.getTopPage() instanceof WaitUnlockController);
        ViewPager2 pager = (ViewPager2) AppHost.findView(app.main, "id_general_countdown_viewpager2");
        // Sub-controller 1 is the waiting list's page, the same index the pager is moved to below.
        WaitUnlockPage waiting = ((SubControllerAdapter) pager.getAdapter()).subControllers.get(1);

        // A load of the waiting list fails (the retry state), then the list comes back empty.
        waiting.showRefreshState();
        // The page is switched to only after the retry state is set, so it is first shown in that
        // state.
        pager.setCurrentItem(1, false);
        BooleanSupplier recommended = () -> {
            // The recommendations list is looked up inside the waiting page's own content view. It
            // counts only when it is shown, has an adapter and holds at least one item.
            RecyclerView list = waiting.getContentView().findViewById(com.evlerio.store.R.id.reading_recommend_bottom_card_free_book);
            return list != null && list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        };
        waitFor(recommended);
        // Checked once more after the wait, so a failure carries a message naming what was
        // missing.
        assertTrue("recommended fictions shown", recommended.getAsBoolean());
    }
}
