/*
 * Central account registry that keeps one cached AccountInfo per class, creating and loading each
 * one lazily through a per-class factory. Login requests either resolve at once from a non-empty
 * cached account or go out to a flow: Google or Facebook refresh, anonymous registration, or a
 * launched login screen. A query for the login screen waits in pendingCallbacks until
 * completePendingCallbacks or failPendingCallbacks drains it. On the success paths shown, the
 * account is installed through internalListener.setCurrentAccount and state listeners hear of it
 * through dispatchAccountLogin. Cache access holds the instance lock, and the listener and
 * callback lists are copy-on-write so they can change while being iterated.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.account.FacebookAccount;
import com.evlerio.reader.domain.account.GoogleAccount;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.account.User;
import com.evlerio.reader.domain.account.UserAccount;

import account.AccountInfo.AccountCallback;
import account.AccountInfo.AccountResultCallback;
import app.context.weak.ActivityChecks;
import app.context.weak.HostActivity;
import com.evlerio.core.diagnostic.Logger;
import app.util2.UiThreads;
import login.LoginLauncher;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountManager2 extends AccountManager {

    /**
     * Maps an account class to the factory that builds it. getAccount consults it only on a cache
     * miss, and never for UserAccount.
     */
    public AccountFactoryRegistry accountFactory = new DefaultAccountFactory();

    /**
     * Filled by getAccount under the requested class and by setCurrentAccount under the instance's
     * runtime class.
     */
    public final HashMap<Class<? extends AccountInfo>, AccountInfo> accountCache = new HashMap<>();

    /**
     * addIfAbsent keeps each listener registered once, and copy-on-write lets the dispatch loops
     * run while listeners are added or removed.
     */
    public final CopyOnWriteArrayList<AccountStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Callbacks queued by queryAccount while the login screen is open; the complete and fail
     * methods below drain them.
     */
    public final CopyOnWriteArrayList<AccountCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Provider handed to every account factory. notifyAccountChanged fans out a change event.
     * setCurrentAccount makes the given info the cached instance for its class and, for an Account,
     * the active personal account. Both expect the main thread.
     */
    public final AccountProvider internalListener = new AccountProvider() {
        @Override
        public void notifyAccountChanged(AccountInfo info) {
            Logger.get().assertTrue(UiThreads.isMainThread());
            AccountManager2.this.dispatchAccountUpdate(info);
        }

        @Override
        public void setCurrentAccount(AccountInfo info) {
            Logger.get().assertTrue(UiThreads.isMainThread());
            if (info instanceof Account) {
                getAccountOf(PersonalAccount.class).setActiveAccount((Account) info);
            }

            synchronized (AccountManager2.this) {
                AccountManager2.this.accountCache.put(info.getClass(), info);
            }
        }

        @Override
        public <T extends Account> T getAccountOf(Class<T> clazz) {
            return getAccount(clazz);
        }
    };

    public AccountManager2(Context context) {
        super(context);

        // Deferred through DkEnv.runWhenAppReady. The pending Google or Facebook account goes to
        // an AccountManagerListener, which installs it or falls back to an anonymous login.
        DkEnv.runWhenAppReady(() -> notifyCurrentAccount(new AccountManagerListener(AccountManager2.this)));
    }

    public static void init(Context context) {
        // Replaces the holder's instance; getInstance casts, so it works only after init has run.
        instanceHolder.set(new AccountManager2(context));
    }

    public static AccountManager2 getInstance() {
        return (AccountManager2) instanceHolder.get();
    }

    @Override
    public void addStateListener(AccountStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeStateListener(AccountStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Account getAccount() {
        return getAccount(PersonalAccount.class);
    }

    /**
     * Returns the cached instance for clazz, creating and loading it on the first request;
     * UserAccount is never cached here and resolves through getPendingAccount. If the factory
     * lookup or create throws, null is stored, and the next call treats that as a miss and
     * retries. If only load throws, the unloaded instance stays cached and is returned from then
     * on.
     */
    public synchronized <T extends AccountInfo> T getAccount(Class<T> clazz) {
        if (clazz == UserAccount.class) {
            return (T) getPendingAccount();
        }

        AccountInfo accountInfo = accountCache.get(clazz);
        if (accountInfo != null) {
            return (T) accountInfo;
        }

        try {
            accountInfo = accountFactory.getFactory(clazz).create(internalListener);
            accountInfo.load();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        accountCache.put(clazz, accountInfo);
        return (T) accountInfo;
    }

    public AccountSnapshot getSnapshot() {
        return new AccountSnapshot(getAccount(PersonalAccount.class));
    }

    /**
     * Returns 0 when saveRegisterTime has never stored a value.
     */
    public long getRegisterTime() {
        return DkReaderEnv.get().getPrefLong(DkEnv.PrivatePref.PERSONAL, "register_time", 0L);
    }

    /**
     * Returns null unless the personal account exists, is non-empty and has user info data.
     */
    public User getUser() {
        PersonalAccount personalAccount = getAccount(PersonalAccount.class);
        if (personalAccount == null
                || personalAccount.isEmpty()
                || personalAccount.getUserInfoData() == null) {
            return null;
        }

        return personalAccount.getUserInfoData().user;
    }

    /**
     * Google wins whenever its account is non-empty. Otherwise the Facebook account is returned
     * even if it is empty too, so callers check isEmpty themselves.
     */
    @Override
    public synchronized UserAccount getPendingAccount() {
        // Try google
        GoogleAccount account = getAccount(GoogleAccount.class);
        if (account != null && !account.isEmpty()) {
            return account;
        }
        // Try facebook
        return getAccount(FacebookAccount.class);
    }

    public synchronized boolean hasAccount(Class<? extends AccountInfo> clazz) {
        AccountInfo account = getAccount(clazz);
        return !account.isEmpty();
    }

    @Override
    public synchronized boolean isLoggedIn() {
        return getAccount(PersonalAccount.class).isLoggedIn();
    }

    @Override
    public synchronized boolean isSyncing() {
        return getAccount(PersonalAccount.class).isThirdPartyLoggedIn();
    }

    /**
     * Each call builds a fresh helper that refreshes the cached account of that provider and
     * reports its state to callback. Any other account type fails at once with an empty reason.
     */
    public synchronized void authenticateAccount(final Account account, AccountCallback callback) {
        if (account.getAccountType() == AccountType.GOOGLE) {
            GoogleLogin googleLogin = new GoogleLogin(context);
            googleLogin.refreshGoogleAccount(callback);
        } else if (account.getAccountType() == AccountType.FACEBOOK) {
            FacebookLogin facebookLogin = new FacebookLogin(context);
            facebookLogin.refreshFacebookAccount(callback);
        } else {
            callback.onFailure(account, "");
        }
    }

    /**
     * Registers the anonymous account; on success it installs the account and broadcasts a login,
     * and on failure it does nothing.
     */
    public void fallbackToAnonymous() {
        loginAnonymous(new AccountCallback() {
            @Override
            public void onSuccess(AccountInfo info) {
                internalListener.setCurrentAccount(info);
                dispatchAccountLogin(info);
            }

            @Override
            public void onFailure(AccountInfo info, String reason) {

            }
        });
    }

    /**
     * Goes through the singleton rather than this instance, so it acts on whichever manager init
     * installed.
     */
    public void loginAnonymous(AccountCallback callback) {
        AnonymousAccount account =
                AccountManager2.getInstance().getAccount(AnonymousAccount.class);
        AccountActions.register(account, callback);
    }

    /**
     * Fails with an empty reason when the pending Google or Facebook account is null or empty, and
     * succeeds with it otherwise.
     */
    public void notifyCurrentAccount(AccountCallback callback) {
        Account account = getPendingAccount();
        if (account == null || account.isEmpty()) {
            callback.onFailure(account, "");
        } else {
            callback.onSuccess(account);
        }
    }

    /**
     * The LoginTask goes through UiThreads.runOnMain. It reports an empty pending account directly
     * and otherwise logs that account out before reporting.
     */
    public void refreshAccount(AccountResultCallback callback) {
        UiThreads.runOnMain(new LoginTask(this, callback));
    }

    public synchronized AccountSnapshot getPersonalSnapshot() {
        return new AccountSnapshot(getAccount(PersonalAccount.class));
    }

    @Override
    public AccountType getAccountType() {
        if (getAccount(PersonalAccount.class) == null
                || getAccount(PersonalAccount.class).isEmpty()) {
            return AccountType.NONE;
        }
        return getAccount(PersonalAccount.class).getAccountType();
    }

    /**
     * The overloads without a feature pass an empty string, which queryAccount swaps for its
     * default launch key.
     */
    @Override
    public void loginPersonal(LoginCallback callback) {
        loginPersonal("", callback);
    }

    @Override
    public void loginUser(LoginCallback callback) {
        loginUser("", callback);
    }

    public void loginPersonal(String feature, LoginCallback callback) {
        loginAccountWithCallback(PersonalAccount.class, feature, callback);
    }

    public void loginUser(String feature, LoginCallback callback) {
        loginAccountWithCallback(UserAccount.class, feature, callback);
    }

    public void loginAccount(Class<? extends Account> clazz, LoginCallback callback) {
        loginAccountWithCallback(clazz, "", callback);
    }

    /**
     * Re-authenticates the personal account only when the top activity is alive, the account is
     * non-empty and its user id equals userId; each failed check fails with an empty reason. On
     * success, the refreshed info is installed as current before callback hears of it.
     */
    @Override
    public void login(final String userId, AccountCallback callback) {
        UiThreads.runOnMain(new Runnable() {
            @Override
            public void run() {
                final PersonalAccount account = getAccount(PersonalAccount.class);

                Activity activity = AppWrapper.get().getTopActivity();

                // check activity is destroyed
                if (activity == null || activity.isFinishing()) {
                    callback.onFailure(account, "");
                    return;
                }

                // not logged in
                if (account.isEmpty()) {
                    callback.onFailure(account, "");
                    return;
                }

                // if current user is not logged in with userId, then fail
                if (!account.getUserId().equals(userId)) {
                    callback.onFailure(account, "");
                    return;
                }

                // user has logged in, refresh account first
                AccountCallback loginCallback = new AccountCallback() {
                    @Override
                    public void onSuccess(AccountInfo info) {
                        internalListener.setCurrentAccount(info);
                        callback.onSuccess(info);
                    }

                    @Override
                    public void onFailure(AccountInfo info, String reason) {
                        callback.onFailure(info, reason);
                    }
                };

                authenticateAccount(account, loginCallback);
            }
        });
    }

    /**
     * GoogleLogin and FacebookLogin call this with their type code after a sign-in.
     */
    public void saveLastLoginType(int type) {
        DkReaderEnv.get().setPrefInt(DkEnv.PrivatePref.PERSONAL, "last_login_type_pref", type);
    }

    public void saveRegisterTime(long ts) {
        DkReaderEnv.get().setPrefLong(DkEnv.PrivatePref.PERSONAL, "register_time", ts);
    }

    /**
     * Runs on the main thread. For a class other than UserAccount or AnonymousAccount, an empty
     * account ends in onLoginFailed(null, "error_reason"); loginPersonal on an empty personal
     * account is one such case.
     */
    public void loginAccountWithCallback(final Class<? extends Account> clazz, final String feature, final LoginCallback callback) {
        UiThreads.runOnMain(new Runnable() {
            @Override
            public void run() {
                // whether the account exists
                final Account account = getAccount(clazz);
                // A non-empty account succeeds here without installing it or notifying listeners.
                // With a null callback there is no short-circuit, and the flow below still runs.
                if (!account.isEmpty() && callback != null) {
                    callback.onLoginSuccess(account);
                    return;
                }

                // refresh the personal account
                AccountManager2.this.getAccount(PersonalAccount.class).refreshActiveAccount();

                if (UserAccount.class.equals(clazz)) {
                    queryAccount(feature, new LoginResultCallback(AccountManager2.this, internalListener, callback));
                } else if (AnonymousAccount.class.equals(clazz)) {
                    loginAnonymous(new LoginResultCallback(AccountManager2.this, internalListener, callback));
                } else if (callback != null) {
                    callback.onLoginFailed(null, "error_reason");
                }

            }
        });
    }

    /**
     * Needs a live top activity; without one it fails at once with the pending account and
     * "activity destroyed". The callback is queued before the launch, and the launch key is
     * feature, or query_acount when feature is empty.
     */
    public final synchronized void queryAccount(final String feature, AccountCallback callback) {
        HostActivity host = ActivityChecks.asHost(AppWrapper.get().getTopActivity());
        if (!ActivityChecks.isAlive(host)) {
            callback.onFailure(getPendingAccount(), "activity destroyed");
            return;
        }

        pendingCallbacks.add(callback);

        LoginLauncher.launch(host, TextUtils.isEmpty(feature) ? "query_acount" : feature);
    }

    /**
     * Every waiting callback gets the same account and message and is taken off the queue. One
     * queued while this loop runs is not in the iterated snapshot and stays queued.
     */
    public void failPendingCallbacks(AccountInfo account, String msg) {
        for (AccountCallback callback : pendingCallbacks) {
            pendingCallbacks.remove(callback);
            callback.onFailure(account, msg);
        }
    }

    /**
     * When no one is waiting, the account is installed as current and a login is broadcast
     * directly. When callbacks are waiting, each gets the account and is removed, and installing
     * it is left to them; LoginResultCallback does both.
     */
    public void completePendingCallbacks(AccountInfo account) {
        if (pendingCallbacks.isEmpty()) {
            internalListener.setCurrentAccount(account);
            dispatchAccountLogin(account);
            return;
        }

        for (AccountCallback callback : pendingCallbacks) {
            pendingCallbacks.remove(callback);
            callback.onSuccess(account);
        }
    }

    /**
     * Listeners run on the calling thread in registration order, over a snapshot of the list.
     */
    public void dispatchAccountLogin(AccountInfo account) {
        for (final AccountStateListener listener : listeners) {
            listener.onAccountLoggedIn(account);
        }
    }

    public final void dispatchAccountUpdate(AccountInfo account) {
        for (final AccountStateListener listener : listeners) {
            listener.onAccountChanged(account);
        }
    }

    /**
     * Registers factories for exactly four account classes. Any other class gets null from
     * getFactory, which makes the create call in getAccount throw, and that throw is caught there.
     */
    public static class DefaultAccountFactory extends AccountFactoryRegistry {
        public final HashMap<Class, AccountFactory> accountFactories = new HashMap<>();

        public DefaultAccountFactory() {
            putFactory(GoogleAccount.class, new GoogleAccount.GoogleAccountFactory());
            putFactory(FacebookAccount.class, new FacebookAccount.FacebookAccountFactory());
            putFactory(PersonalAccount.class, new PersonalAccount.PersonalAccountFactory());
            putFactory(AnonymousAccount.class, new AnonymousAccount.AnonymousAccountFactory());
        }

        private void putFactory(Class clazz, AccountFactory factory) {
            accountFactories.put(clazz, factory);
        }

        @Override
        public <T extends AccountInfo> AccountFactory<T> getFactory(Class<T> clazz) {
            return accountFactories.get(clazz);
        }
    }
}
