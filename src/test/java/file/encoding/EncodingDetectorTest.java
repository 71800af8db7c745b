/*
 * Writes byte samples to temporary files through one helper and asserts the charset name
 * EncodingDetector returns for each: two samples led by a mark, a long unmarked GBK text and an
 * empty file.
 */
package file.encoding;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * The charset guess of a text file: a byte order mark decides first, then the statistics of the
 * bytes; an empty file falls back to GBK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EncodingDetectorTest {
    /**
     * TemporaryFolder makes a fresh directory for each test and deletes it afterwards, so the
     * files that detect creates never outlive a test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String detect(byte[] bytes) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), bytes);
        return new EncodingDetector().detect(file);
    }

    @Test
    public void byteOrderMarkDecides() throws IOException {
        // FF FE is the UTF-16 little-endian mark, followed here by 'a' as one two-byte UTF-16LE
        // unit.
        assertEquals("UTF-16LE", detect(new byte[] {(byte) 0xFF, (byte) 0xFE, 'a', 0}));
        assertEquals("UTF-8", detect(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'a'}));
    }

    @Test
    public void withoutMarkTheBytesDecide() throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            text.append("第一章 山中的小镇，清晨的雾气还没有散去。");
        }
        // The sentence is repeated forty times so the detector has many two-byte GBK sequences to
        // judge; it names the result GB18030, a superset of GBK.
        assertEquals("GB18030", detect(text.toString().getBytes(Charset.forName("GBK"))));
        assertEquals("GBK", detect(new byte[0]));
    }
}
