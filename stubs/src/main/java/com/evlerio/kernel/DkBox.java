// Stand-in for the native kernel's (dkkernel) box type; written from its callers.
package com.evlerio.kernel;

import android.graphics.Rect;
import android.graphics.RectF;

/** A box in page pixels: left/top (mX0, mY0) to right/bottom (mX1, mY1). */
public class DkBox {
    public float mX0;
    public float mY0;
    public float mX1;
    public float mY1;

    public DkBox() {
    }

    public DkBox(float x0, float y0, float x1, float y1) {
        mX0 = x0;
        mY0 = y0;
        mX1 = x1;
        mY1 = y1;
    }

    public Rect toRect() {
        return new Rect(Math.round(mX0), Math.round(mY0), Math.round(mX1), Math.round(mY1));
    }

    public RectF toRectF() {
        return new RectF(mX0, mY0, mX1, mY1);
    }
}
