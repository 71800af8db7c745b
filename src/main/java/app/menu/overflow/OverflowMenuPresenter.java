/*
 * Shows a menu as action buttons plus an overflow button inside an ActionMenuView, and opens the
 * remaining items in an overflow container. initForMenu loads the limits from MenuConfig unless a
 * setter fixed them; flagActionItems decides which items become buttons, and updateMenuView adds
 * or removes the overflow button. A click on that button reports a synthetic "more" item and then
 * toggles: showOverflowMenu posts an OpenOverflowRunnable, which shows an OverflowPopupController
 * and records it as activePopup, while dismissOverflowMenu cancels a pending open or hides the
 * active one. The controller is a new OverflowPopup per show when PlatformUtils.useOverflowPopup()
 * is true, otherwise one cached PhoneOverflowMenu that works through PhoneActionMenuView. Submenus
 * open in a SubMenuPopup, and the shared MenuCallback records the opened item id and closes the
 * root menu when a submenu closes.
 */
package app.menu.overflow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;

import lib.compat.base.view.MenuConfig;
import lib.compat.base.view.menu.BaseMenuPresenter;
import lib.compat.base.view.menu.MenuBuilder;
import lib.compat.base.view.menu.MenuItemImpl;
import lib.compat.base.view.menu.MenuPopupBase;
import lib.compat.base.view.menu.MenuPresenter;
import lib.compat.base.view.menu.MenuView;
import lib.compat.base.view.menu.OverflowMenuPopup;
import lib.compat.base.view.menu.SubMenuBuilder;
import lib.compat.base.view.menu.SubMenuPopupBase;
import lib.core.util.PlatformUtils;

import miuix.appcompat.R;
import miuix.appcompat.internal.app.widget.ActionBarOverlayLayout;
import miuix.appcompat.internal.view.menu.action.ActionMenuItemView;
import miuix.appcompat.internal.view.menu.action.PhoneActionMenuView;

public class OverflowMenuPresenter extends BaseMenuPresenter {
   public final OverflowMenuPresenter.MenuCallback popupCallback;
   /**
    * Each *Set flag records that a caller fixed the paired value, so initForMenu and
    * updateMaxActionButtons keep it instead of loading the configured default.
    */
   public boolean maxActionButtonsSet;
   public int maxActionButtons;
   public boolean maxActionWidthSet;
   public int maxActionWidth;
   public boolean reserveOverflowSet;
   public boolean reserveOverflow;
   /**
    * Overflow button, created lazily. It is set to null when initForMenu finds overflow not
    * reserved. Its selected state tracks whether the overflow is open or opening.
    */
   public View overflowView;
   public int overflowButtonStyle;
   /**
    * Non-null only from the moment showOverflowMenu posts the open until the runnable runs or
    * dismissOverflowMenu removes it; showOverflowMenu refuses to open while it is set.
    */
   public OverflowMenuPresenter.OpenOverflowRunnable openRunnable;
   public MenuItemImpl moreMenuItem;
   /**
    * Id of the item whose submenu MenuCallback last opened; reset to 0 when the submenu popup is
    * dismissed.
    */
   public int openedItemId;
   public OverflowMenuPresenter.SubMenuPopup submenuPopup;
   public ActionBarOverlayLayout overlayLayout;
   /**
    * Set only after a successful tryShow and cleared in OverflowPopup.onDismiss;
    * dismissOverflowMenu itself leaves it in place.
    */
   public OverflowMenuPresenter.OverflowPopupController activePopup;
   /**
    * Cached controller for the non-popup path, built once on first use.
    */
   public OverflowMenuPresenter.OverflowPopupController overflowMenuHelper;
   public int popupWidth;
   public int popupHeight;

   public OverflowMenuPresenter(Context context, ActionBarOverlayLayout overlayLayout, int menuLayoutRes, int itemLayoutRes, int popupWidth, int popupHeight) {
      super(context, menuLayoutRes, itemLayoutRes);
      // OverflowButton reads this attribute in its constructor, so setOverflowStyle only affects
      // buttons created after it is called.
      this.overflowButtonStyle = android.R.attr.actionOverflowButtonStyle;
      new SparseBooleanArray();
      this.popupCallback = new OverflowMenuPresenter.MenuCallback();
      this.popupWidth = popupWidth;
      this.popupHeight = popupHeight;
      this.overlayLayout = overlayLayout;
   }

