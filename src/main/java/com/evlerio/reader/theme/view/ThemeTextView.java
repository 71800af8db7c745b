/*
 * Text view that can paint its text with a gradient shader and draws bold and italic itself. The
 * gradient has three sources, tried in this order: a cached shader, a GradientDrawable, or a
 * start/end color pair. The setters clear the cache and request a redraw, and onDraw calls
 * applyShader to rebuild it lazily. Bold and italic are read from the XML textStyle at
 * construction and applied in onDraw as fake bold and skew, with onMeasure widening the view for
 * italic. Theme resources are bound through ThemeBinderImpl.
 */
package com.evlerio.reader.theme.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.evlerio.reader.DkEnv;

import app.theme.attr.ResourceAttr;
import theme.binding.ThemeBinderImpl;
import theme.target.ThemeTarget;

import java.util.Map;

public class ThemeTextView extends AppCompatTextView implements ThemeTarget {

    /**
     * Cached shader. applyShader reuses it as it is until a setter or clearShader sets it to null,
     * so it keeps the view size and text it was built with.
     */
    public Shader textShader = null;
    /**
     * Shader source used when nothing is cached; it takes precedence over the start/end colors.
     */
    public GradientDrawable textGradientDrawable = null;
    // Color.WHITE (-1) marks a gradient color that has not been set
    public int textStartColor = Color.WHITE;
    public int textEndColor = Color.WHITE;
    /**
     * Kept in fields rather than in the typeface and applied in onDraw as fake bold and text skew.
     */
    public boolean bold = false;
    public boolean italic = false;
    public Map<String, ResourceAttr> themeAttrs;

    public ThemeTextView(Context context) {
        this(context, null);
    }

