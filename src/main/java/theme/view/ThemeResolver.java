/*
 * Maps a ResourceAttr to a resource ID. It prefers the resource named after the current theme and
 * falls back to the attribute's own entry name.
 */
package theme.view;

import android.text.TextUtils;
import android.view.View;

import app.theme.ThemeResources;
import app.theme.attr.ResourceAttr;

public class ThemeResolver {

    public ThemeResolver() {}

    public int resolveResId(ResourceAttr attr, View view) {
        return view.getResources().getIdentifier(attr.getThemeName(),
                attr.getTypeName(), attr.getPackageName());
    }

    public int resolveResIdWithFallback(ResourceAttr attr, View view) {
        // When no theme is active, the attribute's original resource ID is returned with no name
        // lookup.
        if (TextUtils.isEmpty(ThemeResources.getInstance().getResourceName())) {
            return attr.getResourceId();
        }

        int resId = resolveResId(attr, view);
        // getIdentifier returns 0 when the theme's resource does not exist. The entry-name lookup
        // can also return 0 if that name is missing.
        if (resId == 0) {
            // 当前皮肤包中没有资源时使用默认的资源
            resId = view.getResources().getIdentifier(attr.getEntryName(),
                    attr.getTypeName(), attr.getPackageName());
        }

        return resId;
    }
}
