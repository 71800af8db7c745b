package com.evlerio.reader.domain.account;

import android.text.TextUtils;

/**
 * Profile of the signed-in user as the account screens show it.
 */
public class User {
    public String mUserId = "";
    public String mNickName = "";
    public String mIconUrl = "";
    public boolean mIsUserAccount;

    /**
     * The nickname, or the user id when no nickname is set.
     */
    public String getAliasForDisplay() {
        return TextUtils.isEmpty(mNickName) ? mUserId : mNickName;
    }
}
