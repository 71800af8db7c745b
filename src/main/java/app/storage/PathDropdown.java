/*
 * Shows storage volumes in a popup list anchored under a view and reports the tapped volume
 * through a callback. The constructor builds a `PopupWindow` whose content is a `ListView` backed
 * by the inner adapter over the caller's list. Each row is inflated by `createItemView`, labelled
 * with `StorageHelper`'s display name, and tagged with its `StorageItem`, so `onClick` can pass
 * the item to the listener. `showing` is set by `show` and cleared by `dismiss` or by the dismiss
 * listener when the popup closes another way.
 */
package app.storage;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlerio.readerbase.R;

import java.util.ArrayList;

public class PathDropdown implements View.OnClickListener {
    public PopupWindow popup;
    public Context context;
    public OnPathSelectedListener listener;
    public boolean showing;
    public PathAdapter adapter;

    public interface OnPathSelectedListener {
        void onPathSelected(StorageItem item);
    }

    public PathDropdown(ArrayList<StorageItem> volumes, Context context, OnPathSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        popup = new PopupWindow(new ListView(context));
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setTouchable(true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        // Keeps `showing` accurate when the popup closes by an outside touch rather than through
        // `dismiss()`.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showing = false;
            }
        });

        ListView listView = (ListView) popup.getContentView();
        adapter = new PathAdapter(volumes);
        listView.setAdapter(adapter);
    }

    public void show(View view) {
        if (popup != null) {
            popup.showAsDropDown(view);
            showing = true;
        }
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            showing = false;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * The adapter holds the same list object the caller passed in, so changes the caller makes to
     * that list appear after this call.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class PathAdapter extends BaseAdapter {
        public final ArrayList<StorageItem> items;

        public PathAdapter(ArrayList<StorageItem> items) {
            this.items = items;
        }

        @Override
        public StorageItem getItem(int position) {
            // A position past the end gives null, which renders an empty row. A negative position
            // is not checked and would throw from `items.get`.
            if (position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StorageItem volume = getItem(position);
            return createItemView(context, volume, parent);
        }
    }

    public final View createItemView(Context context, StorageItem storage, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bookshelf__path_dropdown_item, parent, false);
        TextView nameView = (TextView) view.findViewById(R.id.path_name);
        if (storage != null) {
            String name = StorageHelper.getInstance().getVolumeDisplayName(context, storage);
            nameView.setText(name);
        } else {
            nameView.setText("");
        }
        // Every row shares this dropdown as its click listener. The tag carries the row's item to
        // `onClick`.
        view.setOnClickListener(this);
        view.setTag(storage);
        return view;
    }

    @Override
    public void onClick(View v) {
        // For an empty row the tag is null, and null is passed to the listener unchanged.
        StorageItem descriptor = (StorageItem) v.getTag();
        listener.onPathSelected(descriptor);
    }
}
