/*
 * Two purchase kinds, each with the int code returned by getType.
 */
package com.mellador.globalreader.payment;

public enum PurchaseType {
    DEFAULT(0),
    LOCK_PAGE(1);

    public int type;

    PurchaseType(int type) {
        this.type = type;
    }

    public int getType(){
        return this.type;
    }
}
