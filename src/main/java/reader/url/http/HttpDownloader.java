/*
 * Downloads a url's body through HttpURLConnection into a caller's stream, or into a file that
 * downloadToFile opens and then hands to downloadToStream. The call runs in three stages: the
 * filter check, opening the connection and checking its status, then a copy loop that reads one
 * buffer at a time. An IOException from the second stage disconnects the connection before it is
 * rethrown, and the copy loop's finally block closes the input and disconnects. The count of bytes
 * copied is returned.
 */
package reader.url.http;

import com.evlerio.core.io.InputException;
import com.evlerio.core.io.OutputException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import reader.url.ReaderOptions;

/**
 * Downloads a url's body: read failures become InputException, write failures OutputException.
 * The options' filter, when set, must accept before the download starts; the listener hears the
 * progress in percent when the length is known.
 */
public class HttpDownloader {
    public static long downloadToStream(String url, OutputStream output, ReaderOptions options) throws IOException {
        if (options.filter != null && !options.filter.accept()) {
            throw new InputException(new IOException("download not allowed now"));
        }
        HttpURLConnection connection = null;
        InputStream input;
        long total;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(options.getTimeoutMillis());
            connection.setReadTimeout(options.getTimeoutMillis());
            // Any status outside 200–299 is rejected, for example 404 / 100 = 4; the IOException
            // thrown here is caught just below and wrapped as an InputException.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("http status " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length, and the progress reports below are then
            // skipped entirely.
            total = connection.getContentLengthLong();
            input = connection.getInputStream();
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            throw new InputException(e);
        }
        try {
            // The buffer size comes from the options, so it sets how many bytes each read and
            // write moves at most.
            byte[] buffer = new byte[options.bufferSize];
            long length = 0;
            int lastPercent = -1;
            while (true) {
                int read;
                try {
                    read = input.read(buffer);
                } catch (IOException e) {
                    throw new InputException(e);
                }
                // A negative count means end of stream, which is the only normal way out of the
                // loop.
                if (read < 0) {
                    break;
                }
                try {
                    output.write(buffer, 0, read);
                } catch (IOException e) {
                    throw new OutputException(e);
                }
                length += read;
                if (options.listener != null && total > 0) {
                    // The multiplication is done in long, so large files do not overflow: with 730
                    // bytes copied of 2000, 73000 / 2000 gives 36.
                    int percent = (int) (length * 100 / total);
                    // Each percent is reported once; lastPercent starts at -1, so the first chunk
                    // always reports, even when it is 0%.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        options.listener.onProgress(percent);
                    }
                }
            }
            return length;
        } finally {
            input.close();
            connection.disconnect();
        }
    }

    public static long downloadToFile(String url, File file, ReaderOptions options) throws IOException {
        OutputStream output;
        try {
            // Failing to open the file counts as the output side failing, which is why it is an
            // OutputException and not an InputException.
            output = new FileOutputStream(file);
        } catch (IOException e) {
            throw new OutputException(e);
        }
        try {
            return downloadToStream(url, output, options);
        } finally {
            // The file stream is closed even when the download throws; bytes already written stay
            // in the file.
            output.close();
        }
    }
}
