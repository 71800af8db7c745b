/*
 * Wraps a Context so that calls reach a weakly held target while it is alive, and an
 * application-level context once the garbage collector clears it. The constructor stores the
 * Application, or the argument's application context, as the strong MutableContextWrapper base. It
 * puts the given context in a WeakReference, and attachBaseContext and setBaseContext only swap
 * that reference. getBaseContext picks the live weak target or the strong fallback. Every other
 * override calls it afresh and passes its arguments through unchanged, so the context that answers
 * can change between two calls on the same wrapper.
 */
package app.context.weak;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.MutableContextWrapper;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;
import android.view.Display;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Holds two contexts: the superclass base, set once in the constructor and never replaced, and the
 * weakly referenced target in contextRef. The wrapper itself never holds the target strongly, so
 * it does not keep an Activity-like context from being collected.
 */
public class WeakContextWrapper2 extends MutableContextWrapper {
    /**
     * Public and reassignable. Whatever it points to decides where every forwarded call goes, and
     * a cleared or null-target reference makes getBaseContext fall back to the superclass base.
     */
    public WeakReference<Context> contextRef;

    /**
     * Needs a non-null base: for anything that is not an Application it calls
     * base.getApplicationContext(), so a null argument throws a NullPointerException before any
     * field is set.
     */
    public WeakContextWrapper2(Context base) {
        // Keeps the strong base at application level. Passing an Activity stores that Activity's
        // application context here. Passing the Application itself stores it as is, so both tiers
        // then point at the same object.
        super(base instanceof Application ? base : base.getApplicationContext());
        // The caller's original context becomes the preferred target. It stays reachable through
        // this reference only as long as something else holds it strongly.
        contextRef = new WeakReference<>(base);
    }

    /**
     * Overridden as public. It never stores a base in ContextWrapper, so it can be called any
     * number of times and only retargets the weak reference, like setBaseContext.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // Routes through setBaseContext so both entry points share one retargeting rule.
        setBaseContext(newBase);
    }

    /**
     * Replaces only the weak target. The superclass base from the constructor is left as it is, so
     * the fallback context never changes after construction.
     */
    @Override
    public void setBaseContext(Context base) {
        // Passing null makes contextRef.get() return null at once, so every later call goes to the
        // application-level fallback.
        contextRef = new WeakReference<>(base);
    }

    // Forward all method calls to the current valid context
    @Override
    public boolean bindIsolatedService(Intent service, int flags, String instanceName, Executor executor, ServiceConnection conn) {
        // Like every forwarder below, this resolves getBaseContext() at call time rather than
        // caching it. Calls made before and after the target is collected or replaced can
        // therefore reach different contexts.
        return getBaseContext().bindIsolatedService(service, flags, instanceName, executor, conn);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // The binding is made on whichever context is current now. unbindService resolves the
        // context again, so the bind and unbind reach the same context only if the target has not
        // been collected or replaced in between.
        return getBaseContext().bindService(service, conn, flags);
    }

    @Override
    public int checkCallingOrSelfPermission(String permission) {
        // Permission answers come from the resolved context, with no check or caching in the
        // wrapper.
        return getBaseContext().checkCallingOrSelfPermission(permission);
    }

    @Override
    public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        return getBaseContext().checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    @Override
    public int checkCallingPermission(String permission) {
        return getBaseContext().checkCallingPermission(permission);
    }

    @Override
    public int checkCallingUriPermission(Uri uri, int modeFlags) {
        return getBaseContext().checkCallingUriPermission(uri, modeFlags);
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return getBaseContext().checkPermission(permission, pid, uid);
    }

    @Override
    public int checkSelfPermission(String permission) {
        return getBaseContext().checkSelfPermission(permission);
    }

