package app.reader.curl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.image.render.Chapter;
import app.image.render.ContentSource;
import app.image.render.LayoutConfig;

/**
 * The reading view container of a reading controller: the page view of the current page, the page
 * chrome drawn over it (chapter title at the top; battery, time and page number at the bottom, in
 * the bottom padding of the layout) and the touch that turns pages: a tap in the left or right
 * third turns back or forward, a tap in the middle opens the menu, a horizontal swipe turns.
 */
public class ReaderPanelHost extends FrameLayout {
    public final ReaderPageBase page;
    public final PageView pageView;
    public final Paint chromePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final BatteryDrawable batteryDrawable;
    public final int touchSlop;
    public float downX = 0;
    public float downY = 0;
    /** The page last reported drawn (ReaderPageBase.onPageDrawn). */
    public ContentSource drawnPage = null;

    public ReaderPanelHost(Context context, ReaderPageBase page) {
        super(context);
        this.page = page;
        pageView = new PageView(context);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        batteryDrawable = new BatteryDrawable(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public PageView getShowingPageView() {
        return pageView;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        page.onPanelSizeChanged(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    // A swipe to the left brings the next page.
                    page.turnPage(dx < 0 ? 1 : -1);
                } else if (downX < getWidth() / 3f) {
                    page.turnPage(-1);
                } else if (downX > getWidth() * 2 / 3f) {
                    page.turnPage(1);
                } else {
                    page.toggleMenu();
                }
                return true;
            default:
                return true;
        }
    }

    /** The page number text of the bottom bar; by default the progress through the book. */
    public String getPageNumberText(ContentSource source) {
        return String.format(java.util.Locale.getDefault(), "%.1f%%", page.document.getProgress(source) * 100);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ContentSource source = pageView.getAnchor();
        if (page.document == null || source == null) {
            return;
        }
        if (source != drawnPage) {
            drawnPage = source;
            page.onPageDrawn(pageView);
        }
        LayoutConfig config = page.document.getLayoutConfig();
        float textSize = Math.max(12f, config.getPadding().top / 3f);
        chromePaint.setTextSize(textSize);
        chromePaint.setColor(page.document.getPageLayoutInfo().textColor);
        chromePaint.setAlpha(160);

        Chapter chapter = page.document.getToc().findChapter(source);
        String title = chapter != null ? chapter.getTitle() : page.document.getToc().getBookTitle();
        if (!TextUtils.isEmpty(title)) {
            chromePaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(title, config.getPadding().left, (config.getPadding().top + textSize) / 2f, chromePaint);
        }

        float baseline = getHeight() - (config.getPadding().bottom - textSize) / 2f;
        batteryDrawable.refreshLevel(getContext());
        batteryDrawable.setIconColor(chromePaint.getColor());
        batteryDrawable.setScaledHeight((int) textSize);
        int left = config.getPadding().left;
        int top = (int) (baseline - textSize);
        batteryDrawable.setBounds(left, top, left + batteryDrawable.getIntrinsicWidth(), top + (int) textSize);
        batteryDrawable.draw(canvas);

        String time = (String) DateFormat.format(DateFormat.is24HourFormat(getContext()) ? "kk:mm" : "hh:mm", System.currentTimeMillis());
        canvas.drawText(time, left + batteryDrawable.getIntrinsicWidth() + textSize / 2f, baseline, chromePaint);

        chromePaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(getPageNumberText(source), getWidth() - config.getPadding().right, baseline, chromePaint);
    }
}
