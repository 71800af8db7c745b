package app.io;

import java.io.Closeable;

public class IoUtils {
    /**
     * Closes the stream, if any, ignoring a failure to close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // nothing more to do with a stream that cannot close
        }
    }
}
