// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;
import com.evlerio.kernel.DkBox;
import com.evlerio.kernel.DkFlowPosition;
import com.evlerio.kernel.DkFlowRenderOption;

/** A typeset page of a chapter and the elements on it. The stand-in's pages are empty. */
public class DkePage {
    public void render(DkFlowRenderOption option) {
    }

    public long checkRenderStatus() {
        return 0;
    }

    public double getPageHeight() {
        return 0;
    }

    public String getTextContent() {
        return "";
    }

    public DkBox[] getTextRects(DkFlowPosition start, DkFlowPosition end) {
        return new DkBox[0];
    }

    public boolean checkPageElements() {
        return true;
    }

    public void setInvisible(int elementType) {
    }

    public void buildPageElements() {
    }

    public DkeHitTestInfo[] getFootnotes() {
        return new DkeHitTestInfo[0];
    }

    public DkeGallery[] getGalleries() {
        return new DkeGallery[0];
    }

    public DkeInteractiveGifImage[] getInteractiveGifImages() {
        return new DkeInteractiveGifImage[0];
    }

    public DkeHitTestInfo[] getMedias() {
        return new DkeHitTestInfo[0];
    }

    public DkeMultiCallout[] getMultiCallouts() {
        return new DkeMultiCallout[0];
    }

    public DkePreText[] getPreTexts() {
        return new DkePreText[0];
    }

    public DkeHitTestInfo[] getImages() {
        return new DkeHitTestInfo[0];
    }
}
