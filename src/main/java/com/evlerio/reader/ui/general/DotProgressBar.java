/*
 * Draws a horizontal row of dot drawables, and currentIndex decides which dots use the highlight
 * image. Layout stores the view size and computes startOffset for a left, center or right
 * placement. When widthAdaptive is on, every draw first recomputes nums from the width. A
 * percentage, once set, becomes currentIndex at draw time. The chosen renderer then paints the
 * ranges: the continuous one highlights every dot up to and including currentIndex, and the
 * discrete one highlights only currentIndex.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.evlerio.readerbase.R;

import app.core.base.util.DkUiUtils;

public class DotProgressBar
  extends View
{
  public int nums = 0;
  public float startOffset = 0.0F;
  public int height = 0;
  /**
   * Null until setPercentage. While it is null, onDraw keeps the currentIndex that setCurrentIndex
   * set; once it is set, it overrides currentIndex on every draw.
   */
  public Float percentage = null;
  public Paint paint = null;
  public boolean widthAdaptive = true;
  public final Drawable highlightDrawable;
  public final Drawable normalDrawable;
  public final String drawPosition;
  public final DotRenderer renderer;
  /**
   * Field initializers run after the View constructor, so getContext is already available here.
   */
  public final int dotSpacing = DkUiUtils.dip2px(getContext(), 2.0F);
  /**
   * Each dot occupies dotSpacing + 2 * dotRadius pixels of the row, though the drawables are still
   * drawn at their intrinsic size.
   */
  public final int dotRadius;
  public final boolean drawContinuous;
  public int width = 0;
  public int currentIndex = 0;
  
  public DotProgressBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DotProgressBar);
    this.drawContinuous = array.getBoolean(R.styleable.DotProgressBar_draw_continous, true);
    this.highlightDrawable = getResources().getDrawable(array.getResourceId(R.styleable.DotProgressBar_highlight_resource, R.drawable.general__shared__jindu_01));
    this.normalDrawable = getResources().getDrawable(array.getResourceId(R.styleable.DotProgressBar_normal_resource, R.drawable.general__shared__jindu_02));
    this.drawPosition = normalizePosition(array.getString(R.styleable.DotProgressBar_draw_position));
    this.widthAdaptive = array.getBoolean(R.styleable.DotProgressBar_width_adaptive, true);
    array.recycle();
    if (this.drawContinuous)
    {
      this.renderer = new ContinuousDotRenderer();
      this.dotRadius = DkUiUtils.dip2px(getContext(), 5.0F);
    }
    else
    {
      this.renderer = new DiscreteDotRenderer();
      this.dotRadius = DkUiUtils.dip2px(getContext(), 9.0F);
    }
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
  }
  
  /**
   * normal true selects normalDrawable and false selects highlightDrawable; from is inclusive and
   * to exclusive, so an empty or inverted range draws nothing.
   */
  public final void drawDots(Canvas canvas, boolean normal, float offset, int from, int to)
  {
    Drawable drawable;
    if (normal) {
      drawable = this.normalDrawable;
    } else {
      drawable = this.highlightDrawable;
    }
    for (; from < to; from++)
    {
      // With spacing 2 and radius 5 the pitch is 12, so dot 3 at offset 10 starts at x 46.
      int left = Math.round((this.dotSpacing + this.dotRadius * 2) * from + offset);
      int top = this.height / 2 - drawable.getIntrinsicHeight() / 2;
      drawable.setBounds(left, top, drawable.getIntrinsicWidth() + left, drawable.getIntrinsicHeight() + top);
      drawable.draw(canvas);
    }
  }
  
  public final String normalizePosition(String position)
  {
    // Anything else, including null, falls back to left; an accepted string keeps its case, hence
    // equalsIgnoreCase in updateStartOffset.
    if ((position != null) && (position.equalsIgnoreCase("left") || position.equalsIgnoreCase("center") || position.equalsIgnoreCase("right"))) {
      return position;
    }
    return "left";
  }
  
  public final void updateStartOffset()
  {
    float available = this.width - getPaddingLeft() - getPaddingRight();
    // The row is nums dots plus nums - 1 gaps: 5 dots of radius 5 with spacing 2 span 58, so in
    // 100 pixels a center row starts at 21 and a right row at 42.
    float dotsWidth = this.dotSpacing * (this.nums - 1) + this.nums * 2 * this.dotRadius;
    if (this.drawPosition.equalsIgnoreCase("left")) {
      this.startOffset = 0.0F;
    } else if (this.drawPosition.equalsIgnoreCase("center")) {
      this.startOffset = ((available - dotsWidth) / 2.0F);
    } else {
      this.startOffset = (available - dotsWidth);
    }
  }
  
  public int getNums()
  {
    return this.nums;
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    // Fit as many dots as the current width allows
    if (this.widthAdaptive) {
      // Both operands are int, so the division truncates before Math.round: width 125 with pitch
      // 12 gives 10, then 9 dots.
      this.nums = (Math.round(this.width / (this.dotSpacing + 2 * this.dotRadius)) - 1);
      updateStartOffset();
    }
    if (this.percentage != null) {
      if (this.percentage.floatValue() < 0.005D)
      {
        // -1 means no current dot, so the continuous renderer highlights none and the discrete one
        // draws every dot normal.
        this.currentIndex = -1;
      }
      else
      {
        // With 10 dots, 0.3 gives index 3, while 0.73 gives round(7.3) = 7 and the step below
        // lowers it to 6. 1.0 gives 10, which the renderers clamp to nums.
        this.currentIndex = Math.round(this.percentage.floatValue() * this.nums);
        if ((0.5D < this.percentage.floatValue()) && (this.percentage.floatValue() < 0.995D)) {
          this.currentIndex -= 1;
        }
      }
    }
    this.renderer.draw(canvas);
  }
  
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    if (changed)
    {
      this.width = (right - left);
      this.height = (bottom - top);
      updateStartOffset();
    }
  }
  
  public void setCurrentIndex(int index)
  {
    int i = index;
    // Clamps to -1..nums-1 and repaints only on change; with nums 0, any index of 0 or more
    // becomes -1.
    if (index < -1) {
      i = -1;
    } else if (index >= this.nums) {
      i = this.nums - 1;
    }
    if (this.currentIndex != i)
    {
      this.currentIndex = i;
      invalidate();
    }
  }
  
  public void setNums(int nums)
  {
    this.nums = nums;
    // With widthAdaptive on, the next onDraw replaces this count with one derived from the width.
    updateStartOffset();
    invalidate();
  }
  
  public void setPercentage(float percentage)
  {
    this.percentage = Float.valueOf(percentage);
    invalidate();
  }
  
  public final class ContinuousDotRenderer
    implements DotProgressBar.DotRenderer
  {
    public ContinuousDotRenderer() {}
    
    @Override
    public void draw(Canvas canvas)
    {
      float offset = DotProgressBar.this.getPaddingLeft() + DotProgressBar.this.startOffset;
      // Highlight from 0 through currentIndex and normal after it; with -1 the first range is
      // empty.
      DotProgressBar.this.drawDots(canvas, false, offset, 0, Math.min(DotProgressBar.this.currentIndex + 1, DotProgressBar.this.nums));
      DotProgressBar.this.drawDots(canvas, true, offset, DotProgressBar.this.currentIndex + 1, DotProgressBar.this.nums);
    }
  }
  
  public final class DiscreteDotRenderer
    implements DotProgressBar.DotRenderer
  {
    public DiscreteDotRenderer() {}
    
    @Override
    public void draw(Canvas canvas)
    {
      float offset = DotProgressBar.this.getPaddingLeft() + DotProgressBar.this.startOffset;
      DotProgressBar.this.drawDots(canvas, true, offset, 0, DotProgressBar.this.currentIndex);
      // Only currentIndex gets the highlight image; max and min keep this one-dot range inside
      // 0..nums, and it is empty when currentIndex is -1.
      DotProgressBar.this.drawDots(canvas, false, offset, Math.max(DotProgressBar.this.currentIndex, 0), Math.min(DotProgressBar.this.currentIndex + 1, DotProgressBar.this.nums));
      DotProgressBar.this.drawDots(canvas, true, offset, DotProgressBar.this.currentIndex + 1, DotProgressBar.this.nums);
    }
  }
  
  public static abstract interface DotRenderer
  {
    public abstract void draw(Canvas canvas);
  }
}
