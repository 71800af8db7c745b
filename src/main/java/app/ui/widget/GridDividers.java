/*
 * Builds the drawables a HatGridView uses for row and column dividers and row backgrounds, and
 * picks a column count from the grid width; applyDividers installs the dividers and the striped
 * row background on one grid and adds bottom padding from the host theme. Each background factory
 * branches on DkReaderEnv's forHd flag: when set it returns a drawable that draws one of two
 * list-item backgrounds, otherwise a solid color drawable. Column counts above one are only
 * possible in that mode.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.evlerio.core.ui.HatGridView;
import com.evlerio.reader.DkReaderEnv;
import com.evlerio.readerbase.R;

import app.core.view.ViewUtils;
import app.context.weak.FeatureContextWrapper;
import reader.overlay.ThemeProvider;

/**
 * A helper class that sets dividers into {@link HatGridView}.
 */
public class GridDividers
{
    static public Drawable createColumnDivider(Context context) 
    {
        final Resources resources = context.getResources();
        LineDrawable columnDivider = new LineDrawable(resources
                .getColor(R.color.dkcommon__bcbcbc));
        columnDivider.setStrokeWidth(1);
        return columnDivider;
    }

    /**
     * 创建网格的栅格背景
     */
    static public Drawable createAlternatingBackground(final Context context,
            final HatGridView gridView, final int count) {
        if (DkReaderEnv.get().forHd()) {
            return new Drawable() {
                Drawable background1 = context.getResources().getDrawable(
                        R.drawable.general__shared__list_item_view__bg1);
                Drawable background2 = context.getResources().getDrawable(
                        R.drawable.general__shared__list_item_view__bg2);

                @Override
                public int getOpacity() {
                    return PixelFormat.UNKNOWN;
                }

                @Override
                public void setColorFilter(ColorFilter cf) {
                }

                @Override
                public void setAlpha(int alpha) {
                }

                @Override
                public void draw(Canvas canvas) {
                    // A column count of zero would make the modulo and division below throw
                    // ArithmeticException, so nothing is drawn then.
                    if (gridView.getNumColumns() == 0) {
                        return;
                    }

                    // For each of the first count groups, levelCount adds its row count (group
                    // size divided by columns, rounded up) plus one; with 3 columns and groups of
                    // 7 and 3 that is (3 + 1) + (1 + 1) = 6, which is even and selects
                    // background2. The choice depends only on these sizes, not on this drawable's
                    // bounds or level.
                    int levelCount = 0;
                    for (int i = 0; i < count; i++) {
                        int mod = gridView.getGroupSize(i) % gridView.getNumColumns();
                        int remnant = 0;
                        if (mod == 0) {
                            remnant = (gridView.getGroupSize(i) / gridView.getNumColumns());
                        } else {
                            remnant = ((gridView.getGroupSize(i) - mod) / gridView.getNumColumns()) + 1;
                        }
                        levelCount += remnant + 1;
                    }
                    Drawable background = null;
                    if (levelCount % 2 == 0) {
                        background = background2;
                    } else {
                        background = background1;
                    }
                    // State and bounds are copied on every draw so the chosen background follows
                    // this drawable's current state and size.
                    background.setState(getState());
                    background.setBounds(getBounds());
                    background.draw(canvas);
                }
            };
        }
        return new ColorDrawable(context.getResources().getColor(R.color.dkcommon__f7f7f7));
    }

    /**
     * 创建网格的栅格背景
     */
    static public Drawable createLevelStripeBackground(final Context context) {
        if (DkReaderEnv.get().forHd()) {
            return new Drawable() {
                Drawable background1 = context.getResources().getDrawable(
                        R.drawable.general__shared__list_item_view__bg1);
                Drawable background2 = context.getResources().getDrawable(
                        R.drawable.general__shared__list_item_view__bg2);

                @Override
                public int getOpacity() {
                    return PixelFormat.UNKNOWN;
                }

                @Override
                public void setColorFilter(ColorFilter cf) {
                }

                @Override
                public void setAlpha(int alpha) {
                }

                @Override
                public void draw(Canvas canvas) {
                    Drawable background = null;
                    // Rows alternate by the level set on this drawable: even levels get
                    // background1, odd levels background2.
                    if (getLevel() % 2 == 0) {
                        background = background1;
                    } else {
                        background = background2;
                    }
                    background.setState(getState());
                    background.setBounds(getBounds());
                    background.draw(canvas);
                }
            };
        } else {
            return new ColorDrawable(context.getResources().getColor(R.color.dkcommon__ffffff));
        }
    }

    static public Drawable createRowDivider(Context context) {
        final Resources resources = context.getResources();
        DividerLineDrawable rowDivider = new DividerLineDrawable(resources
                .getColor(R.color.dkcommon__bcbcbc));
        rowDivider.setStrokeWidth(1);
        return rowDivider;
    }

    /**
     * 计算网格的列数
     * 
     * @param context
     *            应用或者Activity的环境
     * @param gridWidth
     *            网格的宽度
     * @return 网格的列数
     */
    static public int computeColumnCount(Context context, int gridWidth) {
        // With a 380 dp item width at density 1, a 1000-pixel grid gets 1000 / 380 = 2 columns in
        // HD mode.
        return computeColumnCountForItemWidth(context, gridWidth, ViewUtils.dpToPx(context, 380));
    }

    /**
     * 计算网格的列数
     * 
     * @param context
     *            应用或者Activity的环境
     * @param gridWidth
     *            网格的宽度
     * @param itemWidthInPx
     *            网格每一项的宽
     * @return 网格每一行的项数
     */
    static public int computeColumnCountForItemWidth(Context context, int gridWidth,
            int itemWidthInPx) {
        if (DkReaderEnv.get().forHd()) {
            // Integer division floors, and the max raises a grid narrower than one item to a
            // single column: 300 / 380 = 0 becomes 1. An itemWidthInPx of zero throws
            // ArithmeticException.
            int columnCount = gridWidth / itemWidthInPx;
            return Math.max(columnCount, 1);
        } else {
            // Outside HD mode the grid is always one column, whatever its width.
            return 1;
        }
    }

    static public void applyDividers(HatGridView gridView) {
        Context context = gridView.getContext();
        // The row divider, column divider and row background are all replaced on each call, so
        // calling it again overwrites any drawables set on the grid before.
        gridView.setRowDivider(createRowDivider(context));
        gridView.setColumnDivider(createColumnDivider(context));
        gridView.setRowBackground(createLevelStripeBackground(context));
        ThemeProvider themeProvider = FeatureContextWrapper.findHostContext(context)
                .getFeature(ThemeProvider.class);
        // Bottom padding comes from the theme's page padding only when the host context provides a
        // ThemeProvider; otherwise the grid padding is left as it was.
        if (themeProvider != null) {
            gridView.setGridPadding(0, 0, 0, themeProvider.getTheme().getPagePaddingBottom());
        }
    }
}
