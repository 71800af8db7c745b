package com.evlerio.reader.theme.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import lib.common.ui.theme.attr.ThemeAttr;
import lib.common.ui.theme.manager.ThemeManager;
import lib.common.ui.theme.view.Themeable;

import java.util.Map;

@SuppressLint("AppCompatCustomView")
public class ThemeEditText extends EditText implements Themeable {

    public Map<String, ThemeAttr> themeAttrs;

    public ThemeEditText(Context context, AttributeSet attrs) {
        // super runs first so the EditText is fully built before ThemeManager reads attributes
        // from it.
        super(context, attrs);
        applyThemeAttrs(attrs);
    }

    /**
     * With null attrs nothing is loaded, so themeAttrs stays null unless setThemeAttrs is called.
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
        return themeAttrs;
    }

    public void setThemeBackground(int theme) {
        ThemeManager.getInstance().applyBackground(theme, this);
    }

    public void setThemeHintTextColor(int theme) {
        ThemeManager.getInstance().applyHintTextColor(theme, this);
    }

    public void setThemeTextColor(int theme) {
        ThemeManager.getInstance().applyTextColor(theme, this);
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
        // The theme is reapplied on every configuration change, even when no theme attributes were
        // loaded.
        super.onConfigurationChanged(newConfig);
        applyTheme();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theming on attach is skipped when no attributes exist, for example a view built with
        // null attrs.
        if (themeAttrs != null && !themeAttrs.isEmpty()) {
            applyTheme();
        }
    }
}
