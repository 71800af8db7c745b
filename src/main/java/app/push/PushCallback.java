/*
 * Callback run on the main thread whenever a cloud push message arrives.
 */
package app.push;

public interface PushCallback {
    void onNotify();
}
