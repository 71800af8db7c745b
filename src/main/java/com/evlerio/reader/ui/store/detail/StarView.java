/*
 * Draws a row of stars filled up to a score between 0 and starCount by clipping one stretched
 * bitmap. onMeasure fixes the size and the star positions from the height, setScore clamps the
 * score and requests a redraw, and onDraw clips to a polygon that ends at the score's point and
 * draws the bitmap through it.
 */
package com.evlerio.reader.ui.store.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.evlerio.store.R;

/**
 * 星级 view
 */
public class StarView extends View {

    public final static int starResId = R.drawable.store__fiction_detail_view__star;
    public int starCount = 5;
    public Bitmap starBitmap;
    public double score;
    public Paint paint;
    public Path path;
    public int starHeight;
    public float[] starOffsets;
    public int fullStars;
    public int totalWidth;
    public Rect srcRect;
    public Rect dstRect;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public final void initialize() {
        starBitmap = BitmapFactory.decodeResource(getResources(), starResId);
        paint = new Paint();
        path = new Path();
        paint.setAntiAlias(true);
        starOffsets = new float[starCount];
        srcRect = new Rect();
        dstRect = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (score == 0) {
            return;
        }
        // 第 index 颗星开始裁剪
        int index = Math.min(fullStars, starCount - 1);
        // 需要展示高分的位置
        float cutOffset = (float) (starOffsets[index] + (score - index) * starHeight);
        // Example with height 40 and spacing 12: the offsets are 0, 52, 104, 156 and 208. A score
        // of 3.5 cuts at 156 + 0.5 × 40 = 176, with a slanted edge from 196 at the top to about
        // 162.7 at the bottom. A score of 5 cuts straight at 208 + 40 = 248, the full width.
        path.reset();
        path.moveTo(0, 0);
        if (score - fullStars == 0) { // 如果需要加载满第 index 颗星
            path.lineTo(cutOffset, 0);
            path.lineTo(cutOffset, starHeight);
        } else { // 如果第 index 颗星未加载满，上边右移 1/2 高度、下边左移 1/3 高度，形成斜切边
            path.lineTo(cutOffset + starHeight / 2f, 0);
            path.lineTo(cutOffset - starHeight / 3f, starHeight);
        }
        path.lineTo(0, starHeight);
        path.lineTo(0, 0);
        canvas.clipPath(path);
        // to crop
        srcRect.set(0, 0, starBitmap.getWidth(), starBitmap.getHeight());
        // The bitmap is scaled to fill the whole strip, so only the clip decides how much of it
        // shows.
        dstRect.set(0, 0, totalWidth, starHeight);
        canvas.drawBitmap(starBitmap, srcRect, dstRect, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Star width equals the measured height, and the incoming width spec is replaced by an
        // exact width covering all stars and gaps.
        starHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 星间间距
        int spaceSize = (int) getResources().getDimension(R.dimen.dkcommon__12px);
        totalWidth = starCount * starHeight + spaceSize * (starCount - 1);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY);

        for (int i = 0; i < starCount; i++) {
            starOffsets[i] = i * starHeight + i * spaceSize;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置分数
     *
     * @param score 在 0 - {@link #starCount} 之间
     */
    public void setScore(double score) {
        // Clamping keeps fullStars between 0 and starCount: 7.2 becomes 5, -1 becomes 0 and draws
        // nothing, and 3.9 gives fullStars 3.
        if (score > starCount) {
            score = starCount;
        }
        if (score < 0) {
            score = 0;
        }
        this.score = score;
        fullStars = (int) score;
        invalidate();
    }
}
