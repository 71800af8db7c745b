/*
 * Makes an EditText theme-aware. The constructor hands its layout attributes and the view itself,
 * as a ThemeTarget, to the shared ThemeBinderImpl, and the stored attribute map drives later
 * re-application. The setters bind a background, hint colour or text colour resource through the
 * same binder. applyTheme runs again on every configuration change, and on attach only when the
 * attribute map is non-empty.
 */
package com.evlerio.reader.theme.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

@SuppressLint("AppCompatCustomView")
public class ThemeEditText extends EditText implements ThemeTarget {

    /**
     * Null until setThemeAttrs is called; onAttachedToWindow treats null and empty the same and
     * skips re-applying.
     */
    public Map<String, ResourceAttr> themeAttrs;

    public ThemeEditText(Context context, AttributeSet attrs) {
        // super runs first so the EditText is fully built before ThemeBinderImpl reads attributes
        // from it.
        super(context, attrs);
        applyThemeAttrs(attrs);
    }

    public void applyThemeAttrs(AttributeSet attrs) {
        // A null AttributeSet, such as for a view built in code, skips parsing entirely.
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

    public void setThemeHintTextColor(int resId) {
        ThemeBinderImpl.getDefault().bindHintTextColor(resId, this);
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
        // Runs on every change, unlike the attach path, so the binder re-applies even when no
        // attributes are stored.
        applyTheme();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips the binder when no attributes were stored for this view.
        if (themeAttrs != null && !themeAttrs.isEmpty()) {
            applyTheme();
        }
    }
}
