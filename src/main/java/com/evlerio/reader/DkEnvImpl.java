/*
 * Holds the reader's environment state, mostly in SharedPreferences. The constructor opens one
 * file per PrivatePref constant and records install facts in the GLOBAL file before anything else
 * reads them: first version code, first activation time, last version code and startup count. The
 * getters and setters go through prefsOf with fixed keys; the setters use apply(), except
 * setWebAccessConfirmed and commitPrefs, which use commit(). Directory getters create their folder
 * on each call. The object cache and the key-value store are made lazily under the Databases
 * directory. Bookshelf type changes are pushed to the registered listeners.
 */
package com.evlerio.reader;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;

import app.cache.sqlite.KeyValueStore;
import app.core.common.cache.ObjectCache;
import app.epub.render.EpubEngine;
import app.reader.curl.AppPreferences;

import java.io.File;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The app environment's own state: the preferences of each PrivatePref, each kept in its own
 * SharedPreferences file named after the pref in lower case ("global", "store" …), the app's
 * directories, the device id, install and usage counters and the web-access consent.
 */
public abstract class DkEnvImpl extends DkEnv implements AppWrapper.RunningStateListener {
    public final Application application;
    public final Context appContext;
    public final File dataDirectory;
    public final File externalDirectory;
    /**
     * Filled for every PrivatePref constant in the constructor, so prefsOf finds a file for each
     * constant.
     */
    public final EnumMap<PrivatePref, SharedPreferences> prefs = new EnumMap<>(PrivatePref.class);
    /**
     * Listeners are called in the order they were added. Duplicates are refused by
     * addOnBookShelfTypeChangedListener.
     */
    public final LinkedList<OnBookShelfTypeChangedListener> bookShelfTypeListeners = new LinkedList<>();
    public final boolean freshInstall;
    public final int lastVersionCode;
    public OnBookshelfItemStyleChangedListener bookshelfItemStyleListener = null;
    /**
     * Kept in memory only, so each process starts with an empty source.
     */
    public String launchSource = "";
    public ObjectCache objectCache = null;
    public KeyValueStore db = null;

    /**
     * dataDir holds private data; externalDir, when the shared storage is there, holds the books
     * and covers, else they go under dataDir.
     */
    public DkEnvImpl(Application app, File dataDir, File externalDir) {
        super();
        this.application = app;
        this.appContext = app;
        this.dataDirectory = dataDir;
        // Without shared storage, books and covers fall back under dataDir.
        this.externalDirectory = externalDir != null ? externalDir : dataDir;
        for (PrivatePref pref : PrivatePref.values()) {
            // The file name is the constant's name in lower case, using Locale.US, so the name
            // does not change with the device language.
            prefs.put(pref, app.getSharedPreferences(pref.name().toLowerCase(Locale.US), Context.MODE_PRIVATE));
        }

        SharedPreferences global = prefs.get(PrivatePref.GLOBAL);
        int versionCode = getVersionCode();
        // A fresh install is known by the absence of first_version_code, which is written below.
        // Only the first process ever sees true.
        freshInstall = !global.contains("first_version_code");
        // lastVersionCode is read before this run's code is stored. After an upgrade it holds the
        // version that ran before; on a fresh install it falls back to the current code.
        lastVersionCode = global.getInt("last_version_code", versionCode);
        SharedPreferences.Editor editor = global.edit();
        if (freshInstall) {
            editor.putInt("first_version_code", versionCode);
            editor.putLong("first_activated_time", System.currentTimeMillis());
        }
        editor.putInt("last_version_code", versionCode);
        // The count goes up once per construction: a stored 4 becomes 5.
        editor.putInt("startup_times", global.getInt("startup_times", 0) + 1);
        // apply() updates the in-memory values at once, so the getters below see these keys right
        // away, and the disk write happens later.
        editor.apply();
    }

    // preferences

    public final SharedPreferences prefsOf(PrivatePref privatePref) {
        return prefs.get(privatePref);
    }

