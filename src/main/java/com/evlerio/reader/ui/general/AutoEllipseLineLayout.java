/*
 * Places children left to right in rows that wrap at the view's measured width, and stops once
 * lineCount rows are filled. onMeasure rebuilds childOfLine with the number of consecutive
 * children in each row and sizes the view from it. onLayout then walks that list to place
 * children, so it relies on a measure pass having run first. Children that did not fit in the
 * allowed rows are not counted and get no layout call.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.evlerio.absdependency.R;

import java.util.ArrayList;
import java.util.List;

public class AutoEllipseLineLayout extends ViewGroup {
    /**
     * 每行间的间隔距离
     */
    public int verticalGap = 0;
    /**
     * 同一行内子ChildView间的间隔距离
     */
    public int horizontalGap = 0;
    /**
     * 最大行数
     */
    public int lineCount = 1;
    /**
     * 每行的子ChildView个数
     */
    public List<Integer> childOfLine = new ArrayList<>();

    /**
     * When the attributes are absent, the gaps default to 0 px and lineCount defaults to 1. The
     * TypedArray is recycled once it has been read.
     */
    public AutoEllipseLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoEllipseLineLayout);
        horizontalGap = typedArray.getDimensionPixelSize(R.styleable.AutoEllipseLineLayout_horz_gap, 0);
        verticalGap = typedArray.getDimensionPixelSize(R.styleable.AutoEllipseLineLayout_vert_gap, 0);
        lineCount = typedArray.getInteger(R.styleable.AutoEllipseLineLayout_lineCount, 1);
        typedArray.recycle();
    }

    /**
     * Returns the live list, which is rebuilt on every measure pass.
     */
    public List<Integer> getChildOfLine() {
        return childOfLine;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows start at the view's own top-left corner. Each row's top is the previous row's top
        // plus that row's tallest child plus verticalGap.
        int curTop = 0;
        int index = 0;
        for (int lineNum : childOfLine) {
            int childIndex = index;
            // index marks the end of this row in child order, because each row holds consecutive
            // children.
            index += lineNum;
            int curLeft = 0;
            int lineHeight = 0;
            for (; childIndex < index; ++childIndex) {
                View child = getChildAt(childIndex);
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
                child.layout(curLeft, curTop, curLeft + child.getMeasuredWidth(), curTop + child.getMeasuredHeight());
                curLeft += child.getMeasuredWidth() + horizontalGap;
            }
            curTop += lineHeight + verticalGap;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cleared on each pass so the counts always match the current measurement.
        childOfLine.clear();
        int childCount = getChildCount();
        int selfWidth = getMeasuredWidth();
        int selfHeight = 0;
        int lineHeight = 0;
        int curUsedWidth = 0;
        int curLineCountNum = 0;
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();

            // A child wider than the view is measured again at exactly the view's width, so that
            // it can fit in a row by itself.
            if (childWidth > selfWidth) {
                int wMeasureSpec = MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY);
                measureChild(child, wMeasureSpec, heightMeasureSpec);
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();
            }

            // curUsedWidth includes a trailing horizontalGap after each child, but the fit test
            // adds no gap for the new child. For example, with width 100, gap 10 and child widths
            // 40 and 40, the tests are 0+40 and 50+40=90, both within 100, which leaves a used
            // width of 100.
            if (curUsedWidth + childWidth <= selfWidth) {
                curUsedWidth += (childWidth + horizontalGap);
                lineHeight = Math.max(childHeight, lineHeight);
                curLineCountNum++;
            } else {
                // When lineCount-1 rows are already stored, empty rows are dropped first. If the
                // limit still holds, the loop breaks and the remaining children are never counted.
                // With lineCount 1, a third child of width 40 in the example finds size 0 >= 0 and
                // breaks, leaving one row of 2.
                if (childOfLine.size() >= lineCount - 1) {
                    childOfLine.removeIf(n -> n == 0);
                }
                if (childOfLine.size() >= lineCount - 1) {
                    break;
                }
                // A count of 0 is stored when the very first child is still wider than the view
                // after remeasuring, and it is removed below.
                childOfLine.add(curLineCountNum);
                curUsedWidth = childWidth + horizontalGap;
                selfHeight += lineHeight;
                lineHeight = childHeight;
                curLineCountNum = 1;
            }
        }
        // Adds the last open row, which may be the row that the break cut short.
        selfHeight += lineHeight;

        childOfLine.add(curLineCountNum);
        childOfLine.removeIf(n -> n == 0);
        // Height is the sum of the row heights plus one verticalGap between each pair of rows, for
        // example two rows of 30 with gap 8 give 68.
        selfHeight += verticalGap * (childOfLine.size() - 1);
        // 只有一行且宽度为 AT_MOST 时，宽度取该行实际占用的宽度
        int widthSize = (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST && childOfLine.size() == 1) ? curUsedWidth : selfWidth;
        // In the single-row AT_MOST case, curUsedWidth still includes the trailing gap, so the
        // example reports 100 rather than 90.
        setMeasuredDimension(widthSize, selfHeight);
    }

    /**
     * Each of these setters requests layout so that the rows are re-measured with the new value.
     */
    public void setHorizontalGap(int horizontalGap) {
        this.horizontalGap = horizontalGap;
        requestLayout();
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
        requestLayout();
    }

    public void setVerticalGap(int verticalGap) {
        this.verticalGap = verticalGap;
        requestLayout();
    }
}
