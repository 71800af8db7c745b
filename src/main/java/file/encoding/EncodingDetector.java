/*
 * Guesses a file's text encoding. detect opens the file into the shared reader field, first checks
 * for a byte order mark, and only if none matches hands a buffer of up to bufferSize bytes to a
 * Detector. The two helper methods read through that field, so they work only while detect holds
 * the file open. The Detector and the read buffer are created on first use and reused by later
 * calls.
 */
package file.encoding;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * 猜测文件编码
 */
public class EncodingDetector {
    public RandomAccessFile reader = null;
    public Detector detector = null;
    public int bufferSize = 4096;
    public byte buffer[] = null;
    public byte decodedBuffer[] = null;

    public EncodingDetector() {
    }

    public String detect(File file) throws IOException {
        // The reader goes into a field because both helpers read from it; the finally block closes
        // it on every return or exception.
        reader = new RandomAccessFile(file, "r");
        try {
            String encoding = this.detectByteOrderMark();
            // An empty string means no byte order mark matched.
            if (encoding.length() != 0) {
                return encoding;
            }
            return this.detectFromBuffer();
        } finally {
            reader.close();
        }
    }

    public final String detectFromBuffer() {
        if (detector == null) {
            detector = new Detector();
        }
        if (buffer == null) {
            buffer = new byte[bufferSize];
        }
        try {
            // A short read is copied into an array of exactly that size, so 100 bytes read give a
            // 100-byte array; a full read passes the buffer itself.
            int size = reader.read(buffer);
            // End of file or nothing read yields the "GBK" default.
            if (size <= 0) {
                return "GBK";
            }
            if (size < buffer.length) {
                decodedBuffer = new byte[size];
                System.arraycopy(buffer, 0, decodedBuffer, 0, size);
            } else {
                decodedBuffer = buffer;
            }
            return detector.getEncoding(detector.prepare(decodedBuffer));

        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final String detectByteOrderMark() throws IOException {
        byte b[] = new byte[2];
        // A count of 0 yields "GBK"; any other count except 2 yields "", meaning no mark.
        int count = reader.read(b, 0, 2);
        if (count == 0) {
            return "GBK";
        } else if (count != 2) {
            return "";
        }
        if (b[0] == -1 && b[1] == -2)
            return "UTF-16LE";
        if (b[0] == -2 && b[1] == -1)
            return "UTF-16BE";
        // These two bytes start the UTF-8 mark, which needs a third byte; if that byte is missing
        // or differs, the result is "".
        if (b[0] == -17 && b[1] == -69) {
            byte third[] = new byte[1];
            int thirdCount = reader.read(third, 0, 1);
            if (thirdCount != 1) {
                return "";
            }
            if (third[0] == -65)
                return "UTF-8";
        }
        return "";
    }


}
