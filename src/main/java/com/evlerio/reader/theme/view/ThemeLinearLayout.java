/*
 * Linear layout that joins theming. Inflation passes the XML attributes to ThemeBinderImpl to
 * parse, setThemeAttrs stores the resulting map of themed attributes, and refreshTheme has
 * ThemeBinderImpl apply that map. The view refreshes when attached to a window, but only with a
 * non-empty map, and on every configuration change.
 */
package com.evlerio.reader.theme.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

public class ThemeLinearLayout extends LinearLayout implements ThemeTarget {

    public Map<String, ResourceAttr> themeAttrs;

    public ThemeLinearLayout(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    /**
     * Null attributes mean nothing to parse, and themeAttrs is left as it is.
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

    /**
     * Reapplies theme values that may have changed while the view was detached, skipping the work
     * when nothing themed is recorded.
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

    public void setThemeBackground(int resId) {
        ThemeBinderImpl.getDefault().bindBackground(resId, this);
    }
}
