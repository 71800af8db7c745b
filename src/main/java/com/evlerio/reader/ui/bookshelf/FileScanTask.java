/*
 * Walks the prepared root folders depth first on a new thread, collecting one entry for each
 * folder that directly holds a file with a listed extension. prepare must run before execute,
 * which reads the listener and roots it set. cancel stops the walk at the next folder. Each folder
 * goes to onFolderScanned from the scanning thread as soon as it is listed, while onScanFinished
 * gets the full list on the main thread.
 */
package com.evlerio.reader.ui.bookshelf;

import android.content.Context;

import app.bookshelf.fileexplorer.ImportedFolderInfo;
import app.util2.UiThreads;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Scans folders for book files in the background: each folder holding any is reported as it is
 * found, then the whole list when the scan ends (on the main thread). Hidden files and folders
 * are skipped.
 */
public class FileScanTask {
    /**
     * The extensions of the files listed: the readable ones (txt, epub, pdf) and other book files,
     * which show as unsupported.
     */
    public static final String[] BOOK_EXTENSIONS = {"txt", "epub", "pdf", "mobi", "azw3", "fb2", "doc", "docx", "rtf", "umd", "chm"};

    public enum ErrorCode {
        OK, CANCELED, NO_STORAGE
    }

    public interface ScanListener {
        void onFolderScanned(ImportedFolderInfo folder);

        void onScanFinished(List<ImportedFolderInfo> folders, ErrorCode errorCode);
    }

    public ScanListener listener;
    public File[] roots = new File[0];
    /**
     * Volatile, so a cancel from another thread is seen by the scanning thread.
     */
    public volatile boolean canceled = false;

    public void prepare(Context context, ScanListener listener, File... roots) {
        this.listener = listener;
        this.roots = roots;
    }

    public void cancel() {
        canceled = true;
    }

    public void execute() {
        new Thread(() -> {
            final List<ImportedFolderInfo> folders = new LinkedList<>();
            boolean anyRoot = false;
            for (File root : roots) {
                if (root != null && root.isDirectory()) {
                    anyRoot = true;
                    scan(root, folders);
                }
            }
            // Cancellation takes priority: a canceled scan reports CANCELED even with no usable
            // root, and NO_STORAGE means no root was a directory.
            final ErrorCode code = canceled ? ErrorCode.CANCELED : (anyRoot ? ErrorCode.OK : ErrorCode.NO_STORAGE);
            UiThreads.runOnMain(() -> listener.onScanFinished(folders, code));
        }).start();
    }

    private void scan(File dir, List<ImportedFolderInfo> folders) {
        File[] files = dir.listFiles();
        // A folder that cannot be listed, or one reached after a cancel, is skipped along with its
        // whole subtree.
        if (files == null || canceled) {
            return;
        }
        ImportedFolderInfo folder = null;
        List<File> subDirs = new LinkedList<>();
        for (File file : files) {
            // Names starting with a dot are skipped, so such a folder is never entered.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                subDirs.add(file);
            } else if (isBookFile(file.getName())) {
                if (folder == null) {
                    folder = new ImportedFolderInfo(dir.getName(), dir.getAbsolutePath(), dir.lastModified());
                }
                folder.addInfo(new ImportedFileInfo(file.getAbsolutePath(), file.getName(), file.length()));
            }
        }
        if (folder != null) {
            folders.add(folder);
            // A folder is added before its subfolders are walked, so the list places each parent
            // before its children.
            listener.onFolderScanned(folder);
        }
        for (File subDir : subDirs) {
            scan(subDir, folders);
        }
    }

    public static boolean isBookFile(String name) {
        // Lowercasing with the root locale lets "Book.EPUB" match "epub" on any device locale; a
        // name without a dot before the extension never matches.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : BOOK_EXTENSIONS) {
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
