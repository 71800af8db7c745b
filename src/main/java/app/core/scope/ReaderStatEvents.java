/*
 * Static helpers that build named StatEvents for float card exposure, payment failure and login
 * steps and send them through the shared StatTracker. The payment-failure and login-result helpers
 * also record a separate summary event through recordEventArgs before sending the detailed one.
 */
package app.core.scope;

import android.text.TextUtils;

import com.evlerio.reader.statistic.event.StatEvent;

public class ReaderStatEvents {

    public static void reportFloatCardExposure(String page, String floatCard) {
        StatEvent statEvent = new StatEvent("float_card_exposure");
        statEvent.addEventParam("page_name", page);
        statEvent.addEventParam("float_card_name", floatCard);
        StatTracker.getInstance().sendEvent(statEvent);
    }

    /**
     * @param errorCode  错误码
     * @param errorType  错误类别
     */
    public static void reportGpayFail(String failSource, int errorCode, String errorType, String relatedSku) {
        // relatedSku is attached only when non-empty, and the topup_result fail record is written
        // before the detailed event is sent.
        StatEvent statEvent = new StatEvent("gpay_fail_expo");
        statEvent.addEventParam("fail_source", failSource);
        statEvent.addEventParam("error_code", errorCode);
        statEvent.addEventParam("error_type", errorType);
        if (!TextUtils.isEmpty(relatedSku)) {
            statEvent.addEventParam("related_sku", relatedSku);
        }
        StatTracker.getInstance().recordEventArgs("topup_result", "fail",
                "fail_reason", "gpay_fail_expo");
        StatTracker.getInstance().sendEvent(statEvent);
    }

    public static void reportLogin(String page, String loginType) {
        StatEvent statEvent = new StatEvent("user_login");
        statEvent.addEventParam("log_in_page", page);
        statEvent.addEventParam("log_in_method", loginType);
        StatTracker.getInstance().sendEvent(statEvent);
    }

    public static void reportLoginResult(String page, String loginType, boolean isSuccess,
                                         String errorType) {
        StatEvent statEvent = new StatEvent("log_in_result");
        statEvent.addEventParam("log_in_page", page);
        statEvent.addEventParam("log_in_method", loginType);
        // Success is sent as 1 or 0, and fail_reason is attached only on failure.
        statEvent.addEventParam("whether_success", isSuccess ? 1 : 0);
        if (!isSuccess)
            statEvent.addEventParam("fail_reason", errorType);
        // The login_result summary records every success and every failure except one whose
        // errorType is user_back; that case still sends the log_in_result event below.
        if (isSuccess) {
            StatTracker.getInstance().recordEventArgs("login_result", "success");
        } else if (!TextUtils.equals(errorType, "user_back")) {
            StatTracker.getInstance().recordEventArgs("login_result", "fail",
                    "fail_reason", errorType);
        }
        StatTracker.getInstance().sendEvent(statEvent);
    }

    public static void reportLoginSuccess(String page, String loginType) {
        // The empty error type is never read, because isSuccess is true.
        reportLoginResult(page, loginType, true, "");
    }

    public static void reportEvent(StatEvent statEvent) {
        StatTracker.getInstance().sendEvent(statEvent);
    }
}
