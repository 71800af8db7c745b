/*
 * Records theme resource attributes on a ThemeTarget and applies them to the target's view through
 * four helpers. Each bind method creates a ResourceAttr for a fixed attribute name, stores it in
 * the target's map under that name (replacing any earlier entry), and applies it at once.
 * applyThemeAttrs later reapplies every stored attribute after stamping it with the current theme
 * resource name, and applyThemeAttr routes each one to its helper by name. parseThemeAttrs seeds
 * the map from XML attributes. One shared instance is available from getDefault.
 */
package theme.binding;

import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import app.theme.ThemeResources;
import app.theme.attr.ResourceAttr;
import app.theme.attr.ThemeAttrParser;
import theme.target.ThemeTarget;
import theme.view.HintHelper;
import theme.view.ImageHelper;
import theme.view.TextHelper;
import theme.view.ViewStyleHelper;

import java.util.Map;

public class ThemeBinderImpl implements ThemeBinder {

    public final ViewStyleHelper backgroundHelper;
    public final ImageHelper imageHelper;
    public final TextHelper textHelper;
    public final HintHelper hintHelper;

    /**
     * Holder idiom: the shared instance is created when getDefault first touches this class, and
     * the JVM's class initialization makes that creation happen once.
     */
    public static final class InstanceHolder {
        public static final ThemeBinder instance = new ThemeBinderImpl();

        public static ThemeBinder getInstance() {
            return instance;
        }
    }

    public static ThemeBinder getDefault() {
        return InstanceHolder.getInstance();
    }

    public ThemeBinderImpl() {
        backgroundHelper = new ViewStyleHelper();
        imageHelper = new ImageHelper();
        textHelper = new TextHelper();
        hintHelper = new HintHelper();
    }

    @Override
    public void bindTextEndColor(int textColorRes, ThemeTarget target) {
        // Each name stored here must match a case in applyThemeAttr. Otherwise applyThemeAttrs
        // would keep the attribute but never reapply it.
        ResourceAttr attr = addThemeAttr("textEndColor", textColorRes, target);
        textHelper.applyTextEndColor(attr, target.getView());
    }

    @Override
    public void bindImageSrc(int imageRes, ThemeTarget target) {
        ResourceAttr attr = addThemeAttr("src", imageRes, target);
        imageHelper.applyImage(attr, target.getView());
    }

    @Override
    public void bindTextGradient(int textGradientId, ThemeTarget target) {
        ResourceAttr attr = addThemeAttr("textGradientDrawable", textGradientId, target);
        textHelper.applyTextGradient(attr, target.getView());
    }

    @Override
    public void bindTextColor(int textColorRes, ThemeTarget target) {
        ResourceAttr attr = addThemeAttr("textColor", textColorRes, target);
        textHelper.applyTextColor(attr, target.getView());
    }

    @Override
    public void bindHintTextColor(int hintColorRes, ThemeTarget target) {
        ResourceAttr attr = addThemeAttr("textColorHint", hintColorRes, target);
        hintHelper.applyHintColor(attr, target.getView());
    }

    @Override
    public void bindTextStartColor(int textColorRes, ThemeTarget target) {
        ResourceAttr attr = addThemeAttr("textStartColor", textColorRes, target);
        textHelper.applyTextStartColor(attr, target.getView());
    }

    @Override
    public void bindBackground(int bgRes, ThemeTarget target) {
        ResourceAttr attr = addThemeAttr("background", bgRes, target);
        backgroundHelper.applyBackground(attr, target.getView());

    }

    @Override
    public void bindAlpha(int alphaRes, ThemeTarget target) {
        ResourceAttr attr = addThemeAttr("alpha", alphaRes, target);
        backgroundHelper.applyAlpha(attr, target.getView());
    }

    @Override
    public void applyThemeAttrs(ThemeTarget target) {
        Map<String, ResourceAttr> themeAttrMap = target.getThemeAttrs();
        if (themeAttrMap == null) {
            return;
        }

        View view = target.getView();
        // The theme name is read once per call, so every attribute of this view is resolved
        // against the same theme.
        String themeResName = ThemeResources.getInstance().getResourceName();

        for (ResourceAttr attr : themeAttrMap.values()) {

            // The stored attribute itself is updated. resolveResId then looks up a resource with
            // this theme name, and falls back to the entry name if that lookup fails.
            attr.setThemeName(themeResName);
            applyThemeAttr(attr, view);
        }
    }



    @Override
    public void parseThemeAttrs(AttributeSet attrs, ThemeTarget target) {
        // Even when the parser yields null, the target still receives a usable empty map, so later
        // bind calls can add to it.
        target.setThemeAttrs(ensureAttrMap(ThemeAttrParser.parseAttributes(attrs)));
    }

    public final Map<String, ResourceAttr> ensureAttrMap(Map<String, ResourceAttr> rawMap) {
        if (rawMap == null) {
            // A fresh map is not attached to any target here. addThemeAttr attaches it by calling
            // setThemeAttrs.
            return new ArrayMap<>();
        }

        return rawMap;
    }

    public ResourceAttr addThemeAttr(String attrName, int resourceId, ThemeTarget target) {
        Map<String, ResourceAttr> attrs = ensureAttrMap(target.getThemeAttrs());

        ResourceAttr attr = ThemeAttrParser.createResourceAttr(attrName, resourceId);
        // A null attribute leaves the map unchanged, but the map is still set on the target below.
        if (attr != null) {
            attrs.put(attrName, attr);
        }
        // This is needed when ensureAttrMap had to create a new map. When the target already had
        // one, the same map is set back.
        target.setThemeAttrs(attrs);

        return attr;
    }

    /**
     * Dispatches by attribute name and ignores unknown names.
     */
    public final void applyThemeAttr(ResourceAttr attr, View view) {

        String attrName = attr.getAttrName();

        switch (attrName) {

            case "textColor":
                textHelper.applyTextColor(attr, view);
                break;

            case "textStartColor":
                textHelper.applyTextStartColor(attr, view);
                break;

            case "textEndColor":
                textHelper.applyTextEndColor(attr, view);
                break;

            case "textGradientDrawable":
                textHelper.applyTextGradient(attr, view);
                break;

            case "background":
                backgroundHelper.applyBackground(attr, view);
                break;

            case "alpha":
                backgroundHelper.applyAlpha(attr, view);
                break;

            case "src":
                imageHelper.applyImage(attr, view);
                break;

            case "textColorHint":
                hintHelper.applyHintColor(attr, view);
                break;
            default:
                break;
        }

    }
}
