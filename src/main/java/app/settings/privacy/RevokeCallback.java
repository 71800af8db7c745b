/*
 * Receives the single outcome of a PrivacyRevoker revocation on the main thread.
 */
package app.settings.privacy;

public interface RevokeCallback {
    /**
     * 撤销成功回调。
     */
    void onSuccess();

    /**
     * 撤销失败回调。
     */
    void onRevokeFailed();
}
