/*
 * Builds the local-books screen: a header with a back action and a select button, a two-tab bar,
 * and a flip pager whose page 0 offers a storage scan and whose page 1 is a FileListView. The tab
 * bar and pager keep each other in step, since picking a tab flips the pager and a flip selects
 * the matching tab. The tab bar's background draws a sliding indicator whose position follows the
 * pager's scroll. The select button is shown only on the file-list page, and its icon, tag and
 * enabled state follow the list's selection callbacks.
 */
package app.bookshelf.fileexplorer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlerio.common.ui.HeaderView;
import com.evlerio.core.ui.Scrollable;
import com.evlerio.reader.ui.general.DkLabelView;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.util2.UiThreads;
import app.core.view.TabBar;
import app.core.view.ViewUtils;
import app.ui.widget.FlipScrollView;

public class FileExplorerView extends FrameLayout {
    /**
     * Colour of the 100dp indicator under the selected tab, drawn by lineDrawable.
     */
    public static final int darkLineColor = Color.rgb(0xC2, 0xC2, 0xC2);
    /**
     * Colour of the thin divider that lineDrawable draws across the full bottom edge.
     */
    public static final int lightLineColor = Color.rgb(0xCC, 0xCC, 0xCC);

    public TabBar tabBar;
    public FlipScrollView contentPager;

    public ImageView selectButton;

    public FileListView fileList;

