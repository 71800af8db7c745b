package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Writes one entry of a FileCache.
 */
public class CacheOutputStream extends FileOutputStream {
    public CacheOutputStream(File file) throws FileNotFoundException {
        super(file);
    }
}
