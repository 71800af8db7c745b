/*
 * Guide dialog content for opening a book: the generic denied-guide icon, a plain description and
 * storage write access as the only permission.
 */
package com.zalratec.util.permission;

import android.text.SpannableString;

import com.evlerio.core.app.AppWrapper;
import com.evlerio.readerbase.R;

import app.welfare.checkin.PermissionDeniedGuideDialog.PermissionGuideDescription;

public class OpenBookPermissionInfo implements PermissionGuideDescription {
    @Override
    public int getIconRes() {
        return R.drawable.general__permission_denied_guide_dialog__icon;
    }

    @Override
    public CharSequence getDescription() {
        // The text is wrapped in a SpannableString with no spans added.
        return new SpannableString(AppWrapper.getInstance().getString(R.string.general__open_book_permission__desc));
    }

    @Override
    public String[] getPermissions() {
        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    @Override
    public boolean shouldSkipCheck() {
        return false;
    }
}
