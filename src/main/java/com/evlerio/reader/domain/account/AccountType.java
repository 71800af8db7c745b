/*
 * Gives each account kind the int code saved in prefs; NONE is -1.
 */
package com.evlerio.reader.domain.account;

public enum AccountType {

    NONE(-1),
    ANONYMOUS(0),
    GOOGLE(1),
    FACEBOOK(2),
    BROWSER(3);

    public final int type;

    AccountType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
