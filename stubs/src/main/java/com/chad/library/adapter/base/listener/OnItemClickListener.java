// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH 3.x): listener.OnItemClickListener, told the
// position of a clicked item.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
