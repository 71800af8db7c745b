/*
 * Contract for reducing a link to its root link and testing links against a root.
 */
package com.evlerio.shop.mibrowser.utils;

import java.io.Serializable;

public interface RootLinkRule extends Serializable {
    String getRootLink(String link);

    boolean match(String rootLink, String link);

    boolean valid();
}
