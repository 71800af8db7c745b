/*
 * Maps account classes to the factories that build them. Every registry starts with the
 * PersonalAccount factory, and subclasses decide in getFactory how a class is looked up.
 */
package account;

import com.evlerio.reader.domain.account.PersonalAccount;

import java.util.HashMap;

public abstract class AccountFactoryRegistry {
    public final HashMap<Class, AccountFactory> factories = new HashMap<>();

    public AccountFactoryRegistry() {
        registerFactory(PersonalAccount.class, new PersonalAccount.PersonalAccountFactory());
    }

    public final void registerFactory(Class accountClass, AccountFactory factory) {
        factories.put(accountClass, factory);
    }

    public abstract <T extends AccountInfo> AccountFactory<T> getFactory(Class<T> classOfAccount);
}
