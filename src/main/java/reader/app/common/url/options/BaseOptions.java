package reader.app.common.url.options;

/**
 * Options of one url read: the timeout level (0 is the normal timeout; each level adds as much
 * again).
 */
public class BaseOptions {
    public static final int BASE_TIMEOUT_MILLIS = 15000;
    public int timeout = 0;

    public BaseOptions() {
    }

    public BaseOptions(BaseOptions options) {
        this.timeout = options.timeout;
    }

    public BaseOptions setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getTimeoutMillis() {
        return BASE_TIMEOUT_MILLIS * (1 + Math.max(0, timeout));
    }
}
