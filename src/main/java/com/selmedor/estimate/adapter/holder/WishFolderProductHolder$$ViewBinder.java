/*
 * Fills and clears the @Bind fields of a WishFolderProductHolder. bind resolves each resource id
 * inside the item view given as source and casts it to the field's type, throwing on a missing id
 * or a mismatched class; unbind sets the same fields back to null. WishFolderHolder's binder also
 * binds several of these ids (cart_product_checkbox, cart_product_name, cart_product_price,
 * product_count, line, item_layout), and ProductHolder's binder binds the icon ids. Each lookup
 * runs inside its own item view, so the shared ids do not clash.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class WishFolderProductHolder$$ViewBinder<T extends WishFolderProductHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the holder's constructor; the quoted string in each call
   * exists only to name the field in an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cart_product_checkbox, "field 'productCheckBox'");
    target.productCheckBox = finder.castView(view, R.id.cart_product_checkbox, "field 'productCheckBox'");
    view = finder.findRequiredView(source, R.id.cart_product_image, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.cart_product_image, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.cart_product_name, "field 'productName'");
    target.productName = finder.castView(view, R.id.cart_product_name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.cart_product_state, "field 'productState'");
    target.productState = finder.castView(view, R.id.cart_product_state, "field 'productState'");
    view = finder.findRequiredView(source, R.id.cart_product_price, "field 'productPrice'");
    target.productPrice = finder.castView(view, R.id.cart_product_price, "field 'productPrice'");
    // countLayout takes the LinearLayout at product_count_layout, while count takes the TextView
    // at product_count. Both ids must be present.
    view = finder.findRequiredView(source, R.id.product_count_layout, "field 'countLayout'");
    target.countLayout = finder.castView(view, R.id.product_count_layout, "field 'countLayout'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'count'");
    target.count = finder.castView(view, R.id.product_count, "field 'count'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = view;
    view = finder.findRequiredView(source, R.id.icon_text1, "field 'iconText1'");
    target.iconText1 = finder.castView(view, R.id.icon_text1, "field 'iconText1'");
    view = finder.findRequiredView(source, R.id.icon_text2, "field 'iconText2'");
    target.iconText2 = finder.castView(view, R.id.icon_text2, "field 'iconText2'");
    view = finder.findRequiredView(source, R.id.icon_text3, "field 'iconText3'");
    target.iconText3 = finder.castView(view, R.id.icon_text3, "field 'iconText3'");
    view = finder.findRequiredView(source, R.id.icon_text4, "field 'iconText4'");
    target.iconText4 = finder.castView(view, R.id.icon_text4, "field 'iconText4'");
    view = finder.findRequiredView(source, R.id.icon_text5, "field 'iconText5'");
    target.iconText5 = finder.castView(view, R.id.icon_text5, "field 'iconText5'");
    view = finder.findRequiredView(source, R.id.icon_text6, "field 'iconText6'");
    target.iconText6 = finder.castView(view, R.id.icon_text6, "field 'iconText6'");
    // Here iconRootLayout is bound after the six icons, unlike in ProductHolder's binder. Order
    // does not matter because each lookup is independent, and as a plain View it needs no cast.
    view = finder.findRequiredView(source, R.id.icon_root_layout, "field 'iconRootLayout'");
    target.iconRootLayout = view;
  }

  /**
   * Clears each reference so the holder no longer points at views of the item it was bound to.
   */
  @Override public void unbind(T target) {
    target.productCheckBox = null;
    target.productImage = null;
    target.productName = null;
    target.productState = null;
    target.productPrice = null;
    target.countLayout = null;
    target.count = null;
    target.line = null;
    target.itemLayout = null;
    target.iconText1 = null;
    target.iconText2 = null;
    target.iconText3 = null;
    target.iconText4 = null;
    target.iconText5 = null;
    target.iconText6 = null;
    target.iconRootLayout = null;
  }
}
