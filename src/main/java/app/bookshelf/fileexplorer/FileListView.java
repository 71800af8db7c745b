/*
 * Shows a browsable file list. It starts at the storage roots and lists a folder's entries in
 * entries. Every navigation and selection change ends in refresh, which redraws the list. A tap
 * goes to openEntry, which goes into a folder, toggles a file while selecting, or hands a
 * supported book file to the host's FileImportHandler. A long press on a file turns selectionMode
 * on; selectedFiles then collects book files not yet on the shelf. The import bar sends a copy of
 * them to the handler, whose completion cancels the selection. The row adapter reads entries,
 * currentDir, selectionMode and selectedFiles on each draw.
 */
package app.bookshelf.fileexplorer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlerio.common.FileTypeRecognizer;

import app.bookshelf.model.BookshelfManager;
import app.context.weak.FeatureContextWrapper;
import app.core.view.ViewUtils;
import app.io.FileCopier;
import app.storage.StorageHelper;
import app.storage.StorageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The explorer's "browser" tab: the storage volumes, then their folders and files. A tap opens a
 * folder or imports and opens a book file; a long press starts selecting files, which the import
 * bar then puts on the shelf.
 */
public class FileListView extends LinearLayout {
    public final Runnable onBack;
    public final ListView listView;
    public final TextView importBar;
    /**
     * The rows shown, in display order; when currentDir is null they are the storage roots.
     */
    public final List<File> entries = new ArrayList<>();
    /**
     * Files picked for import; toggle keeps out unsupported files and files already on the shelf.
     */
    public final List<File> selectedFiles = new LinkedList<>();
    public File currentDir = null;
    /**
     * Set by a long press or by selecting all; only cancelSelection turns it off, so deselecting
     * all keeps the check boxes and the bar shown.
     */
    public boolean selectionMode = false;
    public SelectionListener selectionListener = null;

    public interface SelectionListener {
        void onSelectionStateChanged(boolean singleSelected, boolean allSelected);
    }

