/*
 * Drives the app's payment, check-in, rewarded-video, splash-ad and first-charge flows under
 * Robolectric, after a full app start through PayApp.start before each test. The app runs against
 * a local server, which the @After stops. Most checks do not assert at once: they poll with
 * waitFor until adapters fill, balances move or callbacks answer, because the work runs
 * asynchronously. Views are found by their resource entry names through AppHost.
 * BillingClient.paidForTesting is a static switch that tests turn on so billing flows complete as
 * paid, and teardown turns it off again so it cannot carry into the next test.
 */
package com.mellador.globalreader.payment;

import static com.mellador.globalreader.payment.PayApp.balance;
import static com.mellador.globalreader.payment.PayApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.ui.checkin.AttendanceTaskAdapter;
import com.evlerio.reader.ui.checkin.CheckInDateStatusAdapter;
import com.mellador.globalreader.AppHost;
import com.mellador.globalreader.payment.adapters.SkuDetailsAdapter;
import com.mellador.pay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntUnaryOperator;
import java.util.stream.Collectors;

import account.UserSettings;
import app.billing.remote.BillingRemoteServer;
import app.bookshelf.BookshelfHeaderView;
import app.bookshelf.model.BookshelfManager;
import app.context.weak.FeatureContextWrapper;
import app.core.scope.PageTrackNode;
import app.context.weak.FeatureHost;
import app.core.reader.page.callback.PayCallback;
import app.pay.reward.PurchaseController;
import app.reader.curl.ChapterPayView;
import app.reader.curl.PayPageTest;
import app.reader.payment.PaymentStore;
import app.reward.popup.DelegatingPopupListener;
import app.reward.popup.TaskCallback;
import app.store.firstcharge.FirstChargeDialog;
import app.store.firstcharge.FirstChargeManager;
import app.store.firstcharge.JustForYouBookDialog;
import app.welfare.checkin.CheckInController;
import app.welfare.checkin.CheckInManager;
import reader.cloudconfig.CloudConfigManager;

