/*
 * Configures the shared base list as a single-column list with the scroll thumb shown and the
 * over-scroll limit taken from DkUiUtils.
 */
package com.evlerio.reader.ui.general;

import android.content.Context;
import android.util.AttributeSet;

import app.core.base.util.DkUiUtils;
import app.common.widget.scroll.list.DkBaseListView;

public class DkListView extends DkBaseListView {

    public DkListView(Context context) {
        // Delegates with null attributes, so code-created lists get the same setup.
        this(context, null);
    }

    public DkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(1);
        setThumbEnabled(true);
        setMaxOverScrollHeight(DkUiUtils.getMaxOverScrollHeight(getContext()));
    }

}
