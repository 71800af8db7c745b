/*
 * Reader engine that owns one native EPUB kernel, set up with the engine's data directory and the
 * screen's size and density. init builds an engine and registers it in the shared static holder,
 * and getInstance returns whatever that holder yields, so it depends on init having registered an
 * engine.
 */
package app.epub.render;

import android.content.Context;
import android.util.DisplayMetrics;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.image.render.ReaderEngine;

import com.evlerio.kernel.epublib.DkEpubLib;

import java.io.File;

public class EpubEngine extends ReaderEngine implements Payload {
    public static final TypedRegistry<EpubEngine> holder = new TypedRegistry<EpubEngine>();

    public final DkEpubLib kernel;

    public EpubEngine(final Context context, final String fileLibPath, final String dataLibPath) {
        super(context, fileLibPath, dataLibPath);

        kernel = new DkEpubLib();
        kernel.initialize(getDataDir());

        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The shorter screen side goes first and the longer second, so 1920x1080 and 1080x1920
        // both pass 1080 then 1920 in either orientation.
        kernel.setDeviceParams(Math.min(dm.widthPixels, dm.heightPixels), Math.max(dm.widthPixels, dm.heightPixels), 0x0000FFFF, dm.densityDpi);
    }

    public static EpubEngine getInstance() {
        return holder.get();
    }

    public static void init(final Context context, final String fileLibPath, final String dataLibPath) {
        holder.register(new EpubEngine(context, fileLibPath, dataLibPath));
    }

    public DkEpubLib getKernel() {
        return kernel;
    }

    public String readKernelVersion() {
        return getKernel().getKernelVersion();
    }

    public void registerFont(final String fontName, final String fontPath) {
        // Sizes are keyed by the font file's base name, so a path ending in serif.ttf is looked up
        // as serif.ttf; a missing entry passes size 0.
        final String font = new File(fontPath).getName();
        final Double fontSize = fontSizes.get(font);
        kernel.registerFont(fontName, fontPath, fontSize == null ? 0 : fontSize);
    }
}
