/*
 * A view holder that registers itself as the click and long-click handler on its item view when
 * built. It forwards each event, with whatever was last given to setData, to optional listeners.
 * data stays null until setData is called, so a listener may receive null.
 */
package app.view.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ClickableViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {
    public OnItemClickListener2 clickListener = null;
    public OnItemLongClickListener longClickListener = null;
    public Context context;
    public T data = null;

    public ClickableViewHolder(View view) {
        super(view);
        context = view.getContext();
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The field is read once, so the check and the call use the same listener.
        OnItemClickListener2 listener = clickListener;
        if (listener != null) {
            listener.onItemClick(view, data);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns false when no listener is set, leaving the long click unconsumed.
        return longClickListener != null &&
                longClickListener.onItemLongClick(view, data);
    }

    public void reset() {
        //do nothing
    }

    public interface OnItemLongClickListener {
        /**
         * @param data is data for this view or component
         * @return You should return true to consume this long click event
         */
        boolean onItemLongClick(View v, Object data);
    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, Object data);
    }
}
