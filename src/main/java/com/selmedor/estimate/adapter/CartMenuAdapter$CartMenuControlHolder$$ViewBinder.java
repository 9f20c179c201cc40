/*
 * Connects each view field of a cart-menu row holder to the matching widget in that row's layout,
 * and later detaches them. The holder's constructor calls ButterKnife.bind, and ButterKnife finds
 * this binder from the holder's class name. bind looks each id up under the row view, casts the
 * result to the field's declared type and stores it. unbind sets those same twelve fields back to
 * null so the holder no longer holds the row's widgets.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

/**
 * The type bound lets this binder serve the holder class or any subclass of it, since only the
 * fields declared on the holder are touched.
 */
public class CartMenuAdapter$CartMenuControlHolder$$ViewBinder<T extends CartMenuAdapter.CartMenuControlHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Only the cast result is kept, on the target.
    View view;
    view = finder.findRequiredView(source, R.id.layout_cart_menu_item_default, "field 'layoutCartMenuItemDefault'");
    target.layoutCartMenuItemDefault = finder.castView(view, R.id.layout_cart_menu_item_default, "field 'layoutCartMenuItemDefault'");
    view = finder.findRequiredView(source, R.id.layout_cart_menu_item_control, "field 'layoutCartMenuItemControl'");
    target.layoutCartMenuItemControl = finder.castView(view, R.id.layout_cart_menu_item_control, "field 'layoutCartMenuItemControl'");
    view = finder.findRequiredView(source, R.id.layout_cart_menu_item_modify, "field 'layoutCartMenuItemModify'");
    target.layoutCartMenuItemModify = finder.castView(view, R.id.layout_cart_menu_item_modify, "field 'layoutCartMenuItemModify'");
    view = finder.findRequiredView(source, R.id.cart_menu_item_name, "field 'cartMenuItemName'");
    target.cartMenuItemName = finder.castView(view, R.id.cart_menu_item_name, "field 'cartMenuItemName'");
    view = finder.findRequiredView(source, R.id.cart_menu_item_count, "field 'cartMenuItemCount'");
    target.cartMenuItemCount = finder.castView(view, R.id.cart_menu_item_count, "field 'cartMenuItemCount'");
    view = finder.findRequiredView(source, R.id.cart_menu_item_price, "field 'cartMenuItemPrice'");
    target.cartMenuItemPrice = finder.castView(view, R.id.cart_menu_item_price, "field 'cartMenuItemPrice'");
    view = finder.findRequiredView(source, R.id.btn_modify, "field 'btnModify'");
    target.btnModify = finder.castView(view, R.id.btn_modify, "field 'btnModify'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.et_cart_menu_item_modify, "field 'etCartMenuItemModify'");
    target.etCartMenuItemModify = finder.castView(view, R.id.et_cart_menu_item_modify, "field 'etCartMenuItemModify'");
    view = finder.findRequiredView(source, R.id.btn_cart_menu_item_modify, "field 'btnCartMenuItemModify'");
    target.btnCartMenuItemModify = finder.castView(view, R.id.btn_cart_menu_item_modify, "field 'btnCartMenuItemModify'");
    // These two fields keep the underscore names under which the holder declares them. The
    // description string must match them for the error text to point at the right field.
    view = finder.findRequiredView(source, R.id.cart_menu_item_price_layout, "field 'cart_menu_item_price_layout'");
    target.cart_menu_item_price_layout = finder.castView(view, R.id.cart_menu_item_price_layout, "field 'cart_menu_item_price_layout'");
    view = finder.findRequiredView(source, R.id.cart_menu_item_count_layout, "field 'cart_menu_item_count_layout'");
    target.cart_menu_item_count_layout = finder.castView(view, R.id.cart_menu_item_count_layout, "field 'cart_menu_item_count_layout'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. A new field therefore needs a line in both
    // methods.
    target.layoutCartMenuItemDefault = null;
    target.layoutCartMenuItemControl = null;
    target.layoutCartMenuItemModify = null;
    target.cartMenuItemName = null;
    target.cartMenuItemCount = null;
    target.cartMenuItemPrice = null;
    target.btnModify = null;
    target.btnDelete = null;
    target.etCartMenuItemModify = null;
    target.btnCartMenuItemModify = null;
    target.cart_menu_item_price_layout = null;
    target.cart_menu_item_count_layout = null;
  }
}
