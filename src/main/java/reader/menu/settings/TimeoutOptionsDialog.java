/*
 * Shows a bottom sheet that lists screen timeout options in a vertical RecyclerView backed by
 * RsDialogScreenTimeoutAdapter, which also receives the selection listener. The dialog registers
 * itself as the adapter's item click listener, so a tap on any row selects that position in the
 * adapter and closes the sheet.
 */
package reader.menu.settings;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.reader.ui.reading.settings.RsDialogScreenTimeoutAdapter;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.core.view.BackDismissView;
import app.core.scope.PageTrackNode;

public final class TimeoutOptionsDialog extends BackDismissView implements OnItemClickListener {

    public final View rootView;
    public final ReadingMenuThemeHelper themeHelper;

    public final RecyclerView recyclerView;

    public final RsDialogScreenTimeoutAdapter adapter;

    public TimeoutOptionsDialog(FeatureContextWrapper context, PageTrackNode pageTrackNode, AnimSelectListener cb) {
        super(context);
        themeHelper = new ReadingMenuThemeHelper(context);
        setEnterAnimation(R.anim.dkcommon__push_down_in);
        setExitAnimation(R.anim.dkcommon__push_down_out);
        setSwipeAllowed(true);
        setBackCloseAllowed(true);
        setGravity(Gravity.BOTTOM);
        // The layout is inflated from the dialog context and comes from getLayoutId, so the ids
        // looked up below must exist in that layout.
        rootView = LayoutInflater.from(getDialogContext()).inflate(getLayoutId(), null);
        setContentView(rootView);
        getContentView().setBackgroundResource(R.drawable.reading__reading_settings_dialog_bg);

        recyclerView = findViewById(R.id.reading__rs_sub_list_options);
        // The listener passed to the constructor goes to the adapter rather than being kept here.
        adapter = new RsDialogScreenTimeoutAdapter(context, R.layout.reading__sub_setting_options_itemview, cb);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Header theming and the back action are applied only when the layout contains these
        // views; otherwise they are skipped.
        TextView titleView = (ThemeTextView) findViewById(R.id.reading__reading_options_view_font_title);
        if (titleView != null) {
            titleView.setTextColor(getThemeHelper().getThemedColor(R.color.dkcommon__reading_primary_color));
        }
        ImageView backButton = findViewById(R.id.reading__reading_options_view_font_back);
        if (backButton != null) {
            backButton.setImageResource(getThemeHelper().getThemedResId(R.drawable.reading__back));
            backButton.setOnClickListener(v -> dismiss());
        }
    }

    public int getLayoutId() {
        return R.layout.reading__sub_setting_options_list_layout;
    }

    public ReadingMenuThemeHelper getThemeHelper() {
        return themeHelper;
    }

    /**
     * The adapter parameter shadows the field, hence this.adapter; the selection is handed to the
     * adapter before the sheet is dismissed.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        this.adapter.selectItem(position);
        dismiss();
    }
}
