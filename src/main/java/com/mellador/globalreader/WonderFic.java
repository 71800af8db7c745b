/*
 * Application class that sets up per-process state when the app starts. It finds the current
 * process name by matching its own pid among the running app processes. The main process, whose
 * name equals the package name, creates WonderAppConfig. Other named processes instead get their
 * own WebView data directory suffix. When no name is found, WonderAppConfig is still created and
 * WebView is disabled on Android P and later.
 */
package com.mellador.globalreader;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.List;

import app.context.weak.BaseApplication;
import app.launch.WonderAppConfig;

public class WonderFic extends BaseApplication {

    public final String findCurrentProcessName(Context context) {
        if (context == null)
            return null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null)
            return null;
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        // Returns the name of the first entry whose pid matches this process, or null when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo proc : procInfos) {
            if (proc.pid == android.os.Process.myPid()) {
                return proc.processName;
            }
        }
        return null;
    }

    public final void disableWebViewIfNeeded() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // WebView.disableWebView only exists from API 28. It throws if WebView has already
                // been loaded in this process, which is why all throwables are ignored here.
                WebView.disableWebView();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final String processName = findCurrentProcessName(this);
        if (!TextUtils.isEmpty(processName)) {
            // WonderAppConfig is created only in the main process, or when the process name cannot be
            // found.
            if (TextUtils.equals(getPackageName(), processName)) {
                // 主进程
                WonderAppConfig.createInstance(this);
            } else {
                // 非主进程时为不同的 WebView 进程设置文件后缀
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        // From Android P, WebView data directories cannot be shared between
                        // processes. Each secondary process therefore gets its own suffix, and if
                        // setting the suffix fails, WebView is disabled in that process instead.
                        WebView.setDataDirectorySuffix(processName);
                    } catch (Throwable e) {
                        disableWebViewIfNeeded();
                    }
                }
            }
        } else {
            // 如果找不到进程名，禁用 webview 功能
            WonderAppConfig.createInstance(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                disableWebViewIfNeeded();
            }
        }
    }
}
