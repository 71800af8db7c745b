package app.bookshelf.model;

/**
 * A book's download state: flag bits and the url the download takes its chapter list from
 * (chapter ids in its fragment). No flag set means idle.
 */
public class DownloadStatus {
    public int flags;
    public final String url;

    public DownloadStatus(int flags, String url) {
        this.flags = flags;
        this.url = url;
    }

    public synchronized boolean isIdle() {
        return flags == 0;
    }

    /**
     * True when any of the mask's bits is set.
     */
    public synchronized boolean hasFlag(int mask) {
        return (flags & mask) != 0;
    }

    /**
     * True when all of the mask's bits are set.
     */
    public synchronized boolean matches(int mask) {
        return (flags & mask) == mask;
    }

    public synchronized void addFlag(int mask) {
        flags |= mask;
    }

    public synchronized void removeFlag(int mask) {
        flags &= ~mask;
    }
}
