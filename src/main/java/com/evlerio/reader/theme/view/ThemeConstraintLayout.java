/*
 * Constraint layout that takes part in theming. Its inflation constructor hands the XML attributes
 * to ThemeBinderImpl for parsing, setThemeAttrs stores the map of themed attributes, and
 * refreshTheme asks ThemeBinderImpl to apply that map to this view. The map is reapplied on attach
 * to a window only when it is non-empty, and on every configuration change without that check.
 */
package com.evlerio.reader.theme.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

public class ThemeConstraintLayout extends ConstraintLayout implements ThemeTarget {

    public Map<String, ResourceAttr> themeAttrs;

    public ThemeConstraintLayout(Context context,
                                 AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    /**
     * Null attributes skip parsing, so themeAttrs stays null until setThemeAttrs is called.
     */
    public void applyAttributes(AttributeSet attrs) {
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
     * Binds the background as a theme resource through ThemeBinderImpl rather than setting it
     * directly.
     */
    public void setThemeBackground(int resId) {
        ThemeBinderImpl.getDefault().bindBackground(resId, this);
    }
}