    @Override
    public boolean getPrefBoolean(PrivatePref privatePref, String key, boolean defaultValue) {
        return prefsOf(privatePref).getBoolean(key, defaultValue);
    }

    @Override
    public int getPrefInt(PrivatePref privatePref, String key, int defaultValue) {
        return prefsOf(privatePref).getInt(key, defaultValue);
    }

    @Override
    public long getPrefLong(PrivatePref privatePref, String key, long defaultValue) {
        return prefsOf(privatePref).getLong(key, defaultValue);
    }

    @Override
    public String getPrefString(PrivatePref privatePref, String key, String defaultValue) {
        return prefsOf(privatePref).getString(key, defaultValue);
    }

    /**
     * A copy, so callers may change it; empty when nothing is stored.
     */
    public Set<String> getPrefStringSet(PrivatePref privatePref, String key) {
        // The stored set is not handed out; an empty set stands in when the key is missing.
        return new HashSet<>(prefsOf(privatePref).getStringSet(key, new HashSet<String>()));
    }

    @Override
    public void setPrefBoolean(PrivatePref privatePref, String key, boolean value) {
        prefsOf(privatePref).edit().putBoolean(key, value).apply();
    }

    @Override
    public void setPrefInt(PrivatePref privatePref, String key, int value) {
        prefsOf(privatePref).edit().putInt(key, value).apply();
    }

    @Override
    public void setPrefLong(PrivatePref privatePref, String key, long value) {
        prefsOf(privatePref).edit().putLong(key, value).apply();
    }

    @Override
    public void setPrefString(PrivatePref privatePref, String key, String value) {
        prefsOf(privatePref).edit().putString(key, value).apply();
    }

