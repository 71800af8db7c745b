/*
 * Credentials built from an open id, nickname and icon URL, stored in a fresh User flagged as a
 * user account. The account id is always empty and the access token is the user's display alias.
 * toString renders the user id and nickname as a JSON object.
 */
package account;

import com.evlerio.reader.domain.account.User;

import org.json.JSONObject;

public class DefaultGuestAccount extends AccountCredentials {

    public final UserHolder holder = new UserHolder();

    public DefaultGuestAccount(String openId, String nickName, String iconUrl) {
        holder.user = new User();
        holder.user.mUserId = openId;
        holder.user.mNickName = nickName;
        holder.user.mIconUrl = iconUrl;
        holder.user.mIsUserAccount = true;
    }


    @Override
    public String getAccountId() {
        return "";
    }

    @Override
    public String getAccessToken() {
        return holder.user.getAliasForDisplay();
    }

    /**
     * Replaces only the user id; the nickname, icon and flag stay as they are.
     */
    public void setUserId(String userId) {
        holder.user.mUserId = userId;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", holder.user.mUserId);
            object.put("nick_name", holder.user.mNickName);
        } catch (Throwable ignore) {
        }

        return object.toString();
    }
}
