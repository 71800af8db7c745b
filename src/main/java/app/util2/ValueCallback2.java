/*
 * Callback that receives one value of type T.
 */
package app.util2;

public interface ValueCallback2<T> {
    void onValue(T value);
}