    public void setPrefStringSet(PrivatePref privatePref, String key, Set<String> value) {
        // A copy is stored, so later changes to the caller's set do not reach the stored value.
        prefsOf(privatePref).edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    /**
     * Writes every preference file to disk now.
     */
    @Override
    public void commitPrefs() {
        for (SharedPreferences preferences : prefs.values()) {
            // commit() runs on the calling thread and returns only after its write step, unlike
            // the apply() the setters use.
            preferences.edit().commit();
        }
    }

    // application and directories

    @Override
    public Application getApplication() {
        return application;
    }

    public Resources getResources() {
        return application.getResources();
    }

    /**
     * Returns dir whether or not mkdirs managed to create it.
     */
    public static File ensureDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public File getCacheDirectory() {
        // Both the cache and temp folders sit under the platform cache directory.
        return ensureDirectory(new File(application.getCacheDir(), "cache"));
    }

    @Override
    public File getTempDirectory() {
        return ensureDirectory(new File(application.getCacheDir(), "temp"));
    }

    @Override
    public File getExternalFilesDirectory() {
        return ensureDirectory(externalDirectory);
    }

    @Override
    public File getDownloadedCoverDirectory() {
        return ensureDirectory(new File(externalDirectory, "Covers"));
    }

    @Override
    public File getCloudBookDirectory() {
        return ensureDirectory(new File(externalDirectory, "CloudBooks"));
    }

    public File getLocalBookDirectory() {
        return ensureDirectory(new File(externalDirectory, "Books"));
    }

    @Override
    public File getDatabaseDirectory() {
        return ensureDirectory(new File(dataDirectory, "Databases"));
    }

    public File getKernelDirectory() {
        return ensureDirectory(new File(dataDirectory, "Kernel"));
    }

    public File getSystemFontFileZh() {
        return new File(Environment.getRootDirectory(), "fonts/NotoSansCJK-Regular.ttc");
    }

    public File getSystemFontFileEn() {
        return new File(Environment.getRootDirectory(), "fonts/Roboto-Regular.ttf");
    }

    public File getSystemFontFileThai() {
        return new File(Environment.getRootDirectory(), "fonts/NotoSansThai-Regular.ttf");
    }

    public Typeface createFontTypeface(String path) {
        return new Typeface.Builder(path).build();
    }

    /**
     * The system's Song (serif) Chinese typeface, or null where the system has none.
     */
    @Override
    public Typeface getYSongTypeface() {
        File font = new File(Environment.getRootDirectory(), "fonts/NotoSerifCJK-Regular.ttc");
        if (font.exists()) {
            try {
                return Typeface.createFromFile(font);
            } catch (Throwable ignored) {
            }
        }
        // Null when the font file is missing or cannot be loaded.
        return null;
    }

    public boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    public synchronized ObjectCache getObjectCache() {
        // The method is synchronized, so callers that arrive together share one cache.
        // getDatabaseDirectory creates the folder first.
        if (objectCache == null) {
            objectCache = new ObjectCache(new File(getDatabaseDirectory(), "object_cache.db"));
        }
        return objectCache;
    }

    @Override
    public synchronized KeyValueStore getDb() {
        // Created once, under the same lock, from a file URI of env.db in the Databases directory.
        if (db == null) {
            db = new KeyValueStore(Uri.fromFile(new File(getDatabaseDirectory(), "env.db")).toString());
        }
        return db;
    }

    // install, device and usage

    @Override
    public boolean isFreshInstall() {
        return freshInstall;
    }

    /**
     * The app counts as activated once it has run before this process started.
     */
    public boolean isAppActivated() {
        return !freshInstall;
    }

    public long getAppFirstActivatedTime() {
        return getPrefLong(PrivatePref.GLOBAL, "first_activated_time", 0L);
    }

    @Override
    public int getFirstVersionCode() {
        // After the constructor has run, the key is always present, so the fallback applies only
        // if it has been removed.
        return getPrefInt(PrivatePref.GLOBAL, "first_version_code", getVersionCode());
    }

    @Override
    public int getLastVersionCode() {
        return lastVersionCode;
    }

    @Override
    public int getStartUpTimes() {
        return getPrefInt(PrivatePref.GLOBAL, "startup_times", 0);
    }

    /**
     * A random id made on first use and kept.
     */
    @Override
    public synchronized String getDeviceId() {
        // Synchronized so that two first callers do not make and store two different ids.
        String id = getPrefString(PrivatePref.GLOBAL, "device_id", "");
        if (TextUtils.isEmpty(id)) {
            // A UUID with its dashes removed: 32 hex digits.
            id = UUID.randomUUID().toString().replace("-", "");
            setPrefString(PrivatePref.GLOBAL, "device_id", id);
        }
        return id;
    }

    /**
     * The value of the device id's last hex digit.
     */
    @Override
    public int getDeviceIdEndNum() {
        String id = getDeviceId();
        // For an id ending in "c" this gives 12. Character.digit returns -1 for a character that
        // is not hex, and that is raised to 0, so the result is in 0..15.
        return Math.max(0, Character.digit(id.charAt(id.length() - 1), 16));
    }

    /**
     * The store that installed the app; empty when unknown.
     */
    @Override
    public String getDistChannel() {
        // Any failure, including a package the manager does not know, gives "".
        try {
            String installer = application.getPackageManager().getInstallerPackageName(application.getPackageName());
            return installer == null ? "" : installer;
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public String getKernelVersion() {
        EpubEngine engine = EpubEngine.getInstance();
        // "" while the engine has no instance.
        return engine == null ? "" : engine.readKernelVersion();
    }

    @Override
    public String getFirstIntentUri() {
        return getPrefString(PrivatePref.GLOBAL, "first_intent_uri", "");
    }

    /**
     * Only the first launch uri is kept.
     */
    @Override
    public void saveFirstIntentUri(Uri uri) {
        // A null uri is ignored.
        if (uri != null && TextUtils.isEmpty(getFirstIntentUri())) {
            setPrefString(PrivatePref.GLOBAL, "first_intent_uri", uri.toString());
        }
    }

    @Override
    public String getDeferredDeeplink() {
        return getPrefString(PrivatePref.GLOBAL, "deferred_deeplink", "");
    }

    @Override
    public void saveDeferredDeeplink(Uri uri) {
        // A null uri clears the stored link to "".
        setPrefString(PrivatePref.GLOBAL, "deferred_deeplink", uri == null ? "" : uri.toString());
    }

    @Override
    public String getLaunchSource() {
        return launchSource;
    }

    @Override
    public void setLaunchSource(String source) {
        launchSource = source;
    }

    @Override
    public int getUseDays() {
        return getPrefInt(PrivatePref.GLOBAL, "use_days", 0);
    }

    @Override
    public void setUseDays(int days) {
        setPrefInt(PrivatePref.GLOBAL, "use_days", days);
    }

    @Override
    public void setLastUseDay(int day) {
        setPrefInt(PrivatePref.GLOBAL, "last_use_day", day);
    }

    @Override
    public int getLastUseDay() {
        return getPrefInt(PrivatePref.GLOBAL, "last_use_day", 0);
    }

    @Override
    public void setTotalActiveDays(int days) {
        setPrefInt(PrivatePref.GLOBAL, "total_active_days", days);
    }

    @Override
    public int getTotalActiveDays() {
        return getPrefInt(PrivatePref.GLOBAL, "total_active_days", 0);
    }

    /**
     * Whole days since the first activation, 0 on that day.
     */
    @Override
    public int getActivatedDayCount() {
        long first = getAppFirstActivatedTime();
        // No stored activation time gives 0.
        if (first <= 0) {
            return 0;
        }
        // Whole days, rounded down: 36 hours after activation gives 1. A clock set back before the
        // activation time gives 0, not a negative number.
        return (int) TimeUnit.MILLISECONDS.toDays(Math.max(0, System.currentTimeMillis() - first));
    }

    public boolean getHasReadBookBefore() {
        return getPrefBoolean(PrivatePref.GLOBAL, "has_read_book_before", false);
    }

    public void setHasReadBookBefore() {
        setPrefBoolean(PrivatePref.GLOBAL, "has_read_book_before", true);
    }

    // locale, fonts, screen

    /**
     * The language picked in the settings; null when the user picked none.
     */
    @Override
    public Locale getUserChosenLocale() {
        String language = AppPreferences.getInstance().getLanguageCode();
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        String country = AppPreferences.getInstance().getLanguageCountry();
        // A missing country gives a locale with the language alone.
        return new Locale(language, country == null ? "" : country);
    }

    @Override
    public Typeface getUIFontEn() {
        File font = getSystemFontFileEn();
        if (font.exists()) {
            try {
                return Typeface.createFromFile(font);
            } catch (Throwable ignored) {
            }
        }
        // Falls back to the platform default when the font file is missing or cannot be loaded.
        return Typeface.DEFAULT;
    }

    @Override
    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The platform's status_bar_height dimension is looked up by name. getIdentifier returns 0
        // when there is none, and the height is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // web access and push

    @Override
    public boolean isWebAccessConfirmed() {
        return getPrefBoolean(PrivatePref.GLOBAL, "web_access_confirmed", false);
    }

    @Override
    public void setWebAccessConfirmed(boolean confirmed) {
        // commit() writes at once on this thread, so the consent is on disk when this returns.
        prefsOf(PrivatePref.GLOBAL).edit().putBoolean("web_access_confirmed", confirmed).commit();
    }

    @Override
    public boolean isWebAccessEnabled() {
        // Web access is on with the stored consent, or when DkEnv.ignorePrivacyDialog returns true
        // for this application.
        return isWebAccessConfirmed() || DkEnv.ignorePrivacyDialog(application);
    }

    @Override
    public boolean agreePush() {
        return AppPreferences.getInstance().isPushEnabled();
    }

    // bookshelf

    @Override
    public BookShelfType getNewBookShelfType() {
        // A missing or unknown stored name gives Simple.
        String name = getPrefString(PrivatePref.BOOKSHELF, "bookshelf_type", BookShelfType.Simple.name());
        try {
            return BookShelfType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return BookShelfType.Simple;
        }
    }

    @Override
    public void setNewBookShelfType(BookShelfType bookShelfType) {
        setPrefString(PrivatePref.BOOKSHELF, "bookshelf_type", bookShelfType.name());
        // The loop goes over a copy, so a listener may add or remove listeners during the call
        // without disturbing the loop.
        for (OnBookShelfTypeChangedListener listener : new LinkedList<>(bookShelfTypeListeners)) {
            listener.onBookShelfTypeChanged(bookShelfType);
        }
    }

    public void addOnBookShelfTypeChangedListener(OnBookShelfTypeChangedListener listener) {
        if (!bookShelfTypeListeners.contains(listener)) {
            bookShelfTypeListeners.add(listener);
        }
    }

    public void removeOnBookShelfTypeChangedListener(OnBookShelfTypeChangedListener listener) {
        bookShelfTypeListeners.remove(listener);
    }

    @Override
    public boolean isListBookshelf() {
        return getNewBookShelfType() == BookShelfType.List;
    }

    @Override
    public void setOnBookshelfItemStyleChangedListener(OnBookshelfItemStyleChangedListener listener) {
        bookshelfItemStyleListener = listener;
    }

    @Override
    public void deletePresetBook(String bookId) {
        // Read, add, write back. The set absorbs duplicate ids.
        Set<String> deleted = getPrefStringSet(PrivatePref.BOOKSHELF, "deleted_preset_books");
        deleted.add(bookId);
        setPrefStringSet(PrivatePref.BOOKSHELF, "deleted_preset_books", deleted);
    }

    @Override
    public HashSet<String> getDeletePresetBooks() {
        return new HashSet<>(getPrefStringSet(PrivatePref.BOOKSHELF, "deleted_preset_books"));
    }

    // downloads and configs

    @Override
    public boolean getIsOnlyWifiUploadDownload() {
        // Wi-Fi-only transfers are the default until a value is stored.
        return getPrefBoolean(PrivatePref.GLOBAL, "only_wifi_upload_download", true);
    }

    @Override
    public long getUpdateDownloadTaskId() {
        // -1 means no task id is stored.
        return getPrefLong(PrivatePref.GLOBAL, "update_download_task_id", -1L);
    }

    @Override
    public void setUpdateDownloadTaskId(long taskId) {
        setPrefLong(PrivatePref.GLOBAL, "update_download_task_id", taskId);
    }

    @Override
    public void setCloudConfig(String config) {
        setPrefString(PrivatePref.GLOBAL, "cloud_config", config);
    }

    @Override
    public String getCloudConfig() {
        return getPrefString(PrivatePref.GLOBAL, "cloud_config", "");
    }

    @Override
    public void setTaskConfig(String config) {
        setPrefString(PrivatePref.GLOBAL, "task_config", config);
    }

    @Override
    public String getTaskConfig() {
        return getPrefString(PrivatePref.GLOBAL, "task_config", "");
    }

    // wait-to-unlock right: one book per user may be bound to it

    @Override
    public boolean hasWaitToUnlockRight() {
        // The right is free only while no book is bound to it. bindWaitToUnlockRightBook uses it
        // up.
        return TextUtils.isEmpty(getPrefString(PrivatePref.GLOBAL, "wait_to_unlock_right_book", ""));
    }

    @Override
    public void bindWaitToUnlockRightBook(String bookId) {
        setPrefString(PrivatePref.GLOBAL, "wait_to_unlock_right_book", bookId);
    }

    @Override
    public boolean checkWaitToUnlockRight(String bookId) {
        // An empty id never matches, even when no book is bound.
        return !TextUtils.isEmpty(bookId)
                && bookId.equals(getPrefString(PrivatePref.GLOBAL, "wait_to_unlock_right_book", ""));
    }
}
