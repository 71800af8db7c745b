/*
 * Plain mutable holder for a numeric result code, default 0, and a message.
 */
package app.net.client;

public class ApiResult {
    public int result = 0;
    public String msg = null;
}
