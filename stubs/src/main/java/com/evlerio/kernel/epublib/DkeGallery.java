// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;
import com.evlerio.kernel.DkFlowRenderOption;

/** A gallery on a page: cells shown one at a time, with up to two titles. */
public class DkeGallery {
    private int activeCell = 0;

    public DkBox getBoundary() {
        return new DkBox();
    }

    public DkBox getImageBoundaryInGallery() {
        return new DkBox();
    }

    public DkeHitTestInfo[] getInteractiveImages() {
        return new DkeHitTestInfo[0];
    }

    public int getTitleCount() {
        return 0;
    }

    public DkBox getFirstTitleBoundaryInGallery() {
        return new DkBox();
    }

    public DkBox getSecondTitleBoundaryInGallery() {
        return new DkBox();
    }

    public void renderCellFirstTitle(int cell, DkFlowRenderOption option) {
    }

    public void renderCellSecondTitle(int cell, DkFlowRenderOption option) {
    }

    public int getCellCount() {
        return 1;
    }

    public int getCurActiveCell() {
        return activeCell;
    }

    public void setCurActiveCell(int cell) {
        activeCell = cell;
    }

    public DkeHitTestInfo[] getFootnotes() {
        return new DkeHitTestInfo[0];
    }

    public DkFlowPosition getBeginPosition() {
        return new DkFlowPosition();
    }

    public DkFlowPosition getEndPosition() {
        return new DkFlowPosition();
    }

    public DkBox[] getTextRects(DkFlowPosition start, DkFlowPosition end) {
        return new DkBox[0];
    }

    public void recycle() {
    }
}
