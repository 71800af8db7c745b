package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Reads one entry of a FileCache.
 */
public class CacheInputStream extends FileInputStream {
    public CacheInputStream(File file) throws FileNotFoundException {
        super(file);
    }
}
