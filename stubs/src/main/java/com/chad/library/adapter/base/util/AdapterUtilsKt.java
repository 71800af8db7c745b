// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 3.x): util.AdapterUtilsKt, the Kotlin
// extension ViewGroup.getItemView as Java sees it.
package com.chad.library.adapter.base.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class AdapterUtilsKt {
    private AdapterUtilsKt() {
    }

    /** Inflates the layout for an item of the parent list, not yet attached to it. */
    public static View getItemView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
}
