package app.common.reader.domain.document.flow;

import android.content.Context;

import app.context.weak.Payload;
import app.context.weak.TypedRegistry;
import app.image.render.ReaderEngine;

/**
 * The flowing-text engine, set up once with its data folder and the default Chinese and English
 * font files. One instance, registered by init().
 */
public class TextFlowEngine extends ReaderEngine implements Payload {
    public static final TypedRegistry<TextFlowEngine> holder = new TypedRegistry<>();

    public final String defaultFontZh;
    public final String defaultFontEn;

    public TextFlowEngine(Context context, String dataDir, String tempDir, String defaultFontZh, String defaultFontEn) {
        super(context, dataDir, tempDir);
        this.defaultFontZh = defaultFontZh;
        this.defaultFontEn = defaultFontEn;
    }

    public static void init(Context context, String dataDir, String tempDir, String defaultFontZh, String defaultFontEn) {
        holder.register(new TextFlowEngine(context, dataDir, tempDir, defaultFontZh, defaultFontEn));
    }

    public static TextFlowEngine getInstance() {
        return holder.get();
    }
}
