/*
 * Extends a String-typed BaseResponse with an integer error code that stays -1 until the setter
 * assigns another value.
 */
package com.mellador.globalreader.payment.billingrepo.server;

import com.evlerio.reader.domain.store.BaseResponse;

public final class VerifyResult extends BaseResponse<String> {
    public int errorCode = -1;

    public final int getErrorCode() {
        return errorCode;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