    public ThemeTextView(Context context,
                         AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * All constructors end here. Style flags are read from attrs before the English UI font, when
     * DkEnv provides one, replaces the typeface. Bold and italic are drawn from the fields, so the
     * font change does not lose them.
     */
    public ThemeTextView(Context context,
                         AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTextStyle(attrs);
        Typeface enFont = DkEnv.get().getUIFontEn();
        if(enFont != null) {
            setTypeface(enFont);
        }
    }

    /**
     * Runs applyShader first, so that a gradient set but not yet drawn also counts. If the paint
     * still has no shader there is nothing to clear. Otherwise it drops every gradient source,
     * both the fields (colors back to the WHITE marker) and the matching themeAttrs entries, then
     * redraws.
     */
    public void clearShader() {
        applyShader();

        if(getPaint().getShader() == null)
            return;

        if(themeAttrs != null) {
            themeAttrs.remove("textGradientDrawable");
            themeAttrs.remove("textStartColor");
            themeAttrs.remove("textEndColor");
        }
        this.textGradientDrawable = null;
        this.textShader = null;
        getPaint().setShader(null);
        this.textStartColor = Color.WHITE;
        this.textEndColor = Color.WHITE;
        invalidate();
    }

    /**
     * Builds a shader from the drawable's type, orientation and colors. It uses the current view
     * size, the measured width of the whole text, and the text size as the text height.
     */
    public final Shader createShader(GradientDrawable gradientDrawable) {
        Shader shader;
        int gradientType = gradientDrawable.getGradientType();
        final int textWidth = (int) getPaint().measureText(String.valueOf(getText()));
        final int textHeight = (int) getTextSize();
        switch (gradientType) {
            // any type other than radial or sweep is drawn as a linear gradient
            default:
            case GradientDrawable.LINEAR_GRADIENT:
                int x0, x1, y0, y1;
                GradientDrawable.Orientation orientation = gradientDrawable.getOrientation();
                if (orientation != null) {
                    switch (orientation) {
                        // Height 60 and text size 20 give y from 40 up to 20. BR_TL is treated
                        // the same as BOTTOM_TOP.
                        case BOTTOM_TOP:
                        case BR_TL:
                            x0 = 0;
                            y0 = (getHeight() + textHeight) / 2;
                            x1 = 0;
                            y1 = (getHeight() - textHeight) / 2;
                            break;
                        // Horizontal span reversed: with a width of 200 and a text width of 80, x
                        // runs from 140 to 60. TR_BL is handled as RIGHT_LEFT.
                        case RIGHT_LEFT:
                        case TR_BL:
                            x0 = (getWidth() + textWidth) / 2;
                            y0 = 0;
                            x1 = (getWidth() - textWidth) / 2;
                            y1 = 0;
                            break;
                        // Top-to-bottom across the band the text occupies; TL_BR is treated the
                        // same.
                        case TOP_BOTTOM:
                        case TL_BR:
                            x0 = 0;
                            y0 = (getHeight() - textHeight) / 2;
                            x1 = 0;
                            y1 = (getHeight() + textHeight) / 2;
                            break;
                        // LEFT_RIGHT, BL_TR and any other orientation get a horizontal span
                        // centred on the text, 60 to 140 in the example above.
                        default:
                            x0 = (getWidth() - textWidth) / 2;
                            y0 = 0;
                            x1 = (getWidth() + textWidth) / 2;
                            y1 = 0;
                            break;
                    }
                } else {
                    // A drawable with no orientation gets the same left-to-right span.
                    x0 = (getWidth() - textWidth) / 2;
                    y0 = 0;
                    x1 = (getWidth() + textWidth) / 2;
                    y1 = 0;
                }
                // Null positions space the colors evenly along the line, and CLAMP extends the end
                // colors beyond it.
                shader = new LinearGradient(x0, y0, x1, y1,
                        gradientDrawable.getColors(),
                        null, Shader.TileMode.CLAMP);
                break;
            case GradientDrawable.RADIAL_GRADIENT:
                // The drawable's centre is a fraction of the view's size; its radius is in pixels.
                shader = new RadialGradient(gradientDrawable.getGradientCenterX() * getWidth(),
                        gradientDrawable.getGradientCenterY() * getHeight(),
                        gradientDrawable.getGradientRadius(),
                        gradientDrawable.getColors(),
                        null, Shader.TileMode.CLAMP);
                break;
            // The sweep centre uses the same view-size fractions as the radial case; a sweep has
            // no radius.
            case GradientDrawable.SWEEP_GRADIENT:
                shader = new SweepGradient(gradientDrawable.getGradientCenterX() * getWidth(),
                        gradientDrawable.getGradientCenterY() * getHeight(),
                        gradientDrawable.getColors(),
                        null);
                break;
        }
        return shader;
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
     * Two-color left-to-right gradient over the text's horizontal span, centred in the view,
     * matching the default linear case.
     */
    public final Shader createLinearShader(int start, int end) {
        final int textWidth = (int) getPaint().measureText(String.valueOf(getText()));
        int x0 = (getWidth() - textWidth) / 2;
        int x1 = (getWidth() + textWidth) / 2;
        return new LinearGradient(x0, 0, x1, 0,
                new int[]{start, end},
                null, Shader.TileMode.CLAMP);
    }

    /**
     * Passes attrs to ThemeBinderImpl, then finds a textStyle attribute and compares its raw
     * value: 0x1 sets bold, 0x2 sets italic, 0x3 sets both, and a match returns at once. Null
     * attrs, no textStyle, or any other value such as 0x0 fall through and clear both flags.
     */
    public void applyTextStyle(AttributeSet attrs) {
        if (attrs != null) {
            ThemeBinderImpl.getDefault().parseThemeAttrs(attrs, this);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attrName = attrs.getAttributeName(i);
                if (TextUtils.equals("textStyle", attrName)) {
                    String value = attrs.getAttributeValue(i);
                    if (TextUtils.equals(value, "0x1")) {
                        bold = true;
                        italic = false;
                        return;
                    } else if (TextUtils.equals(value, "0x2")) {
                        italic = true;
                        bold = false;
                        return;
                    } else if (TextUtils.equals(value, "0x3")) {
                        italic = bold = true;
                        return;
                    }
                }
            }
        }
        bold = italic = false;
    }

    /**
     * Picks the shader source in order: the cache, then the gradient drawable, then the start/end
     * pair. The pair is used only when neither color is the WHITE marker. A rebuilt shader is
     * cached, so it is built once after each cache clear. With no source, the paint's current
     * shader is left as it is.
     */
    public final void applyShader() {
        if (textShader != null) {
            getPaint().setShader(textShader);
            return;
        }
        if (textGradientDrawable != null) {
            textShader = createShader(textGradientDrawable);
            getPaint().setShader(textShader);
            return;
        }
        if (textStartColor == Color.WHITE || textEndColor == Color.WHITE)
            return;
        textShader = createLinearShader(textStartColor, textEndColor);
        getPaint().setShader(textShader);
    }

    /**
     * Hook run on each configuration change; it is empty here, for subclasses to override.
     */
    public void onThemeChanged() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onThemeChanged();
    }

