package com.mellador.globalreader;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evlerio.reader.DkEnv;
import com.evlerio.reader.ReaderFeature;
import com.evlerio.reader.domain.store.DkStoreFictionDetail;
import com.evlerio.reader.domain.store.DkStoreItem;
import com.evlerio.reader.common.webservices.WebSession;
import com.mellador.globalreader.payment.billingrepo.localdb.LocalBillingDb;
import com.zalratec.util.permission.PermissionGate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.bookshelf.model.BookshelfManager;
import app.bookshelf.model.ReadingBook;
import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.net.request.StoreDetailService;
import app.launch.WonderAppConfig;
import app.net.request.StoreServerConfig;
import app.reader.curl.AppPreferences;
import app.reader.curl.ReaderPageBase;
import app.reader.curl.ReaderPanelHost;
import app.util3.network.DownloadPolicy;
import f.d.a.proxy.BroadcastProxy;
import stubserver.ReplacementServer;

/** Starts the app in Robolectric the way the launcher does, and reads what its screen shows. */
public final class AppHost {
    private AppHost() {
    }

    /** The launcher's intent, or a VIEW intent for the given deep link (null: plain launch). */
    public static Intent launchIntent(String link) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (link != null && !link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        return intent;
    }

    /** The manifest's launcher activity, started with the intent. */
    public static ActivityController<? extends Activity> launch(Intent intent) {
        startEnvironment();
        // Frames come only as the looper's clock is idled forward, so that an endless view
        // animation (a loading spinner, the gift stamp) doesn't keep the idle loop busy for ever.
        ShadowChoreographer.setPaused(true);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Starts the replacement server on a free port and points the app at it by its own setting:
     * STORE preference server_config_key = 2 (the http profile), server_config_url = its address,
     * then the server config made again as the app's init makes it.
     */
    public static ReplacementServer startServer() throws IOException {
        startEnvironment();
        ReplacementServer server = ReplacementServer.start(0);
        DkEnv env = DkEnv.get();
        env.setPrefInt(DkEnv.PrivatePref.STORE, "server_config_key", 2);
        env.setPrefString(DkEnv.PrivatePref.STORE, "server_config_url", "127.0.0.1:" + server.port());
        StoreServerConfig.init(env, DownloadPolicy.get());
        return server;
    }

    /** Clicks the shelf item titled so (Library tab) and waits for the reader it opens. */
    public static ReaderPageBase openFromShelf(Activity activity, String title) throws Exception {
        clickText(activity, "Library");
        clickText(activity, title);
        assertTrue(describe(activity), waitFor(() -> findShown(activity, ReaderPanelHost.class, null) != null));
        return findShown(activity, ReaderPanelHost.class, null).page;
    }

    /** The store fiction's detail, as its detail page loads it from the server. */
    public static DkStoreFictionDetail fictionDetail(String fictionId) throws InterruptedException {
        DkStoreItem[] detail = {null};
        StoreDetailService.getInstance().loadFictionDetail(fictionId, true, new StoreDetailService.DetailCallback() {
            @Override
            public void onSuccess(DkStoreItem item) {
                detail[0] = item;
            }

            @Override
            public void onError(String message) {
            }
        });
        assertTrue(waitFor(() -> detail[0] != null));
        return (DkStoreFictionDetail) detail[0];
    }

    /**
     * Opens the store fiction as its detail page's read button does (the book not put on the
     * shelf) and waits for its first page.
     */
    public static ReaderPageBase openOffTheShelf(Activity activity, String fictionId) throws Exception {
        ReadingBook book = BookshelfManager.getInstance().createFromDetail(fictionDetail(fictionId));
        ((FeatureHost) activity).getFeature(ReaderFeature.class).openBook(book, null, null, new PageTrackNode("store"));
        assertTrue(describe(activity), waitFor(() -> findShown(activity, ReaderPanelHost.class, null) != null));
        ReaderPageBase page = findShown(activity, ReaderPanelHost.class, null).page;
        assertTrue(waitFor(() -> page.currentPage != null));
        return page;
    }

    /**
     * The Discover tab's store page finishes loading as a device's WebView finishes it (Robolectric's
     * loads no page): the page's client hears it start and finish, and the page's script tells Dk
     * that it is loaded. The app's UI is then ready, and the start's prompts come. No store page
     * shown (another tab): nothing.
     */
    public static void finishStorePage(Activity activity) throws Exception {
        if (!waitFor(() -> findShown(activity, WebView.class, null) != null)) {
            return;
        }
        WebView page = findShown(activity, WebView.class, null);
        WebViewClient client = Shadows.shadowOf(page).getWebViewClient();
        client.onPageStarted(page, page.getUrl(), null);
        client.onPageFinished(page, page.getUrl());
        Object dk = Shadows.shadowOf(page).getJavascriptInterface("Dk");
        dk.getClass().getMethod("pageLoading", boolean.class).invoke(dk, false);
        idle();
    }

    /** Draws the window as the screen does (pages report being drawn); true, for use in a wait. */
    public static boolean draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /**
     * Makes the app's environment for this test's application as the app's start makes it
     * (WonderFic.onCreate: WonderAppConfig.createInstance). A process starts one application, whose
     * start makes the environment once; a test run starts one application per test, and the
     * environment made for an earlier test's application stays in the static fields (createInstance
     * then makes none). So that one is dropped, with the process's other singletons that hold
     * an earlier test's app or state, after the earlier test's requests have ended.
     */
    public static void startEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        DkEnv env = DkEnv.get();
        if (env != null && env.getApplication() == app) {
            return;
        }
        settle();
        DkEnv.appReady = false;
        DkEnv.uiReady = false;
        DkEnv.preReadyTasks.clear();
        DkEnv.readyTasks.clear();
        DkEnv.uiReadyTasks.clear();
        DkEnv.instance = null;
        synchronized (BookshelfManager.class) {
            BookshelfManager.instance = null;
        }
        PermissionGate.instance = null;
        LocalBillingDb.instance = null;
        // An earlier test's activities are never destroyed, so they stay registered (as purchase
        // launchers: each would open its own purchase sheet) until collected.
        synchronized (BroadcastProxy.registry) {
            BroadcastProxy.registry.clear();
        }
        AppPreferences.getInstance().prefs = PreferenceManager.getDefaultSharedPreferences(app);
        WonderAppConfig.createInstance(app);
    }