   public View createOverflowButton(Context context) {
      return new OverflowMenuPresenter.OverflowButton(context);
   }

   public boolean hideOverflowMenu(boolean animate) {
      return this.dismissOverflowMenu(animate);
   }

   /**
    * Scans the direct children of menuView for the item view bound to item, compared by reference.
    * Returns null when menuView is null or no child matches, as for an item that has no button of
    * its own.
    */
   public final View findOverflowItemView(MenuItem item) {
      ViewGroup parent = (ViewGroup)this.menuView;
      if (parent == null) {
         return null;
      } else {
         int childCount = parent.getChildCount();

         for(int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            if (child instanceof MenuView.ItemView && ((MenuView.ItemView)child).getItemData() == item) {
               return child;
            }
         }

         return null;
      }
   }

   /**
    * On the popup path a new OverflowPopup anchored on overflowView is built on every call, so
    * each show gets its own popup; on the other path the same PhoneOverflowMenu is returned each
    * time.
    */
   public final OverflowMenuPresenter.OverflowPopupController getOverflowMenuHelper() {
      if (PlatformUtils.useOverflowPopup()) {
         return new OverflowMenuPresenter.OverflowPopup(this.context, this.menu, this.overflowView, true);
      } else {
         if (this.overflowMenuHelper == null) {
            this.overflowMenuHelper = new OverflowMenuPresenter.PhoneOverflowMenu();
         }

         return this.overflowMenuHelper;
      }
   }

   /**
    * Built once with id R.id.more and the localized label; performClick passes it to
    * invokeMenuItem to report overflow clicks.
    */
   public final MenuItemImpl getMoreMenuItem() {
      if (this.moreMenuItem == null) {
         this.moreMenuItem = createMenuItem(this.menu, Menu.NONE, R.id.more, Menu.NONE, Menu.NONE, this.context.getString(R.string.more), Menu.NONE);
      }

      return this.moreMenuItem;
   }

   /**
    * Three cases. A pending open is cancelled and true is returned, even though nothing was
    * showing yet. Otherwise an active popup is asked to update and the result is whether it was
    * showing. With neither, false is returned.
    */
   public boolean dismissOverflowMenu(boolean animate) {
      if (this.openRunnable != null && this.menuView != null) {
         this.overflowView.setSelected(false);
         ((View)this.menuView).removeCallbacks(this.openRunnable);
         this.openRunnable = null;
         return true;
      } else if (this.activePopup != null) {
         boolean wasShowing = this.activePopup.isShowing();
         if (wasShowing) {
            this.overflowView.setSelected(false);
         }

         this.activePopup.updateVisibility(animate);
         return wasShowing;
      } else {
         return false;
      }
   }

   /**
    * submenuPopup is nulled by SubMenuPopup.onDismiss, not here, so this returns true until the
    * dismissal goes through.
    */
   public boolean dismissSubmenuPopup() {
      if (this.submenuPopup != null) {
         this.submenuPopup.dismiss();
         return true;
      } else {
         return false;
      }
   }

   public boolean isOverflowMenuShowing() {
      return this.activePopup != null && this.activePopup.isShowing();
   }

   public boolean isOverflowReserved() {
      return this.reserveOverflow;
   }

   /**
    * Reloads the button limit from resources unless a caller fixed it, then has BaseMenuPresenter
    * refresh the menu so that flagActionItems applies the new limit.
    */
   public void updateMaxActionButtons(Configuration configuration) {
      if (!this.maxActionButtonsSet) {
         this.maxActionButtons = this.context.getResources().getInteger(R.integer.abc_max_action_buttons);
      }

      if (this.menu != null) {
         BaseMenuPresenter.refreshMenuView(this.menu, true);
      }

   }

