package app.util2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Traits of the vendor ROM (MIUI). On that ROM, before Android 6, a light status bar is a window
 * extra flag instead of a system UI flag.
 */
public final class DeviceFlags {
    private static Boolean vendorRom = null;

    private DeviceFlags() {
    }

    /**
     * True when the ROM names its UI version in the system property ro.miui.ui.version.name.
     */
    public static synchronized boolean isVendorRom() {
        if (vendorRom == null) {
            String version = null;
            try {
                version = (String) Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            } catch (ReflectiveOperationException ignored) {
            }
            vendorRom = !TextUtils.isEmpty(version);
        }
        return vendorRom;
    }

    public static boolean isFlagged() {
        return isVendorRom();
    }

    /**
     * Sets or clears the ROM's dark-status-bar-icons flag in the window params of a root view.
     * Elsewhere it does nothing.
     */
    public static void setLightStatusBar(View view, boolean light) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!isVendorRom() || !(params instanceof WindowManager.LayoutParams)) {
            return;
        }
        try {
            int darkIcons = getDarkModeFlag();
            Field extraFlags = WindowManager.LayoutParams.class.getField("extraFlags");
            int flags = extraFlags.getInt(params);
            extraFlags.setInt(params, light ? flags | darkIcons : flags & ~darkIcons);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    public static boolean isLightStatusBar(Activity activity) {
        if (!isVendorRom()) {
            return false;
        }
        try {
            int darkIcons = getDarkModeFlag();
            Field extraFlags = WindowManager.LayoutParams.class.getField("extraFlags");
            return (extraFlags.getInt(activity.getWindow().getAttributes()) & darkIcons) == darkIcons;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private static int getDarkModeFlag() throws ReflectiveOperationException {
        return Class.forName("android.view.MiuiWindowManager$LayoutParams")
                .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
    }
}
