/*
 * Serializable record of a user's registration data: user id, session id, and the sign-up, first
 * top-up and first consume times. Getters read the public fields. Unset times read as 0 and unset
 * ids as null.
 */
package com.mellador.globalreader.account;

import java.io.Serializable;

public class RegisterInfo implements Serializable {
    public long firstConsumeTime;
    public long firstTopupTime;
    public String sessionId;
    public long signupTime;
    public String userId;

    public String getUserId() {
        return this.userId;
    }

    public long getSignupTime() {
        return this.signupTime;
    }

    public long getFirstTopupTime() {
        return this.firstTopupTime;
    }

    public long getFirstConsumeTime() {
        return this.firstConsumeTime;
    }

    public String getSessionId() {
        return this.sessionId;
    }
}
