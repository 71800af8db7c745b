// Stand-in for the native kernel's (dkkernel) TXT library; written from its callers. The real
// library is native code that can't be had; this one keeps the settings that the pages read.
package com.evlerio.kernel.txtlib;

/** Library-wide TXT settings: the data folder, the fonts and the Chinese script conversion. */
public class DkTxtLib {
    static volatile boolean chsToCht = false;
    private String dataDir;

    public void initialize(String dataDir) {
        this.dataDir = dataDir;
    }

    /** The stand-in draws with the system typeface, so a registered font is not used. */
    public void registerFont(String name, String path, double scale) {
    }

    public void setChsToCht(boolean chsToCht) {
        DkTxtLib.chsToCht = chsToCht;
    }
}
