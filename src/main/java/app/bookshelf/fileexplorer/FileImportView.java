/*
 * Shows scanned folders and their book files as a grouped grid where the user ticks files and then
 * imports them. Folders come from an ImportPage.FileListSource or a directly given list, and the
 * view and its inner adapter share the directories list, addressing files by one flat index that
 * runs through every folder's files in order. Each file's status is the source of truth, while
 * selectedCount and selectableCount are running totals kept beside it. Each method that changes
 * state ends with updateViews, which redraws the grid, the import label and the select-all icon.
 * The import button gathers the paths of SELECTED files and hands them to a FileImportHandler
 * found on the host context.
 */
package app.bookshelf.fileexplorer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextUtil;
import app.context.weak.FeatureContextWrapper;
import app.ui.widget.GridDividers;
import app.ui.widget.MessageToast;
import app.util2.UiThreads;

import com.evlerio.common.FileTypeRecognizer;
import com.evlerio.common.ui.HeaderView;
import com.evlerio.core.ui.HatGridView;
import com.evlerio.reader.ui.bookshelf.ImportedFileInfo;
import com.evlerio.reader.ui.general.DkLabelView;
import com.evlerio.readerbase.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileImportView extends FrameLayout {
    /**
     * Supplies the folder list and the result count read by refreshFromScanResult.
     */
    public final ImportPage.FileListSource source;
    /**
     * Number of files whose status is not IMPORTED, recounted whenever a new folder list is taken;
     * zero disables the import and select-all buttons.
     */
    public int selectableCount = 0;
    /**
     * Shared with the adapter and null until refreshFromScanResult or setDirectories runs; the
     * selection methods return early while it is null.
     */
    public List<ImportedFolderInfo> directories;
    /**
     * Running count of SELECTED files, adjusted by each toggle and recomputed by selectAll and
     * deselectAll rather than derived from statuses on each draw.
     */
    public int selectedCount;
    public DkLabelView importButton;
    public HeaderView titleView;
    public ImageView selectAllButton;
    public HatGridView fileGrid;
    public FileImportAdapter adapter;

    /**
     * The runnable is posted to the main thread after an import finishes.
     */
    public FileImportView(final Context context, ImportPage.FileListSource source, Runnable runnable) {
        super(context);
        this.source = source;
        // Builds the children before selectedCount is assigned; the import label already reads 0,
        // the field's default.
        initViews(runnable);
        selectedCount = 0;
    }

    /**
     * Counts files in all folders whose status is not IMPORTED, or returns 0 with no folder list;
     * for folders of 3 and 2 files with one imported, the result is 4.
     */
    private int getCanSelectNum() {
        if (directories == null) {
            return 0;
        }
        int num = 0;
        for (ImportedFolderInfo info : directories) {
            List<ImportedFileInfo> list = info.getInfos();
            for (ImportedFileInfo file : list) {
                if (file.getStatus() != ImportedFileInfo.FileStatus.IMPORTED) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Inflates the layout with no parent and adds it at the end, wiring the title, select-all
     * icon, grid and import button; the runnable is handed on to the import completion callback.
     */
    public final void initViews(final Runnable runnable) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.bookshelf__file_import_view,
                null);

        titleView = (HeaderView) content.findViewById(R.id.bookshelf__file_import_view__title_view);
        titleView.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.dkcommon__50sp));
        // Shows zero results until real data replaces the title.
        titleView.setCenterTitle(String.format(getResources().getQuantityString(R.plurals.scanresult,
                0), 0));

        selectAllButton = (ImageView) titleView.findViewById(
                R.id.bookshelf__file_import_view__title_select);
        selectAllButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Selects everything unless every selectable file is already selected, in which
                // case it clears; with 3 selectable and 1 selected, a tap selects all 3 and swaps
                // in the deselect icon.
                if (selectedCount != selectableCount) {
                    selectAll();
                    selectAllButton.setImageResource(R.drawable.general__shared__deselect_all);
                } else {
                    deselectAll();
                    selectAllButton.setImageResource(R.drawable.general__shared__select_all);
                }
            }
        });

        fileGrid = (HatGridView) content.findViewById(R.id.bookshelf__file_import_view__list);
        adapter = new FileImportAdapter();
        fileGrid.setAdapter(adapter);

        fileGrid.setOnItemClickListener(new HatGridView.OnItemClickListener() {
            @Override
            public void onItemClick(HatGridView gridView, View view, int index) {
                // Grid item indexes count files only, across all folders in order, matching
                // toggleFile's mapping.
                toggleFile(index);
            }
        });
        GridDividers.applyDividers(fileGrid);

        importButton = (DkLabelView) content.findViewById(R.id.bookshelf__file_add_view__text);
        importButton.setText(String.format(getResources().getQuantityString(R.plurals.import_confirm,
                selectedCount), selectedCount));
        importButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected only a toast is shown.
                if (selectedCount > 0) {
                    List<File> files = new ArrayList<File>();
                    // Collects SELECTED files folder by folder, so the paths keep their on-screen
                    // order.
                    for (ImportedFolderInfo info : directories) {
                        for (ImportedFileInfo f : info.getInfos()) {
                            if (f.getStatus() == ImportedFileInfo.FileStatus.SELECTED) {
                                files.add(new File(f.getPath()));
                            }
                        }
                    }
                    // The handler is looked up on the host context on each click; if none is
                    // registered, the click does nothing.
                    FileImportHandler handler =
                            FeatureContextWrapper.findHostContext(FileImportView.this.getContext())
                                    .getFeature(
                                            FileImportHandler.class);
                    if (handler != null) {
                        handler.importFiles(files, new Runnable() {
                            @Override
                            public void run() {
                                // Re-posts onto the main thread so the caller's runnable runs
                                // there whatever thread the handler calls back on.
                                UiThreads.postToMain(runnable);
                            }
                        }, null);
                    }
                } else {
                    MessageToast.makeText(getContext(),
                            R.string.bookshelf__shared__unselect_any_books, Toast.LENGTH_SHORT).show
                            ();
                }
            }

        });
        // Stays hidden until refreshFromScanResult or setDirectories supplies data.
        fileGrid.setVisibility(View.INVISIBLE);
        addView(content);
    }

    /**
     * Toggles one file by flat index and then recomputes its folder's status; out-of-range indexes
     * and IMPORTED files or folders are ignored.
     */
    public final void toggleFile(int pos) {
        if (directories == null) {
            return;
        }
        ImportedFolderInfo info = null;
        ImportedFileInfo itemInfo = null;
        // Map the flat item index to its folder and file.
        int checkFile = pos;
        // With folders of 2 and 3 files, pos 3 skips the first folder (3 - 2 = 1) and lands on the
        // second file of the second folder; past the end, itemInfo stays null and the method
        // returns.
        for (int i = 0; i < directories.size(); i++) {
            info = directories.get(i);
            int infoCount = info.getInfoCount();
            if (checkFile >= 0 && checkFile < infoCount) {
                itemInfo = info.getInfos().get(checkFile);
                break;
            }
            checkFile -= infoCount;
        }
        // A folder marked IMPORTED blocks toggling even for files inside it that are not.
        if (info == null || itemInfo == null ||
                info.getStatus() == ImportedFileInfo.FileStatus.IMPORTED ||
                itemInfo.getStatus() == ImportedFileInfo.FileStatus.IMPORTED) {
            return;
        }

        if (itemInfo.getStatus() == ImportedFileInfo.FileStatus.SELECTED) {
            itemInfo.setStatus(ImportedFileInfo.FileStatus.UNSELECTED);
            selectedCount--;
        } else {
            itemInfo.setStatus(ImportedFileInfo.FileStatus.SELECTED);
            selectedCount++;
        }

        // Update folder's status.
        info.setStatus(ImportedFileInfo.FileStatus.SELECTED);
        // The folder ends up SELECTED unless any of its files is still UNSELECTED, so a folder
        // whose files are all SELECTED or IMPORTED reads as selected.
        for (ImportedFileInfo i : info.getInfos()) {
            if (i.getStatus() == ImportedFileInfo.FileStatus.UNSELECTED) {
                info.setStatus(ImportedFileInfo.FileStatus.UNSELECTED);
                break;
            }
        }

        updateViews();
    }

    /**
     * Flips each non-imported file to the opposite of the folder's previous status; any previous
     * status other than SELECTED means select. selectedCount moves by one for each non-imported
     * file whose status changes. An IMPORTED folder is left alone.
     */
    public void toggleDirectory(final ImportedFolderInfo info) {
        ImportedFileInfo.FileStatus originStatus = info.getStatus();
        if (originStatus == ImportedFileInfo.FileStatus.IMPORTED) {
            return;
        }

        for (ImportedFileInfo inf : info.getInfos()) {
            if (inf.getStatus() == ImportedFileInfo.FileStatus.IMPORTED
                    || (originStatus != ImportedFileInfo.FileStatus.SELECTED
                    && inf.getStatus() == ImportedFileInfo.FileStatus.SELECTED)) {
                continue;
            }
            selectedCount += originStatus == ImportedFileInfo.FileStatus.SELECTED ? -1 : 1;
            inf.setStatus(originStatus == ImportedFileInfo.FileStatus.SELECTED ? ImportedFileInfo
                    .FileStatus.UNSELECTED : ImportedFileInfo.FileStatus.SELECTED);
        }
        // The folder's own status flips too, even when it holds no files.
        info.setStatus(originStatus == ImportedFileInfo.FileStatus.SELECTED ? ImportedFileInfo
                .FileStatus.UNSELECTED : ImportedFileInfo.FileStatus.SELECTED);
        updateViews();
    }

    /**
     * Redraws from the counters: both buttons are disabled and marked selected when nothing is
     * selectable, the label shows selectedCount clamped to zero, and the select-all icon offers
     * deselect only when every selectable file is selected.
     */
    public final void updateViews() {
        adapter.notifyItemsChanged();
        importButton.setEnabled(selectableCount != 0);
        importButton.setSelected(selectableCount == 0);

        int selectedFile = selectedCount < 0 ? 0 : selectedCount;
        importButton.setText(String.format(getResources().getQuantityString(R.plurals.import_confirm,
                selectedFile, selectedFile)));
        if (selectableCount == 0) {
            selectAllButton.setImageResource(R.drawable.general__shared__select_all);
        } else {
            selectAllButton.setImageResource(selectedCount == selectableCount ? R.drawable
                    .general__shared__deselect_all : R.drawable.general__shared__select_all);
        }
        selectAllButton.setEnabled(selectableCount != 0);
        selectAllButton.setSelected(selectableCount == 0);
    }

    /**
     * Pulls the folder list from source, titles the page with the source's item count, recounts
     * selectable files and reveals the grid; selectedCount restarts at 0 while file statuses are
     * kept as given.
     */
    public void refreshFromScanResult() {
        selectedCount = 0;
        titleView.setCenterTitle(String.format(getResources().getQuantityString(R.plurals.scanresult,
                source.getItemCount()), source.getItemCount()));
        directories = source.getItems();
        selectableCount = getCanSelectNum();
        fileGrid.setVisibility(View.VISIBLE);
        updateViews();
    }

    /**
     * Like refreshFromScanResult but takes the list directly and titles the page with the number
     * of folders; the list must not be null, since its size is read for the title.
     */
    public void setDirectories(List<ImportedFolderInfo> directories) {
        selectedCount = 0;
        this.directories = directories;
        titleView.setCenterTitle(String.format(getResources().getQuantityString(R.plurals.scanresult,
                this.directories.size()), this.directories.size()));
        selectableCount = getCanSelectNum();
        fileGrid.setVisibility(View.VISIBLE);
        updateViews();
    }

    /**
     * Marks every UNSELECTED file and its folder SELECTED and recounts selectedCount from scratch,
     * also counting files that were already SELECTED; IMPORTED files are untouched.
     */
    public final void selectAll() {
        if (directories == null) {
            return;
        }
        selectedCount = 0;
        for (ImportedFolderInfo info : directories) {
            List<ImportedFileInfo> list = info.getInfos();
            for (ImportedFileInfo f : list) {
                if (f.getStatus() == ImportedFileInfo.FileStatus.UNSELECTED) {
                    f.setStatus(ImportedFileInfo.FileStatus.SELECTED);
                    info.setStatus(ImportedFileInfo.FileStatus.SELECTED);
                    selectedCount++;
                } else if (f.getStatus() == ImportedFileInfo.FileStatus.SELECTED) {
                    selectedCount++;
                }
            }
        }
        updateViews();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Column count depends only on width, so height-only changes skip the recompute.
        if (oldw != w && fileGrid != null) {
            int numColumn = GridDividers.computeColumnCount(getContext(), w);
            fileGrid.setNumColumns(numColumn);
        }
    }

    /**
     * Turns every SELECTED file and its folder UNSELECTED and sets selectedCount to 0; IMPORTED
     * files, and folders with no selected files, keep their status.
     */
    public final void deselectAll() {
        if (directories == null) {
            return;
        }
        selectedCount = 0;
        for (ImportedFolderInfo info : directories) {
            List<ImportedFileInfo> list = info.getInfos();
            for (ImportedFileInfo f : list) {
                if (f.getStatus() == ImportedFileInfo.FileStatus.SELECTED) {
                    f.setStatus(ImportedFileInfo.FileStatus.UNSELECTED);
                    info.setStatus(ImportedFileInfo.FileStatus.UNSELECTED);
                }
            }
        }

        updateViews();
    }

    /**
     * Presents directories as groups: each folder is a title row and its files are items,
     * addressed by one flat index over all files.
     */
    public class FileImportAdapter extends HatGridView.GroupAdapter {
        public FileImportAdapter() {
        }

        @Override
        public int getGroupCount() {
            return directories == null ? 0 : directories.size();
        }

        @Override
        public int getGroupSize(int groupPosition) {
            // Returns 0 when there are no folders instead of indexing into a null or empty list.
            return getGroupCount() == 0 ? 0 : directories.get(groupPosition).getInfoCount();
        }

        @Override
        public View getGroupTitleView(int groupPosition, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one, so every field below is reset for each
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout
                                .bookshelf__file_import_dir_view, parent,
                        false);
            }
            TextView path = (TextView) convertView.findViewById(R.id
                    .bookshelf__file_import_dir_view__path);
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id
                    .bookshelf__file_import_dir_view__select);
            final ImportedFolderInfo info = directories.get(groupPosition);
            path.setText(info.getName());
            // An IMPORTED folder hides its checkbox but keeps its space; the row click still
            // reaches toggleDirectory, which returns at once.
            if (info.getStatus() == ImportedFileInfo.FileStatus.IMPORTED) {
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                checkBox.setChecked(info.getStatus() == ImportedFileInfo.FileStatus.SELECTED);
                checkBox.setVisibility(View.VISIBLE);
            }

            // The checkbox only mirrors state; making it unclickable lets taps fall through to the
            // row's listener.
            checkBox.setFocusableInTouchMode(false);
            checkBox.setClickable(false);

            // Captures this position's folder, so a recycled row toggles the folder it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleDirectory(info);
                }
            });
            // The background alternates with the group position.
            convertView.setBackgroundDrawable(GridDividers.createAlternatingBackground(getContext(),
                    fileGrid, groupPosition));
            return convertView;
        }

        @Override
        public int getItemCount() {
            // Sums file counts across folders; folder title rows are not counted.
            if (getGroupCount() == 0) {
                return 0;
            }

            int count = 0;
            for (ImportedFolderInfo info : directories) {
                count += info.getInfoCount();
            }
            return count;
        }

        @Override
        public View getItemView(int pos, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout
                                .bookshelf__file_import_item_view, parent,
                        false);
            }
            ImageView icon = (ImageView) convertView.findViewById(R.id
                    .bookshelf__file_import_item_view__icon);
            TextView firstLine = (TextView) convertView.findViewById(R.id
                    .bookshelf__file_import_item_view__first_line);
            TextView secondLine = (TextView) convertView.findViewById(R.id
                    .bookshelf__file_import_item_view__second_line);
            TextView msg = (TextView) convertView.findViewById(R.id
                    .bookshelf__file_import_item_view__msg);

            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id
                    .bookshelf__file_import_item_view__check_box);
            // Resolves the flat position through the same folder walk as toggleFile.
            ImportedFileInfo info = getFileInfo(pos);
            firstLine.setText(TextUtil.getFileNameWithoutExtension(info.getPath()));
            String type =
                    String.format(getContext().getString(R.string.file_type),
                            TextUtil.getFileExtension(info.getName())) + " / " +
                            String.format(getContext().getString(R.string.file_size), TextUtil
                                    .formatSize(info.getSize()));
            secondLine.setText(type);
            // IMPORTED files show the message view instead of a checkbox, and GONE also frees the
            // checkbox's space.
            if (info.getStatus() == ImportedFileInfo.FileStatus.IMPORTED) {
                checkBox.setVisibility(View.GONE);
                msg.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                msg.setVisibility(View.GONE);
                checkBox.setChecked(info.getStatus() == ImportedFileInfo.FileStatus.SELECTED);

                checkBox.setFocusableInTouchMode(false);
                checkBox.setClickable(false);
            }
            // The icon follows the type recognized from the path; types without a dedicated icon
            // get the unsupported one.
            icon.setImageResource(FileTypeIcon.getIconRes(FileTypeRecognizer.getFileType(info.getPath())));
            return convertView;
        }


        @Override
        public View getEmptyView(View convertView, ViewGroup parent) {
            // Ignores convertView and inflates a fresh empty view on each call.
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.bookshelf__shared__empty_view, parent,
                            false);
            TextView description = (TextView) convertView.findViewById(R.id
                    .bookshelf__shared__empty_view__description);
            description.setText(R.string.bookshelf__file_browser_empty_view_msg);
            return convertView;
        }

        /**
         * Walks the folders subtracting each file count until the index falls inside one; returns
         * null if childPosition is negative or not less than the total.
         */
        public ImportedFileInfo getFileInfo(int childPosition) {
            ImportedFileInfo info = null;
            int pos = childPosition;
            for (int i = 0; i < directories.size(); i++) {
                ImportedFolderInfo folder = directories.get(i);
                int infoCount = folder.getInfoCount();
                if (pos >= 0 && pos < infoCount) {
                    info = folder.getInfos().get(pos);
                    break;
                }
                pos -= infoCount;
            }
            return info;
        }
    }

}
