/*
 * A process-wide text engine kept in a TypedRegistry: init builds and registers one, and
 * getInstance fetches it. The constructor initializes DkTxtLib with the engine's data directory.
 */
package reader.txt.layout;

import android.content.Context;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.image.render.ReaderEngine;

import com.evlerio.kernel.txtlib.DkTxtLib;

import java.io.File;

public class TxtLibrary extends ReaderEngine implements Payload {
    public static final TypedRegistry<TxtLibrary> instances =
            new TypedRegistry<TxtLibrary>();
    public static TxtLibrary getInstance() { return instances.get(); }
    public static void init(Context context, String dataDir, String rendererName) {
        instances.register(new TxtLibrary(context, dataDir, rendererName));
    }

    public final DkTxtLib txtLib = new DkTxtLib();
    public DkTxtLib getTxtLib() { return this.txtLib; }

    public TxtLibrary(Context context, String dataDir, String rendererName) {
        super(context, dataDir, rendererName);
        this.txtLib.initialize(this.getDataDir());
    }

    public void addFont(String name, String path) {
        String fileName = new File(path).getName();
        // Font scales are looked up by file name only, so the same name in two directories shares
        // one scale. With no entry, the scale passed is 0.
        Double scale = this.fontSizes.get(fileName);
        txtLib.registerFont(name, path, scale != null ? scale.doubleValue() : 0);
    }
}
