/*
 * Holds static package-wide settings: a flag that starts false and a replaceable factory for store
 * page controllers.
 */
package com.evlerio.reader;

import app.context.weak.FeatureHost;
import com.evlerio.reader.ui.general.web.StorePageController;

public final class DkPackageConfig {
    public static boolean configEnabled = false;
    /**
     * By default this builds a new StorePageController for each host; assign another factory to
     * change that.
     */
    public static StoreWebControllerFactory storeWebControllerFactory = host -> new StorePageController(host);

    public interface StoreWebControllerFactory {
        StorePageController buildStorePageController(FeatureHost host);
    }
}
