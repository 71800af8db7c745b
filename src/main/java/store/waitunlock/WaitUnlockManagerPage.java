/*
 * Builds the edit-mode toolbar page: a header with a cancel button and a footer with select and
 * delete buttons. Clicks call into WaitUnlockFeature, and refreshButtons rebuilds the labels from
 * the feature's selection state. On attach the page locks paging through WaitUnlockActions and
 * registers as a feature listener; detach undoes both, so selection callbacks reach it only while
 * attached.
 */
package store.waitunlock;

import com.evlerio.reader.domain.cloud.WaitToUnlockBook;

import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlerio.common.ui.HeaderView;
import com.evlerio.reader.theme.view.ThemeTextView;
import com.evlerio.store.R;

import app.context.weak.FeatureContextWrapper;
import app.core.scope.PageTrackNode;
import app.util3.ui.ManagedStub;
import reader.overlay.TouchFeedbackUtils;

import java.util.List;

/**
 * Toolbar page for managing the wait-to-unlock list. It listens to the feature so the button
 * labels follow every selection change.
 */
public final class WaitUnlockManagerPage extends ManagedStub implements WaitUnlockFeature.WaitUnlockListener<WaitUnlockFeature, WaitToUnlockBook> {
    /**
     * A child tracking node named "history_manager"; clicks are reported through it as "cancel",
     * "select" and "clear".
     */
    public final PageTrackNode trackNode;
    public final HeaderView header;
    public final LinearLayout footerButtons;
    public final TextView selectButton;
    public final ThemeTextView deleteButton;
    public final WaitUnlockFeature shelfFeature;
    public final WaitUnlockActions pagerFeature;

    public WaitUnlockManagerPage(FeatureContextWrapper managedContext, PageTrackNode pageTrackNode) {
        super(managedContext);
        this.trackNode = PageTrackNode.createChild(pageTrackNode, "history_manager", PageTrackNode.class);

        setContentView(R.layout.store__wait_unlock_item_list_manager_view);
        // The bottom padding follows the system window bottom inset.
        getContentView().setOnApplyWindowInsetsListener(WaitUnlockManagerPage::applyBottomInset);

        // shelfFeature holds the selection and edit mode; pagerFeature is used only to lock and
        // unlock paging.
        shelfFeature = managedContext.getFeature(WaitUnlockFeature.class);
        pagerFeature = managedContext.getFeature(WaitUnlockActions.class);

        header = findViewById(R.id.personal__read_item_list_manager_view__header);
        header.setCenterTitle(R.string.general__wait_to_unlock_manager_center_title);
        header.setHasBackButton(false);
        // The cancel button sits on the right of the header, and its click leaves edit mode.
        ThemeTextView cancel = header.addRightButton(getString(R.string.general__shared__cancel), getResources()
                .getDimensionPixelSize(R.dimen.dkcommon__10px));
        cancel.setThemeTextColor(R.color.dkcommon__ffffff);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dkcommon__44sp));
        cancel.setOnClickListener(this::onCancelClick);

        footerButtons = findViewById(R.id.personal__unlock_manager_view__footer_buttons);
        selectButton = findViewById(R.id.personal__unlock_manager_view__select);
        TouchFeedbackUtils.releaseTouch(selectButton);
        selectButton.setOnClickListener(this::onSelectClick);
        deleteButton = findViewById(R.id.personal__unlock_manager_view__delete);
        TouchFeedbackUtils.releaseTouch(deleteButton);
        deleteButton.setOnClickListener(this::onDeleteClick);

        // The labels are set once here, because listener callbacks start only after the page is
        // attached.
        refreshButtons();
    }

    /**
     * Only the bottom padding changes: a 48-pixel bottom inset gives 48 pixels of bottom padding
     * while left, top and right stay as they were. The insets are returned as received.
     */
    public static WindowInsets applyBottomInset(View v, WindowInsets insets) {
        v.setPadding(
                v.getPaddingLeft(),
                v.getPaddingTop(),
                v.getPaddingRight(),
                insets.getSystemWindowInsetBottom()
        );
        return insets;
    }

    private void onCancelClick(View self) {
        trackNode.click("cancel");
        shelfFeature.exitEditMode();
    }

    private void onSelectClick(View self) {
        trackNode.click("select");
        // Any selection short of all, including none, selects all: with 2 of 5 books selected, a
        // click selects all 5.
        if (shelfFeature.isAllSelected()) {
            shelfFeature.deselectAll();
        } else {
            shelfFeature.selectAll();
        }
        // Redraws after the feature call so the select label matches the new selection.
        refreshButtons();
    }

    private void onDeleteClick(View self) {
        trackNode.click("clear");
        // Unlike the select click, this does not call refreshButtons itself.
        shelfFeature.deleteSelected();
    }

    /**
     * The select label reads "unselect all" while every book is selected and "select all"
     * otherwise. Delete is enabled only when at least one item is selected, and its label carries
     * the count: 3 selected items fill the count format with 3. With none selected it shows the
     * plain label.
     */
    public final void refreshButtons() {
        // The header title colour is reset on every refresh.
        header.setTitleTextColor(getResources().getColor(R.color.dkcommon__ffffff));

        if (shelfFeature.isAllSelected()) {
            selectButton.setText(R.string.general__shared__unselect_all);
        } else {
            selectButton.setText(R.string.general__shared__select_all);
        }
        // With 3 selected, delete is enabled in the theme colour and reads the count format filled
        // with 3; with 0, it is disabled with the plain label.
        if (shelfFeature.getSelectedCount() > 0) {
            deleteButton.setEnabled(true);
            deleteButton.setTextColor(getResources().getColor(R.color.dkcommon__theme_color));
            deleteButton.setText(getResources().getString(R.string.personal__read_history__delete_count, shelfFeature.getSelectedCount()));
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setTextColor(getResources().getColor(R.color.dkcommon__ffffff));
            deleteButton.setText(getString(R.string.personal__read_history__delete));
        }
    }

    /**
     * Both selection callbacks ignore the items list and redraw from the feature's current state.
     */
    @Override
    public void onBooksSelected(List<? extends WaitToUnlockBook> items) {
        refreshButtons();
    }

    @Override
    public void onAttachToStub() {
        super.onAttachToStub();
        // The superclass hook runs first, then paging is locked and the listener added; detach
        // releases them in the same order.
        pagerFeature.lockPaging();
        shelfFeature.addListener(this);
    }

    @Override
    public void onDetachFromStub() {
        super.onDetachFromStub();
        pagerFeature.unlockPaging();
        shelfFeature.removeListener(this);
    }

    @Override
    public void onBooksDeselected(List<? extends WaitToUnlockBook> items) {
        refreshButtons();
    }

    /**
     * Edit-mode changes need no action on this page.
     */
    @Override
    public void onEditModeChanged(WaitUnlockFeature shelfFeature, boolean editMode) {
    }
}
