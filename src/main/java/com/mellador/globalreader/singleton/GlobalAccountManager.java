/*
 * Keeps one manager instance in a shared holder and builds the Google, personal and anonymous
 * account objects on demand through a class-to-creator factory, caching each one by class. Each
 * created account gets an AccountData object that reaches back to the manager for the stores, the
 * cache and change events. Sign-in requests are posted to TaskRunner. An existing non-empty
 * account is returned at once. Otherwise Google sign-in launches an activity and parks the
 * callback in a pending list, which onAccountLoggedIn or onAccountError later drains. The
 * constructor schedules a sign-in attempt for when the app reports ready.
 */
package com.mellador.globalreader.singleton;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.reader.DkEnv;
import com.evlerio.reader.domain.account.Account;
import com.evlerio.reader.domain.account.AccountType;
import com.evlerio.reader.domain.account.AnonymousAccount;
import com.evlerio.reader.domain.account.PersonalAccount;
import com.evlerio.reader.domain.account.User;
import com.evlerio.reader.domain.account.UserAccount;
import com.mellador.globalreader.account.GoogleAccount;
import com.mellador.globalreader.personal.SignInActivity;

import app.base.core.service.AppServices;
import app.base.core.store.AccountStore;
import app.common.core.tasks.TaskRunner;
import app.base.core.ui.Activities;
import app.base.core.ui.ActivityRef;
import app.base.reader.domain.account.Accounts;
import app.base.reader.domain.account.AccountCallbacks;
import app.base.reader.domain.account.AccountCreator;
import app.base.reader.domain.account.AccountData;
import app.base.reader.domain.account.AccountFactoryBase;
import app.base.reader.domain.account.AccountListener;
import app.base.reader.domain.account.AccountManager;
import app.base.reader.domain.account.AccountStores;
import app.base.reader.domain.account.PersonalSnapshot;
import app.base.reader.domain.account.PersonalStores;
import app.global.main.account.AccountCleaner;
import app.global.main.account.AnonymousSignIn;
import app.global.main.account.SignInCallback;
import app.global.main.startup.AppReadyCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlobalAccountManager extends AccountManager {


    /**
     * Returns whatever initialize stored, cast back to this class, so initialize must have run
     * first.
     */
    public static GlobalAccountManager getInstance() {
        return (GlobalAccountManager) Accounts.Holder.get();
    }

    /**
     * Replaces the held manager. Each new instance schedules its own app-ready sign-in from the
     * constructor.
     */
    public static void initialize(Context context) {
        Accounts.Holder.set(new GlobalAccountManager(context));
    }

    /**
     * getAccount uses this only on a cache miss, to find the creator for the requested class.
     */
    public final AccountFactoryBase accountFactory = new AccountFactory();
    /**
     * Account objects keyed by class. getAccount and onAccountCached both touch it while holding
     * this manager's monitor.
     */
    public final HashMap<Class<? extends AccountCallbacks>, AccountCallbacks> accountMap = new HashMap<>();
    /**
     * Copy-on-write, so the notify loops iterate a snapshot even if a listener adds or removes
     * listeners during a callback.
     */
    public final CopyOnWriteArrayList<AccountListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Callbacks waiting on a launched sign-in activity. Each is removed as soon as it is answered.
     */
    public final CopyOnWriteArrayList<AccountCallbacks.Callback> pendingCallbacks = new CopyOnWriteArrayList<>();
    public final AccountStore anonymousStore = AccountStores.anonymous();
    public final AccountStore personalStore = PersonalStores.personal();
    /**
     * Handed to every created account as its way back into this manager: stores, caching, lookups
     * and change events.
     */
    public final AccountData accountCallback = new AccountData() {
        @Override
        public AccountStore personalStore() {
            return personalStore;
        }

        @Override
        public void onAccountChanged(AccountCallbacks account) {
            // The notify thread is pointed at the main runner before listeners are told of the
            // change.
            AppServices.current().setNotifyThread(TaskRunner.main());
            notifyAccountChanged(account);
        }

        @Override
        public void onAccountCached(AccountCallbacks account) {
            AppServices.current().setNotifyThread(TaskRunner.main());
            // Locks the outer manager, the same monitor held by the synchronized getAccount.
            synchronized (GlobalAccountManager.this) {
                // Keyed by the account's runtime class rather than by a requested class.
                accountMap.put(account.getClass(), account);
            }
        }

        @Override
        public <T extends Account> T getAccount(Class<T> accountClz) {
            return GlobalAccountManager.this.getAccount(accountClz);
        }


        @Override
        public AccountStore anonymousStore() {
            return anonymousStore;
        }
    };

    @Override
    public void onAccountLoggedIn(AccountCallbacks account) {
        // With no sign-in waiting, a login is treated as a background update: it is cached and
        // listeners are told. Otherwise the account only goes to the waiting callbacks.
        if (pendingCallbacks.isEmpty()) {
            accountCallback.onAccountCached(account);
            notifyAccountUpdated(account);
        } else {
            for (AccountCallbacks.Callback callback : pendingCallbacks) {
                // Removed before the call, so a callback that starts another sign-in is not
                // answered twice. The snapshot iterator allows removal mid-loop.
                pendingCallbacks.remove(callback);
                callback.onSuccess(account);
            }
        }
    }

    public GlobalAccountManager(Context context) {
        super(context);
        // Deferred until the app is ready. The AppReadyCallback is given this manager.
        DkEnv.runWhenAppReady(() -> signInWhenAppReady(new AppReadyCallback(this)));
    }

    @Override
    public void requestAccountOfType(Class<? extends Account> accountClass, Accounts.RequestCallback callback) {
        // An empty name is passed on. For Google it leads startGoogleSignIn to use its default
        // query string.
        requestAccountWithSignIn(accountClass, "", callback);
    }

    @Override
    public void requestGoogleAccountNamed(String accountName, Accounts.RequestCallback callback) {
        requestAccountWithSignIn(GoogleAccount.class, accountName, callback);
    }

    public void signInAnonymously(final AccountCallbacks.Callback callback) {
        // Looks the account up through AccountManager.instance() and casts, assuming that lookup
        // yields an AnonymousAccount.
        AnonymousAccount account = (AnonymousAccount) AccountManager.instance().getAccount(AnonymousAccount.class);
        AnonymousSignIn.signIn(account, callback);
    }

    public void signInWhenAppReady(final AccountCallbacks.Callback callback) {
        // Goes only through signInGoogle, which starts an AccountCleaner.
        signInGoogle(callback);
    }

    public synchronized void signInGoogle(final AccountCallbacks.Callback callback) {
        new AccountCleaner(context).start(callback);
    }

    public void requestAccountWithSignIn(final Class<? extends Account> accountClass, String accountName, final Accounts.RequestCallback callback) {
        TaskRunner.post(new Runnable() {
            @Override
            public void run() {
                // The lookup, any sign-in and the callback all happen inside the posted task, not
                // on the caller's stack.
                Account account = getAccount(accountClass);
                // The early return needs both a non-empty account and a callback. With a null
                // callback, sign-in still proceeds for an empty account.
                if (!account.isEmpty() && callback != null) {
                    callback.onSuccess(account);
                    return;
                }
                PersonalAccount personalAccount = getAccount(PersonalAccount.class);
                // Makes sure the personal account has built its user account before any sign-in
                // result arrives.
                personalAccount.ensureUserAccount();
                // Example: requestGoogleAccount passes GoogleAccount.class with "" and reaches
                // startGoogleSignIn. requestPersonalAccount with an empty personal account matches
                // neither class and gets onError with the fixed reason.
                if (GoogleAccount.class.equals(accountClass)) {
                    startGoogleSignIn(accountName, new SignInCallback(GlobalAccountManager.this, accountCallback, callback));
                } else if (AnonymousAccount.class.equals(accountClass)) {
                    signInAnonymously(new SignInCallback(GlobalAccountManager.this, accountCallback, callback));
                } else if (callback != null) {
                    callback.onError(null, "error_reason_free");
                }

            }
        });
    }

    public synchronized void startGoogleSignIn(String accountName, final AccountCallbacks.Callback callback) {
        ActivityRef activity = Activities.wrap(AppWrapper.get().getTopActivity());
        if (!Activities.isAlive(activity)) {
            // A dead or missing activity fails at once with the current Google account, and
            // nothing is queued.
            callback.onError(AccountManager.instance().getAccount(GoogleAccount.class), "activity destroyed");
        } else {
            // Queued before launch, so onAccountLoggedIn or onAccountError can answer it when the
            // activity reports back.
            pendingCallbacks.add(callback);
            // An empty or null name is replaced by the fixed query string.
            SignInActivity.start(activity, TextUtils.isEmpty(accountName) ? "query_acount" : accountName);
        }

    }

    @Override
    public void addListener(AccountListener listener) {
        // Duplicates are ignored, so each listener is notified once per event.
        listeners.addIfAbsent(listener);
    }

    public final void notifyAccountChanged(AccountCallbacks account) {
        for (AccountListener listener : listeners) {
            listener.onAccountChanged(account);
        }
    }

    @Override
    public void requestPersonalAccount(Accounts.RequestCallback callback) {
        requestAccountOfType(PersonalAccount.class, callback);
    }

    @Override
    public void requestGoogleAccount(Accounts.RequestCallback callback) {
        requestGoogleAccountNamed("", callback);
    }

    @Override
    public void refreshAccountToken(String accessToken, AccountCallbacks.Callback callback) {

        // The checks run in order inside the posted task. Every early failure reports an empty
        // reason.
        TaskRunner.post(() -> {
            PersonalAccount account = getAccount(PersonalAccount.class);
            if (AppWrapper.get().getTopActivity() == null || AppWrapper.get().getTopActivity().isFinishing()) {
                callback.onError(account, "");
                return;
            }
            if (account.isEmpty()) {
                callback.onError(account, "");
                return;
            }
            // The caller's token must equal the current one. A mismatch means another refresh may
            // already have replaced it, so the caller's token is rejected.
            if (!account.getAccessToken().equals(accessToken)) {
                callback.onError(account, "");
                return;
            }

            // Wraps the caller's callback so that a refreshed account is cached before the caller
            // sees it.
            AccountCallbacks.Callback innerCb = new AccountCallbacks.Callback() {
                @Override
                public void onSuccess(AccountCallbacks account) {
                    accountCallback.onAccountCached(account);
                    callback.onSuccess(account);
                }

                @Override
                public void onError(AccountCallbacks account, String reason) {
                    callback.onError(account, reason);
                }
            };
            // Only Google-type accounts refresh, and they do it by running the same sign-in path
            // as startup.
            if (account.getType() == AccountType.GOOGLE) {
                signInGoogle(innerCb);
            } else {
                callback.onError(account, "");
            }

        });
    }

    @Override
    public void removeListener(AccountListener listener) {
        listeners.remove(listener);

    }

    @Override
    public Account getPersonalAccount() {
        return getAccount(PersonalAccount.class);
    }

    @Override
    public AccountType getAccountType() {
        // Repeated getAccount calls return the same cached object after the first one.
        if (getAccount(PersonalAccount.class) == null || getAccount(PersonalAccount.class).isEmpty()) {
            return AccountType.NONE;
        }
        return getAccount(PersonalAccount.class).getType();
    }

    @Override
    public User getCurrentUser() {
        GoogleAccount account = getAccount(GoogleAccount.class);
        if (account == null || account.isEmpty()) {
            return null;
        }
        // The user comes from the Google account's auth info, not from the personal account.
        return account.getAuthInfo().user;
    }

    @Override
    public synchronized <T extends AccountCallbacks> T getAccount(Class<T> accountClass) {
        // A cache hit returns the stored object through an unchecked cast to the requested type.
        AccountCallbacks accountCallbacks = accountMap.get(accountClass);
        if (accountCallbacks != null) {
            return (T) accountCallbacks;
        }
        T account = null;
        try {
            // An unregistered class yields a null creator. The resulting exception is caught and
            // only logged.
            account = (T) accountFactory.getCreator(accountClass).create(accountCallback);
            account.init();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("GlobalAccountManager", "  getAccount: exception !!!!! @@@");
        }
        Log.d("GlobalAccountManager", " mAccountMap put account class : " + accountClass + " mAccountMap put account : " + account);
        // Stored under the requested class, so the next lookup for that class is a cache hit.
        accountMap.put(accountClass, account);
        return account;

    }

    @Override
    public synchronized UserAccount getGoogleAccount() {
        return getAccount(GoogleAccount.class);
    }

    @Override
    public Class<? extends UserAccount> getUserAccountClass() {
        return GoogleAccount.class;
    }

    @Override
    public synchronized boolean isLoggedIn() {
        // Signed in only. isAuthenticated below additionally needs a Google link.
        return getAccount(PersonalAccount.class).isSignedIn();
    }

    @Override
    public synchronized boolean isAuthenticated() {
        return getAccount(PersonalAccount.class).isGoogleLinked();
    }

    @Override
    public synchronized boolean hasAccount(Class<? extends AccountCallbacks> accountClass) {
        // Goes through getAccount, so asking about a class also creates and caches its account.
        return !getAccount(accountClass).isEmpty();

    }

    @Override
    public List<String> getSupportedProviders() {
        // A fresh list on each call, holding the single provider name.
        List<String> providers = new LinkedList<>();
        providers.add("GOOGLE");
        return providers;
    }

    @Override
    public void initAnonymousAccount() {
        // Failures are ignored. Success caches and notifies the same way as a login with nothing
        // pending.
        signInAnonymously(new AccountCallbacks.Callback() {
            @Override
            public void onSuccess(AccountCallbacks account) {
                accountCallback.onAccountCached(account);
                notifyAccountUpdated(account);
            }

            @Override
            public void onError(AccountCallbacks account, String reason) {

            }
        });
    }

    @Override
    public synchronized PersonalSnapshot getPersonalSnapshot() {
        // Built from the current personal account under the manager lock.
        return new PersonalSnapshot(getAccount(PersonalAccount.class));
    }

    @Override
    public void notifyAccountUpdated(final AccountCallbacks account) {
        // Two passes: every listener gets onAccountUpdated before any listener gets
        // onAccountSynced.
        for (AccountListener listener : listeners) {
            listener.onAccountUpdated(account);
        }
        for (AccountListener listener : listeners) {
            listener.onAccountSynced(account);
        }
    }

    @Override
    public void onAccountError(AccountCallbacks account, String reason) {
        // Fails every waiting sign-in with the same account and reason, emptying the list.
        for (AccountCallbacks.Callback callback : pendingCallbacks) {
            pendingCallbacks.remove(callback);
            callback.onError(account, reason);
        }
    }

    /**
     * Personal account whose user account is the Google account held by the manager.
     */
    public static class GlobalPersonalAccount extends PersonalAccount {
        @Override
        public boolean isGoogleLinked() {
            // Builds the user account on demand. It counts as linked only if it is Google-typed
            // and non-empty.
            ensureUserAccount();
            Account account = userAccount;
            return account != null && account.getType().equals(AccountType.GOOGLE) && !account.isEmpty();
        }

        @Override
        public UserAccount createUserAccount() {
            Log.d("GlobalPersonalAccount", "initUserProxyAccount: ");
            // Fetched through AccountData, so it is the manager's cached Google account and not a
            // new one.
            return accountCallback.getAccount(GoogleAccount.class);
        }

        public GlobalPersonalAccount(AccountData callback) {
            super(callback);
            Log.d("GlobalPersonalAccount", "GlobalPersonalAccount: ");
        }

        /**
         * Registered for PersonalAccount.class, so requests for the personal account produce this
         * subclass.
         */
        public static class Factory implements AccountCreator<PersonalAccount> {
            @Override
            public PersonalAccount create(AccountData callback) {
                return new GlobalPersonalAccount(callback);
            }
        }
    }


    /**
     * The creators are filled by the instance initializer when the manager builds its factory
     * field.
     */
    public static class AccountFactory extends AccountFactoryBase {
        public final HashMap<Class, AccountCreator> creators = new HashMap<>();

        {
            register(GoogleAccount.class, new GoogleAccount.Factory());
            register(PersonalAccount.class, new GlobalPersonalAccount.Factory());
            register(AnonymousAccount.class, new AnonymousAccount.Factory());
        }

        private void register(Class clz, AccountCreator factory) {
            creators.put(clz, factory);
        }

        @Override
        public <T extends AccountCallbacks> AccountCreator<T> getCreator(Class<T> clz) {
            // Returns null for any class other than the three registered ones.
            return creators.get(clz);
        }

    }
}
