/*
 * Frame layout wired into the theme system. When inflated, it passes its XML attributes to
 * ThemeBinderImpl for parsing, and it keeps the themed-attribute map given through setThemeAttrs.
 * refreshTheme reapplies that map through ThemeBinderImpl when the view is attached, if the map is
 * non-empty, and after each configuration change.
 */
package com.evlerio.reader.theme.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

public class ThemeFrameLayout extends FrameLayout implements ThemeTarget {

    public Map<String, ResourceAttr> themeAttrs;

    /**
     * Built in code, so there are no attributes to parse and themeAttrs stays null until
     * setThemeAttrs is called.
     */
    public ThemeFrameLayout(Context context) {
        super(context);
        initAttrs(null);
    }

    public ThemeFrameLayout(Context context,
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
     * An attach with no recorded themed attributes does no theme work.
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
     * The resource id is bound through ThemeBinderImpl, so it follows theme changes.
     */
    public void setThemeBackground(int resId) {
        ThemeBinderImpl.getDefault().bindBackground(resId, this);
    }
}
