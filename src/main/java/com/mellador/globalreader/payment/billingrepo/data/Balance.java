/*
 * Holds a user's coin balance together with the id of the user it belongs to, as plain public
 * fields with matching getters and setters.
 */
package com.mellador.globalreader.payment.billingrepo.data;

/**
 * User's coin balance
 */
public final class Balance {
    public int balance;
    public String userId;

    public final int getBalance() {
        return this.balance;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setBalance(final int value) {
        this.balance = value;
    }

    public final void setUserId(final String value) {
        this.userId = value;
    }

}
