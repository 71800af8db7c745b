/*
 * Shows each WaitUnlockPage in the list as one full-size page of a RecyclerView, in list order.
 * Each position gets its own view type, so each holder is built for one page and wraps that page's
 * content view. Binding only makes the holder visible again.
 */
package store.waitunlock;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.context.weak.FeatureContextWrapper;

import java.util.ArrayList;

public final class SubControllerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final FeatureContextWrapper managedContext;

    public final ArrayList<WaitUnlockPage> subControllers;

    public SubControllerAdapter(FeatureContextWrapper managedContext,
                         ArrayList<WaitUnlockPage> subControllers) {
        super();
        this.managedContext = managedContext;
        this.subControllers = subControllers;
    }

    @Override
    public int getItemCount() {
        return subControllers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setVisibility(View.VISIBLE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        FrameLayout pageContainer = new FrameLayout(managedContext);
        // The container fills the parent in both directions and centres its content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        pageContainer.setLayoutParams(layoutParams);

        // viewType equals the position, so it indexes subControllers directly. A content view can
        // have only one parent, so it is detached from any previous holder before being added here.
        WaitUnlockPage subController = subControllers.get(viewType);
        View contentView = subController.getContentView();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        pageContainer.addView(contentView);
        // Tags the container with its page index, which equals its position.
        pageContainer.setTag(viewType);

        return new SubControllerViewHolder(pageContainer);
    }


    @Override
    public int getItemViewType(int position) {
        // Because every type is distinct, RecyclerView reuses a holder only for the same page and
        // never shows one page's view at another position.
        return position;
    }


    public static final class SubControllerViewHolder extends RecyclerView.ViewHolder {
        public SubControllerViewHolder(View v) {
            super(v);
        }
    }
}
