/*
 * Mutable record of one file's path, name, size and selection state, with public fields as well as
 * getters. The three-argument constructor leaves status null until setStatus is called, and the
 * no-argument constructor leaves every field at its default.
 */
package com.evlerio.reader.ui.bookshelf;

public class ImportedFileInfo {

    /**
     * These are the only three states, and a null status is distinct from all of them.
     */
    public enum FileStatus {
        UNSELECTED,
        SELECTED,
        IMPORTED
    }

    public String path;
    public String name;
    public long size;
    public FileStatus status;

    public ImportedFileInfo() {
    }

    public ImportedFileInfo(String path, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public FileStatus getStatus() {
        return status;
    }

    public void setStatus(FileStatus status) {
        this.status = status;
    }
}
