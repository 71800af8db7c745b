package app.base.reader.ui;

import app.context.weak.Navigator;
import app.ui.widget.ResultCallback;

/**
 * The main home as its panels see it: it navigates to links and takes a search request
 * (keyword, hint, source page) as a ResultCallback.
 */
public interface SurfingPanelHost extends Navigator, ResultCallback {
}
