/*
 * Draws a theme color or drawable as a masked chip in two stacked layers, one with a selection
 * border and one without, and shows one layer at a time. setSelected switches which layer is
 * visible, and setSelectedBorder swaps the border of the bordered layer. Until setSelected is
 * first called, both layers are visible.
 */
package app.reader.curl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.evlerio.readerbase.R;

import app.ui.widget.MaskedFrameLayout;

public class ThemeColorSwatch extends FrameLayout {
    public final FrameLayout selectedView;
    public final FrameLayout unselectedView;

    /**
     * A plain color is wrapped in a ColorDrawable and built like any other drawable.
     */
    public ThemeColorSwatch(Context context, int color, int selectedBorderId) {
        this(context, new ColorDrawable(color), selectedBorderId);
    }

    /**
     * Both layers use the same drawable, the same mask and the same dkcommon__159px by
     * dkcommon__102px size, centered; only the selected layer adds the border as a centered
     * foreground.
     */
    public ThemeColorSwatch(Context context, Drawable drawable, int selectedBorderId) {
        super(context);
        {
            selectedView = new FrameLayout(context);

            MaskedFrameLayout view = new MaskedFrameLayout(getContext());
            view.setBackgroundDrawable(drawable);
            Drawable mask = getResources().getDrawable(R.drawable.reading__reading_setting_theme_btn_ellipse_mask);
            view.setForeground(mask);
            int width = getResources().getDimensionPixelSize(R.dimen.dkcommon__159px);
            int height = getResources().getDimensionPixelSize(R.dimen.dkcommon__102px);
            selectedView.addView(view, new LayoutParams(width, height, Gravity.CENTER));
            Drawable border = getResources().getDrawable(selectedBorderId);
            int borderWidth = getResources().getDimensionPixelSize(R.dimen.dkcommon__130px);

            selectedView.setForeground(border);
            selectedView.setForegroundGravity(Gravity.CENTER);
            addView(selectedView);


        }


        {
            unselectedView = new FrameLayout(context);

            MaskedFrameLayout view = new MaskedFrameLayout(getContext());
            view.setBackgroundDrawable(drawable);
            Drawable mask = getResources().getDrawable(R.drawable.reading__reading_setting_theme_btn_ellipse_mask);
            view.setForeground(mask);
            int width = getResources().getDimensionPixelSize(R.dimen.dkcommon__159px);
            int height = getResources().getDimensionPixelSize(R.dimen.dkcommon__102px);
            unselectedView.addView(view, new LayoutParams(width, height, Gravity.CENTER));
            // Added after the selected layer, so it is drawn above it while both are visible.
            addView(unselectedView);

        }



    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Exactly one layer is visible after this call; INVISIBLE keeps the hidden layer's space
        // in the layout.
        this.selectedView.setVisibility(selected?VISIBLE:INVISIBLE);
        this.unselectedView.setVisibility(selected?INVISIBLE:VISIBLE);

    }

    public void setSelectedBorder(int borderId) {

        // Only the bordered layer's foreground changes; the current selection state is left as it
        // is.
        Drawable border = getResources().getDrawable(borderId);
        selectedView.setForeground(border);
    }



}
