package com.evlerio.reader.ui.bookshelf;

/**
 * Holder for a file listed for import. No constructor sets status, so it stays null until
 * setStatus is called.
 */
public class ImportedFileInfo {

    public enum FileStatus {
        UNSELECTED,
        SELECTED,
        IMPORTED
    }

    public String path;
    public String name;
    public long time;
    public FileStatus status;

    public ImportedFileInfo() {
    }

    public ImportedFileInfo(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public FileStatus getStatus() {
        return status;
    }

    public void setStatus(FileStatus status) {
        this.status = status;
    }
}
