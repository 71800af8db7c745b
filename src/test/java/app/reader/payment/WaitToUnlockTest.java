package app.reader.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.cloud.WaitToUnlockBook;
import com.evlerio.reader.domain.cloud.WaitToUnlockState;
import com.mellador.globalreader.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import account.AccountManager2;
import app.net.request.StoreServerConfig;
import app.task.callback.TaskCallback;
import app.util3.network.DownloadPolicy;
import stubserver.ReplacementServer;

/**
 * Wait-to-unlock from the app's start: the guest starts waiting for a locked chapter (the reader's
 * "wait for free" button), the entry shows up as a waiting book with one slot taken, and returning
 * it from the manager page frees the slot again.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitToUnlockTest {
    private ReplacementServer server;

    @Before
    public void startAppAgainstServer() throws Exception {
        server = ReplacementServer.start(0);
        DkEnv.get().setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 2);
        DkEnv.get().setPrefString(DkEnv.PrivatePref.STORE, "server_config_url", "127.0.0.1:" + server.port());
        DkEnv.get().commitPrefs();
        StoreServerConfig.init(DkEnv.get(), DownloadPolicy.getConfig());
        AppHost.launch(AppHost.launchIntent(null));
        waitFor(() -> !AccountManager2.getInstance2().getAccount(AnonymousAccount.class).isEmpty());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the call and waits for its callback; the answer is "ok" or "error <code> <message>". */
    private static String await(java.util.function.Consumer<TaskCallback<Void>> call) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        call.accept(new TaskCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                answer.set("ok");
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                answer.set("error " + errorCode + " " + errorMessage);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private static WaitToUnlockState state(FictionManager manager) throws InterruptedException {
        AtomicReference<WaitToUnlockState> state = new AtomicReference<>();
        manager.fetchWaitState(state::set);
        waitFor(() -> state.get() != null);
        return state.get();
    }

    @Test
    public void lockedChapterWaitsTakesASlotAndIsReturned() throws Exception {
        FictionManager manager = FictionManager.Companion.getManager();
        int max = state(manager).getMaxCount();
        assertTrue(max > 0);

        // Fiction 1001 lets readers wait 60 minutes for chapter 2 (its first locked chapter).
        assertEquals("ok", await(cb -> manager.addBook("1001", "2", "Chapter 3", "The Lantern Keeper", "", cb)));
        WaitToUnlockBook waiting = manager.getBookByUuid("1001");
        assertNotNull(waiting);
        assertTrue(waiting.isWaiting());
        assertEquals("2", waiting.getChapterId());
        assertEquals(max - 1, state(manager).getRemainCount());

        // A second wait for the same fiction is refused by the server.
        assertTrue(await(cb -> manager.addBook("1001", "3", "Chapter 4", "The Lantern Keeper", "", cb)).startsWith("error 4100"));

        assertEquals("ok", await(cb -> manager.returnBooks(Collections.singletonList(waiting), true, cb)));
        assertNull(manager.getBookByUuid("1001"));
        assertEquals(max, state(manager).getRemainCount());
    }
}
