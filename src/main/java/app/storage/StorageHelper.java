/*
 * Lists storage volumes for display and classifies them. `getVolumes` filters `StorageLister`'s
 * results and, as a side effect, pushes each SD volume into `ExternalFilesHelper`.
 * `getVolumeDisplayName` uses a volume's own description, or else a label chosen by
 * `isUsbStorage`, `isSdCard` and `isPrimaryStorage` in that order. `resolveUserStoragePath` caches
 * the external storage directory of user 999, read by reflection. That lookup runs only when
 * `FileUtil.isXiaomi()` passes and the secure setting "xspace_enabled" is true.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.readerbase.R;

import app.util.FileUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageHelper {
    public static volatile StorageHelper instance = null;

    /**
     * Cached result of `resolveUserStoragePath`. Null means either not resolved yet or
     * unavailable, so a null cache is recomputed on every call.
     */
    public String userStoragePath;

    public static StorageHelper getInstance() {
        if (instance == null) {
            synchronized (StorageHelper.class) {
                if (instance == null) {
                    instance = new StorageHelper();
                }
            }
        }
        return instance;
    }

    public ArrayList<StorageItem> getVisibleVolumes(Context context) {
        return getVolumes(context, true, true);
    }

    /**
     * With visibleOnly false, every mounted non-USB volume is kept; with true, only visible ones
     * are. Every SD volume, mounted or not, is also pushed to ExternalFilesHelper, so the last one
     * listed decides rootPath.
     */
    public ArrayList<StorageItem> getVolumes(Context context, boolean visibleOnly, boolean sdcardEnabled) {
        List<StorageItem> itemList = StorageLister.listStorageVolumes(context);
        ArrayList<StorageItem> result = new ArrayList<StorageItem>();
        if (itemList != null) {
            for (StorageItem item : itemList) {
                if (!item.isUsb()) {
                    if (item.isMounted() && (item.isVisible() || !visibleOnly)) {
                        result.add(item);
                    }
                    // Runs whether or not the item passed the filter above, so an unmounted SD
                    // volume still updates `rootPath` and triggers a rescan.
                    if (item.isSdCard()) {
                        ExternalFilesHelper.getInstance().updateSdInfo(item);
                    }
                }
            }
        }
        return result;
    }

    public String getVolumeDisplayName(Context context, StorageItem item) {
        if (item == null || context == null) {
            return "";
        }
        String descrPart = item.getDescription();
        // `getDescription` returns "" for null, so this test covers both. If none of the three
        // checks match, the empty string is returned.
        if (TextUtils.isEmpty(descrPart)) {
            // Order matters: `isUsbStorage` also matches any non-primary, non-SD, non-virtual
            // item. A secondary volume with no description and no SD hints is therefore labelled
            // USB.
            if (isUsbStorage(item)) {
                descrPart = context.getString(R.string.storage_usb);
            } else if (isSdCard(item)) {
                descrPart = context.getString(R.string.storage_sd_card);
            } else if (isPrimaryStorage(item)) {
                descrPart = context.getString(R.string.storage_internal);
            }
        }
        return descrPart;
    }

    public String resolveUserStoragePath(boolean forceRefresh) {
        if (userStoragePath == null || forceRefresh) {
            File dataDir = getUserEnvironmentDir(999);
            // The directory must exist and be readable, otherwise the cache is set to null.
            if (dataDir != null && dataDir.exists() && dataDir.canRead()) {
                userStoragePath = dataDir.getAbsolutePath();
            } else {
                userStoragePath = null;
            }
        }
        return userStoragePath;
    }

    public static File getUserEnvironmentDir(int userId) {
        // Returns null early so the reflection below runs only when the setting check passes.
        if (!isXSpaceEnabled()) {
            return null;
        }
        try {
            Class<?> userEnvClass = Class.forName("android.os.Environment$UserEnvironment");
            // Any failure here, such as a missing class, constructor or method, is caught and
            // gives null.
            Object userEnv = userEnvClass.getDeclaredConstructor(Integer.TYPE).newInstance(userId);
            return (File) userEnvClass.getMethod("getExternalStorageDirectory").invoke(userEnv);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static boolean isXSpaceEnabled() {
        if (!FileUtil.isXiaomi()) {
            return false;
        }
        try {
            Class<?> secureClass = Class.forName("android.provider.MiuiSettings$Secure");
            Method method = secureClass.getMethod("getBoolean", ContentResolver.class, String.class, boolean.class);
            // Calls a static method, so the receiver argument is ignored. The setting defaults to
            // false when absent.
            return (Boolean) method.invoke(secureClass, AppWrapper.get().getContentResolver(), "xspace_enabled", false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public final boolean isPrimaryStorage(StorageItem storageDescriptor) {
        return storageDescriptor.isPrimary();
    }

    public final boolean isVirtualPath(StorageItem storageItem) {
        // `getPath` never returns null, so the empty check rejects paths that are missing or
        // empty. Only paths starting with "//" count as virtual.
        return storageItem != null && !TextUtils.isEmpty(storageItem.getPath()) && storageItem.getPath().startsWith("//");
    }

    @SuppressLint("SdCardPath")
    public boolean isSdCard(StorageItem storageItem) {
        if (storageItem.isSdCard()) {
            return true;
        }
        // Three tests in turn: the flag, a path containing "/sdcard1", then the description with
        // spaces removed. For example, "SD Card" becomes "SDCard", which matches "SDcard"
        // case-insensitively.
        if (storageItem.getPath() != null && storageItem.getPath().contains("/sdcard1")) {
            return true;
        }
        String descr = storageItem.getDescription();
        String trimedDescr = descr == null ? "" : descr.replace(" ", "");
        return !TextUtils.isEmpty(trimedDescr) && "SDcard".equalsIgnoreCase(trimedDescr);
    }

    public boolean isUsbStorage(StorageItem storageItem) {
        // True for an explicit USB flag, or as a fallback for anything not primary, SD or virtual.
        return storageItem.isUsb() || (!isPrimaryStorage(storageItem) && !isSdCard(storageItem) && !isVirtualPath(storageItem));
    }
}
