package com.evlerio.reader.domain.cloud;

import android.content.Context;

import com.evlerio.reader.DkEnv;

import account.AccountManager2;
import app.context.weak.Payload;
import app.context.weak.TypedRegistry;

/**
 * The user's cloud storage of books, set up once with the environment and the account manager.
 * One instance, registered by init().
 */
public class DkCloudStorage implements Payload {
    public static final TypedRegistry<DkCloudStorage> holder = new TypedRegistry<>();

    public final Context context;
    public final DkEnv env;
    public final AccountManager2 accountManager;

    public DkCloudStorage(Context context, DkEnv env, AccountManager2 accountManager) {
        this.context = context;
        this.env = env;
        this.accountManager = accountManager;
    }

    public static void init(Context context, DkEnv env, AccountManager2 accountManager) {
        holder.register(new DkCloudStorage(context, env, accountManager));
    }

    public static DkCloudStorage getInstance() {
        return holder.get();
    }

    public static DkCloudStorage get() {
        return getInstance();
    }
}
