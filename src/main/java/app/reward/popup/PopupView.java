/*
 * View side of the reward popup: creates and recycles its views and follows orientation, chapter,
 * background and clear calls.
 */
package app.reward.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface PopupView {
    void reset(boolean oldLandscape, boolean newLandscape);

    void onChapterShown(Context context, int chapterIndex);

    void setBackground(Drawable drawable, boolean nightMode);

    void clear();

    void recycle(View view);

    View createView(Context context, long id);
}
