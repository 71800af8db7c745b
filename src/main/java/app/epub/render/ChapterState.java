package app.epub.render;

import android.graphics.Bitmap;

import com.evlerio.reader.domain.document.epub.EpubResourceType;

import java.io.File;

/**
 * The state of one resource of an EPUB package (a chapter's text, or an image, font or other part
 * a chapter uses) on this device: where its file is kept, whether it is there yet, whether it is
 * locked until bought, and its download size. Two states of the same resource are equal, so a
 * state can key the loads in flight.
 */
public class ChapterState {
    /**
     * What the resource is: its type and its path in the package.
     */
    public static class Info {
        public final EpubResourceType type;
        public final String path;

        public Info(EpubResourceType type, String path) {
            this.type = type;
            this.path = path;
        }
    }

    public final Info info;
    /**
     * The chapter a resource belongs to; null for a chapter itself.
     */
    public final ChapterState parentChapter;
    public final File file;
    public final long size;
    /**
     * Needs buying before it can be loaded.
     */
    public boolean locked = false;
    /**
     * Does not decide how its page shows.
     */
    public boolean ignored = false;
    /**
     * The file on the device is the reduced form of an image or media resource.
     */
    public boolean lowQuality = false;
    /**
     * An image resource, decoded.
     */
    public Bitmap bitmap = null;

    public ChapterState(Info info, ChapterState parentChapter, File file, long size) {
        this.info = info;
        this.parentChapter = parentChapter;
        this.file = file;
        this.size = size;
    }

    public Info getInfo() {
        return info;
    }

    public ChapterState getParentChapter() {
        return parentChapter;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public boolean isLowQuality() {
        return lowQuality;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The file is on the device.
     */
    public boolean isReady() {
        return file != null && file.exists();
    }

    /**
     * The resource's file when it is on the device, else null.
     */
    public File getCachedFile() {
        return isReady() ? file : null;
    }

    /**
     * Can be read now or loaded: on the device, or not locked.
     */
    public boolean isAvailable() {
        return isReady() || !locked;
    }

    /**
     * The download size in bytes; 0 when not known.
     */
    public long getSize() {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChapterState)) {
            return false;
        }
        ChapterState other = (ChapterState) obj;
        return info.type == other.info.type && info.path.equals(other.info.path);
    }

    @Override
    public int hashCode() {
        return info.type.hashCode() * 31 + info.path.hashCode();
    }
}
