/*
 * Maps each name to a file in one folder by turning every character other than letters, digits,
 * dot, underscore and hyphen into an underscore. It then sizes, opens, renames or deletes that
 * file. Different names can land on the same file: a/b and a_b both become a_b.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

/**
 * Named files kept in one folder: each name (a file uri or a path) maps to a file there.
 */
public class FileCache {
    /**
     * Equality and hash come from the tag alone, and both methods call it, so the tag must not be
     * null.
     */
    public static class CacheKey implements Serializable {
        public static final long serialVersionUID = 1L;
        public final Object mFileTag;

        public CacheKey(Object fileTag) {
            this.mFileTag = fileTag;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CacheKey) {
                return this.mFileTag.equals(((CacheKey) obj).mFileTag);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.mFileTag.hashCode();
        }
    }

    public final File directory;

    public FileCache(File directory) {
        this.directory = directory;
    }

    public File getFile(String name) {
        return new File(directory, name.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    public boolean exists(String name) {
        return getFile(name).exists();
    }

    /**
     * Reserves the space of an entry of the given size.
     */
    public void allocate(String name, long size) throws IOException {
        // The folder is made first so the file can be opened. setLength makes the file exactly
        // size bytes long, growing it or cutting it back.
        directory.mkdirs();
        RandomAccessFile file = new RandomAccessFile(getFile(name), "rw");
        try {
            file.setLength(size);
        } finally {
            file.close();
        }
    }

    public CacheOutputStream openOutput(String name) throws IOException {
        // Writing replaces what the entry held, since the stream opens the file without appending.
        directory.mkdirs();
        return new CacheOutputStream(getFile(name));
    }

    /**
     * No folder is made here, so a missing entry makes the stream constructor throw
     * FileNotFoundException.
     */
    public CacheInputStream openInput(String name) throws IOException {
        return new CacheInputStream(getFile(name));
    }

    public boolean rename(String from, String to) {
        return getFile(from).renameTo(getFile(to));
    }

    public boolean delete(String name) {
        return getFile(name).delete();
    }

    @Override
    public String toString() {
        return directory.getAbsolutePath();
    }
}