    /**
     * Lets the requests under way end and their answers reach the app: until none runs, or none
     * has ended for half a second (a session retrying against a stopped server), at most 5 s.
     */
    private static void settle() {
        ThreadPoolExecutor requests = (ThreadPoolExecutor) WebSession.EXECUTOR;
        long ended = -1;
        try {
            for (int step = 0; step < 10 && requests.getActiveCount() > 0 && requests.getCompletedTaskCount() != ended; step++) {
                ended = requests.getCompletedTaskCount();
                for (int i = 0; i < 10; i++) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(50);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The shown view of the activity's window with the given id name, or null. */
    public static View findView(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            return null;
        }
        for (View root : windows(activity)) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Clicks the shown view with the given id name and lets the app go on; false when not shown. */
    public static boolean click(Activity activity, String idName) {
        View view = findView(activity, idName);
        if (view == null) {
            return false;
        }
        view.performClick();
        idle();
        return true;
    }

    /** Runs main-looper work, letting background work go on, until the condition holds (at most 10 s). */
    public static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper's due tasks and lets delayed ones come due. */
    public static void idle() {
        // In steps of a few frames: the paused choreographer draws one frame per step, and view
        // animations (a dialog's exit) advance by frames.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The root views of the activity's windows, bottom first: its own window, then the windows its
     * overlays (dialogs, the splash) add through the window manager.
     */
    public static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity) {
                roots.add(root);
            }
        }
        if (!roots.contains(activity.getWindow().getDecorView())) {
            roots.add(0, activity.getWindow().getDecorView());
        }
        return roots;
    }

    /** The visible views of the activity's windows, one line each, with their texts. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View root : windows(activity)) {
            describe(root, 0, out);
        }
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Lays out the activity's windows at a phone's size, draws them in order and writes a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        int width = 1080;
        int height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows(activity)) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            root.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The shown view of that type (with that text, if given) under view, depth first. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view of that type (with that text, if given) in any of the activity's windows. */
    public static <T extends View> T findShown(Activity activity, Class<T> type, String text) {
        for (View root : windows(activity)) {
            T found = find(root, type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the shown text (or the view around it that takes the click). */
    public static void clickText(Activity activity, String text) throws Exception {
        assertTrue(describe(activity), waitFor(() -> findShown(activity, TextView.class, text) != null));
        View view = findShown(activity, TextView.class, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
