/*
 * Shows a file path as a horizontal row of tappable breadcrumb labels. setPath splits the path
 * into pairs of segment text and cumulative path, then builds one label per pair with the
 * cumulative path as its tag, so a tap hands that prefix to the registered PathListener.
 * showStorageRoot reads the state setPath leaves behind and can replace the row with a single
 * label for the storage root, so it must follow setPath.
 */
package app.bookshelf.fileexplorer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.core.view.ViewUtils;

import com.evlerio.core.ui.LinearScrollView;
import com.evlerio.reader.ui.general.DkLabelView;
import com.evlerio.readerbase.R;

import java.util.ArrayList;

public class FilePathGalleryView extends LinearScrollView {
    /**
     * Last path given to setPath; splitPath and showStorageRoot read it.
     */
    public String mPath;
    /**
     * Pairs of label text and the full path up to and including that segment, in path order.
     */
    public ArrayList<Pair<String, String>> mPathSegments;
    public PathListener mPathListener;
    
    public FilePathGalleryView(Context context) {
        super(context);
        
        setHorizontalThumbDrawable(null);
        setOrientation(LinearLayout.HORIZONTAL);
        
        mPathSegments = new ArrayList<Pair<String,String>>();
    }
    
    /**
     * Each label's tag holds its cumulative path; taps are dropped while no listener is set.
     */
    public final void setSegmentClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( mPathListener != null) {
                    mPathListener.onPathSelected((String)view.getTag());
                }
            }
        });
    }
    
    /**
     * Splits mPath at each slash: /storage/emulated/0 yields (/, /), (storage, /storage),
     * (emulated, /storage/emulated) and (0, /storage/emulated/0). An empty or null path leaves the
     * previous segments in place.
     */
    public final void splitPath() {
        if( !TextUtils.isEmpty(mPath)) {
            mPathSegments.clear();
            
            int searchStartIndex = 0;
            int slashIndex = -1;
            while(true) {
                slashIndex = mPath.indexOf("/", searchStartIndex);
                if( slashIndex < 0) {
                    break;
                }
                else {
                    // A slash right where the search starts, such as the leading one or the second
                    // of a double slash, adds a root entry (/, /).
                    if( searchStartIndex != slashIndex) {
                        String segment = mPath.substring(searchStartIndex, slashIndex);
                        String path = mPath.substring(0, slashIndex);
                        
                        mPathSegments.add(new Pair(segment, path));
                    } else {
                        mPathSegments.add(new Pair("/", "/"));
                    }
                }
                searchStartIndex = slashIndex + 1;
            }
            
            // Text after the last slash becomes the final segment; a trailing slash adds nothing
            // more.
            if( searchStartIndex < mPath.length()) {
                mPathSegments.add(new Pair(mPath.substring(searchStartIndex), mPath));
            }
        }
    }
    
    /**
     * Discards all labels and creates one new label per segment on each call.
     */
    public final void rebuildViews() {
        removeAllViews();
        
        int padding = ViewUtils.dpToPx(getContext(), 12.0f);
        DkLabelView view = null;
        int color = getResources().getColor(R.color.dkcommon__333333);
        for(int i = 0; i < mPathSegments.size(); i++) {
            Pair<String, String> p = mPathSegments.get(i);
            view = new DkLabelView(getContext());
            view.setText(p.first);
            view.setTag(p.second);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dkcommon__46_5sp));
            view.setPadding(padding, padding, 0, padding);
            setSegmentClickListener(view);
            
            // If it is not last item, add a trailing separator drawable.
            if( i != (mPathSegments.size() - 1) ) {
                view.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, 
                        getResources().getDrawable(R.drawable.bookshelf__path_gallery_item_bg),
                        null);
                view.setCompoundDrawablePadding(padding);
            }
            
            addView(view, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        
        // Waits until the new labels are measured, then scrolls to the far end so the deepest
        // segment stays visible.
        ViewUtils.postRunOnPreDraw(this, new Runnable() {
            @Override
            public void run() {
                scrollSmoothly(getContentWidth() - getWidth(), 0, 0, null, null);
            }
        });
    }
    
    public void setPath(String path) {
        mPath = path;
        splitPath();
        rebuildViews();
        
    }

    /**
     * Acts only when the path is /storage, compared ignoring case, and then replaces all labels
     * with one label showing the given name.
     */
    public void showStorageRoot(String internalStorageName) {
        Log.d("FilePathGalleryView", "mPath : " + mPath);
        Log.d("FilePathGalleryView", "mPathSegments size: " + mPathSegments);
        if ("/storage".equalsIgnoreCase(mPath) && mPathSegments.size() <= 2) {
            removeAllViews();

            int padding = ViewUtils.dpToPx(getContext(), 12.0f);
            // Index 1 is the storage segment, since index 0 is the root entry from the leading
            // slash; after setPath("/storage") its path is /storage.
            Pair<String, String> p = mPathSegments.get(1);
            DkLabelView view = new DkLabelView(getContext());
            view.setText(internalStorageName);
            view.setTag(p.second);
            int color = getResources().getColor(R.color.dkcommon__333333);
            view.setTextColor(color);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dkcommon__46_5sp));
            view.setPadding(padding, padding, 0, padding);
            setSegmentClickListener(view);
            addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setPathGalleryListener(PathListener listener) {
        mPathListener = listener;
    }
    
    public interface PathListener {
        public void onPathSelected(String path);
    }
}
