/*
 * Keeps a shared list of likely SD card root paths, built from the app's external files
 * directories. `updateSdInfo` stores a volume's path as `rootPath` and then rescans.
 * `scanExternalPaths` cuts each non-primary external files directory at "/Android/data" to get its
 * volume root and canonicalizes it. When no root is found, it falls back to `rootPath` or a fixed
 * path. Both fields are public and mutable, and callers reach them through the lazily created
 * singleton.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evlerio.core.app.AppWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExternalFilesHelper {
    private static final String TAG = "ExternalFilesHelper";

    public static volatile ExternalFilesHelper instance;
    public List<String> sdCardPaths = new ArrayList<String>();
    public String rootPath;

    /**
     * Double-checked locking: the first read takes no lock, and `volatile` makes sure a thread
     * that sees a non-null instance sees it fully built.
     */
    public static ExternalFilesHelper getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (ExternalFilesHelper.class) {
            if (instance == null) {
                instance = new ExternalFilesHelper();
            }
        }
        return instance;
    }

    /**
     * The list is cleared first, so each call replaces the earlier result. For example,
     * ".../ABCD-1234/Android/data/pkg/files/external" yields ".../ABCD-1234". The primary
     * directory is skipped because it equals `getExternalFilesDir`.
     */
    public final void scanExternalPaths(Context context) {
        sdCardPaths.clear();
        File[] filesDir = context.getExternalFilesDirs("external");
        for (File file : filesDir) {
            if (file == null || file.equals(context.getExternalFilesDir("external"))) {
                continue;
            }
            int index = file.getAbsolutePath().lastIndexOf("/Android/data");
            if (index < 0) {
                Log.w(TAG, "Unexpected external file dir: " + file.getAbsolutePath());
            } else {
                String path = file.getAbsolutePath().substring(0, index);
                Log.i(TAG, "getExtSdCardPaths: path = " + path);
                try {
                    // Resolves symlinks in the root. If this throws, the uncanonicalized prefix is
                    // kept and still added.
                    path = new File(path).getCanonicalPath();
                } catch (IOException e) {
                    // ignore
                }
                sdCardPaths.add(path);
            }
        }
        // After a scan the list is never empty. `rootPath` must therefore be set before scanning,
        // or the fixed fallback path is used instead.
        if (sdCardPaths.isEmpty()) {
            if (!TextUtils.isEmpty(rootPath)) {
                Log.i(TAG, "getExtSdCardPaths: file maybe null, add rootPath");
                sdCardPaths.add(rootPath);
            } else {
                Log.i(TAG, "getExtSdCardPaths: rootPath is null, add sdcard1.");
                sdCardPaths.add("/storage/sdcard1");
            }
        }
    }

    public void updateSdInfo(StorageItem storageItem) {
        // Null resets both fields, so a later scan with no new item falls back to the fixed path.
        if (storageItem == null) {
            rootPath = null;
            sdCardPaths.clear();
            return;
        }
        storageItem.getUuid();
        rootPath = storageItem.getPath();
        Log.i(TAG, "updateSDInfo: rootPath = " + rootPath);
        // Scans with the application context from `AppWrapper`, after `rootPath` is set, because
        // the fallback reads it.
        scanExternalPaths(AppWrapper.get());
    }
}
