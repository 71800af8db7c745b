/*
 * Contract for a destination that opens from a Uri on a host and reports its page name.
 */
package reader.pagepush;

import android.net.Uri;

import app.context.weak.FeatureContextWrapper;

public interface PageTarget {


    void open(final FeatureContextWrapper host, final Uri uri, boolean isSmoothPush
            , Runnable onOpen);


    String getPageName();


}
