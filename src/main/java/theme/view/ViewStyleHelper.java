/*
 * Base for the theme helpers: resolves resources through ThemeResolver, applies background and
 * alpha, and adjusts drawables in night mode using tags on the view. In night mode,
 * applyNightDrawable either recolors a GradientDrawable from tag_dark_bg_color or, in every other
 * case, applies the tint from tag_dark_tint_color and then an overlay from tag_dark_layer_res.
 */
package theme.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.evlerio.core.diagnostic.Logger;
import app.core.view.ViewUtils;
import app.theme.attr.ResourceAttr;
import com.evlerio.common.R;
import com.evlerio.core.diagnostic.LogLevel;

public class ViewStyleHelper extends ThemeResolver {

    /**
     * classTag is always "ViewStyleHelper", while tag is the runtime subclass name, such as
     * "ImageHelper", so log lines carry both.
     */
    public final String classTag = ViewStyleHelper.class.getSimpleName();
    public final String tag = getClass().getSimpleName();

    /**
     * 夜间模式下根据视图标签修改背景图的颜色、着色或叠加图层
     * @param view 当前的主题视图
     * @param resAttr 主题相关资源属性
     * @param drawable 当前要应用的背景图
     * @return 背景图
     */
    public Drawable applyNightDrawable(View view, ResourceAttr resAttr, Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (ViewUtils.isNightMode(view.getContext())) {

            Object tagColorRes = view.getTag(R.id.tag_dark_bg_color);
            // Recoloring needs both an Integer tag and a GradientDrawable. If either is missing,
            // the tint and layer path runs instead.
            if (tagColorRes instanceof Integer && drawable instanceof GradientDrawable) {

                // mutate() keeps the color change from reaching other drawables loaded from the
                // same resource, which share its state.
                int color = view.getResources().getColor((int) tagColorRes);
                ((GradientDrawable) drawable.mutate()).setColor(color);

            } else {

                // The tint is applied before the layer is added, so the overlay placed on top is
                // not tinted.
                drawable = applyNightTint(view, drawable);
                drawable = applyNightLayer(view, drawable);
            }
        }

        return drawable;
    }

    public final Drawable applyNightLayer(View view, Drawable drawable) {
        Object tagLayerRes = view.getTag(R.id.tag_dark_layer_res);

        if (tagLayerRes instanceof Integer) {

            int colorLayerRes = ((Integer) tagLayerRes).intValue();
            // The original drawable stays at the bottom and the overlay is drawn above it. An
            // opaque overlay color would hide the original, so the color needs alpha to only shade
            // it.
            Drawable[] drawables = new Drawable[]{
                    drawable
                    , withBounds(
                            new ColorDrawable(view.getResources().getColor(colorLayerRes))
                            , drawable
                    )
            };

            return new LayerDrawable(drawables);

        } else if (tagLayerRes instanceof Drawable) {

            Drawable[] drawables = new Drawable[]{
                    drawable
                    , withBounds(((Drawable) tagLayerRes)
                            , drawable
                    )
            };

            return new LayerDrawable(drawables);
        }

        return drawable;
    }

    private Drawable withBounds(Drawable targetDrawable, Drawable bgDrawable) {

        // The overlay takes the base drawable's current bounds, so both cover the same area.
        targetDrawable.setBounds(bgDrawable.getBounds());

        return targetDrawable;
    }

    public final Drawable applyNightTint(View view, Drawable drawable) {
        Object tagTintRes = view.getTag(R.id.tag_dark_tint_color);

        if (tagTintRes instanceof Integer) {

            int tintRes = ((Integer) tagTintRes).intValue();

            drawable = ViewUtils.tintDrawable(drawable
                    , view.getResources().getColor(tintRes));
        }

        return drawable;
    }


    public void applyAlpha(ResourceAttr resAttr, View view) {
        // The resource is read as a float and used directly as the alpha. For example, a value of
        // 0.5 draws the view at half opacity.
        view.setAlpha(ResourcesCompat.getFloat(view.getResources(), resolveResIdWithFallback(resAttr, view)));
    }


    public void applyBackground(ResourceAttr resAttr, View view) {
        // Backgrounds pass through the night-mode adjustments before they are set. Alpha values do
        // not.
        view.setBackground(
                applyNightDrawable(view, resAttr
                        , view.getResources().getDrawable(resolveResIdWithFallback(resAttr, view)))
        );

        Logger.getInstance().log(LogLevel.INFO, classTag, tag + ": " + "resName: " + resAttr.getEntryName());
    }
}