    // Draws the selected-tab indicator centred in its bounds and a thin divider along the bottom edge.
    public final Drawable lineDrawable = new Drawable() {

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter cf) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = this.getBounds();
            Paint paint = ViewUtils.PAINT_POOL.acquire();
            // The indicator is 100dp long and centred on the horizontal midpoint of the bounds. It
            // is raised by one pixel plus half its 2dp stroke so the stroke stays inside the
            // bottom edge.
            paint.setColor(darkLineColor);
            paint.setStrokeWidth(ViewUtils.dpToPx(getContext(), 2f));
            canvas.drawLine(
                    (bounds.width() - ViewUtils.dpToPx(getContext(), 100)) / 2f, bounds.bottom - 1 - ViewUtils.dpToPx(getContext(), 2f) / 2f,
                    (bounds.width() + ViewUtils.dpToPx(getContext(), 100)) / 2f, bounds.bottom - 1 - ViewUtils.dpToPx(getContext(), 2f) / 2f,
                    paint);
            // The divider runs from x 0 to bounds.right with a 2px stroke. drawTabIndicator makes
            // the bounds twice the bar's width and shifts the canvas left, so this line still
            // spans the visible bar.
            paint.setColor(lightLineColor);
            paint.setStrokeWidth(1f * 2);
            canvas.drawLine(
                    0, bounds.bottom - 1 - 1f,
                    bounds.right, bounds.bottom - 1 - 1f,
                    paint);
            // The paint comes from a shared pool, so it is returned after drawing and not kept.
            ViewUtils.PAINT_POOL.release(paint);
        }
    };

    /**
     * onBack is posted to the main thread from the header's back handler, and the same runnable is
     * handed to the file list.
     */
    public FileExplorerView(Context context, final Runnable onBack) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.bookshelf__file_explorer_view, this, true);

        HeaderView header = (HeaderView) findViewById(R.id.bookshelf__file_explorer_view__header);
        header.setTitleTextSize(getResources().getDimensionPixelSize(R.dimen.dkcommon__50sp));
        header.setCenterTitle(getResources().getString(R.string.bookshelf__file_explorer_view__local_books));
        header.setOnBackListener(new HeaderView.OnBackListener() {
            @Override
            public boolean onBack() {
                UiThreads.postToMain(onBack);
                return true;
            }
        });

        selectButton = (ImageView) header.findViewById(R.id.bookshelf__file_explorer_view__select);
        // Hidden at first because tab 0, the import page, is the starting selection; the tab
        // listener shows it on page 1.
        selectButton.setVisibility(View.INVISIBLE);
        selectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag, set by the selection listener below, records the action the button
                // offers. If it holds the select-all string, every browser file is selected; any
                // other tag deselects them all.
                boolean selectAll = selectButton.getTag().toString().equals(getContext().getString(R.string.general__shared__select_all));
                fileList.setSelectBrowserFiles(selectAll);
            }
        });

        View importView = LayoutInflater.from(context).inflate(R.layout.bookshelf__file_explorer_import_view, contentPager, false);
        importView.findViewById(R.id.bookshelf__file_explorer_import_view__scan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scan button looks up a FileImportHandler feature on the host context and
                // does nothing when none is registered.
                FileImportHandler fileImportHandler = FeatureContextWrapper.findHostContext(getContext()).getFeature(FileImportHandler.class);
                if (fileImportHandler != null) {
                    fileImportHandler.openImportPage();
                }
            }
        });

        fileList = new FileListView(context, onBack);

        contentPager = (FlipScrollView) findViewById(R.id.bookshelf__file_explorer_view__content);
        // Child order sets page indices: the import view is page 0 and the file list is page 1,
        // matching the tab order below.
        contentPager.addView(importView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentPager.addView(fileList, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tabBar = new TabBar(context);
        String browser = getResources().getString(R.string.bookshelf__file_explorer_view__browser);
        String imported = getResources().getString(R.string.bookshelf__file_explorer_view__imported);

        // Tab index equals pager page, so "imported" maps to the import view and "browser" maps to
        // the file list.
        tabBar.addTab(createTabView(imported, 0, 2));
        tabBar.addTab(createTabView(browser, 1, 2));
        // The background repaints the moving indicator every time the tab bar draws.
        tabBar.setBackgroundDrawable(new Drawable() {

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }

            @Override
            public void draw(Canvas canvas) {
                drawTabIndicator(canvas);
            }
        });

        ((FrameLayout) findViewById(R.id.bookshelf__file_explorer_view__tab)).addView(tabBar,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tabBar.setSelectionChangeListener(new TabBar.SelectionChangeListener() {
            @Override
            public void onSelectionWillChange(int oldIndex, int newIndex, boolean byUser) {

            }

            @Override
            public void onSelectionChanged(int oldIndex, int newIndex, boolean byUser) {
                contentPager.flipTo(newIndex);
                // The select button acts only on the file list, so it is hidden on page 0 and
                // shown on page 1.
                selectButton.setVisibility(newIndex == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        contentPager.setOnFlipListener(new FlipScrollView.OnFlipListener() {
            @Override
            public void onFlip(int oldPage, int newPage) {
                // Keeps the tab selection in step when the pager is flipped directly instead of
                // through a tab.
                tabBar.selectTab(newPage);
            }
        });

        contentPager.setOnScrollListener(new Scrollable.ScrollStateListener() {
            @Override
            public void onScrollStateChanged(Scrollable view, Scrollable.ScrollState oldScrollState, Scrollable.ScrollState newScrollState) {
            }

            @Override
            public void onScrollBoundaryChanged(Scrollable view, boolean reached) {
                // Redrawing the tab bar makes its background call drawTabIndicator again with the
                // pager's current viewport.
                tabBar.invalidate();
            }
        });

        fileList.setSelectionListener(new FileListView.SelectionListener() {
            @Override
            public void onSelectionStateChanged(boolean singleSelected, boolean allSelected) {
                // All selected shows the select-all icon, disabled and marked selected. Some
                // selected offers deselect-all. None selected offers select-all, enabled. The tag
                // string set in each branch drives the click handler above.
                if (allSelected) {
                    selectButton.setImageResource(R.drawable.general__shared__select_all);
                    selectButton.setTag(getResources().getString(R.string.general__shared__select_all));
                    selectButton.setEnabled(false);
                    selectButton.setSelected(true);
                } else if (singleSelected) {
                    selectButton.setImageResource(R.drawable.general__shared__deselect_all);
                    selectButton.setTag(getResources().getString(R.string.general__shared__unselect_all));
                    selectButton.setEnabled(true);
                    selectButton.setSelected(false);
                } else {
                    selectButton.setImageResource(R.drawable.general__shared__select_all);
                    selectButton.setTag(getResources().getString(R.string.general__shared__select_all));
                    selectButton.setEnabled(true);
                    selectButton.setSelected(false);
                }
            }
        });
    }

    public final View createTabView(String title, int index, int count) {
        // Inflated without a parent because TabBar.addTab attaches it. It is padded 15dp above and
        // below.
        DkLabelView tabView = (DkLabelView) LayoutInflater.from(getContext()).inflate(R.layout.bookshelf__file_explorer_tab_view, null, false);
        tabView.setPadding(0, ViewUtils.dpToPx(getContext(), 15), 0, ViewUtils.dpToPx(getContext(), 15));
        tabView.setText(title);
        return tabView;
    }

    public final int getTabMinScroll() {
        // The min and max values differ by right minus left, the bar's laid-out width. Both are
        // shifted left by the full width to match the double-width bounds in drawTabIndicator.
        return -tabBar.getWidth() + tabBar.getLeft();
    }

    public final int getTabMaxScroll() {
        return -tabBar.getWidth() + tabBar.getRight();
    }

    public boolean isSelectionMode() {
        // Only the file-list page has a selection mode, so this reports false whenever that page
        // is not visible.
        if (fileList.getVisibility() == View.VISIBLE) {
            return fileList.isSelectionMode();
        }
        return false;
    }

    /**
     * Worked example with a bar at left 0, width 400 and two tabs: min is -400, max is 0, and the
     * half-tab term is 100. A viewport left of 0 out of a content width of 800 gives offset -300,
     * so the indicator's centre at 400 lands at 100, the middle of tab 0. A left of 400 gives
     * offset -100, centre 300, the middle of tab 1.
     */
    public void drawTabIndicator(Canvas canvas) {
        final int w = tabBar.getWidth();
        final int h = tabBar.getHeight();

        int offset;

        // Move the indicator in step with the horizontal scroll position of the pager.
        float posRatio = contentPager.getViewportBounds().left / ((float) contentPager.getContentWidth());

        if (tabBar.getChildCount() > 0) {
            offset = Math.round(getTabMinScroll() + posRatio * (getTabMaxScroll() - getTabMinScroll()) + w / tabBar.getTabCount() / 2);
        } else {
            // With no tabs, the indicator stays at the minimum offset.
            offset = getTabMinScroll();
        }

        canvas.translate(offset, 0);
        lineDrawable.setBounds(
                0,
                0,
                w * 2,
                h);

        lineDrawable.draw(canvas);
        // Undoes the translation so later drawing on the same canvas is not shifted.
        canvas.translate(-offset, 0);
    }

    public void cancelSelection() {
        // Calls through only when the file list is visible, so it is a no-op on the import page.
        if (fileList.getVisibility() == View.VISIBLE) {
            fileList.cancelSelection();
        }
    }

}
