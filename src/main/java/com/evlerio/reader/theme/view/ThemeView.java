/*
 * Plain view that joins the theme system. When inflated with attributes, it has ThemeBinderImpl
 * parse them, keeps the themed-attribute map handed to setThemeAttrs, and applies that map through
 * ThemeBinderImpl in refreshTheme. The refresh runs on window attach if the map is non-empty, and
 * after every configuration change.
 */
package com.evlerio.reader.theme.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

public class ThemeView extends View implements ThemeTarget {

    public Map<String, ResourceAttr> themeAttrs;

    /**
     * A code-built view has no attributes, so parsing is skipped and themeAttrs stays null until
     * setThemeAttrs.
     */
    public ThemeView(Context context) {
        super(context);
        initAttrs(null);
    }

    public ThemeView(Context context,
                     AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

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

    /**
     * Skips the refresh when no themed attributes were recorded for this view.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(themeAttrs != null && !themeAttrs.isEmpty())
            refreshTheme();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshTheme();
    }

    @Override
    public void setThemeAttrs(Map<String, ResourceAttr> attrs) {
        themeAttrs = attrs;
    }

    /**
     * Background is bound as a theme resource via ThemeBinderImpl.
     */
    public void setThemeBackground(int resId) {
        ThemeBinderImpl.getDefault().bindBackground(resId, this);
    }
}
