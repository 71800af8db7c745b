// Stand-in for the native kernel's (dkkernel) EPUB type; written from its callers. The real kernel
// is native code that can't be had; this plain one lays out no EPUB content.
package com.evlerio.kernel.epublib;
import com.evlerio.kernel.DkBox;

/** An element on a page that can be hit: image, media, footnote. */
public class DkeHitTestInfo {
    public int mObjType;
    public DkBox mBoundingBox = new DkBox();
    public DkBox mClipBox = new DkBox();
    public Matrix mPageMatrix = new Matrix();
    public String mSrcImagePath = "";
    public int mSrcImageWidth;
    public int mSrcImageHeight;
    public String mMainTitle = "";
    public String mSubTitle = "";
    public String mAltText = "";
    public DkeFlexPage mAltPage;
    public MediaInfo mMediaInfo = new MediaInfo();

    public static class Matrix {
        public double mM11 = 1;
        public double mM12;
        public double mM21;
        public double mM22 = 1;
    }

    public static class MediaInfo {
        public String mTitle = "";
        public MediaSource[] mMediaSources = new MediaSource[0];
        public PosterData[] mPosterData = new PosterData[0];
    }

    public static class MediaSource {
        /** 1 video/ogg, 2 video/mp4, 3 video/webm, 4 audio/ogg, 5 audio/mpeg. */
        public int mMimeType;
        public String mUrl = "";
        public com.evlerio.kernel.DkStream mStream;
    }

    public static class PosterData {
        public byte[] mData = new byte[0];
    }
}
