/*
 * Scans the device's storage directories for readable files the first time the page becomes
 * active, and shows the folders in a FileImportView. Each folder found during the scan has its
 * files marked as imported or not by looking up each path on the bookshelf, and is pushed to the
 * view on the main thread. When the scan ends successfully or is cancelled, the full result list
 * is re-marked and sorted in a background task. The view is then refreshed through a
 * FileListSource that reads scanResults and totalCount. Any other scan result detaches the page.
 */
package app.bookshelf.fileexplorer;

import android.os.AsyncTask;

import com.evlerio.reader.ui.bookshelf.FileScanTask;
import com.evlerio.reader.ui.bookshelf.ImportedFileInfo;

import app.context.weak.ActivityCallbacks;
import app.context.weak.FeatureHost;
import app.io.FileCopier;
import app.util2.UiThreads;
import app.bookshelf.model.BookshelfManager;
import app.ui.widget.WaitingDialog;

import java.io.File;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ImportPage extends ActivityCallbacks {

    public FileImportView contentView;
    public int totalCount = 0;
    public ImportedFolderInfo currentFile = null;
    public List<ImportedFolderInfo> scannedFiles = new LinkedList<ImportedFolderInfo>();
    public List<ImportedFolderInfo> scanResults = new LinkedList<ImportedFolderInfo>();

    public final Comparator<ImportedFileInfo> fileNameComparator = new Comparator<ImportedFileInfo>() {
        // Names are ordered with a collator for the Chinese locale rather than by raw character
        // codes.
        public Collator collator = Collator.getInstance(Locale.CHINESE);

        @Override
        public int compare(ImportedFileInfo before, ImportedFileInfo after) {
            return this.collator.compare(before.getName(), after.getName());
        }
    };


    public ImportPage(FeatureHost host, Runnable onBack) {
        super(host);

        this.contentView = new FileImportView(getContext(), createFileListSource(), onBack);
        setContentView(this.contentView);
    }

    public final void startFileScan() {
        FileScanTask scanTask = new FileScanTask();
        // Clears the progressive list so a rescan does not show folders from an earlier run.
        this.scannedFiles.clear();
        scanTask.prepare(getContext(), new FileScanTask.ScanListener() {
            @Override
            public void onScanFinished(List<ImportedFolderInfo> folders, FileScanTask.ErrorCode errorCode) {
                // A cancelled scan still keeps the folders found so far; any other error closes
                // the page.
                if ((errorCode == FileScanTask.ErrorCode.OK) || (errorCode == FileScanTask.ErrorCode.CANCELED)) {
                    scanResults.clear();
                    scanResults = folders;

                    MarkAndSortTask markTask = new MarkAndSortTask();
                    markTask.execute();

                    totalCount = 0;
                    for (ImportedFolderInfo f : scanResults) {
                        // totalCount is the number of files, not folders; for example, folders
                        // holding 3 and 5 files give 8.
                        totalCount = totalCount + f.getInfoCount();
                    }
                } else {
                    requestDetach();
                }
            }

            @Override
            public void onFolderScanned(ImportedFolderInfo scanFile) {
                // Marking runs on the scan callback's thread; only the list update is moved to the
                // main thread.
                final ImportedFolderInfo folder = updateFileStatus(scanFile);
                currentFile = folder;
                UiThreads.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // The contains check stops a folder reported twice from being listed
                        // twice.
                        if (folder != null && !scannedFiles.contains(folder)) {
                            scannedFiles.add(folder);
                            contentView.setDirectories(scannedFiles);
                        }
                    }
                });

            }
        }, FileCopier.getStorageDirectories(this.getContext()).toArray(new File[0]));
        scanTask.execute();
    }

    public final FileListSource createFileListSource() {
        return new FileListSource() {

            @Override
            public int getItemCount() {
                // Gives 0 until a scan has finished.
                return totalCount;
            }

            @Override
            public List<ImportedFolderInfo> getItems() {
                if (scanResults != null) {
                    return scanResults;
                }
                return null;
            }

        };
    }

    // A folder counts as imported only when every file in it is already on the bookshelf.
    public final ImportedFolderInfo updateFileStatus(ImportedFolderInfo scan) {
        // A null folder is returned unchanged.
        if (scan != null) {
            // The folder starts as imported, and any file missing from the bookshelf flips it to
            // unselected. For example, with 2 of 3 files on the shelf, the folder ends unselected,
            // with two files imported and one unselected.
            scan.setStatus(ImportedFileInfo.FileStatus.IMPORTED);
            List<ImportedFileInfo> imp = scan.getInfos();

            for (ImportedFileInfo info : imp) {
                if (null == BookshelfManager.getInstance().findBookByPath(info.getPath())) {
                    info.setStatus(ImportedFileInfo.FileStatus.UNSELECTED);
                    scan.setStatus(ImportedFileInfo.FileStatus.UNSELECTED);
                } else {
                    info.setStatus(ImportedFileInfo.FileStatus.IMPORTED);
                }
            }
            // Sorts the folder's own file list in place by name.
            Collections.sort(imp, fileNameComparator);
        }
        return scan;
    }

    public final void markAndSortFiles(List<ImportedFolderInfo> list) {
        // Marks every folder again, since the bookshelf may have changed since the folder was
        // first reported. It then sorts the folders themselves by name. A null or empty list is
        // left alone.
        if (list != null && list.size() != 0) {
            for (ImportedFolderInfo fi : list) {
                updateFileStatus(fi);
            }
            Collections.sort(list, fileNameComparator);
        }
    }

    @Override
    public void onActive(boolean first) {
        super.onActive(first);
        // The scan starts only on the first activation, so returning to the page does not rescan.
        if (first) {
            startFileScan();
        }
    }

    public class MarkAndSortTask extends AsyncTask<String, Void, Integer> {
        public WaitingDialog progressDialog;

        @Override
        public Integer doInBackground(String... params) {
            // Runs off the main thread because it looks up every scanned path on the bookshelf.
            markAndSortFiles(scanResults);
            return null;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Runs on the main thread after marking, so the view reads the sorted, marked results.
            contentView.refreshFromScanResult();
        }

        @Override
        public void onPreExecute() {
            // The waiting dialog cannot be dismissed by back or an outside touch, which keeps the
            // user on the page until marking finishes.
            progressDialog = new WaitingDialog(getContext());
            progressDialog.setBackCancelable(false);
            progressDialog.setTouchOutsideCancelable(false);
            progressDialog.show();
            super.onPreExecute();
        }
    }


    public interface FileListSource {
        int getItemCount();

        List<ImportedFolderInfo> getItems();
    }

}