   /**
    * Only switches to the action-mode style; passing false keeps whatever style is current.
    */
   public void setOverflowStyle(boolean actionMode) {
      if (actionMode) {
         this.overflowButtonStyle = R.attr.actionModeOverflowButtonStyle;
      }

   }

   @Override
   public void updateMenuView(boolean cleared) {
      super.updateMenuView(cleared);
      if (this.menuView != null) {
         ArrayList visibleItems = null;
         if (this.menu != null) {
            visibleItems = this.menu.getVisibleItems();
         }

         // The overflow button is needed only when overflow is reserved and there are visible
         // items, except for a single visible item whose action view is expanded. For example, 3
         // visible items give true, 1 expanded item gives false, and 0 items give false.
         boolean hasOverflow = false;
         if (this.reserveOverflow && visibleItems != null) {
            int itemCount = visibleItems.size();
            if (itemCount == 1) {
               hasOverflow = !((MenuItemImpl)visibleItems.get(0)).isActionViewExpanded();
            } else if (itemCount > 0) {
               hasOverflow = true;
            }
         }

         if (hasOverflow) {
            if (this.overflowView == null) {
               this.overflowView = this.createOverflowButton(this.appContext);
            } else {
               // A reused button may still be shifted vertically, so its translation is reset to
               // 0.
               this.overflowView.setTranslationY(0.0F);
            }

            // If the button is not already in menuView, it is detached from any other parent and
            // inserted at the view's overflow index.
            ViewGroup parent = (ViewGroup)this.overflowView.getParent();
            if (parent != this.menuView) {
               if (parent != null) {
                  parent.removeView(this.overflowView);
               }

               ActionMenuView actionMenuView = (ActionMenuView)this.menuView;
               actionMenuView.addView(this.overflowView, actionMenuView.getOverflowIndex());
            }
         } else if (this.overflowView != null && this.overflowView.getParent() == this.menuView) {
            ((ViewGroup)this.menuView).removeView(this.overflowView);
         }

         ((ActionMenuView)this.menuView).setOverflowReserved(this.reserveOverflow);
         // On the popup path a new controller is made for each show, so only the cached phone
         // controller is given the menu here.
         if (!PlatformUtils.useOverflowPopup()) {
            this.getOverflowMenuHelper().setMenu(this.menu);
         }

      }
   }

   @Override
   public boolean flagActionItems() {
      ArrayList actionItems = this.menu.getActionItems();
      int itemCount = actionItems.size();
      int buttonsLeft = this.maxActionButtons;
      // One slot goes to the overflow button when not every item fits.
      if (this.maxActionButtons < itemCount) {
         --buttonsLeft;
      }

      int index;
      // Walks items until the remaining slots run out, keeping only items that are or require
      // action buttons. For example, a limit of 3 with 5 items reserves one slot, which leaves 2,
      // so the loop stops once 2 items are flagged. A limit of 0 skips the loop entirely.
      for(index = 0; index < itemCount && buttonsLeft > 0; ++index) {
         MenuItemImpl item = (MenuItemImpl)actionItems.get(index);
         boolean isAction = item.isActionButton() || item.requiresActionButton();
         item.setIsActionButton(isAction);
         if (isAction) {
            --buttonsLeft;
         }
      }

      // Every item past the stopping point loses action-button status, even one that requires it.
      while(index < itemCount) {
         ((MenuItemImpl)actionItems.get(index)).setIsActionButton(false);
         ++index;
      }

      return true;
   }

   public void onOverflowChanged(boolean shown) {
   }

