package app.image.render;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * A kernel library for one book format, set up once with its data folder.
 */
public abstract class ReaderEngine {
    public final Context context;
    public final String dataDir;
    public final String tempDir;
    /** Size scale of each registered font, by font file name. */
    public final Map<String, Double> fontSizes = new HashMap<>();

    public ReaderEngine(Context context, String dataDir, String tempDir) {
        this.context = context;
        this.dataDir = dataDir;
        this.tempDir = tempDir;
    }

    public String getDataDir() {
        return dataDir;
    }
}
