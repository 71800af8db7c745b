/*
 * Holds a registration record: session id, user id, and signup, first top-up and first consume
 * times, as public fields with plain getters, and it is Serializable.
 */
package com.evlerio.reader.domain.account;

import java.io.Serializable;

public class RegisterInfo implements Serializable
{
    public String sessionId;

    public long signupTime;

    public long firstTopupTime;

    public long firstConsumeTime;

    public String userId;

    public long getFirstConsumeTime()
    {
        return firstConsumeTime;
    }

    public long getFirstTopupTime()
    {
        return firstTopupTime;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public long getSignupTime()
    {
        return signupTime;
    }

    public String getUserId()
    {
        return userId;
    }

}
