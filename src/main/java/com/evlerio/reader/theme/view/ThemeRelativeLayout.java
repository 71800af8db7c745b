/*
 * Relative layout hooked into theming. Its inflation constructor sends the XML attributes to
 * ThemeBinderImpl for parsing, setThemeAttrs keeps the themed-attribute map, and refreshTheme has
 * ThemeBinderImpl apply the map to this view. The refresh runs on window attach when the map holds
 * entries, and unconditionally after a configuration change.
 */
package com.evlerio.reader.theme.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

public class ThemeRelativeLayout extends RelativeLayout implements ThemeTarget {

    public Map<String, ResourceAttr> themeAttrs;

    public ThemeRelativeLayout(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    /**
     * With null attributes parsing is skipped, and themeAttrs is only ever set through
     * setThemeAttrs.
     */
    public void initAttrs(AttributeSet attrs) {
        if(attrs == null)
            return;
        ThemeBinderImpl.getDefault().parseThemeAttrs(attrs, this);
    }

    public void refreshTheme() {
        ThemeBinderImpl.getDefault().applyThemeAttrs(this);
    }

    @Override
    public Map<String, ResourceAttr> getThemeAttrs() {
        return themeAttrs;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(themeAttrs != null && !themeAttrs.isEmpty())
            refreshTheme();
    }

    /**
     * Refreshes even when themeAttrs is null or empty; ThemeBinderImpl decides what that means.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshTheme();
    }

    @Override
    public void setThemeAttrs(Map<String, ResourceAttr> attrs) {
        themeAttrs = attrs;
    }

    public void setThemeBackground(int resId) {
        ThemeBinderImpl.getDefault().bindBackground(resId, this);
    }
}
