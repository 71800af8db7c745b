package app.bookshelf.fileexplorer;

import com.evlerio.reader.ui.bookshelf.ImportedFileInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * A folder is itself an ImportedFileInfo, so it carries a name, path, size and status; the size
 * slot holds the folder's last-modified time, which nothing reads. Its files are kept in
 * insertion order.
 */
public class ImportedFolderInfo extends ImportedFileInfo {
    public List<ImportedFileInfo> infos = new LinkedList<ImportedFileInfo>();

    public ImportedFolderInfo() {
        super();
    }

    public ImportedFolderInfo(String name, String path, long time) {
        super(path, name, time);
    }

    public void addInfo(ImportedFileInfo info) {
        infos.add(info);
    }

    public int getInfoCount() {
        return infos.size();
    }

    /**
     * Returns the stored list itself, so callers change file statuses through it.
     */
    public List<ImportedFileInfo> getInfos() {
        return infos;
    }
}
