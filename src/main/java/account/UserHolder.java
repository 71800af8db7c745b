/*
 * Mutable wrapper around one User, held by both guest credential classes.
 */
package account;

import com.evlerio.reader.domain.account.User;

public class UserHolder {
    public User user;
}
