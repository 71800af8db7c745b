/*
 * Defines a scrolling view that reports its visible bounds. It also holds the enums and listener
 * interfaces used to signal changes in scroll state, boundary and viewport.
 */
package com.evlerio.core.ui;

import android.graphics.Rect;

public interface Scrollable {
    public static enum OverScrollMode {
        STRETCH, ALWAYS, AUTO, NEVER
    }

    public static enum ScrollState {
        IDLE, SEEK, DRAG, FLING, SMOOTH;

        /**
         * Maps 0 to IDLE, 1 to DRAG and 2 to SMOOTH. Any other value falls back to IDLE, so SEEK
         * and FLING never come from here.
         */
        public static ScrollState wrapOf(int status) {
            switch (status) {
                case 0:
                    return ScrollState.IDLE;
                case 1:
                    return ScrollState.DRAG;
                case 2:
                    return ScrollState.SMOOTH;
            }

            return ScrollState.IDLE;
        }
    }

    public static interface ScrollStateListener {
        public void onScrollStateChanged(Scrollable view, ScrollState oldState, ScrollState newState);

        public void onScrollBoundaryChanged(Scrollable view, boolean atBoundary);
    }

    /**
     * Declares no methods of its own beyond those of ScrollStateListener.
     */
    public static interface FullScrollStateListener extends ScrollStateListener {
    }

    public static interface ViewportListener {
        public void onViewportChanged(Scrollable view, Rect oldValue, Rect newValue);
    }

    public Rect getViewportBounds();
}
