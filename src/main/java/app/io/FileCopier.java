package app.io;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File copies and listings. A copy returns false when it fails; the destination may then hold a
 * partial copy, which the caller deletes.
 */
public final class FileCopier {

    private FileCopier() {
    }

    public static boolean copy(File src, File dst) {
        try {
            return copy(new FileInputStream(src), dst);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the whole stream into dst, creating its folder, and closes the stream.
     */
    public static boolean copy(InputStream in, File dst) {
        try {
            File dir = dst.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Deletes a file, or a folder with everything in it. Returns whether it is gone.
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * The files directly in dir that filter accepts; empty when dir is missing or unreadable.
     */
    public static File[] listFiles(File dir, FileFilter filter) {
        File[] files = dir == null ? null : dir.listFiles(filter);
        return files == null ? new File[0] : files;
    }

    /**
     * Roots of the mounted storage volumes: the primary external storage, then any other volume
     * (SD card) the app can reach, each once.
     */
    public static List<File> getStorageDirectories(Context context) {
        List<File> roots = new ArrayList<>();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            roots.add(Environment.getExternalStorageDirectory());
        }
        for (File appDir : context.getExternalFilesDirs(null)) {
            if (appDir == null) {
                continue;
            }
            // An app folder is <root>/Android/data/<package>/files.
            String path = appDir.getAbsolutePath();
            int index = path.indexOf("/Android/data/");
            File root = index > 0 ? new File(path.substring(0, index)) : appDir;
            if (!roots.contains(root)) {
                roots.add(root);
            }
        }
        return roots;
    }
}
