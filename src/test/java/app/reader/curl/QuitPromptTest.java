package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.readerbase.R;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.payment.PayApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.bookshelf.model.BookshelfManager;
import app.epub.render.EpubDocument;
import app.epub.render.EpubPosition;
import app.epub.render.FictionPageDrawable;
import app.reader.payment.PaymentStore;
import f.d.a.dialog.FreeDialog;
import reader.cloudconfig.CloudConfigManager;

/**
 * From the app's start, leaving a store fiction: the reader's quit prompts stop after two; and the
 * chest after a fiction's free chapters pays its reward once the chapter after them is read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuitPromptTest {
    private PayApp app;

    @Before
    public void startApp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = PayApp.start();
        WebSession.setAccessEnabled(true);
    }

    @After
    public void stopServer() {
        app.server.stop();
    }

    @Test(timeout = 180000)
    public void leavingShowsAtMostTwoPromptsThenTheReaderCloses() throws Exception {
        // today's reading under way (its id, which the reading task carries; nothing in the app sets
        // it yet), six minutes of the ten the server's reading task asks: the reminder is due
        PaymentStore.getInstance3().setTodayReadingUuid("reading-today");
        CloudConfigManager.getInstance().reloadConfigs();
        PayApp.waitFor(() -> CloudConfigManager.getInstance().getTaskConfig().getActiveReadingTask() != null);
        PaymentStore.getInstance3().setTodayReadingTotalTime(TimeUnit.MINUTES.toMillis(6));
        ReaderPageBase page = AppHost.openOffTheShelf(app.main, "1002");

        // first the reading task's reminder, then (the book is not on the shelf) add to shelf
        app.main.onBackPressed();
        assertTrue(AppHost.describe(app.main), AppHost.waitFor(() -> AppHost.findView(app.main, "reading__reading_reward_reminder") != null));
        AppHost.clickText(app.main, app.main.getString(R.string.reading__reading_reward_abandon));
        AppHost.clickText(app.main, app.main.getString(R.string.reading__shared__add_to_bookshelf_no));

        // two shown: the reader goes without the recommendation prompt, whose two a day are left
        assertTrue(AppHost.describe(app.main), AppHost.waitFor(() -> AppHost.findShown(app.main, ReaderPanelHost.class, null) == null));
        assertNull(AppHost.findShown(app.main, FreeDialog.class, null));
        DkReaderEnv env = DkReaderEnv.get();
        assertTrue(env.canShowReadingQuitRecommendDialog() && env.canShowReadingQuitRecommendDialog());
        assertFalse(BookshelfManager.getInstance().containsBook(page.book.getBookId()));
    }

    @Test(timeout = 180000)
    public void theChestAfterTheFreeChaptersPaysItsRewardOnceTheNextChapterIsRead() throws Exception {
        // 100 coins bought
        PayApp.buyCoins("token-quit-chest");
        ReaderPageBase page = AppHost.openOffTheShelf(app.main, "1001");
        ChapterCloudFeature reader = (ChapterCloudFeature) page.callbacks;
        EpubDocument document = (EpubDocument) page.document;

        // chapter 3 (after the two free ones) unlocked with coins
        reader.seekTo(document.getChapterAnchor(2, 0));
        PaidChapterView locked = (PaidChapterView) page.panelHost.pageDecor;
        PayApp.waitFor(() -> locked.unlockView != null && locked.unlockView.getVisibility() == View.VISIBLE && locked.unlockView.balanceState != -1);
        locked.unlockView.unlockButton.performClick();
        PayApp.waitFor(() -> {
            AppHost.draw(app.main);
            return ((FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable()).getKernelPage().getTextContent().startsWith("Chapter 3");
        });

        // chapter 2 read to its end: the chest, its first level ready
        reader.seekTo(document.getChapterAnchor(1, 0));
        StringBuilder seen = new StringBuilder();
        boolean chest = AppHost.waitFor(() -> {
            AppHost.draw(app.main);
            PaidChapterView decor = (PaidChapterView) page.panelHost.pageDecor;
            seen.setLength(0);
            seen.append("status ").append(decor.getStatus()).append(" footer ").append(decor.footerView).append(" page ").append(page.currentPage.getStart().toJson());
            if (decor.getStatus() == 12 && decor.footerView instanceof ChapterEndRecommendView2) {
                View redeem = decor.footerView.findViewById(R.id.reading__collection_reward_list_redeem);
                return redeem != null && redeem.getVisibility() == View.VISIBLE;
            }
            if (decor.getStatus() == 11) {
                // the chapter's text still on its way
                return false;
            }
            page.turnPage(((EpubPosition) page.currentPage.getStart()).getChapterIndex() <= 1 ? 1 : -1);
            return false;
        });
        assertTrue(seen.toString(), chest);
        ((PaidChapterView) page.panelHost.pageDecor).footerView.findViewById(R.id.reading__collection_reward_list_redeem).performClick();

        // the reward shown, and paid into the bonus at the server
        boolean shown = AppHost.waitFor(() -> AppHost.findView(app.main, "reading__collection_reward_redeem_bonus") != null);
        assertTrue("bonus " + PayApp.balance(false) + " toast " + ShadowToast.getTextOfLatestToast() + "\n" + AppHost.describe(app.main), shown);
        TextView bonus = (TextView) AppHost.findView(app.main, "reading__collection_reward_redeem_bonus");
        assertEquals(app.main.getResources().getQuantityString(R.plurals.general__shared__reading_task_reward, 5, 5), bonus.getText().toString());
        assertEquals(5, PayApp.balance(false));
    }
}