/** The payment and reward jobs from the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * The started app; tests use its main activity and, in teardown, its server.
     */
    private PayApp app;

    @Before
    public void startApp() throws Exception {
        // Set before PayApp.start, so external storage already reads as mounted when the app first
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = PayApp.start();
    }

    @After
    public void stop() {
        // The flag is static and outlives the test, so it is cleared here whether or not the test
        // set it.
        BillingClient.paidForTesting = false;
        app.server.stop();
    }

    /** The context of the page on top, as the app's views have it. */
    private FeatureContextWrapper pageContext() {
        // Borrows the context of the navigation tab view and casts it, which throws
        // ClassCastException if that context is not a FeatureContextWrapper; pages and dialogs
        // below are launched with it.
        return (FeatureContextWrapper) AppHost.findView(app.main, "surfing__surfing_navigate_view__tab").getContext();
    }

    @Test
    public void coinStoreListsPricedSkusAndUnpaidPayEndsCancelled() throws Exception {
        // Builds the coin store directly, with the "source" extra set to "me" as the Me tab would
        // send it.
        MakePurchaseActivity store = Robolectric.buildActivity(MakePurchaseActivity.class,
                new Intent().putExtra("source", "me")).setup().get();
        // A selected SKU with non-empty original JSON means its Play details have arrived; before
        // that the store has nothing to pay with.
        waitFor(() -> store.adapter.getSelectedItem() != null && !store.adapter.getSelectedItem().getOriginalJson().isEmpty());
        assertTrue(((TextView) store.findViewById(R.id.bonus_limited_rule)).getText().toString()
                .contains("helpdesk@books-app.example"));

        // This test never sets paidForTesting, so the flow this click starts ends as a user
        // cancellation rather than a payment.
        store.findViewById(R.id.pay_panel).performClick();
        waitFor(() -> store.billingViewModel.getPayResult().getValue() != null);
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED,
                store.billingViewModel.getPayResult().getValue().getResultCode());
        // A cancelled flow must credit nothing, so the balance stays at zero.
        assertEquals(0, balance(true));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void topUpOnALockedChapterOpensThePurchaseSheetAndPaysTheTopUp() throws Exception {
        // Paid mode makes the top-up below complete; web access lets the locked chapter load.
        BillingClient.paidForTesting = true;
        WebSession.setAccessEnabled(true);
        // No coins: the pay page's button opens the purchase sheet (LaunchActivity.launchPurchase).
        ChapterPayView pay = PayPageTest.payView(PayPageTest.openLockedChapter(app, "1002", "Salt and Starlight"));
        pay.unlockButton.performClick();
        // The pay button appearing is the sign that the purchase sheet has opened over the
        // chapter.
        waitFor(() -> AppHost.findView(app.main, "btn_pay") != null);
        RecyclerView skus = (RecyclerView) AppHost.findView(app.main, "sku_list");
        // The server's list holds three SKUs, so the wait ends only once all of them are bound.
        waitFor(() -> skus.getAdapter().getItemCount() == 3);
        // Paying needs the selected SKU's Play details, which come after billing has connected.
        SkuDetailsAdapter adapter = (SkuDetailsAdapter) skus.getAdapter();
        waitFor(() -> adapter.getSelectedItem() != null && !adapter.getSelectedItem().getOriginalJson().isEmpty());

        AppHost.click(app.main, "btn_pay");
        // Only a positive balance is required here, not a particular coin amount.
        waitFor(() -> balance(true) > 0);
    }

    @Test
    public void refreshCoinsRecoversAnUnconsumedPurchase() throws Exception {
        // A purchase paid earlier whose verification never ran: Play still holds it.
        BillingClient.paidForTesting = true;
        // A second billing client, separate from the app's own, with a listener that ignores
        // results; it exists only to leave a paid purchase behind.
        BillingClient play = BillingClient.newBuilder(app.main).setListener((billingResult, purchases) -> { }).build();
        play.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // With paid mode on, launching the flow for coins_100 completes a purchase that nothing
        // consumes or verifies.
        play.launchBillingFlow(app.main, BillingFlowParams.newBuilder()
                .setSkuDetails(new SkuDetails("{\"productId\":\"coins_100\"}")).build());
        // Paid mode is off again, so the pay call below cannot complete a new purchase, and any
        // coins it credits must come from the purchase left pending.
        BillingClient.paidForTesting = false;

        // Callbacks may arrive on another thread, so the answer is held in an AtomicReference and
        // polled; null means no callback yet.
        AtomicReference<String> answer = new AtomicReference<>();
        PurchaseController refresher = new PurchaseController(app.main);
        // startPurchase runs before pay, and the refresh goes through pay with the "me" source.
        refresher.startPurchase();
        refresher.pay("me", new PayCallback() {
            @Override
            public void onSuccess() {
                answer.set("success");
            }

            @Override
            public void onCancel() {
                answer.set("cancel");
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set("failure " + code);
            }
        });
        waitFor(() -> answer.get() != null);
        assertEquals("success", answer.get());
        // The recovered coins_100 purchase credits exactly 100 coins.
        assertEquals(100, balance(true));
        // The recovered purchase has been consumed, so Play no longer lists it.
        assertTrue(play.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList().isEmpty());
    }

    @Test
    public void balancesAreFetchedIntoThePaymentStore() throws Exception {
        // Zero means the punch-in has not answered yet; a failure stores -1, which also ends the
        // wait below.
        AtomicInteger reward = new AtomicInteger();
        BillingRemoteServer.punchIn(new BillingRemoteServer.Listener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                reward.set(data);
            }

            @Override
            public void onFailure() {
                reward.set(-1);
            }
        });
        waitFor(() -> reward.get() != 0);

        // Read after the punch-in, so the store can be compared with the bonus the server just
        // granted.
        PaymentStore store = PaymentStore.getInstance3();
        // a refresh the app began before the punch-in answers the old bonus, so it asks again until the new one comes
        waitFor(() -> {
            // Each poll posts a fresh refresh, because an earlier answer may carry the bonus from
            // before the punch-in.
            store.post(null);
            return store.getRewardBonus() == reward.get();
        });
        // Punching in grants a reward bonus but no bought coins, so the coin balance stays at
        // zero.
        assertEquals(0, store.getCoinBalance());
    }

    @Test
    public void checkInPageChecksInAndShowsSevenDaysAndTasks() throws Exception {
        ReaderFeature reader = ((FeatureHost) app.main).getFeature(ReaderFeature.class);
        CheckInController.launch(pageContext(), new PageTrackNode("me"));
        // The check-in page counts as open only once it is the reader's top page.
        waitFor(() -> reader.getTopPage() instanceof CheckInController);
        // Opening the page checks in automatically; its reward is 5.
        waitFor(() -> balance(false) == 5);
        // The success popup's text is built from the plural resource with quantity 5, as it is
        // shown for a reward of 5.
        String popup = app.main.getResources().getQuantityString(R.plurals.general__shared__check_in_success_reward, 5, 5);
        waitFor(() -> AppHost.describe(app.main).contains(popup));
        RecyclerView days = (RecyclerView) AppHost.findView(app.main, "attendance_check_in_days_list_rv");
        // The day list shows a week, which is seven rows.
        waitFor(() -> days.getAdapter().getItemCount() == 7);
        RecyclerView tasks = (RecyclerView) AppHost.findView(app.main, "personal__check_in__task_list");
        waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        assertNotNull(AppHost.findView(app.main, "general_dialog_calendar_switch"));
    }

    @Test
    public void aCheckInOnTheSameDateLastYearLeavesTodaysStampPulsing() {
        // The same month and day as today, one year earlier.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // The session id holds a date followed by "_1"; giving it last year's date makes the
        // check-in look like it fell on today's date but not today.
        UserSettings.getInstance().setSessionId(CheckInManager.dateFormat.format(lastYear.getTime()) + "_1");
        View stamp = new View(app.main);
        CheckInManager.INSTANCE.startStampAnimation(stamp);
        // The stamp still gets an animation, which shows the year is compared and not just the
        // month and day.
        assertNotNull(stamp.getAnimation());
    }

    @Test
    public void checkInPageLeavesTheStatusBarsHeightAboveItsTitleBar() throws Exception {
        ReaderFeature reader = ((FeatureHost) app.main).getFeature(ReaderFeature.class);
        CheckInController.launch(pageContext(), new PageTrackNode("me"));
        waitFor(() -> reader.getTopPage() instanceof CheckInController);
        View titleBar = reader.getTopPage().getContentView().findViewById(com.evlerio.readerbase.R.id.title_bar);
        // The title bar's top margin must equal the status bar height, so the title bar sits below
        // the status bar and not under it.
        assertEquals(reader.getTheme().getStatusBarHeight(), ((ViewGroup.MarginLayoutParams) titleBar.getLayoutParams()).topMargin);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewUsersStartShowsTheCheckInPromptWithItsSevenDaysThenTheFirstChargeOffer() throws Exception {
        // Leaving by the offer's buy button should open the coin store.
        leaveTheNewUsersFirstChargeOfferBy("dialog_first_charge_click_button");
        // Buy opened the coin store
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may have started first, so started intents are drained until the
        // store's appears; null means none is left.
        while (started != null && !MakePurchaseActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(started);
    }

    @Test
    public void closingTheNewUsersFirstChargeOfferShowsTheShelfsBookToContinue() throws Exception {
        // Leaving by the close button instead; the helper itself checks the continue-reading card.
        leaveTheNewUsersFirstChargeOfferBy("just_for_you_book_bg_ic_close");
    }

    /** The offer at a new user's start, left by its button; the continue-reading card then shows the shelf's book. */
    private void leaveTheNewUsersFirstChargeOfferBy(String button) throws Exception {
        // once the Discover tab's store page has loaded, the start's prompts come
        AppHost.finishStorePage(app.main);
        // The check-in prompt has appeared once its button exists.
        waitFor(() -> AppHost.findView(app.main, "dialog_check_in_button") != null);
        RecyclerView days = (RecyclerView) AppHost.findView(app.main, "dialog_check_in_days_list_rv");
        assertEquals(7, days.getAdapter().getItemCount());
        // claimed, the first day stands apart from the next, both dark under their white texts
        assertTrue(AppHost.click(app.main, "dialog_check_in_button"));
        // Waits until the data marks the first day as checked, before its colors are compared.
        waitFor(() -> ((CheckInDateStatusAdapter) days.getAdapter()).getData().get(0).isCheck());
        // One more idle pass lets the list redraw with the new check state.
        AppHost.idle();
        // Reads the top-left pixel of a day's bitmap background as its color.
        IntUnaryOperator day = i -> ((BitmapDrawable) days.findViewHolderForAdapterPosition(i).itemView.getBackground()).getBitmap().getPixel(0, 0);
        // The claimed day and the next day must differ, and both must have luminance below 0.18,
        // dark enough for their white text.
        assertTrue(day.applyAsInt(0) != day.applyAsInt(1) && Color.luminance(day.applyAsInt(0)) < 0.18f && Color.luminance(day.applyAsInt(1)) < 0.18f);
        // the prompt closed, the start chain's next run (a tab chosen) brings the new guest's offer
        assertTrue(AppHost.click(app.main, "general__book_store_check_dialog__close"));
        // the offer's status, asked again while an answer from before the guest's login (401) comes late
        waitFor(() -> {
            // Refreshes only while the offer is still off, so no more requests are sent once it is
            // on.
            if (!UserSettings.getInstance().isVisible()) {
                BillingRemoteServer.refreshFirstCharge();
            }
            return UserSettings.getInstance().isVisible();
        });
        // the Library, where the new user's shelf gets its preset books
        AppHost.clickText(app.main, "Library");
        // the offer left once the shelf has them, as the card shows the shelf's first book
        waitFor(() -> AppHost.findView(app.main, "dialog_first_charge_click_button") != null && !BookshelfManager.getInstance().getPages().isEmpty());
        // Leaves the offer by whichever button the caller named.
        AppHost.findView(app.main, button).performClick();
        // The offer must be gone and the card must show the shelf's first book, title and author
        // both.
        waitFor(() -> AppHost.findView(app.main, "dialog_first_charge_click_button") == null
                && AppHost.describe(app.main).contains("#surfing__fiction_continue_read_title \"Beyond the Glass Dunes\"")
                && AppHost.describe(app.main).contains("#surfing__fiction_continue_read_author \"Tomas Ferri\""));
    }

    @Test
    public void rewardedVideoPaysTheTaskBonusAndSplashAdAnswers() throws Exception {
        // The check-in page's video row: its button plays the rewarded video through the ad stand-in.
        CheckInController.launch(pageContext(), new PageTrackNode("me"));
        // The video task is in the cloud config as pending before the page's list is searched for
        // it.
        waitFor(() -> CloudConfigManager.getInstance().hasPendingTask("video_normal"));
        RecyclerView tasks = (RecyclerView) AppHost.findView(app.main, "personal__check_in__task_list");
        AttendanceTaskAdapter rows = (AttendanceTaskAdapter) tasks.getAdapter();
        // The task list may bind after the config loads, so the row is awaited separately.
        waitFor(() -> rows.getData().stream().anyMatch(task -> "video_normal".equals(task.taskId)));
        // The row's position in the adapter; it cannot be -1, because the wait above proved the
        // task is there.
        int row = rows.getData().stream().map(task -> task.taskId).collect(Collectors.toList()).indexOf("video_normal");
        // A view holder exists only once the row is laid out, and its button is needed next.
        waitFor(() -> tasks.findViewHolderForAdapterPosition(row) != null);
        // The page's punch-in bonus (5) first.
        waitFor(() -> balance(false) == 5);
        tasks.findViewHolderForAdapterPosition(row).itemView
                .findViewById(com.evlerio.readerbase.R.id.personal__check_in__task_action).performClick();
        // The rewarded video adds 10 on top of the 5 from the punch-in.
        waitFor(() -> balance(false) == 5 + 10);
        // Finishing the video counts the task as done once.
        assertEquals(1, CloudConfigManager.getInstance().getTaskConfig().getTaskItem("video_normal").finishedCount);

        AtomicReference<String> splash = new AtomicReference<>();
        // Asks for a splash ad with 3000 as its time argument; shouldHandle returning true lets
        // the callback receive the result.
        DelegatingPopupListener.getInstance().showSplashAd(app.main, 3000, new TaskCallback() {
            @Override
            public boolean shouldHandle() {
                return true;
            }

            @Override
            public void onShown() {
                splash.set("shown");
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onFailed(String error) {
                splash.set(error);
            }

            @Override
            public void onCancelled() {
                splash.set("cancelled");
            }
        });
        // Any of shown, failed or cancelled ends the wait, and then only "shown" passes.
        waitFor(() -> splash.get() != null);
        assertEquals("shown", splash.get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstChargeOfferCountsDownAndOpensTheCoinStoreOrOffersABook() throws Exception {
        // a fetch the app began before the guest was registered may answer its failure late, so ask again until the offer is on
        waitFor(() -> {
            // Refreshes on every poll, so a late failure from before the guest was registered
            // cannot leave the offer off.
            BillingRemoteServer.refreshFirstCharge();
            return UserSettings.getInstance().isVisible();
        });
        // An active offer has time left on its countdown.
        assertTrue(FirstChargeManager.INSTANCE.getCountdownMillis() > 0);
        // the Library's gift card shows its countdown and discount whole, on the screen
        AppHost.clickText(app.main, "Library");
        // Finds the shelf header that is on screen, with no text to match.
        BookshelfHeaderView shelf = AppHost.findShown(app.main, BookshelfHeaderView.class, null);
        waitFor(() -> shelf.firstChargeGiftCard.isShown());
        for (TextView text : new TextView[]{shelf.giftCountdownView, shelf.giftCardText}) {
            int[] at = new int[2];
            text.getLocationOnScreen(at);
            // Each text must fit its view's width, with its measured width no larger than the
            // view's width, and its right edge must lie within the root view.
            assertTrue(text.getPaint().measureText(text.getText().toString()) <= text.getWidth() && at[0] + text.getWidth() <= shelf.getRootView().getWidth());
        }

        // Opens the offer directly; with the null third argument, the buy button is then tapped.
        FirstChargeDialog offer = new FirstChargeDialog(pageContext(), new PageTrackNode("discover"), null);
        offer.show();
        AppHost.idle();
        assertTrue(AppHost.click(app.main, "dialog_first_charge_click_button"));
        // Activities started earlier may still be queued, so started intents are drained until the
        // coin store's appears.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && !MakePurchaseActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(started);

        // Built from the intent that the offer started, so the extras the offer set reach the
        // store.
        MakePurchaseActivity store = Robolectric.buildActivity(MakePurchaseActivity.class, started).setup().get();
        // The store opened from the offer shows the first-charge countdown.
        waitFor(() -> store.findViewById(R.id.first_charge_count_down_view).getVisibility() == View.VISIBLE);

        // On other days a recommended book is offered instead; tapping its cover opens it and closes the offer.
        AtomicReference<String> book = new AtomicReference<>();
        // The callback records the recommended book's title, so a non-null title shows a book was
        // loaded.
        JustForYouBookDialog recommended = new JustForYouBookDialog(pageContext(), new PageTrackNode("discover"),
                item -> book.set(item.mainTitle));
        // Waits for both the book and the dialog's shown flag.
        waitFor(() -> book.get() != null && recommended.shown);
        recommended.findViewById(R.id.just_for_you_book_bg_pic).performClick();
        // Tapping the cover closes the dialog, and its shown flag turns false.
        waitFor(() -> !recommended.shown);
    }
}
