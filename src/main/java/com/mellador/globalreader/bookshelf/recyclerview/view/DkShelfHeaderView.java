/*
 * Shelf header frame that finds its background child by id the first time its height is asked for,
 * and caches that view.
 */
package com.mellador.globalreader.bookshelf.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.mellador.bookshelf.R;

public class DkShelfHeaderView extends FrameLayout {
    public View bgView = null;

    public DkShelfHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns null until getBgImageHeight has run once, because only that method looks the view
     * up.
     */
    public View getBgView() {
        return this.bgView;
    }

    public int getBgImageHeight() {
        if (this.bgView == null) {
            this.bgView = findViewById(R.id.shelf__header_bg);
        }
        // Gives 0 before layout; if no child has this id, bgView stays null and this call throws a
        // NullPointerException.
        return this.bgView.getHeight();
    }
}
