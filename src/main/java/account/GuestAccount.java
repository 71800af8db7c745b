/*
 * Credentials built from an open id, nickname and icon URL, kept in a new User marked as a user
 * account. getAccountId always returns an empty string, getAccessToken returns the user's display
 * alias, and toString gives JSON with user id and nickname.
 */
package account;

import com.evlerio.reader.domain.account.User;

import org.json.JSONObject;

public class GuestAccount extends AccountCredentials {

    public final UserHolder holder = new UserHolder();

    public GuestAccount(String openId, String nickName, String iconUrl) {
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
        // If a put throws, the JSON built so far is still returned.
        return object.toString();
    }
}
