/*
 * Shows a text bubble with a pin image at its top-left corner. The constructor builds both
 * children in code: a DkLabelView styled from standard XML text attributes, and an ImageView added
 * second so it draws over the bubble. pinVertex shifts the bubble right and down from the padding
 * corner, and onMeasure and onLayout both apply that offset to the text child while the pin stays
 * at the corner. The remaining setters forward to one of the two children.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evlerio.readerbase.R;

import app.core.base.util.DkUiUtils;

public class PinView
  extends FrameLayout
{
  public DkLabelView textView;
  public final ImageView pinImage;
  /**
   * Pixel offset of the bubble from the padding corner; it sets the text view's margins and is
   * added again in onMeasure and onLayout.
   */
  public Point pinVertex;
  
  public PinView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setBackgroundColor(Color.TRANSPARENT);
    setAddStatesFromChildren(true);
    this.textView = new DkLabelView(context);
    // The indices passed to the getters below are positions in this array: 0 size, 1 color, 2
    // ellipsize, 3 gravity, 4 text, 5 maxLines.
    TypedArray array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.gravity, android.R.attr.text, android.R.attr.maxLines });
    this.textView.setTextSize(array.getDimensionPixelSize(0, 20));
    this.textView.setTextPixelSize(array.getDimensionPixelSize(0, 20));
    this.textView.setTextColor(array.getColor(1, Color.BLACK));
    // Values 1, 2 and 3 map to START, MIDDLE and END, with MIDDLE when the attribute is unset; any
    // other value leaves the label's default.
    switch (array.getInt(2, 2))
    {
    default: 
      break;
    case 3: 
      this.textView.setEllipsize(TextUtils.TruncateAt.END);
      break;
    case 2: 
      this.textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
      break;
    case 1: 
      this.textView.setEllipsize(TextUtils.TruncateAt.START);
    }
    // This XML gravity is replaced by Gravity.FILL a few steps below.
    this.textView.setGravity(array.getInteger(3, Gravity.LEFT));
    String text = array.hasValue(4) ? array.getString(4) : "";
    this.textView.setText(text);
    // Without a maxLines attribute the line count is unlimited.
    int maxLines = array.hasValue(5) ? array.getInt(5, Integer.MAX_VALUE) : Integer.MAX_VALUE;
    this.textView.setMaxLines(maxLines);
    array.recycle();
    this.textView.setBackgroundResource(R.drawable.general__shared__pin_view_bg);
    this.textView.setGravity(Gravity.FILL);
    this.textView.setLineGap(1.3F);
    int paddingLeft = DkUiUtils.dip2px(context, 15.0F);
    int paddingTop = DkUiUtils.dip2px(context, 15.0F);
    int paddingRight = DkUiUtils.dip2px(context, 15.0F);
    int paddingBottom = DkUiUtils.dip2px(context, 15.0F);
    this.textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    // The default vertex is 4 dp right and 7.5 dp down.
    this.pinVertex = new Point(DkUiUtils.dip2px(context, 4.0F), DkUiUtils.dip2px(context, 7.5F));
    // Width matches the parent. The margins make measureChildWithMargins shrink the bubble by the
    // vertex, so adding the vertex back in onMeasure fills the parent's width.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.leftMargin = this.pinVertex.x;
    params.topMargin = this.pinVertex.y;
    params.gravity = Gravity.TOP | Gravity.LEFT;
    this.textView.setLayoutParams(params);
    addView(this.textView);
    this.pinImage = new ImageView(context);
    this.pinImage.setScaleType(ImageView.ScaleType.CENTER);
    this.pinImage.setImageResource(R.drawable.general__shared__pin);
    FrameLayout.LayoutParams pinParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    addView(this.pinImage, pinParams);
  }
  
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    int childCount = getChildCount();
    int paddingTop = getPaddingTop();
    int paddingLeft = getPaddingLeft();
    for (int index = 0; index < childCount; index++)
    {
      View child = getChildAt(index);
      // The text view is shifted by the pin vertex, other children sit at the padding corner
      int childLeft;
      // Margins and gravity are ignored here; placement comes straight from pinVertex and the
      // padding.
      if (child == this.textView) {
        childLeft = this.pinVertex.x + paddingLeft;
      } else {
        childLeft = paddingLeft;
      }
      int childTop;
      if (child == this.textView) {
        childTop = this.pinVertex.y + paddingTop;
      } else {
        childTop = paddingTop;
      }
      // GONE children are skipped, matching onMeasure.
      if (child.getVisibility() != GONE) {
        child.layout(childLeft, childTop, child.getMeasuredWidth() + childLeft, child.getMeasuredHeight() + childTop);
      }
    }
  }
  
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int childCount = getChildCount();
    int maxWidth = 0;
    int maxHeight = 0;
    for (int index = 0; index < childCount; index++)
    {
      View child = getChildAt(index);
      if (child.getVisibility() != GONE)
      {
        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        // The bubble's extent includes its vertex offset, so the measured box covers the shifted
        // text view.
        int childWidth = child == this.textView ? child.getMeasuredWidth() + this.pinVertex.x : child.getMeasuredWidth();
        int childHeight = child == this.textView ? child.getMeasuredHeight() + this.pinVertex.y : child.getMeasuredHeight();
        maxWidth = Math.max(maxWidth, childWidth);
        maxHeight = Math.max(maxHeight, childHeight);
      }
    }
    int contentWidth = maxWidth + (getPaddingLeft() + getPaddingRight());
    // resolveSize below lets an EXACTLY or AT_MOST spec override or cap these sizes.
    int measuredHeight = Math.max(maxHeight + (getPaddingTop() + getPaddingBottom()), getSuggestedMinimumHeight());
    int measuredWidth = Math.max(contentWidth, getSuggestedMinimumWidth());
    // A foreground drawable can raise the minimum size further.
    Drawable foreground = getForeground();
    if (foreground != null)
    {
      measuredHeight = Math.max(measuredHeight, foreground.getMinimumHeight());
      measuredWidth = Math.max(measuredWidth, foreground.getMinimumWidth());
    }
    setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
  }
  
  public void setEllipsize(TextUtils.TruncateAt truncateAt)
  {
    this.textView.setEllipsize(truncateAt);
  }
  
  public void setMaxLines(int maxLines)
  {
    this.textView.setMaxLines(maxLines);
  }
  
  public void setPinBackground(int resId)
  {
    this.textView.setBackgroundResource(resId);
  }
  
  public void setPinResource(int resId)
  {
    this.pinImage.setImageResource(resId);
  }
  
  /**
   * Keeps the given Point itself and rebuilds the bubble's margins; setLayoutParams requests a new
   * layout with the new offset.
   */
  public void setPinVertex(Point vertex)
  {
    this.pinVertex = vertex;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.leftMargin = this.pinVertex.x;
    params.topMargin = this.pinVertex.y;
    params.gravity = Gravity.TOP | Gravity.LEFT;
    this.textView.setLayoutParams(params);
  }
  
  public void setText(int resId)
  {
    // Resolves the string resource here and sets it as plain text.
    this.textView.setText(getResources().getString(resId));
  }
  
  public void setText(String text)
  {
    this.textView.setText(text);
  }
  
  public void setTextColor(int color)
  {
    this.textView.setTextColor(color);
  }
  
  public void setTextSize(int size)
  {
    this.textView.setTextSize(size);
  }
}
