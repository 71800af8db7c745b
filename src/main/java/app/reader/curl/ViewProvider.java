/*
 * Page anchors implementing this supply a View that CustomViewPage displays.
 */
package app.reader.curl;

import android.view.View;

public interface ViewProvider {
    View getView();
}
