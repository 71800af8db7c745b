// Stand-in for the native kernel's (dkkernel) EPUB library; written from its callers. The real
// library is native code that can't be had: this plain one keeps what it is given; its pages
// (DkeBook, DkePage) read the script setting.
package com.evlerio.kernel.epublib;

/** Library-wide EPUB settings: the data folder, the device, the fonts, the script conversion. */
public class DkEpubLib {
    private String libraryPath;
    private int[] deviceParams = new int[4];
    /** Pages are drawn in traditional Chinese script (DkePage.render). */
    static volatile boolean chsToCht = false;

    public void initialize(String libraryPath) {
        this.libraryPath = libraryPath;
    }

    public void setDeviceParams(int shortSide, int longSide, int colors, int densityDpi) {
        deviceParams = new int[]{shortSide, longSide, colors, densityDpi};
    }

    /** The stand-in has no kernel, so it names itself. */
    public String getKernelVersion() {
        return "stand-in";
    }

    /** The stand-in lays text out in the default typeface, so a registered font is not used. */
    public void registerFont(String name, String path, double scale) {
    }

    public void setChsToCht(boolean chsToCht) {
        DkEpubLib.chsToCht = chsToCht;
    }
}
