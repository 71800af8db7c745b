/*
 * Makes a RadioButton theme-aware. Construction passes the layout attributes and this view, as a
 * ThemeTarget, to the shared ThemeBinderImpl. The stored attribute map is re-applied through that
 * binder on each configuration change, and on attach only when it is non-empty. Background and
 * text colour resources can also be bound at runtime.
 */
package com.evlerio.reader.theme.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

@SuppressLint("AppCompatCustomView")
public class ThemeRadioButton extends RadioButton implements ThemeTarget {

    /**
     * Null until setThemeAttrs is called; null and empty are treated alike when attaching.
     */
    public Map<String, ResourceAttr> themeAttrs;

    public ThemeRadioButton(Context context, AttributeSet attrs) {
        // super runs first so the RadioButton is fully built before ThemeBinderImpl reads attributes
        // from it.
        super(context, attrs);
        applyThemeAttrs(attrs);
    }

    public void applyThemeAttrs(AttributeSet attrs) {
        // A null AttributeSet means nothing is parsed.
        if (attrs != null) {
            ThemeBinderImpl.getDefault().parseThemeAttrs(attrs, this);
        }
    }

    @Override
    public void setThemeAttrs(Map<String, ResourceAttr> themeAttrs) {
        this.themeAttrs = themeAttrs;
    }

    @Override
    public Map<String, ResourceAttr> getThemeAttrs() {
        return themeAttrs;
    }

    public void setThemeBackground(int resId) {
        ThemeBinderImpl.getDefault().bindBackground(resId, this);
    }

    public void setThemeTextColor(int resId) {
        ThemeBinderImpl.getDefault().bindTextColor(resId, this);
    }

    public void applyTheme() {
        ThemeBinderImpl.getDefault().applyThemeAttrs(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called on every configuration change, whether or not attributes are stored.
        applyTheme();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without stored attributes the binder is not called on attach.
        if (themeAttrs != null && !themeAttrs.isEmpty()) {
            applyTheme();
        }
    }
}
