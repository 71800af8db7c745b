/*
 * Guide dialog content for storage access: the generic denied-guide icon, a storage description in
 * a SpannableString and storage write access as the only permission.
 */
package com.zalratec.util.permission;

import android.text.SpannableString;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.readerbase.R;

import app.welfare.checkin.PermissionDeniedGuideDialog.PermissionGuideDescription;

public class StoragePermissionInfo implements PermissionGuideDescription {
    @Override
    public int getIconRes() {
        return R.drawable.general__permission_denied_guide_dialog__icon;
    }

    @Override
    public CharSequence getDescription() {
        return new SpannableString(AppWrapper.getInstance().getString(R.string.general__storage_permission__desc));
    }

    @Override
    public String[] getPermissions() {
        // Uses the same permission list as OpenBookPermissionInfo; only the description text
        // differs.
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    @Override
    public boolean shouldSkipCheck() {
        return false;
    }
}
