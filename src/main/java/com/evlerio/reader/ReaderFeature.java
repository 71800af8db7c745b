/*
 * Declares the reader page's capabilities without implementing them: screen and keyboard
 * brightness with their modes, screen timeout, night mode and theme colors, a popup and floating
 * page stack beside the main page stack, URL and named navigation, book opening, shelf and
 * history, prompts, sharing, downloads and system UI updates. It extends ThemeProvider and
 * PageNavigator and redeclares getTheme, pushPage, pushPageSmoothly and navigate from them, so
 * callers holding either narrower type reach the same methods.
 */
package com.evlerio.reader;

import android.net.Uri;

import com.evlerio.core.app.BrightnessMode;

import app.context.weak.ActivityCallbacks;
import app.util2.ValueCallback2;
import app.bookshelf.model.BookRecord;
import app.bookshelf.model.ReadingBook;
import app.main.reader.domain.open.BookOpenOptions;
import reader.overlay.PageNavigator;
import reader.overlay.ThemeColors;
import reader.overlay.ThemeProvider;
import app.core.scope.PageTrackNode;
import com.evlerio.reader.common.ui.ReadingMenuDelegate;

/**
 * 阅读页功能接口。
 * 聚合屏幕亮度、弹窗页、阅读历史等能力。
 */
public interface ReaderFeature extends ThemeProvider, PageNavigator {
    //获取屏幕亮度值
    float getScreenBrightness();
    //设置屏幕亮度值
    void setScreenBrightness(float brightness);
    //获取亮度调节范围
    float[] getScreenBrightnessRange();
    //设置屏幕亮度调节mode
    void setScreenBrightnessMode(BrightnessMode mode);
    //获取屏幕亮度调节mode
    BrightnessMode getScreenBrightnessMode();

    //获取键盘亮度值
    float getKeyboardBrightness();
    //设置键盘亮度值
    void setKeyboardBrightness(float brightness);
    //设置键盘亮度调节mode
    void setKeyboardBrightnessMode(BrightnessMode mode);
    //获取键盘亮度调节mode
    BrightnessMode getKeyboardBrightnessMode();

    //设置屏幕休眠时间
    void setScreenTimeout(int timeout);
    //获取屏幕休眠时间
    int getScreenTimeout();

    /**
     * Takes the target state plus an immediate flag; inNightMode is the matching query.
     */
    void switchNightMode(boolean nightMode, boolean immediate);

    boolean inNightMode();

    /**
     * Redeclared from ThemeProvider, so the reader's theme colors are also reachable through this
     * interface.
     */
    @Override
    ThemeColors getTheme();

    //获取阅读书籍
    ReadingBook getReadingBook();

    /**
     * Conditioners are ReadingMenuDelegate objects registered here and removed by passing the same
     * reference to removeSystemUiConditioner.
     */
    void addSystemUiConditioner(ReadingMenuDelegate systemUiConditioner);

    void removeSystemUiConditioner(ReadingMenuDelegate systemUiConditioner);

    //弹窗页栈
    int getPopupCount();
    /**
     * Popup, floating and page pushes each report their outcome as a boolean, and the Smoothly
     * variants also take an onDone Runnable.
     */
    boolean pushPopupPage(ActivityCallbacks page);
    boolean pushPopupPageSmoothly(ActivityCallbacks page, Runnable onDone);
    boolean pushFloatingPage(ActivityCallbacks page);
    boolean pushFloatingPageSmoothly(ActivityCallbacks page, Runnable onDone);
    boolean showPopup(ActivityCallbacks popup);
    /**
     * This overload adds caller-chosen flags and a priority to the plain showPopup call.
     */
    boolean showPopup(ActivityCallbacks popup, int flags, int priority);
    boolean showPopupSmoothly(ActivityCallbacks popup, Runnable onDone);

    //页面栈
    int getPageCount();
    ActivityCallbacks getTopPage();
    /**
     * Overrides PageNavigator's pushPage; navigateSmoothly below targets a URL string, while
     * navigate targets a page name with an argument object.
     */
    @Override
    boolean pushPage(ActivityCallbacks page);
    @Override
    boolean pushPageSmoothly(ActivityCallbacks page, Runnable onDone);
    boolean navigateSmoothly(String url);
    boolean navigateSmoothly(String url, Runnable onCallback);
    void goHome(Runnable onDone);
    void goHome(Runnable onDone, int flags);
    @Override
    boolean navigate(String pageName, Object pageArgs, boolean immediate, Runnable onCallback);


    /**
     * The shelf entry comes back as a ReadingBook through onCallback, while onFailed carries no
     * detail.
     */
    void addReadHistoryToShelf(BookRecord book, ValueCallback2<ReadingBook> onCallback, Runnable onFailed);

    /**
     * Ten openBook overloads identify the book either by id string or by ReadingBook, and every
     * one ends with a PageTrackNode.
     */
    void openBook(String bookId, BookOpenOptions options, boolean fullscreen, boolean canCancel, PageTrackNode pageTrackNode);
    void openBook(String bookId, String chapterId, boolean hideList, boolean fullscreen, Runnable cancelCallback, PageTrackNode pageTrackNode);
    void openBook(ReadingBook book, PageTrackNode pageTrackNode);
    void openBook(String bookId, BookOpenOptions options, boolean fullscreen, PageTrackNode pageTrackNode);
    void openBook(ReadingBook book, BookOpenOptions options, boolean fullscreen, Runnable callback, PageTrackNode pageTrackNode);
    void openBook(String bookId, boolean fullscreen, boolean canCancel, Runnable callback, PageTrackNode pageTrackNode);
    void openBook(String bookId, BookOpenOptions options, PageTrackNode pageTrackNode);
    void openBook(String bookId, BookOpenOptions options, Runnable callback, PageTrackNode pageTrackNode);
    void openBook(String bookId, boolean fullscreen, Runnable callback, PageTrackNode pageTrackNode);
    void openBook(ReadingBook book, BookOpenOptions options, Runnable callback, PageTrackNode pageTrackNode);

    void prompt(String message, int duration);
    void prompt(String message);

    /**
     * Varargs, so any number of books, including none, can be passed alongside the page.
     */
    void shareBooks(ActivityCallbacks page, ReadingBook... books);

    /**
     * Returns an array of density values for the eyes-saving mode that switchEyesSavingMode
     * toggles.
     */
    float[] getEyesSavingModeDensity();

    void switchEyesSavingMode(boolean enabled);

    void showGoogleSignInDialog(PageTrackNode pageTrackNode);

    void resolveUriNavigate(Uri uri, String payCallback);

    void downloadBooks(ReadingBook... books);

    void updateSystemUi(boolean present);

    void setQuitOnBack(boolean quitOnBack);

    boolean isQuitOnBack();

    long getTotalActiveTime();
}
