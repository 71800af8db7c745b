/*
 * Keeps the user's privacy consent as an in-memory flag mirrored under "agree_privacy" in the
 * "privacy" shared preferences. A subclass assigns the static instance. agree() saves true and
 * notifies registered listeners, while decline() saves false and notifies no one.
 */
package com.evlerio.reader;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlerio.core.app.AppWrapper;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BasePrivacyManager {
    /**
     * Shared singleton slot that get() returns; it stays null until a subclass assigns it.
     */
    public static BasePrivacyManager instance;
    public final SharedPreferences preferences;
    public boolean agreed = false;
    public ConcurrentLinkedQueue<PrivacyAgreedListener> listeners = new ConcurrentLinkedQueue<>();

    public BasePrivacyManager(AppWrapper context) {
        preferences = context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // With no stored value, consent is assumed when the environment skips the dialog or has
        // confirmed web access. An assumed true is written back, so later launches read it from
        // storage.
        agreed = preferences.getBoolean("agree_privacy", DkEnv.ignorePrivacyDialog(context) || DkEnv.get().isWebAccessConfirmed());
        if (agreed) {
            agreePrivacy();
        }
    }

    private void agreePrivacy() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("agree_privacy", true);
        editor.apply();
    }

    public static BasePrivacyManager get() {
        return instance;
    }

    public void addOnPrivacyAgreedListener(PrivacyAgreedListener listener) {
        listeners.add(listener);
    }

    public void agree() {
        this.agreed = true;
        agreePrivacy();
        // The concurrent queue's iterator lets a listener remove itself during this loop without
        // an exception.
        for (PrivacyAgreedListener listener : this.listeners) {
            listener.onPrivacyAgreed();
        }
    }

    public void decline() {
        agreed = false;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("agree_privacy", false);
        editor.apply();
    }

    public boolean isPrivacyAgreed() {
        return agreed;
    }

    public void removeOnPrivacyAgreedListener(PrivacyAgreedListener listener) {
        listeners.remove(listener);
    }

    public interface PrivacyAgreedListener {
        void onPrivacyAgreed();
    }
}
