/*
 * Opens store serials at their third chapter, the first locked one, and checks the unlock view
 * that the page decor puts over it for each kind of fiction the stub server serves.
 * openLockedChapter adds the fiction's store detail to the shelf, opens it through the reader
 * feature as the Library does, then seeks to chapter index 2. payView waits for the unlock view to
 * be visible with a known balance and returns it, and chapterText reads the shown page's text. The
 * first test instead buys coins and opens book 1002 off the shelf. Each test starts the app in
 * startApp and stops its server afterwards.
 */
package app.reader.curl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.ui.reading.ReadingPrefs;
import com.evlerio.reader.ui.reading.ReadingTheme;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.payment.PayApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.SerialBook;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.epub.render.EpubDocument;
import app.epub.render.FictionPageDrawable;
import app.reader.payment.FictionManager;
import app.reader.payment.PaymentStore;

/**
 * From the app's start, a store serial opened at its first locked chapter shows the pay page over
 * the page: the chapter's price and the reader's balance; unlocking spends the coins on the server
 * and the chapter's text comes; a fiction that lets readers wait shows the wait-for-free page, and
 * one that unlocks by ads the ad page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayPageTest {
    /**
     * The running app and its stub server, made again for each test.
     */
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

    /** Puts the store fiction on the shelf and opens it from the Library tab at its chapter 3 (index 2, the first locked one). */
    public static ReaderPageBase openLockedChapter(PayApp app, String fictionId, String title) throws Exception {
        DkStoreFictionDetail detail = AppHost.fictionDetail(fictionId);
        BookshelfManager.getInstance().addBook(detail);
        Activity activity = app.main;
        // the shelf book opens as the Library's book item opens it
        ((FeatureHost) activity).getFeature(ReaderFeature.class).openBook(BookshelfManager.getInstance().findBook(fictionId), new PageTrackNode("bookshelf"));
        // Waits for a shown reader panel host, and the failure message dumps the window.
        assertTrue(AppHost.describe(activity), AppHost.waitFor(() -> AppHost.findShown(activity, ReaderPanelHost.class, null) != null));
        ReaderPageBase page = AppHost.findShown(activity, ReaderPanelHost.class, null).page;
        // The seek waits until the reader has set its first page.
        PayApp.waitFor(() -> page.currentPage != null);
        ((ChapterCloudFeature) page.callbacks).seekTo(((EpubDocument) page.document).getChapterAnchor(2, 0));
        return page;
    }

    public static ChapterPayView payView(ReaderPageBase page) throws InterruptedException {
        PaidChapterView decor = (PaidChapterView) page.panelHost.pageDecor;
        // The view must be visible and its balanceState other than -1 before it is returned.
        boolean shown = AppHost.waitFor(() -> decor.unlockView != null && decor.unlockView.getVisibility() == View.VISIBLE
                && decor.unlockView.balanceState != -1);
        // The failure message gathers the decor status, the unlock view, the page start, the
        // fragment's chapter index map and whether payment info is set.
        assertTrue("status " + decor.getStatus() + " pay view " + decor.unlockView + " page " + page.currentPage.getStart().toJson()
                + " results " + ((ReadingPagesFragment) page).chapterIndexMap + " price " + decor.paymentInfo.isSet(), shown);
        return decor.unlockView;
    }

    private static String chapterText(ReaderPageBase page) {
        return ((FictionPageDrawable) page.panelHost.getShowingPageView().getPageDrawable()).getKernelPage().getTextContent();
    }

    @Test(timeout = 180000)
    public void aLockedChapterShowsItsPriceAndUnlocksWithCoinsAndTheNextOneByAutoPay() throws Exception {
        // 100 coins bought
        PayApp.buyCoins("token-pay-page");

        // the fiction read off the shelf, as the store's Read button opens it, at its first locked chapter
        ReaderPageBase page = AppHost.openOffTheShelf(app.main, "1002");
        ((ChapterCloudFeature) page.callbacks).seekTo(((EpubDocument) page.document).getChapterAnchor(2, 0));
        ChapterPayView pay = payView(page);
        assertEquals(ChapterPayView.class, pay.getClass());
        // Price and balance are checked as substrings: the chapter costs 15, and the 100 bought
        // coins show.
        assertTrue(pay.priceView.getText().toString(), pay.priceView.getText().toString().contains("15"));
        assertTrue(pay.balanceView.getText().toString(), pay.balanceView.getText().toString().contains("100"));

        // auto-pay for the next chapters, then unlock
        if (!pay.autoNextView.isSelected()) {
            pay.autoNextView.performClick();
        }
        // autoNextView is clicked only when it is unselected, so it ends selected whatever its
        // start, and then the unlock button is clicked.
        pay.unlockButton.performClick();
        // The auto-pay choice is stored for 1002 by the time the unlock click returns.
        assertTrue(PaymentStore.getInstance3().isAutoPayNextChapter("1002"));
        PayApp.waitFor(() -> chapterText(page).startsWith("Chapter 3: The Long Winter"));
        // 100 coins less the 15 price leaves 85.
        assertEquals(85, PayApp.balance(true));
        assertEquals(85, PaymentStore.getInstance3().getLastSyncTime());
        assertTrue(page.panelHost.pageDecor.getStatus() == 3);

        // the next locked chapter unlocks with no tap
        ((ChapterCloudFeature) page.callbacks).seekTo(((EpubDocument) page.document).getChapterAnchor(3, 0));
        // With auto-pay on, seeking to chapter index 3 brings its text with no tap on the pay
        // view, and 85 less 15 leaves 70.
        PayApp.waitFor(() -> chapterText(page).startsWith("Chapter 4"));
        assertEquals(70, PayApp.balance(true));
    }

    @Test(timeout = 180000)
    public void aCustomBackgroundColourShowsThePayPageInTheThemesTextColour() throws Exception {
        // The custom colour is stored under "custom_background_color_" plus the theme's name
        // before the book opens.
        DkEnv.get().setPrefInt(DkEnv.PrivatePref.READING, "custom_background_color_" + ReadingTheme.NAVY_BLUE_THEME0.name(), Color.rgb(0xee, 0xdd, 0xcc));
        ReaderPageBase page = openLockedChapter(app, "1002", "Salt and Starlight");
        // The price text takes the prefs' text colour for that theme.
        assertEquals(page.readingPrefs.getTextColor(ReadingTheme.NAVY_BLUE_THEME0), payView(page).priceView.getCurrentTextColor());
    }

    @Test(timeout = 180000)
    public void theNightThemeShowsThePayPagesChapterInTheThemesTextColour() throws Exception {
        // The theme is set through a new ReadingPrefs before the book opens, so the reader starts
        // in the night theme.
        new ReadingPrefs(app.main).setTheme(ReadingTheme.NIGHT);
        ReaderPageBase page = openLockedChapter(app, "1002", "Salt and Starlight");
        ChapterPayView pay = payView(page);
        assertEquals(page.readingPrefs.getTextColor(ReadingTheme.NIGHT), pay.nameView.getCurrentTextColor());
        assertEquals(page.readingPrefs.getTextColor(ReadingTheme.NIGHT), pay.tipView.getCurrentTextColor());
    }

    @Test(timeout = 180000)
    public void aFictionThatLetsReadersWaitShowsTheWaitForFreePage() throws Exception {
        ReaderPageBase page = openLockedChapter(app, "1001", "The Lantern Keeper");
        PaidChapterView decor = (PaidChapterView) page.panelHost.pageDecor;
        assertTrue(payView(page) instanceof WaitToUnlockChapterView);
        // a chance to wait, once the account's free slots are known
        PayApp.waitFor(() -> ((WaitToUnlockChapterView) decor.unlockView).chanceState == 1);
        ((WaitToUnlockChapterView) decor.unlockView).waitToUnlockText.performClick();
        // Clicking the wait text records the wait with the fiction manager, with chapter id "2",
        // chapter index 2 as a string.
        PayApp.waitFor(() -> FictionManager.sWrapper.get().getBookByUuid("1001") != null);
        assertEquals("2", FictionManager.sWrapper.get().getBookByUuid("1001").getChapterId());
        // the page shows the wait running for this chapter
        PayApp.waitFor(() -> {
            // Each poll reads decor.unlockView again and checks its type, chanceState 2 and a
            // visible countdown.
            return decor.unlockView instanceof WaitToUnlockChapterView
                    && ((WaitToUnlockChapterView) decor.unlockView).chanceState == 2
                    && ((WaitToUnlockChapterView) decor.unlockView).countDownContainer.getVisibility() == View.VISIBLE;
        });
    }

    @Test(timeout = 180000)
    public void aWaitOfADayOrMoreIsShownInDaysOnTheWaitButton() throws Exception {
        ReaderPageBase page = openLockedChapter(app, "1001", "The Lantern Keeper");
        PaidChapterView decor = (PaidChapterView) page.panelHost.pageDecor;
        assertTrue(payView(page) instanceof WaitToUnlockChapterView);
        WaitToUnlockChapterView wait = (WaitToUnlockChapterView) decor.unlockView;
        PayApp.waitFor(() -> wait.chanceState == 1);
        // a fiction whose readers wait 25 hours
        ((SerialBook) page.book).getSerialInfo().waitInMinutes = 25 * 60;
        // Rebinding chapter 2 makes the button text use the 1500-minute wait, shown as 25 hours,
        // or 1 day 1 hour.
        wait.bindChapter(2);
        String button = wait.waitToUnlockText.getText().toString();
        assertTrue(button, button.startsWith("Next free chapter in 1 day 1 hour"));
    }

    @Test(timeout = 180000)
    public void aFictionUnlockedByAdsUnlocksAfterTheRewardedAd() throws Exception {
        ReaderPageBase page = openLockedChapter(app, "1004", "Beyond the Glass Dunes");
        // Fiction 1004 gets the ad unlock view, and the cast fails the test if another view comes.
        ChapterAdUnlockView ad = (ChapterAdUnlockView) payView(page);
        ad.adUnlockButton.performClick();
        // After the ad button is clicked, the chapter's text replaces the view.
        PayApp.waitFor(() -> chapterText(page).startsWith("Chapter 3"));
    }
}
