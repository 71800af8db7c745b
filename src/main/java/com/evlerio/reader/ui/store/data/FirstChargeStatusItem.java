/*
 * Carries a first-charge status reply: a countdown in seconds, a maximum discount ratio kept as
 * display text, a status code and a result code. isSuccess reads only the result code.
 */
package com.evlerio.reader.ui.store.data;

import java.io.Serializable;

public final class FirstChargeStatusItem implements Serializable {

    /**
     * Starts at -1, so a countdown that was never set can be told apart from zero seconds left.
     */
    public long firstChargeSecondLeft = -1L;
    public String firstChargeMaxDiscountRatio = "50%";
    public int firstChargeStatus;
    public int result;

    public final long getFirstChargeSecondLeft() {
        return firstChargeSecondLeft;
    }

    public final void setFirstChargeSecondLeft(long secondLeft) {
        this.firstChargeSecondLeft = secondLeft;
    }

    public final String getFirstChargeMaxDiscountRatio() {
        return firstChargeMaxDiscountRatio;
    }

    public final void setFirstChargeMaxDiscountRatio(String ratio) {
        this.firstChargeMaxDiscountRatio = ratio;
    }

    public final int getFirstChargeStatus() {
        return firstChargeStatus;
    }

    public final void setFirstChargeStatus(int status) {
        this.firstChargeStatus = status;
    }

    public final int getResult() {
        return result;
    }

    public final void setResult(int result) {
        this.result = result;
    }

    /**
     * True only for result 0 or 200; any other code, such as 500, counts as failure.
     */
    public final boolean isSuccess() {
        return result == 0 || result == 200;
    }
}
