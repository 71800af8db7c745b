/*
 * Scans a view's XML attributes for a fixed set of color, drawable and alpha attributes whose
 * values are resource references and turns each into a ResourceAttr. parseAttributes first reads
 * the attributes defined by a referenced style, then the view's own attributes, so a value set
 * directly on the view replaces the style's entry under the same attribute name. Each reference is
 * resolved through the application Resources, and one that cannot be resolved is logged and left
 * out.
 */
package app.theme.attr;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.util.AttributeSet;

import com.evlerio.common.R;
import com.evlerio.core.app.AppWrapper;
import com.evlerio.core.diagnostic.LogLevel;

import com.evlerio.core.diagnostic.Logger;
import app.theme.ThemeResources;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ThemeAttrParser {
    public static final String TAG = "b";

    /**
     * Attribute names accepted from the view's own XML, filled by the static initializer at the
     * end of the class.
     */
    public static final Set<String> supportedAttrs = new HashSet<>(6);

    /**
     * Parallel to attrNames: position i of the styled TypedArray holds the value for attrIds[i],
     * stored under attrNames[i], so both arrays must keep the same order and length; index 5, for
     * example, is background.
     */
    public static final int[] attrIds = {
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            R.styleable.ThemeTextView[R.styleable.ThemeTextView_textStartColor],
            R.styleable.ThemeTextView[R.styleable.ThemeTextView_textEndColor],
            R.styleable.ThemeTextView[R.styleable.ThemeTextView_textGradientDrawable],
            android.R.attr.background,
            android.R.attr.src,
            android.R.attr.alpha
    };
    public static final String[] attrNames = {
            "textColor",
            "textColorHint",
            "textStartColor",
            "textEndColor",
            "textGradientDrawable",
            "background",
            "src",
            "alpha"
    };

    public static ResourceAttr createResourceAttr(String attrName, int resId) {
        Resources resources = AppWrapper.get().getResources();
        ResourceAttr attr = null;
        try {
            attr = new ResourceAttr();
            attr.setResourceId(resId);
            attr.setAttrName(attrName);
            attr.setEntryName(resources.getResourceEntryName(resId));
            attr.setTypeName(resources.getResourceTypeName(resId));
            attr.setPackageName(resources.getResourcePackageName(resId));
            // The theme name is copied at creation time, so a later change to the shared
            // ThemeResources does not reach attributes already built.
            attr.setThemeName(ThemeResources.getInstance().getResourceName());
        } catch (Resources.NotFoundException e) {
            Logger.getInstance().log(LogLevel.INFO, TAG, attrName + ": res not found");
            attr = null;
        }
        return attr;
    }

    public static Map<String, ResourceAttr> parseAttributes(AttributeSet attrs) {
        if (attrs == null) {
            // Null input yields null rather than an empty map.
            return null;
        }
        Map<String, ResourceAttr> xmlResource = new ArrayMap<>();
        parseStyleAttributes(attrs, xmlResource);
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            String attrName = attrs.getAttributeName(index);
            if (!supportedAttrs.contains(attrName)) {
                continue;
            }
            // A value such as "@123" yields resource id 123; a suffix that is not a decimal number
            // makes Integer.parseInt throw NumberFormatException out of this method.
            String attrValue = attrs.getAttributeValue(index);
            // 以@开头，说明是资源文件，仅支持以@开头资源。
            if (attrValue.startsWith("@")) {
                // @后面紧跟的是当前资源的id
                int resId = Integer.parseInt(attrValue.substring(1));
                ResourceAttr r = createResourceAttr(attrName, resId);
                if (r != null) {
                    xmlResource.put(attrName, r);
                }
            }
        }
        return xmlResource;
    }

    public static void parseStyleAttributes(AttributeSet attrs, Map<String, ResourceAttr> xmlResource) {
        // 获取style属性
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            String attrName = attrs.getAttributeName(index);
            if ("style".equals(attrName)) {
                String attrValue = attrs.getAttributeValue(index);
                // A style value without @ ends the whole attribute scan, not just this attribute.
                if (!attrValue.startsWith("@")) {
                    // 仅支持以@开头的资源
                    break;
                }
                int styleId = Integer.parseInt(attrValue.substring(1));
                // 从styleId中获取资源，如果其中包含需要支持的属性，则进行相应的处理
                TypedArray ta = AppWrapper.get().obtainStyledAttributes(styleId, attrIds);
                for (int i = 0; i < ta.length(); i++) {
                    String taAttrName = attrNames[i];
                    int resourceId = ta.getResourceId(i, 0);
                    // getResourceId returns the default 0 for an entry the style leaves undefined,
                    // so only attributes the style actually sets are kept.
                    if (resourceId != 0) {
                        ResourceAttr attr = createResourceAttr(taAttrName, resourceId);
                        if (attr != null) {
                            xmlResource.put(taAttrName, attr);
                        }
                    }
                }
                // Returns the TypedArray to the framework once every entry has been read.
                ta.recycle();
            }
        }
    }

    static {
        // The same eight names as attrNames, so the style pass and the direct pass recognize the
        // same attributes.
        supportedAttrs.add("background");
        supportedAttrs.add("textColor");
        supportedAttrs.add("textStartColor");
        supportedAttrs.add("textEndColor");
        supportedAttrs.add("textGradientDrawable");
        supportedAttrs.add("src");
        supportedAttrs.add("alpha");
        supportedAttrs.add("textColorHint");
    }
}