    public FileListView(Context context, Runnable onBack) {
        super(context);
        this.onBack = onBack;
        setOrientation(VERTICAL);
        listView = new ListView(context);
        // Height 0 with weight 1 lets the list take the space left above the import bar.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        importBar = new TextView(context);
        importBar.setGravity(Gravity.CENTER);
        int padding = ViewUtils.dpToPx(context, 14f);
        importBar.setPadding(padding, padding, padding, padding);
        // Stays hidden until refresh sees selectionMode on.
        importBar.setVisibility(GONE);
        importBar.setOnClickListener(view -> importSelected());
        addView(importBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.setAdapter(new EntryAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openEntry(entries.get(position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                // A long press on a directory is not consumed here, so only files start selecting.
                if (!file.isFile()) {
                    return false;
                }
                // The mode is set before toggle so the refresh inside it already shows the bar and
                // the check boxes.
                selectionMode = true;
                toggle(file);
                return true;
            }
        });
        // The view opens at the roots.
        showVolumes();
    }

    /**
     * The roots: the visible storage volumes, or the storage directories when none is listed.
     */
    public List<File> getRoots() {
        List<File> roots = new ArrayList<>();
        for (StorageItem item : StorageHelper.getInstance().getVisibleVolumes(getContext())) {
            roots.add(new File(item.path));
        }
        // Fallback used when no visible volume is reported.
        if (roots.isEmpty()) {
            roots.addAll(FileCopier.getStorageDirectories(getContext()));
        }
        return roots;
    }

    public void showVolumes() {
        currentDir = null;
        entries.clear();
        entries.addAll(getRoots());
        refresh();
    }

    public void showDirectory(File dir) {
        currentDir = dir;
        entries.clear();
        File[] files = dir.listFiles();
        // listFiles gives null when the folder can't be read; the list then shows empty.
        if (files != null) {
            List<File> list = new ArrayList<>(Arrays.asList(files));
            // Dot-prefixed names are treated as hidden and left out.
            list.removeIf(file -> file.getName().startsWith("."));
            // Folders sort before files, then by lower-cased name under Locale.ROOT, so the order
            // does not follow the device language; e.g. [b.txt, Docs, a.epub] becomes [Docs,
            // a.epub, b.txt].
            list.sort(new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().toLowerCase(Locale.ROOT).compareTo(b.getName().toLowerCase(Locale.ROOT));
                }
            });
            entries.addAll(list);
        }
        refresh();
    }

    public void openEntry(File file) {
        if (file.isDirectory()) {
            showDirectory(file);
        } else if (selectionMode) {
            toggle(file);
        } else if (FileTypeRecognizer.getFileType(file.getName()) != FileTypeRecognizer.FileType.UNSUPPORTED) {
            FileImportHandler handler = getImportHandler();
            // The host may not provide the feature; then the tap is ignored.
            if (handler != null) {
                handler.importFile(file.getAbsolutePath());
            }
        }
    }

    /**
     * Goes up a folder; false at the volumes.
     */
    public boolean goUp() {
        if (currentDir == null) {
            return false;
        }
        File parent = currentDir.getParentFile();
        // A root, or a path with no parent, goes back to the volume list instead of climbing
        // higher. E.g. with root /storage/emulated/0, leaving /storage/emulated/0/Books shows
        // /storage/emulated/0, and leaving that shows the volumes.
        if (parent == null || getRoots().contains(currentDir)) {
            showVolumes();
        } else {
            showDirectory(parent);
        }
        return true;
    }

    public FileImportHandler getImportHandler() {
        // The handler is looked up in the host context on each call, so callers must handle null.
        return FeatureContextWrapper.findHostContext(getContext()).getFeature(FileImportHandler.class);
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public List<File> getBookFiles() {
        List<File> files = new ArrayList<>();
        for (File file : entries) {
            // Only files of the shown folder count. Files already on the shelf and unsupported
            // files are left out, matching what toggle accepts.
            if (file.isFile() && FileTypeRecognizer.getFileType(file.getName()) != FileTypeRecognizer.FileType.UNSUPPORTED && !isOnShelf(file)) {
                files.add(file);
            }
        }
        return files;
    }

    /** A file already on the shelf is marked imported and is not selected again (as in the scan's list). */
    public boolean isOnShelf(File file) {
        return BookshelfManager.getInstance().findBookByPath(file.getAbsolutePath()) != null;
    }

    /**
     * Selects (or deselects) every book file of the folder shown.
     */
    public void setSelectBrowserFiles(boolean select) {
        // Clearing first also drops picks made in other folders. Deselecting leaves selectionMode
        // on.
        selectedFiles.clear();
        if (select) {
            selectionMode = true;
            selectedFiles.addAll(getBookFiles());
        }
        refresh();
    }

    public void toggle(File file) {
        if (FileTypeRecognizer.getFileType(file.getName()) == FileTypeRecognizer.FileType.UNSUPPORTED || isOnShelf(file)) {
            return;
        }
        // remove returns false when the file was not selected, which is exactly when it gets
        // added.
        if (!selectedFiles.remove(file)) {
            selectedFiles.add(file);
        }
        refresh();
    }

    public void cancelSelection() {
        selectionMode = false;
        selectedFiles.clear();
        refresh();
    }

    public void importSelected() {
        FileImportHandler handler = getImportHandler();
        if (handler == null || selectedFiles.isEmpty()) {
            return;
        }
        // Passes a copy because cancelSelection, which runs when the import finishes, clears
        // selectedFiles.
        handler.importFiles(new ArrayList<>(selectedFiles), null, this::cancelSelection);
    }

    public void refresh() {
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        importBar.setVisibility(selectionMode ? VISIBLE : GONE);
        importBar.setEnabled(!selectedFiles.isEmpty());
        // The quantity and the format argument are both the selection size; e.g. 2 selected picks
        // the plural form for 2 and prints 2.
        importBar.setText(getResources().getQuantityString(com.evlerio.readerbase.R.plurals.import_confirm,
                selectedFiles.size(), selectedFiles.size()));
        if (selectionListener != null) {
            List<File> books = getBookFiles();
            // allSelected needs at least one book file. E.g. a folder with 3 importable files, all
            // 3 selected, reports true; a folder with none reports false.
            selectionListener.onSelectionStateChanged(!selectedFiles.isEmpty(), !books.isEmpty() && selectedFiles.containsAll(books));
        }
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, since rows have no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already has its four children; only a new row builds them.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                int padding = ViewUtils.dpToPx(getContext(), 12f);
                row.setPadding(padding, padding, padding, padding);
                row.addView(new ImageView(getContext()), new LayoutParams(ViewUtils.dpToPx(getContext(), 32f), ViewUtils.dpToPx(getContext(), 32f)));
                TextView name = new TextView(getContext());
                name.setPadding(padding, 0, padding, 0);
                row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                CheckBox check = new CheckBox(getContext());
                // The check box takes no clicks or focus, so taps reach the list's item click
                // listener.
                check.setClickable(false);
                check.setFocusable(false);
                row.addView(check);
                TextView imported = new TextView(getContext());
                imported.setText(com.evlerio.readerbase.R.string.bookshelf__file_import_view__imported);
                row.addView(imported);
            }
            File file = entries.get(position);
            // Children are read by index, so this order must match the order they were added in:
            // icon, name, check box, imported label.
            ImageView icon = (ImageView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            CheckBox check = (CheckBox) row.getChildAt(2);
            boolean onShelf = file.isFile() && isOnShelf(file);
            row.getChildAt(3).setVisibility(onShelf ? VISIBLE : GONE);
            // At the roots currentDir is null and the full path is shown; inside a folder, only
            // the name.
            name.setText(currentDir == null ? file.getAbsolutePath() : file.getName());
            if (file.isDirectory()) {
                icon.setImageDrawable(null);
                check.setVisibility(GONE);
            } else {
                icon.setImageResource(FileTypeIcon.getIconRes(FileTypeRecognizer.getFileType(file.getName())));
                // Files already on the shelf never show a check box, since toggle refuses them.
                check.setVisibility(selectionMode && !onShelf ? VISIBLE : GONE);
                check.setChecked(selectedFiles.contains(file));
            }
            return row;
        }
    }
}
