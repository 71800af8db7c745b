package app.reader.font;

import com.evlerio.reader.DkReaderEnv;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The fonts the reader can use: the system font (one entry for each script, Latin and Thai) and
 * the font files in the reader's fonts folder.
 */
public class FontManager {
    private static final FontManager INSTANCE = new FontManager();

    public static FontManager get() {
        return INSTANCE;
    }

    /** The folder of the font files the user added. */
    public File getFontDirectory() {
        return new File(DkReaderEnv.get().getExternalFilesDirectory(), "fonts");
    }

    /** The system fonts first, then the font files of the fonts folder. */
    public FontFile[] getLocalFonts() {
        ArrayList<FontFile> fonts = new ArrayList<>();
        fonts.add(new FontFile("system", null, false));
        fonts.add(new FontFile("system_thai", null, true));
        File[] files = getFontDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".ttc"))) {
                    fonts.add(new FontFile(file.getName(), file, name.contains("thai")));
                }
            }
        }
        return fonts.toArray(new FontFile[0]);
    }

    public static class FontItem {
        public final String name;

        public FontItem(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** A font file; the system font has no file of its own. */
    public static class FontFile extends FontItem {
        public final File fontFile;
        public final boolean thaiFont;

        public FontFile(String name, File fontFile, boolean thaiFont) {
            super(name);
            this.fontFile = fontFile;
            this.thaiFont = thaiFont;
        }

        public boolean isSystem() {
            return fontFile == null;
        }

        public File getFontFile() {
            return fontFile;
        }

        public String getFontFileName() {
            return fontFile == null ? "" : fontFile.getName();
        }

        /** Files whose name starts with a dot are not listed. */
        public boolean isHidden() {
            return fontFile != null && fontFile.getName().startsWith(".");
        }

        public boolean isThaiFont() {
            return thaiFont;
        }
    }
}