   /**
    * Marking the value as explicit stops initForMenu from replacing it with the configured
    * default.
    */
   public void setReserveOverflow(boolean reserveOverflow) {
      this.reserveOverflow = reserveOverflow;
      this.reserveOverflowSet = true;
   }

   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      // The overflow is hidden with animation before the base presenter handles the close.
      this.hideOverflowMenu(true);
      super.onCloseMenu(menu, allMenusAreClosing);
   }

   public void setMaxActionWidth(int maxActionWidth, boolean strict) {
      this.maxActionWidth = maxActionWidth;
      this.maxActionWidthSet = true;
   }

   @Override
   public void bindItemView(MenuItemImpl item, MenuView.ItemView itemView) {
      // menuView must implement MenuBuilder.ItemInvoker, because item views route their
      // invocations through it.
      itemView.initialize(item, 0);
      itemView.setItemInvoker((MenuBuilder.ItemInvoker)this.menuView);
   }

   public boolean showOverflowMenu() {
      // Opens only when overflow is reserved, nothing is showing or pending, and both menu and
      // menuView exist. Posting defers the actual show to a later message on menuView's thread.
      // The button is selected at once, so a second click goes through dismissOverflowMenu's
      // pending-runnable branch.
      if (this.reserveOverflow && !this.isOverflowMenuShowing() && this.menu != null && this.menuView != null && this.openRunnable == null) {
         OverflowMenuPresenter.OverflowPopupController popup = this.getOverflowMenuHelper();
         this.openRunnable = new OverflowMenuPresenter.OpenOverflowRunnable(popup);
         ((View)this.menuView).post(this.openRunnable);
         super.onSubMenuSelected((SubMenuBuilder)null);
         this.overflowView.setSelected(true);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void initForMenu(Context context, MenuBuilder menu) {
      super.initForMenu(context, menu);
      context.getResources();
      MenuConfig config = MenuConfig.get(context);
      if (!this.reserveOverflowSet) {
         this.reserveOverflow = config.shouldReserveOverflow();
      }

      if (!this.maxActionWidthSet) {
         this.maxActionWidth = config.getMaxActionWidth();
      }

      if (!this.maxActionButtonsSet) {
         this.maxActionButtons = config.getMaxActionButtons();
      }

      // When overflow is reserved, the button is created once and measured with UNSPECIFIED specs
      // of size 0. Otherwise any existing button is dropped.
      if (this.reserveOverflow) {
         if (this.overflowView == null) {
            this.overflowView = this.createOverflowButton(this.appContext);
            int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
            this.overflowView.measure(spec, spec);
         }

         this.overflowView.getMeasuredWidth();
      } else {
         this.overflowView = null;
      }

   }

   @Override
   public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
      // A submenu without visible items is rejected with false.
      if (!subMenu.hasVisibleItems()) {
         return false;
      } else {
         SubMenuBuilder topSubMenu;
         // Climbs parent menus to the submenu directly under this.menu; each parent is cast to
         // SubMenuBuilder, so subMenu must descend from this.menu. For example, a submenu two
         // levels down stops after one step.
         for(topSubMenu = subMenu; topSubMenu.getParentMenu() != this.menu; topSubMenu = (SubMenuBuilder)topSubMenu.getParentMenu()) {
            ;
         }

         View anchor = this.findOverflowItemView(topSubMenu.getItem());
         // Opening needs either a button for the top-level item or the overflow button; the popup
         // itself is shown without an anchor view.
         if (anchor == null && this.overflowView == null) {
            return false;
         } else {
            subMenu.getItem().getItemId();
            this.submenuPopup = new OverflowMenuPresenter.SubMenuPopup(subMenu);
            this.submenuPopup.show((View)null);
            super.onSubMenuSelected(subMenu);
            return true;
         }
      }
   }

   @Override
   public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
      View actionView = item.getActionView();
      // A custom action view is used as is unless it is collapsible. Otherwise a recycled view is
      // reused only if it is an ActionMenuItemView, and the base presenter builds or binds the
      // item view.
      if (actionView == null || item.hasCollapsibleActionView()) {
         actionView = convertView instanceof ActionMenuItemView ? convertView : null;
         actionView = super.getItemView(item, actionView, parent);
      }

      // Expanded action views are hidden with GONE (8) and the rest are shown with VISIBLE (0).
      int visibility = item.isActionViewExpanded() ? 8 : 0;
      actionView.setVisibility(visibility);
      ActionMenuView actionMenuView = (ActionMenuView)parent;
      ViewGroup.LayoutParams layoutParams = actionView.getLayoutParams();
      // parent must be an ActionMenuView; layout params it rejects are converted with
      // generateLayoutParams.
      if (!actionMenuView.checkLayoutParams(layoutParams)) {
         actionView.setLayoutParams(actionMenuView.generateLayoutParams(layoutParams));
      }

      return actionView;
   }

   @Override
   public MenuView createMenuView(ViewGroup root) {
      MenuView menuView = super.createMenuView(root);
      ((ActionMenuView)menuView).setPresenter(this);
      return menuView;
   }

   @Override
   public boolean shouldIncludeItem(int childIndex, MenuItemImpl item) {
      // childIndex is ignored; inclusion depends only on the item's overflow eligibility.
      return item.isEligibleForOverflow();
   }

   /**
    * Constructing one sets the presenter's callback, not the popup's, to the shared MenuCallback.
    * Dismissal clears submenuPopup and openedItemId, so dismissSubmenuPopup then returns false.
    */
   public class SubMenuPopup extends SubMenuPopupBase {
      public SubMenuPopup(SubMenuBuilder subMenu) {
         super(subMenu);
         OverflowMenuPresenter.this.setCallback(OverflowMenuPresenter.this.popupCallback);
      }

      @Override
      public void onDismiss(DialogInterface dialog) {
         super.onDismiss(dialog);
         OverflowMenuPresenter.this.submenuPopup = null;
         OverflowMenuPresenter.this.openedItemId = 0;
      }
   }

   /**
    * Common interface for both overflow paths. tryShow opens and reports success, isShowing
    * reports state, dismissOverflowMenu calls updateVisibility to close, and setMenu supplies
    * content.
    */
   public interface OverflowPopupController {
      void updateVisibility(boolean animate);

      boolean tryShow();

      boolean isShowing();

      void setMenu(MenuBuilder menu);
   }

   /**
    * Holds no show state of its own. Every call casts menuView to PhoneActionMenuView and passes
    * overlayLayout where the view needs it, so menuView must be of that type.
    */
   public class PhoneOverflowMenu implements OverflowMenuPresenter.OverflowPopupController {
      public OverflowMenuPopup helper;

      public PhoneOverflowMenu() {
      }

      @Override
      public void updateVisibility(boolean animate) {
         ((PhoneActionMenuView)OverflowMenuPresenter.this.menuView).o(OverflowMenuPresenter.this.overlayLayout);
      }

      /**
       * The OverflowMenuPopup is created once with the presenter's popup size and reused, but it
       * is added to the given menu as a presenter on every call.
       */
      public final OverflowMenuPopup getPopupHelper(MenuBuilder menu) {
         if (this.helper == null) {
            this.helper = new OverflowMenuPopup(OverflowMenuPresenter.this.context, OverflowMenuPresenter.this.popupWidth, OverflowMenuPresenter.this.popupHeight);
         }

         menu.addMenuPresenter(this.helper);
         return this.helper;
      }

      public View createOverflowView(MenuBuilder menu) {
         // Yields null when there is no menu or no visible items, and setMenu then passes that
         // null to setOverflowMenuView.
         return menu != null && menu.getVisibleItems().size() > 0 ? (View)this.getPopupHelper(menu).getMenuView((ViewGroup)OverflowMenuPresenter.this.menuView) : null;
      }

      @Override
      public boolean tryShow() {
         return ((PhoneActionMenuView)OverflowMenuPresenter.this.menuView).q(OverflowMenuPresenter.this.overlayLayout);
      }

      @Override
      public boolean isShowing() {
         return ((PhoneActionMenuView)OverflowMenuPresenter.this.menuView).p();
      }

      @Override
      public void setMenu(MenuBuilder menu) {
         ((PhoneActionMenuView)OverflowMenuPresenter.this.menuView).setOverflowMenuView(this.createOverflowView(menu));
      }
   }

   public class OverflowPopup extends MenuPopupBase implements OverflowMenuPresenter.OverflowPopupController {
      public OverflowPopup(Context context, MenuBuilder menu, View anchor, boolean overflowOnly) {
         super(context, menu, anchor, overflowOnly);
         // Uses the same MenuCallback as the submenu popups, and renders items with the overflow
         // popup item layout.
         this.setCallback(OverflowMenuPresenter.this.popupCallback);
         this.setItemLayout(R.layout.miuix_appcompat_overflow_popup_menu_item_layout);
      }

      @Override
      public void updateVisibility(boolean animate) {
         super.updateVisibility(animate);
         // The button is deselected after the base update so that its state follows the popup.
         if (OverflowMenuPresenter.this.overflowView != null) {
            OverflowMenuPresenter.this.overflowView.setSelected(false);
         }

      }

      @Override
      public void onDismiss() {
         // Dismissal closes the whole menu and clears activePopup, so isOverflowMenuShowing turns
         // false and the next show builds a new popup.
         super.onDismiss();
         OverflowMenuPresenter.this.menu.close();
         OverflowMenuPresenter.this.activePopup = null;
      }

      @Override
      public void setMenu(MenuBuilder menu) {
      }
   }

   /**
    * When a submenu closes, its root menu is closed too. Opening a submenu only records the item
    * id, and false is returned in every case.
    */
   public class MenuCallback implements MenuPresenter.Callback {
      public MenuCallback() {
      }

      @Override
      public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
         if (menu instanceof SubMenuBuilder) {
            BaseMenuPresenter.closeMenu(menu.getRootMenu(), false);
         }
      }

      @Override
      public boolean onOpenSubMenu(MenuBuilder subMenu) {
         if (subMenu == null) {
            return false;
         } else {
            MenuItem item = ((SubMenuBuilder)subMenu).getItem();
            OverflowMenuPresenter.this.openedItemId = item.getItemId();
            return false;
         }
      }
   }

   public class OpenOverflowRunnable implements Runnable {
      public OverflowMenuPresenter.OverflowPopupController popup;

      public OpenOverflowRunnable(OverflowMenuPresenter.OverflowPopupController popup) {
         this.popup = popup;
      }

      @Override
      public void run() {
         OverflowMenuPresenter.this.menu.flagActionItems();
         View menuView = (View)OverflowMenuPresenter.this.menuView;
         if (menuView != null && menuView.getWindowToken() != null && this.popup.tryShow()) {
            OverflowMenuPresenter.this.activePopup = this.popup;
         }

         OverflowMenuPresenter.this.openRunnable = null;
      }
   }

   public class OverflowButton extends AppCompatButton {
      /**
       * Walks up from this button while each view is VISIBLE (0), and stops with null once it
       * reaches a parent that is not a ViewGroup. Returns true only when the walk runs past the
       * top; any hidden or invisible view on the way stops it with a non-null view, giving false.
       */
      public final boolean isAttachedVisible() {
         ViewParent parent;
         View view;
         for(view = this; view != null && view.getVisibility() == 0; view = (View)parent) {
            parent = view.getParent();
            boolean isViewGroup = parent instanceof ViewGroup;
            if (!isViewGroup) {
               parent = null;
            }
         }

         return view == null;
      }

      public OverflowButton(Context context) {
         super(context, (AttributeSet)null, OverflowMenuPresenter.this.overflowButtonStyle);
         this.setClickable(true);
         this.setFocusable(true);
         this.setVisibility(View.VISIBLE);
         this.setEnabled(true);
      }

      @Override
      public boolean performClick() {
         boolean handled = super.performClick();
         if (handled) {
            return true;
         } else if (!this.isAttachedVisible()) {
            return true;
         } else {
            if (OverflowMenuPresenter.this.menu != null) {
               BaseMenuPresenter.invokeMenuItem(OverflowMenuPresenter.this.menu, OverflowMenuPresenter.this.menu.getRootMenu(), OverflowMenuPresenter.this.getMoreMenuItem());
            }

            this.playSoundEffect(0);
            if (this.isSelected()) {
               handled = OverflowMenuPresenter.this.dismissOverflowMenu(true);
            } else {
               handled = OverflowMenuPresenter.this.showOverflowMenu();
            }

            return true;
         }
      }
   }
}
