/*
 * Makes a RecyclerView theme-aware. Layout attributes go to the shared ThemeBinderImpl at
 * construction, and the stored attribute map is re-applied on every configuration change and, when
 * non-empty, on attach. Only the background can be bound at runtime.
 */
package com.evlerio.reader.theme.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

public class ThemeRecycleView extends RecyclerView implements ThemeTarget {
    /**
     * Null until setThemeAttrs is called.
     */
    public Map<String, ResourceAttr> themeAttrs;

    public ThemeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the binder sees a fully built view; null attrs skip parsing.
        applyThemeAttrs(attrs);
    }

    public void applyThemeAttrs(AttributeSet attrs) {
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
        return this.themeAttrs;
    }

    public void setThemeBackground(int resId) {
        ThemeBinderImpl.getDefault().bindBackground(resId, this);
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
        // Re-applies unconditionally, even with no stored attributes.
        applyTheme();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null or empty maps skip the binder on attach.
        if (themeAttrs != null && !themeAttrs.isEmpty()) {
            applyTheme();
        }
    }
}