    @Override
    public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        return getBaseContext().checkUriPermission(uri, pid, uid, modeFlags);
    }

    @Override
    public void clearWallpaper() throws IOException {
        // Side-effecting calls like this one run on the fallback without any signal once the weak
        // target is gone. Nothing here reports which context handled the call.
        getBaseContext().clearWallpaper();
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        // Returns the target's new context directly, not wrapped. Callers who keep the result hold
        // it strongly and no longer get the weak fallback.
        return getBaseContext().createConfigurationContext(overrideConfiguration);
    }

    @Override
    public Context createContextForSplit(String splitName) throws PackageManager.NameNotFoundException {
        // The split context comes from the resolved context. NameNotFoundException passes through
        // unchanged.
        return getBaseContext().createContextForSplit(splitName);
    }

    @Override
    public Context createDeviceProtectedStorageContext() {
        return getBaseContext().createDeviceProtectedStorageContext();
    }

    @Override
    public Context createDisplayContext(Display display) {
        return getBaseContext().createDisplayContext(display);
    }

    @Override
    public Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // The package context is built by whichever context is current and returned unwrapped.
        return getBaseContext().createPackageContext(packageName, flags);
    }

    @Override
    public String[] databaseList() {
        return getBaseContext().databaseList();
    }

    @Override
    public boolean deleteDatabase(String name) {
        return getBaseContext().deleteDatabase(name);
    }

    @Override
    public boolean deleteFile(String name) {
        return getBaseContext().deleteFile(name);
    }

    @Override
    public boolean deleteSharedPreferences(String name) {
        return getBaseContext().deleteSharedPreferences(name);
    }

    @Override
    public void enforceCallingOrSelfPermission(String permission, String message) {
        getBaseContext().enforceCallingOrSelfPermission(permission, message);
    }

    @Override
    public void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        getBaseContext().enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    @Override
    public void enforceCallingPermission(String permission, String message) {
        getBaseContext().enforceCallingPermission(permission, message);
    }

    @Override
    public void enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        getBaseContext().enforceCallingUriPermission(uri, modeFlags, message);
    }

    @Override
    public void enforcePermission(String permission, int pid, int uid, String message) {
        getBaseContext().enforcePermission(permission, pid, uid, message);
    }

    @Override
    public void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        getBaseContext().enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    @Override
    public String[] fileList() {
        return getBaseContext().fileList();
    }

    @Override
    public Context getApplicationContext() {
        // Forwards instead of returning the superclass base. With a live target this gives that
        // target's own application context, and after fallback it gives whatever the
        // application-level context returns for itself.
        return getBaseContext().getApplicationContext();
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return getBaseContext().getApplicationInfo();
    }

    @Override
    public AssetManager getAssets() {
        return getBaseContext().getAssets();
    }

    @Override
    public Context getBaseContext() {
        // Single point of routing that every other override depends on. With an Activity target
        // still alive this returns the Activity. After the collector clears the reference it
        // returns the application context stored by the constructor.
        Context context = contextRef.get();
        // The fallback makes every forwarder keep working after collection instead of meeting a
        // null target.
        return context != null ? context : super.getBaseContext();
    }

    @Override
    public File getCacheDir() {
        return getBaseContext().getCacheDir();
    }

    @Override
    public ClassLoader getClassLoader() {
        return getBaseContext().getClassLoader();
    }

    @Override
    public File getCodeCacheDir() {
        return getBaseContext().getCodeCacheDir();
    }

    @Override
    public ContentResolver getContentResolver() {
        return getBaseContext().getContentResolver();
    }

    @Override
    public File getDataDir() {
        return getBaseContext().getDataDir();
    }

    @Override
    public File getDatabasePath(String name) {
        return getBaseContext().getDatabasePath(name);
    }

    @Override
    public File getDir(String name, int mode) {
        return getBaseContext().getDir(name, mode);
    }

    @Override
    public File getExternalCacheDir() {
        return getBaseContext().getExternalCacheDir();
    }

    @Override
    public File[] getExternalCacheDirs() {
        return getBaseContext().getExternalCacheDirs();
    }

    @Override
    public File getExternalFilesDir(String type) {
        return getBaseContext().getExternalFilesDir(type);
    }

    @Override
    public File[] getExternalFilesDirs(String type) {
        return getBaseContext().getExternalFilesDirs(type);
    }

    @Override
    public File[] getExternalMediaDirs() {
        return getBaseContext().getExternalMediaDirs();
    }

    @Override
    public File getFileStreamPath(String name) {
        return getBaseContext().getFileStreamPath(name);
    }

    @Override
    public File getFilesDir() {
        return getBaseContext().getFilesDir();
    }

    @Override
    public Executor getMainExecutor() {
        return getBaseContext().getMainExecutor();
    }

    @Override
    public Looper getMainLooper() {
        return getBaseContext().getMainLooper();
    }

    @Override
    public File getNoBackupFilesDir() {
        return getBaseContext().getNoBackupFilesDir();
    }

    @Override
    public File getObbDir() {
        return getBaseContext().getObbDir();
    }

    @Override
    public File[] getObbDirs() {
        return getBaseContext().getObbDirs();
    }

    @Override
    public String getOpPackageName() {
        return getBaseContext().getOpPackageName();
    }

    @Override
    public String getPackageCodePath() {
        return getBaseContext().getPackageCodePath();
    }

    @Override
    public PackageManager getPackageManager() {
        return getBaseContext().getPackageManager();
    }

    @Override
    public String getPackageName() {
        return getBaseContext().getPackageName();
    }

    @Override
    public String getPackageResourcePath() {
        return getBaseContext().getPackageResourcePath();
    }

    @Override
    public Resources getResources() {
        // Resources come from the current target. After fallback they are the application's, which
        // may carry a different configuration than the target had.
        return getBaseContext().getResources();
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // Preferences are opened on the resolved context, so the name and mode are interpreted by
        // whichever context is current.
        return getBaseContext().getSharedPreferences(name, mode);
    }

    @Override
    public Object getSystemService(String name) {
        // Service objects are obtained from the current context. Objects fetched before and after
        // fallback can be tied to different contexts.
        return getBaseContext().getSystemService(name);
    }

    @Override
    public String getSystemServiceName(Class<?> serviceClass) {
        return getBaseContext().getSystemServiceName(serviceClass);
    }

    @Override
    public Resources.Theme getTheme() {
        // The theme object belongs to the resolved context, so a theme read after fallback is the
        // application's and not the target's.
        return getBaseContext().getTheme();
    }

    @Override
    public Drawable getWallpaper() {
        return getBaseContext().getWallpaper();
    }

    @Override
    public int getWallpaperDesiredMinimumHeight() {
        return getBaseContext().getWallpaperDesiredMinimumHeight();
    }

    @Override
    public int getWallpaperDesiredMinimumWidth() {
        return getBaseContext().getWallpaperDesiredMinimumWidth();
    }

    @Override
    public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
        getBaseContext().grantUriPermission(toPackage, uri, modeFlags);
    }

    @Override
    public boolean isDeviceProtectedStorage() {
        return getBaseContext().isDeviceProtectedStorage();
    }

    @Override
    public boolean isRestricted() {
        return getBaseContext().isRestricted();
    }

    @Override
    public boolean moveDatabaseFrom(Context sourceContext, String name) {
        return getBaseContext().moveDatabaseFrom(sourceContext, name);
    }

    @Override
    public boolean moveSharedPreferencesFrom(Context sourceContext, String name) {
        return getBaseContext().moveSharedPreferencesFrom(sourceContext, name);
    }

    @Override
    public FileInputStream openFileInput(String name) throws FileNotFoundException {
        return getBaseContext().openFileInput(name);
    }

    @Override
    public FileOutputStream openFileOutput(String name, int mode) throws FileNotFoundException {
        return getBaseContext().openFileOutput(name, mode);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return getBaseContext().openOrCreateDatabase(name, mode, factory);
    }

    @Override
    public Drawable peekWallpaper() {
        return getBaseContext().peekWallpaper();
    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        // Callbacks are registered on the current context. The unregisterComponentCallbacks
        // override below resolves again, so a pair split across a fallback reaches two different
        // contexts.
        getBaseContext().registerComponentCallbacks(callback);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The receiver is registered on whichever context is current. unregisterReceiver must
        // reach that same context, which holds only if the target is unchanged between the two
        // calls.
        return getBaseContext().registerReceiver(receiver, filter);
    }

    @Override
    public void removeStickyBroadcast(Intent intent) {
        getBaseContext().removeStickyBroadcast(intent);
    }

    @Override
    public void removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
        getBaseContext().removeStickyBroadcastAsUser(intent, user);
    }

    @Override
    public void revokeUriPermission(Uri uri, int modeFlags) {
        getBaseContext().revokeUriPermission(uri, modeFlags);
    }

    @Override
    public void sendBroadcast(Intent intent) {
        getBaseContext().sendBroadcast(intent);
    }

    @Override
    public void sendBroadcastAsUser(Intent intent, UserHandle user) {
        getBaseContext().sendBroadcastAsUser(intent, user);
    }

    @Override
    public void sendOrderedBroadcast(Intent intent, String receiverPermission) {
        getBaseContext().sendOrderedBroadcast(intent, receiverPermission);
    }

    @Override
    public void sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        getBaseContext().sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    @Override
    public void sendStickyBroadcast(Intent intent) {
        getBaseContext().sendStickyBroadcast(intent);
    }

    @Override
    public void sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        getBaseContext().sendStickyBroadcastAsUser(intent, user);
    }

    @Override
    public void sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        getBaseContext().sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    @Override
    public void sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        getBaseContext().sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    @Override
    public void setTheme(int resid) {
        // Changes the theme of the resolved context. Once the target is gone this mutates the
        // application-level context's theme instead.
        getBaseContext().setTheme(resid);
    }

    @Override
    public void setWallpaper(Bitmap bitmap) throws IOException {
        getBaseContext().setWallpaper(bitmap);
    }

    @Override
    public void startActivities(Intent[] intents) {
        getBaseContext().startActivities(intents);
    }

    @Override
    public void startActivity(Intent intent) {
        // The launch follows the rules of the resolved context, so the same Intent may be handled
        // differently depending on whether the target is still alive.
        getBaseContext().startActivity(intent);
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        // The service is started through the current context, and the returned ComponentName is
        // passed back unchanged.
        return getBaseContext().startForegroundService(service);
    }

    @Override
    public boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        return getBaseContext().startInstrumentation(className, profileFile, arguments);
    }

    @Override
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        getBaseContext().startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public ComponentName startService(Intent service) {
        return getBaseContext().startService(service);
    }

    @Override
    public boolean stopService(Intent name) {
        return getBaseContext().stopService(name);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // Resolves the context afresh, so this reaches the context that made the binding only if
        // no retargeting or collection happened since bindService.
        getBaseContext().unbindService(conn);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        getBaseContext().unregisterComponentCallbacks(callback);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Pairs with the registerReceiver overloads, and like them it is routed by the context
        // resolved at this moment.
        getBaseContext().unregisterReceiver(receiver);
    }

    @Override
    public void updateServiceGroup(ServiceConnection conn, int group, int importance) {
        getBaseContext().updateServiceGroup(conn, group, importance);
    }

    @Override
    public boolean bindService(Intent service, int flags, Executor executor, ServiceConnection conn) {
        // Executor-based overload, forwarded like the other binding calls and subject to the same
        // rule for pairing with unbindService.
        return getBaseContext().bindService(service, flags, executor, conn);
    }

    @Override
    public int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        return getBaseContext().checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    @Override
    public void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        getBaseContext().enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The error handler is handed to the resolved context unchanged. The database path is that
        // context's, so it is the application's after fallback.
        return getBaseContext().openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return getBaseContext().registerReceiver(receiver, filter, flags);
    }

    @Override
    public void revokeUriPermission(String toPackage, Uri uri, int modeFlags) {
        getBaseContext().revokeUriPermission(toPackage, uri, modeFlags);
    }

    @Override
    public void sendBroadcast(Intent intent, String receiverPermission) {
        getBaseContext().sendBroadcast(intent, receiverPermission);
    }

    @Override
    public void sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) {
        getBaseContext().sendBroadcastAsUser(intent, user, receiverPermission);
    }

    @Override
    public void sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        // Ordered broadcasts keep their result receiver, scheduler and initial values exactly as
        // given. Only the sending context can change.
        getBaseContext().sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    @Override
    public void setWallpaper(InputStream data) throws IOException {
        getBaseContext().setWallpaper(data);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        getBaseContext().startActivities(intents, options);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        getBaseContext().startActivity(intent, options);
    }

    @Override
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // The options bundle passes straight through. SendIntentException from the resolved
        // context reaches the caller unchanged.
        getBaseContext().startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return getBaseContext().registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        // Last of the registerReceiver overloads. The flags, permission and handler are forwarded
        // as given, and registration lands on the context current at this call.
        return getBaseContext().registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }
}
