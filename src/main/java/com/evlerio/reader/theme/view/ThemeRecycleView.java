package com.evlerio.reader.theme.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lib.common.ui.theme.attr.ThemeAttr;
import lib.common.ui.theme.manager.ThemeManager;
import lib.common.ui.theme.view.Themeable;

import java.util.Map;

public class ThemeRecycleView extends RecyclerView implements Themeable {
    public Map<String, ThemeAttr> themeAttrs;

    public ThemeRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyThemeAttrs(attrs);
    }

    /**
     * Only XML-inflated views carry attrs; with null, themeAttrs stays null until setThemeAttrs is
     * called.
     */
    public void applyThemeAttrs(AttributeSet attrs) {
        if (attrs != null) {
            ThemeManager.getInstance().loadThemeAttrs(attrs, this);
        }
    }

    @Override
    public void setThemeAttrs(Map<String, ThemeAttr> themeAttrs) {
        this.themeAttrs = themeAttrs;
    }

    @Override
    public Map<String, ThemeAttr> getThemeAttrs() {
        return this.themeAttrs;
    }

    public void setThemeBackground(int theme) {
        ThemeManager.getInstance().applyBackground(theme, this);
    }

    public void applyTheme() {
        ThemeManager.getInstance().applyTheme(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The theme is reapplied after every configuration change, without checking themeAttrs
        // first.
        super.onConfigurationChanged(newConfig);
        applyTheme();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field is read once into a local, so both checks see the same map.
        Map<String, ThemeAttr> map = this.themeAttrs;
        if (map != null && !map.isEmpty()) {
            applyTheme();
        }
    }
}
