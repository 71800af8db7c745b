/*
 * Holds a module's right-side button type and text; this toString is embedded in Module's
 * comparison text.
 */
package com.evlerio.reader.ui.store.data.cms;

public class RightButton extends FeedItem {
    public String type;
    public String text;      //文字

    @Override
    public String toString() {
        return "RightButton{" +
                "type = '" + type + '\'' +
                ",text = '" + text + '\'' +
                "}";
    }
}
