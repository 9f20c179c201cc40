/*
 * Wires CartFragment's layout to its fields and click handlers, chained after the binder of
 * CenterTitleToolBarBaseFragment. bind looks up each view by id in source, stores it on the target
 * (cast to the field's declared type where the field is not a plain View), and for ids that have a
 * handler attaches a DebouncingOnClickListener that forwards the click to a CartFragment method.
 * unbind runs the base unbind and then sets back to null every field that bind assigned. bind must
 * complete before fragment code reads these fields, and after unbind they are null again.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selmedor.estimate.R;
import com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment$$ViewBinder;

/**
 * Generic over T so the same bindings apply to any CartFragment subclass; in both bind and unbind
 * the base binder's version runs before this class's own work.
 */
public class CartFragment$$ViewBinder<T extends CartFragment> extends CenterTitleToolBarBaseFragment$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind throw,
   * with the quoted description in the message, instead of leaving a null field. Ids bound only to
   * a method (buy, compatibility, external links, service texts, tool tip) get a listener but no
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base fragment's own fields and listeners are in place before the
    // cart-specific ones are added.
    super.bind(finder, target, source);

    // One variable reused for every lookup; each setOnClickListener below applies to the view
    // found by the lookup just before it, so a lookup and its listener must stay adjacent.
    View view;
    // The string argument only names the field or method in the exception message; it plays no
    // part in the lookup itself.
    view = finder.findRequiredView(source, R.id.cart_menu_layout, "field 'mCartMenuLayout'");
    // castView checks the view against the field's declared type, LinearLayout here, and fails
    // with the quoted name if the layout uses an incompatible class for this id.
    target.mCartMenuLayout = finder.castView(view, R.id.cart_menu_layout, "field 'mCartMenuLayout'");
    view = finder.findRequiredView(source, R.id.pb_layout, "field 'mPbLayout'");
    target.mPbLayout = finder.castView(view, R.id.pb_layout, "field 'mPbLayout'");
    view = finder.findRequiredView(source, R.id.os_layout, "field 'mOsLayout'");
    target.mOsLayout = finder.castView(view, R.id.os_layout, "field 'mOsLayout'");
    // The description names both a field and a method because this id feeds mBackgroundView and
    // onPopUpDimBackGround.
    view = finder.findRequiredView(source, R.id.background_view, "field 'mBackgroundView' and method 'onPopUpDimBackGround'");
    // mBackgroundView is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.mBackgroundView = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks on every debounced
    // view until a re-enable it posts to the main thread has run, which drops double taps that
    // arrive in the same frame.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view; onPopUpDimBackGround passes it on to hide the soft keyboard.
          target.onPopUpDimBackGround(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cart_menu_listview, "field 'mCartMenuListView'");
    target.mCartMenuListView = finder.castView(view, R.id.cart_menu_listview, "field 'mCartMenuListView'");
    view = finder.findRequiredView(source, R.id.item_control_layout, "field 'mItemControlLayout'");
    target.mItemControlLayout = finder.castView(view, R.id.item_control_layout, "field 'mItemControlLayout'");
    // Same field-plus-method pattern as the background view; close, complete, both more buttons,
    // the first and second buttons and the all-check box follow it as well.
    view = finder.findRequiredView(source, R.id.setting_btn, "field 'mSettingBtn' and method 'onClickSettingBtn'");
    target.mSettingBtn = finder.castView(view, R.id.setting_btn, "field 'mSettingBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Forwards to the handler that switches the menu overlay into its item-control mode.
          target.onClickSettingBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClickCloseBtn'");
    target.mCloseBtn = finder.castView(view, R.id.close_btn, "field 'mCloseBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCloseBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_control_layout2, "field 'mItemControlLayout2'");
    target.mItemControlLayout2 = finder.castView(view, R.id.item_control_layout2, "field 'mItemControlLayout2'");
    view = finder.findRequiredView(source, R.id.complete_btn, "field 'mCompleteBtn' and method 'onClickCompleteBtn'");
    target.mCompleteBtn = finder.castView(view, R.id.complete_btn, "field 'mCompleteBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCompleteBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cart_layout, "field 'mCartLayout'");
    target.mCartLayout = finder.castView(view, R.id.cart_layout, "field 'mCartLayout'");
    view = finder.findRequiredView(source, R.id.cart_product_layout, "field 'mCartProductLayout'");
    target.mCartProductLayout = finder.castView(view, R.id.cart_product_layout, "field 'mCartProductLayout'");
    view = finder.findRequiredView(source, R.id.no_cart_product_layout, "field 'mNoCartProductLayout'");
    target.mNoCartProductLayout = finder.castView(view, R.id.no_cart_product_layout, "field 'mNoCartProductLayout'");
    view = finder.findRequiredView(source, R.id.cart_listview, "field 'mCartListView'");
    target.mCartListView = finder.castView(view, R.id.cart_listview, "field 'mCartListView'");
    view = finder.findRequiredView(source, R.id.cart_pb_listview, "field 'mPbListView'");
    target.mPbListView = finder.castView(view, R.id.cart_pb_listview, "field 'mPbListView'");
    view = finder.findRequiredView(source, R.id.pb_list_more_btn, "field 'pbMoreBtn' and method 'onClickPBListMoreBtn'");
    target.pbMoreBtn = finder.castView(view, R.id.pb_list_more_btn, "field 'pbMoreBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Forwards to the handler that toggles the PB list adapter between its collapsed and
          // expanded types.
          target.onClickPBListMoreBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pb_list_more_txt, "field 'pbMoreText'");
    target.pbMoreText = finder.castView(view, R.id.pb_list_more_txt, "field 'pbMoreText'");
    view = finder.findRequiredView(source, R.id.pb_list_more_img, "field 'pbMoreImg'");
    target.pbMoreImg = finder.castView(view, R.id.pb_list_more_img, "field 'pbMoreImg'");
    view = finder.findRequiredView(source, R.id.cart_os_listview, "field 'mOsListView'");
    target.mOsListView = finder.castView(view, R.id.cart_os_listview, "field 'mOsListView'");
    view = finder.findRequiredView(source, R.id.os_list_more_btn, "field 'osMoreBtn' and method 'onClickOSListMoreBtn'");
    target.osMoreBtn = finder.castView(view, R.id.os_list_more_btn, "field 'osMoreBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Same forwarding as the PB more button, for the OS list adapter.
          target.onClickOSListMoreBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.os_list_more_txt, "field 'osMoreText'");
    target.osMoreText = finder.castView(view, R.id.os_list_more_txt, "field 'osMoreText'");
    view = finder.findRequiredView(source, R.id.os_list_more_img, "field 'osMoreImg'");
    target.osMoreImg = finder.castView(view, R.id.os_list_more_img, "field 'osMoreImg'");
    view = finder.findRequiredView(source, R.id.safeup_layout, "field 'safeup_layout'");
    target.safeup_layout = finder.castView(view, R.id.safeup_layout, "field 'safeup_layout'");
    view = finder.findRequiredView(source, R.id.total_layout, "field 'mTotalView'");
    // mTotalView is a plain View, so like mBackgroundView it is assigned without a cast.
    target.mTotalView = view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPriceView'");
    target.mTotalPriceView = finder.castView(view, R.id.total_price, "field 'mTotalPriceView'");
    view = finder.findRequiredView(source, R.id.move_container, "field 'mMoveContainer'");
    target.mMoveContainer = finder.castView(view, R.id.move_container, "field 'mMoveContainer'");
    view = finder.findRequiredView(source, R.id.right_first_button, "field 'mFirstBtn' and method 'onCartUpdateButton'");
    target.mFirstBtn = finder.castView(view, R.id.right_first_button, "field 'mFirstBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCartUpdateButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right_second_button, "field 'mSecondBtn' and method 'onCartDeleteButton'");
    target.mSecondBtn = finder.castView(view, R.id.right_second_button, "field 'mSecondBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCartDeleteButton(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.allcheck_root_layout, "field 'mAllCheckLayout'");
    target.mAllCheckLayout = finder.castView(view, R.id.allcheck_root_layout, "field 'mAllCheckLayout'");
    view = finder.findRequiredView(source, R.id.all_item_count, "field 'mAllItemCount'");
    target.mAllItemCount = finder.castView(view, R.id.all_item_count, "field 'mAllItemCount'");
    view = finder.findRequiredView(source, R.id.all_check, "field 'mAllCheck' and method 'onCartAllCheck'");
    target.mAllCheck = finder.castView(view, R.id.all_check, "field 'mAllCheck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The checkbox has already toggled by the time the click is delivered, so onCartAllCheck
          // reads the new state from p0.
          target.onCartAllCheck(p0);
        }
      });
    // Bound only to a method: there is no field to assign here and nothing for unbind to clear.
    view = finder.findRequiredView(source, R.id.buy_button, "method 'onBuyButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBuyButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.compatibility_check, "method 'onCompatibilityCheckClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCompatibilityCheckClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.move_cafe, "method 'onClickCafe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCafe(p0);
        }
      });
    // A second id with the same handler gets its own listener instance; each of the external-link
    // handlers is reached from two ids in this way.
    view = finder.findRequiredView(source, R.id.cart_move_cafe, "method 'onClickCafe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCafe(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.move_facebook, "method 'onClickFacebook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickFacebook(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cart_move_facebook, "method 'onClickFacebook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickFacebook(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_pc26_btn, "method 'onClickCartPc26Url'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCartPc26Url(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cart_layout_pc26_btn, "method 'onClickCartPc26Url'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCartPc26Url(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.move_external_browser, "method 'onClickCartUrl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCartUrl(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cart_move_external_browser, "method 'onClickCartUrl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickCartUrl(p0);
        }
      });
    // Resolved from the same source as the cart views; the handler toggles the cart menu overlay.
    view = finder.findRequiredView(source, R.id.toolbar_center_layout, "method 'onClickToolbar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickToolbar(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pb_service_txt, "method 'onClickMovePBService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMovePBService(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.os_service_txt, "method 'onClickMoveOSService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickMoveOSService(p0);
        }
      });
    // onToolTipClose takes no argument, so the clicked view p0 is dropped here.
    view = finder.findRequiredView(source, R.id.tool_tip_layout, "method 'onToolTipClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onToolTipClose();
        }
      });
  }

  /**
   * Clears exactly the fields bind assigned, after the base class clears its own; the click
   * listeners stay attached to the views and only the target's references are dropped.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // After these assignments any CartFragment code that touches the bound fields sees null until
    // bind runs again.
    target.mCartMenuLayout = null;
    target.mPbLayout = null;
    target.mOsLayout = null;
    target.mBackgroundView = null;
    target.mCartMenuListView = null;
    target.mItemControlLayout = null;
    target.mSettingBtn = null;
    target.mCloseBtn = null;
    target.mItemControlLayout2 = null;
    target.mCompleteBtn = null;
    target.mCartLayout = null;
    target.mCartProductLayout = null;
    target.mNoCartProductLayout = null;
    target.mCartListView = null;
    target.mPbListView = null;
    target.pbMoreBtn = null;
    target.pbMoreText = null;
    target.pbMoreImg = null;
    target.mOsListView = null;
    target.osMoreBtn = null;
    target.osMoreText = null;
    target.osMoreImg = null;
    target.safeup_layout = null;
    target.mTotalView = null;
    target.mTotalPriceView = null;
    target.mMoveContainer = null;
    target.mFirstBtn = null;
    target.mSecondBtn = null;
    target.mAllCheckLayout = null;
    target.mAllItemCount = null;
    target.mAllCheck = null;
  }
}