    /**
     * Shader and style go onto the paint just before TextView draws; a skew of -0.25 slants the
     * glyphs to the right.
     */
    @Override
    public void onDraw(Canvas canvas) {
        applyShader();
        getPaint().setFakeBoldText(bold);
        getPaint().setTextSkewX(italic ? -0.25f : 0);
        super.onDraw(canvas);
    }

    /**
     * Measures as usual, then for italic adds a quarter of the text size to the width, matching
     * the 0.25 skew. At text size 40 the view grows by 10 px.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // extra room for the skewed (italic) glyphs
        if (italic)
            setMeasuredDimension((int) (getMeasuredWidth() + getTextSize() / 4), getMeasuredHeight());
    }

    /**
     * Bold only affects drawing, so a redraw is enough.
     */
    public void setBold(boolean bold) {
        this.bold = bold;
        invalidate();
    }

    /**
     * Italic changes the measured width, so it needs a new layout rather than just a redraw.
     */
    public void setItalic(boolean italic) {
        this.italic = italic;
        requestLayout();
    }

    /**
     * Only a GradientDrawable is accepted; any other drawable, or null, changes nothing. Clearing
     * the cache makes the next draw build the shader from this drawable.
     */
    public void setTextColorShader(Drawable drawable) {
        if (drawable instanceof GradientDrawable) {
            this.textGradientDrawable = (GradientDrawable) drawable;
            this.textShader = null;
            invalidate();
        }
    }

    /**
     * While the start color is still the WHITE marker, no pair gradient can exist, so nothing is
     * redrawn.
     */
    public void setTextEndColor(int endColor) {
        textEndColor = endColor;
        if (textStartColor == Color.WHITE) {
            return;
        }
        textShader = null;
        invalidate();
    }

    public void setTextStartColor(int startColor) {
        textStartColor = startColor;
        if (textEndColor == Color.WHITE) {
            return;
        }
        textShader = null;
        invalidate();
    }

    /**
     * From unset colors, (red, blue) works like this: the start call stores red and returns early
     * because the end is still WHITE, and the end call stores blue, clears the cache and redraws.
     * A set gradient drawable still wins over these colors in applyShader.
     */
    public void setTextGradientColors(int startColor, int endColor) {
        setTextStartColor(startColor);
        setTextEndColor(endColor);
    }

    @Override
    public void setThemeAttrs(Map<String, ResourceAttr> attrs) {
        this.themeAttrs = attrs;
    }

    public void setThemeBackground(int resId) {
        ThemeBinderImpl.getDefault().bindBackground(resId, this);
    }

    /**
     * Like the other theme setters, this passes a resource id to ThemeBinderImpl, which binds it
     * to this view.
     */
    public void setThemeTextColor(int resId) {
        ThemeBinderImpl.getDefault().bindTextColor(resId, this);
    }

    public void setThemeTextEndColor(int resId) {
        ThemeBinderImpl.getDefault().bindTextEndColor(resId, this);
    }

    public void setThemeTextGradientDrawable(int resId) {
        ThemeBinderImpl.getDefault().bindTextGradient(resId, this);
    }

    public void setThemeTextStartColor(int resId) {
        ThemeBinderImpl.getDefault().bindTextStartColor(resId, this);
    }
}
