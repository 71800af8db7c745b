/*
 * Reports the outcome of a purchase request as an integer result code plus a list of the Topup
 * results tied to that request.
 */
package com.mellador.globalreader.payment.billingrepo.data;

import java.util.LinkedList;

/**
 * Result of a purchase request, with the related top-ups.
 */
public final class PayResult {
    public LinkedList<Topup> relatedTopup;
    public int resultCode;

    /**
     * Starts with an empty list, so callers can append or iterate before calling the setter;
     * resultCode stays 0 until it is set.
     */
    public PayResult() {
        this.relatedTopup = new LinkedList<>();
    }

    public final LinkedList<Topup> getRelatedTopup() {
        return this.relatedTopup;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final void setRelatedTopup(final LinkedList<Topup> value) {
        this.relatedTopup = value;
    }

    public final void setResultCode(final int value) {
        this.resultCode = value;
    }
}
