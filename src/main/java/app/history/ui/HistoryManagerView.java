/*
 * Header-and-footer panel for editing the reading history. The constructor inflates the layout,
 * obtains the ReadHistoryEditor feature, wires the cancel, select and delete buttons, and draws
 * the initial button state. While the panel is attached it listens to the editor, so added or
 * removed items refresh the buttons. Detaching unregisters the listener and deselects every
 * selected item. The managing flag follows the footer animations: the first activation slides the
 * footer in, and a back press while managing slides it out and then detaches the panel.
 */
package app.history.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.common.ui.HeaderView;
import com.evlerio.read.history.HistoryItem;
import com.evlerio.read.history.R;
import com.evlerio.reader.theme.view.ThemeTextView;

import app.context.weak.FeatureHost;
import app.core.scope.PageTrackNode;
import app.core.view.ViewUtils;
import app.util3.ui.ManagedStub;
import reader.overlay.TouchFeedbackUtils;

import java.util.List;

public class HistoryManagerView extends ManagedStub implements ReadHistoryEditor.EditListener<ReadHistoryEditor, HistoryItem> {
    public final PageTrackNode historyScope;
    public final ThemeTextView deleteButton;
    public final HeaderView header;
    public final TextView selectButton;
    public final ReadHistoryEditor historyManager;
    public final LinearLayout footerButtons;
    /**
     * Becomes true only when the slide-in animation finishes, and false only when the slide-out
     * finishes.
     */
    public boolean managing = false;

    public HistoryManagerView(FeatureHost host, PageTrackNode parentScope) {
        super(host);
        // Click events from the cancel, select and delete buttons are recorded under this child
        // scope as "cancel", "select" and "clear".
        this.historyScope = PageTrackNode.createChild(parentScope, "history_manager", PageTrackNode.class);
        setContentView(R.layout.personal__read_history_manager_view);

        // On API 20 and up, the content view's bottom padding follows the system window inset, so
        // the footer stays above the navigation bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            getContentView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // The other paddings are kept; the insets are returned unconsumed so other
                    // views still receive them.
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getSystemWindowInsetBottom());
                    return insets;
                }
            });
        }

        // The editor must be available here, because updateButtons at the end of the constructor
        // already queries it.
        historyManager = getContext().getFeature(ReadHistoryEditor.class);

        header = (HeaderView) findViewById(R.id.personal__read_history_manager_view__header);
        header.setCenterTitle(R.string.personal__read_history__history);
        header.setHasBackButton(false);
        ThemeTextView cancel = header.addTextButton(getString(R.string.general__shared__cancel),
                getResources().getDimensionPixelSize(R.dimen.dkcommon__10px));
        cancel.setThemeTextColor(R.color.dkcommon__history_header_title_color);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dkcommon__44sp));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyScope.click("cancel");
                historyManager.exitEditMode();
            }
        });

        footerButtons = (LinearLayout) findViewById(R.id.personal__read_history_manager_view__footer_buttons);

        selectButton = (TextView) findViewById(R.id.personal__read_history_manager_view__select);
        TouchFeedbackUtils.releaseTouch(selectButton);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyScope.click("select");
                // Toggles the selection: selects everything unless everything is already selected.
                if (historyManager.isAllSelected()) {
                    historyManager.deselectAll();
                } else {
                    historyManager.selectAll();
                }
                // Refreshes at once so the select label and the delete count match the new
                // selection.
                updateButtons();
            }
        });

        deleteButton = (ThemeTextView) findViewById(R.id.personal__read_history_manager_view__delete);
        TouchFeedbackUtils.releaseTouch(deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyScope.click("clear");
                // The button text is refreshed through onItemsRemoved when the editor reports the
                // removed items.
                historyManager.deleteSelected();
            }
        });

        updateButtons();
    }

    public final void exitManageMode() {
        // The flag is cleared and the panel detached only after the footer has left the screen.
        ViewUtils.slideOutToBottom(footerButtons, new Runnable() {
            @Override
            public void run() {
                managing = false;
                HistoryManagerView.this.requestDetach();
            }
        });
    }

    /**
     * Reflects the editor's selection. For example, with 3 items selected, delete is enabled in
     * the theme color and labeled with the count 3. With none selected, it is disabled and shows
     * the plain delete text.
     */
    public final void updateButtons() {
        header.setTitleTextColor(getResources().getColor(R.color.dkcommon__history_header_title_color));
        if (historyManager.isAllSelected()) {
            selectButton.setText(R.string.general__shared__unselect_all);
        } else {
            selectButton.setText(R.string.general__shared__select_all);
        }
        if (historyManager.getSelectedCount() > 0) {
            deleteButton.setEnabled(true);
            deleteButton.setTextColor(getResources().getColor(R.color.dkcommon__theme_color));
            deleteButton.setText(getResources().getString(
                    R.string.personal__read_history__delete_count, historyManager.getSelectedCount()));
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setTextColor(getResources().getColor(R.color.dkcommon__ffffff));
            deleteButton.setText(getString(R.string.personal__read_history__delete));
        }
    }

    public final void enterManageMode() {
        // Ignores repeat calls once the footer is already in; a call made during the slide-in
        // still starts another animation.
        if (managing) {
            return;
        }
        ViewUtils.slideInFromBottom(footerButtons, new Runnable() {
            @Override
            public void run() {
                managing = true;
            }
        });
    }

    @Override
    public void onEditModeChanged(ReadHistoryEditor editor, boolean editMode) {
    }

    @Override
    public void onItemsAdded(List<HistoryItem> items) {
        updateButtons();
    }

    @Override
    public void onActive(boolean first) {
        // Only the first activation slides the footer in; later activations leave it as it is.
        if (first) {
            enterManageMode();
        }
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        // Registration here is paired with removal in onDetachFromStub, so only an attached panel
        // receives editor updates.
        historyManager.addListener(this);
    }

    @Override
    public boolean onBack() {
        // Consumes the back press while managing; otherwise, including during the slide-in, the
        // default handling runs.
        if (managing) {
            exitManageMode();
            return true;
        }
        return super.onBack();
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        historyManager.removeListener(this);
        // Deselects a snapshot array of the current selection, so no item stays selected after the
        // panel goes away.
        historyManager.deselectItems(-1, historyManager.getSelectedItems().toArray(new HistoryItem[0]));
    }

    @Override
    public void onItemsRemoved(List<HistoryItem> items) {
        updateButtons();
    }

}
