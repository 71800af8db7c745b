package com.evlerio.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A plain frame that stacks its children; Overlay's root view builds on it.
 */
public class BoxView extends FrameLayout {
    public BoxView(Context context) {
        super(context);
    }
}
