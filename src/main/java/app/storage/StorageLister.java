/*
 * Builds the list of storage volumes with one of three reflection-based readers chosen by API
 * level, then appends a dual-app storage entry when one resolves. `listVolumesApi28` walks public
 * `StorageVolume` objects and adds hidden disk data matched by path. `listReflectedVolumes` reads
 * hidden volume info directly. `listLegacyVolumes` reads an older hidden volume array. Each reader
 * catches any exception and returns the items collected before the failure, so the list can be
 * partial. The two newer readers rewrite a primary volume's path to the external storage directory
 * when that storage is mounted.
 */
package app.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.evlerio.readerbase.R;

import app.context.weak.BaseApplication;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StorageLister {
    /**
     * `forceRefresh` is true, so every listing re-checks the path. The item is marked mounted,
     * visible and primary so `getVolumes` keeps it in both filtering modes.
     */
    public static StorageItem createDualAppStorage() {
        StorageHelper storageHelper = StorageHelper.getInstance();
        String dataDirPath = storageHelper.resolveUserStoragePath(true);
        if (!TextUtils.isEmpty(dataDirPath)) {
            StorageItem item = new StorageItem(dataDirPath, "Storage for dual apps", "mounted");
            item.setVisible(true);
            item.setPrimary(true);
            item.setPlaceholder(true);
            return item;
        }
        return null;
    }

    public static List<StorageItem> listStorageVolumes(Context context) {
        List<StorageItem> itemList;
        // API 28 and up uses the first reader, 23 to 27 the second, and anything older the legacy
        // reader.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            itemList = listVolumesApi28(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            itemList = listReflectedVolumes(context);
        } else {
            itemList = listLegacyVolumes(context);
        }
        StorageItem item = createDualAppStorage();
        if (item != null) {
            if (itemList == null) {
                itemList = new ArrayList<StorageItem>();
            }
            itemList.add(item);
        }
        return itemList;
    }

    public static List<StorageItem> listVolumesApi28(Context context) {
        ArrayList<StorageItem> result = new ArrayList<StorageItem>();
        try {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

            Method getVolumesMethod = StorageManager.class.getMethod("getVolumes");
            getVolumesMethod.setAccessible(true);
            //隐藏接口，返回一个 List<VolumeInfo> 实例
            List<Object> volumes = (List<Object>) getVolumesMethod.invoke(sm);
            // Maps each hidden volume's path string to its volume object, so it can be joined with
            // the public volumes below. If two volumes share a path, the later one wins.
            HashMap<String, Object> volumeMap = new HashMap<String, Object>();
            if (volumes != null) {
                for (Object volume : volumes) {
                    //返回一个文件对象
                    Method getPathMethod = volume.getClass().getMethod("getPath");
                    File path = (File) getPathMethod.invoke(volume);
                    if (path != null) {
                        volumeMap.put(path.getPath(), volume);
                    }
                }
            }

            for (StorageVolume volume : sm.getStorageVolumes()) {
                // `getPathFile` is not public on `StorageVolume`, so it is called by reflection.
                // Volumes without a path are skipped.
                Method getPathFileMethod = volume.getClass().getMethod("getPathFile");
                File path = (File) getPathFileMethod.invoke(volume);
                if (path == null) {
                    continue;
                }
                // Captured before the primary path may be rewritten, so the map lookup below still
                // uses the volume's original path.
                String pathStr = path.getPath();
                String description = volume.getDescription(BaseApplication.getInstance());
                String state = volume.getState();
                String uuid = volume.getUuid();
                StorageItem item = new StorageItem(path.getPath(), description, state);
                item.setPrimary(volume.isPrimary());
                item.setUuid(uuid);
                if (item.isPrimary()) {
                    item.setVisible(true);
                } else {
                    // A non-primary volume is visible only when the platform reports it removable.
                    item.setVisible(volume.isRemovable());
                }
                // If mounted storage reports, for example, a different casing or mount point than
                // the `Environment` root, the item takes the `Environment` path instead.
                if (item.isPrimary() && (item.getPath() != null) && "mounted".equals(Environment.getExternalStorageState())) {
                    String extRoot = Environment.getExternalStorageDirectory().getPath();
                    if (!item.getPath().equalsIgnoreCase(extRoot)) {
                        item.setPath(extRoot);
                    }
                }
                // 前面通过反射才能拿到的信息。
                Object volumeInfo = volumeMap.get(pathStr);
                // With no matching hidden entry, the `sdCard` and `usb` flags stay false and the
                // platform description is kept.
                if (volumeInfo != null) {

                    Method getDiskMethod = volumeInfo.getClass().getMethod("getDisk");
                    Object disk = getDiskMethod.invoke(volumeInfo);
                    if (disk != null) {
                        Class<?> diskInfoClass = Class.forName("android.os.storage.DiskInfo");
                        Method isSdMethod = diskInfoClass.getMethod("isSd");
                        Object isSd = isSdMethod.invoke(disk);
                        item.setSdCard((Boolean) isSd);

                        Method isUsbMethod = diskInfoClass.getMethod("isUsb");
                        Object isUsb = isUsbMethod.invoke(disk);
                        item.setUsb((Boolean) isUsb);
                        // USB is checked first, so a disk reporting both flags gets the USB label.
                        if (item.isUsb()) {
                            item.setDescription(context.getString(R.string.storage_usb));
                        } else if (item.isSdCard()) {
                            item.setDescription(context.getString(R.string.storage_sd_card));
                        }
                    }
                }
                result.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        result.trimToSize();
        return result;
    }

    public static List<StorageItem> listReflectedVolumes(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        ArrayList<StorageItem> result = new ArrayList<StorageItem>();
        try {

            Method getVolumesMethod = StorageManager.class.getMethod("getVolumes");
            getVolumesMethod.setAccessible(true);
            List<Object> volumes = (List<Object>) getVolumesMethod.invoke(sm);
            if (volumes != null) {
                for (Object volume : volumes) {
                    Method getTypeMethod = volume.getClass().getMethod("getType");
                    int type = (Integer) getTypeMethod.invoke(volume);

                    //返回一个文件对象
                    Method getPathMethod = volume.getClass().getMethod("getPath");
                    File path = (File) getPathMethod.invoke(volume);
                    if (path == null) {
                        continue;
                    }
                    String pathStr = path.getPath();
                    File file = new File(pathStr);

                    // Only types 0 and 2 are kept, and type 2 is treated as primary below. The
                    // path must also exist as a directory.
                    if ((type != 0 && type != 2)
                            || !file.exists() || !file.isDirectory()) {
                        continue;
                    }

                    Method getStateMethod = volume.getClass().getMethod("getState");
                    int state = (Integer) getStateMethod.invoke(volume);

                    Class<?> volumeInfoClass = Class.forName("android.os.storage.VolumeInfo");
                    Method getEnvironmentForStateMethod = volumeInfoClass.getMethod("getEnvironmentForState", int.class);
                    // Invoked as a static method. It turns the integer state into the string that
                    // `isMounted` compares with "mounted".
                    String environment = (String) getEnvironmentForStateMethod.invoke(volumeInfoClass, state);
                    // Every volume starts labelled internal, and only USB or SD disks replace the
                    // label below.
                    String description = context.getString(R.string.storage_internal);
                    Method getFsUuidMethod = volume.getClass().getMethod("getFsUuid");
                    String uuid = (String) getFsUuidMethod.invoke(volume);
                    StorageItem item = new StorageItem(file.getPath(), description, environment);
                    item.setPrimary(type == 2);
                    item.setUuid(uuid);
                    if (item.isPrimary()) {
                        item.setVisible(true);
                    } else {
                        // Non-primary visibility comes from the hidden volume's own `isVisible`
                        // flag.
                        Method isVisibleMethod = volume.getClass().getMethod("isVisible");
                        item.setVisible((Boolean) isVisibleMethod.invoke(volume));
                    }

                    //获取设备信息，包括SD属性、USB属性
                    Method getDiskMethod = volume.getClass().getMethod("getDisk");
                    Object disk = getDiskMethod.invoke(volume);
                    if (disk != null) {
                        Class<?> diskInfoClass = Class.forName("android.os.storage.DiskInfo");
                        Method isSdMethod = diskInfoClass.getMethod("isSd");
                        Object isSd = isSdMethod.invoke(disk);
                        item.setSdCard((Boolean) isSd);

                        Method isUsbMethod = diskInfoClass.getMethod("isUsb");
                        Object isUsb = isUsbMethod.invoke(disk);
                        item.setUsb((Boolean) isUsb);
                        if (item.isUsb()) {
                            item.setDescription(context.getString(R.string.storage_usb));
                        } else if (item.isSdCard()) {
                            item.setDescription(context.getString(R.string.storage_sd_card));
                        }
                    }
                    // Same path rewrite as the API 28 reader. Here it runs after the disk lookup,
                    // which does not depend on the path.
                    if (item.isPrimary() && (item.getPath() != null) && "mounted".equals(Environment.getExternalStorageState())) {
                        String extRoot = Environment.getExternalStorageDirectory().getPath();
                        if (!item.getPath().equalsIgnoreCase(extRoot)) {
                            item.setPath(extRoot);
                        }
                    }
                    result.add(item);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        result.trimToSize();
        return result;
    }

    public static List<StorageItem> listLegacyVolumes(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        ArrayList<StorageItem> result = new ArrayList<StorageItem>();
        try {
            Method getVolumeListMethod = StorageManager.class.getMethod("getVolumeList");
            getVolumeListMethod.setAccessible(true);
            // Returns an array of volume objects from a hidden method rather than a list.
            Object[] volumes = (Object[]) getVolumeListMethod.invoke(sm);
            if (volumes != null) {
                for (Object volume : volumes) {
                    Method getPathMethod = volume.getClass().getMethod("getPath");
                    String path = (String) getPathMethod.invoke(volume);
                    File volumeRoot = new File(path);
                    // Volumes whose root is missing, not a directory or not writable are dropped.
                    if (!volumeRoot.exists() || !volumeRoot.isDirectory() || !volumeRoot.canWrite()) {
                        continue;
                    }
                    Method getVolumeStateMethod = StorageManager.class.getMethod("getVolumeState", String.class);
                    String state = (String) getVolumeStateMethod.invoke(sm, path);
                    Method getDescriptionMethod = volume.getClass().getMethod("getDescription", Context.class);
                    String description = (String) getDescriptionMethod.invoke(volume, BaseApplication.getInstance());
                    Method isPrimaryMethod = volume.getClass().getMethod("isPrimary");
                    boolean primary = (Boolean) isPrimaryMethod.invoke(volume);
                    // Every legacy item is visible, and none gets `sdCard` or `usb` flags.
                    // `StorageHelper.isSdCard` must therefore rely on the path and description
                    // tests.
                    boolean visible = true;

                    // Unlike the newer readers, a primary volume whose path differs from the
                    // external storage directory is dropped, not rewritten.
                    if (primary && !path.equalsIgnoreCase(Environment.getExternalStorageDirectory().getPath())) {
                        continue;
                    }
                    Method getUuidMethod = volume.getClass().getMethod("getUuid");
                    String uuid = (String) getUuidMethod.invoke(volume);
                    StorageItem item = new StorageItem(path, description, state);
                    item.setPrimary(primary);
                    item.setUuid(uuid);
                    item.setVisible(visible);

                    result.add(item);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        result.trimToSize();
        return result;
    }
}
