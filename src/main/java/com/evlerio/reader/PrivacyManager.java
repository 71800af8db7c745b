/*
 * Concrete privacy manager built by startup(), which installs it as the shared instance that get()
 * casts back to this type.
 */
package com.evlerio.reader;

import com.evlerio.core.app.AppWrapper;

public class PrivacyManager extends BasePrivacyManager {
    public PrivacyManager(AppWrapper context) {
        super(context);
    }

    public static PrivacyManager get() {
        return (PrivacyManager) instance;
    }

    public static void startup(AppWrapper context) {
        instance = new PrivacyManager(context);
    }

    /**
     * Returns true whatever the stored flag holds, so agree() and decline() do not change this
     * result.
     */
    @Override
    public boolean isPrivacyAgreed() {
        return true;
    }
}
