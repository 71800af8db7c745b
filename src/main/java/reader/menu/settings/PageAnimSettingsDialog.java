/*
 * A bottom-anchored dialog listing page-turn animation options. The constructor inflates a list
 * layout and themes its background, title and back icon. It then wires a vertical RecyclerView to
 * RsDialogPageAnimAdapter, which is given the tracking node and the listener. Tapping an option
 * passes its position to the adapter's selectItem and dismisses the dialog. The back button
 * dismisses it too, and back and swipe are also allowed to close it.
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
import com.evlerio.reader.ui.reading.ReadingMenuThemeHelper;
import com.evlerio.reader.ui.reading.settings.RsDialogPageAnimAdapter;
import com.evlerio.readerbase.R;

import app.context.weak.FeatureContextWrapper;
import app.core.view.BackDismissView;
import app.core.scope.PageTrackNode;

import kotlin.jvm.internal.Intrinsics;

public final class PageAnimSettingsDialog extends BackDismissView implements OnItemClickListener {
    public final ReadingMenuThemeHelper themeHelper;
    public final RsDialogPageAnimAdapter optionAdapter;
    public final RecyclerView optionList;
    public final View contentView;

    public PageAnimSettingsDialog(FeatureContextWrapper context, PageTrackNode pageTrackNode, AnimSelectListener cb) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pageTrackNode, "pageTrackNode");
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.themeHelper = new ReadingMenuThemeHelper(context);
        setEnterAnimation(R.anim.dkcommon__push_down_in);
        setExitAnimation(R.anim.dkcommon__push_down_out);
        setSwipeAllowed(true);
        setBackCloseAllowed(true);
        setGravity(Gravity.BOTTOM);
        // Inflated with a null parent and attached only through setContentView; the findViewById
        // calls that follow depend on the content having been set.
        View content = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        Intrinsics.checkNotNullExpressionValue(content, "from(getContext())\n     \u2026late(getLayoutId(), null)");
        this.contentView = content;
        setContentView(contentView);
        getContentView().setBackgroundResource(themeHelper.getThemedResId(R.drawable.reading__reading_settings_dialog_bg));
        View listView = findViewById(R.id.reading__rs_sub_list_options);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(R.id.reading__rs_sub_list_options)");
        optionList = (RecyclerView) listView;
        optionAdapter = new RsDialogPageAnimAdapter(context,
                R.layout.reading__sub_setting_options_itemview, pageTrackNode, cb);
        optionAdapter.setOnItemClickListener(this);
        optionList.setAdapter(optionAdapter);
        optionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // The title and back views are optional: if the layout lacks either id, that part is
        // skipped.
        TextView textView = findViewById(R.id.reading__reading_options_view_font_title);
        if (textView != null) {
            textView.setText(R.string.reading__settings_pref_next_page_anim);
            textView.setTextColor(getThemeHelper().getThemedColor(R.color.dkcommon__reading_primary_color));
        }
        ImageView backButton = findViewById(R.id.reading__reading_options_view_font_back);
        if (backButton != null) {
            backButton.setImageResource(getThemeHelper().getThemedResId(R.drawable.reading__back));
            backButton.setOnClickListener(view -> onBackClick(PageAnimSettingsDialog.this, view));
        }
    }

    public final int getLayoutId() {
        return R.layout.reading__sub_setting_options_list_layout;
    }

    public final ReadingMenuThemeHelper getThemeHelper() {
        return themeHelper;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The dialog never calls the listener itself; it was given to the adapter in the
        // constructor, and the selection is handed over before dismissing.
        optionAdapter.selectItem(position);
        dismiss();
    }

    /**
     * Used by the back button's lambda; it only dismisses.
     */
    public static final void onBackClick(PageAnimSettingsDialog dialog, View view) {
        dialog.dismiss();
    }
}
