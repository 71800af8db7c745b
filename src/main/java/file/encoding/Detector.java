package file.encoding;

import android.icu.text.CharsetDetector;
import android.icu.text.CharsetMatch;

/**
 * Guesses the charset of some bytes of a text file from their statistics (Android's ICU charset
 * detector).
 */
public class Detector {
    public CharsetMatch prepare(byte[] data) {
        return new CharsetDetector().setText(data).detect();
    }

    /**
     * The name of the best match, or GBK (the reader's fallback) when nothing matched.
     */
    public String getEncoding(CharsetMatch match) {
        return match == null ? "GBK" : match.getName();
    }
}
