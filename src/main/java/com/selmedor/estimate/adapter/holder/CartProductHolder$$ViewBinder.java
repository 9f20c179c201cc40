/*
 * Binds every view of a cart product row to the matching public field of CartProductHolder, and
 * releases them again. bind walks the ids in a fixed order, fetching each required view from
 * source through the Finder and casting it to the field's type. unbind sets the same 23 fields
 * back to null. ButterKnife.bind in the holder's constructor reaches this class by its name, so
 * the class name and the bound on T must stay in step with the holder.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CartProductHolder$$ViewBinder<T extends CartProductHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes findRequiredView throw, with the quoted field name in its message, and
     * the fields later in the list stay unbound. castView throws the same way when the view is not
     * of the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view at cart_product_checkbox must be an AppCompatCheckBox or a subclass, or the
        // cast fails.
        view = (View) finder.findRequiredView(source, R.id.cart_product_checkbox, "field 'productCheckBox'");
        target.productCheckBox = finder.castView(view, R.id.cart_product_checkbox, "field 'productCheckBox'");
        view = (View) finder.findRequiredView(source, R.id.cart_product_image, "field 'productImage'");
        target.productImage = finder.castView(view, R.id.cart_product_image, "field 'productImage'");
        view = (View) finder.findRequiredView(source, R.id.cart_product_name, "field 'productName'");
        target.productName = finder.castView(view, R.id.cart_product_name, "field 'productName'");
        view = (View) finder.findRequiredView(source, R.id.cart_product_safeup, "field 'productSafeUp'");
        target.productSafeUp = finder.castView(view, R.id.cart_product_safeup, "field 'productSafeUp'");
        view = (View) finder.findRequiredView(source, R.id.cart_product_state, "field 'productState'");
        target.productState = finder.castView(view, R.id.cart_product_state, "field 'productState'");
        view = (View) finder.findRequiredView(source, R.id.cart_product_price, "field 'productPrice'");
        target.productPrice = finder.castView(view, R.id.cart_product_price, "field 'productPrice'");
        // countLayout is the LinearLayout container, kept apart from the count, countMinus and
        // countPlus TextViews bound after it.
        view = (View) finder.findRequiredView(source, R.id.product_count_layout, "field 'countLayout'");
        target.countLayout = finder.castView(view, R.id.product_count_layout, "field 'countLayout'");
        view = (View) finder.findRequiredView(source, R.id.product_count, "field 'count'");
        target.count = finder.castView(view, R.id.product_count, "field 'count'");
        view = (View) finder.findRequiredView(source, R.id.product_count_minus, "field 'countMinus'");
        target.countMinus = finder.castView(view, R.id.product_count_minus, "field 'countMinus'");
        view = (View) finder.findRequiredView(source, R.id.product_count_plus, "field 'countPlus'");
        target.countPlus = finder.castView(view, R.id.product_count_plus, "field 'countPlus'");
        view = (View) finder.findRequiredView(source, R.id.product_count_capture, "field 'count_capture'");
        target.count_capture = finder.castView(view, R.id.product_count_capture, "field 'count_capture'");
        // line is declared as a plain View, so the found view is stored without a cast. itemLayout
        // and iconRootLayout below are handled the same way.
        view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
        target.itemLayout = view;
        view = (View) finder.findRequiredView(source, R.id.btn_item_del, "field 'itemDeleteBtn'");
        target.itemDeleteBtn = finder.castView(view, R.id.btn_item_del, "field 'itemDeleteBtn'");
        // The six icon images use separate ids, icon_text1 to icon_text6, and each maps to the
        // field with the same number.
        view = (View) finder.findRequiredView(source, R.id.icon_text1, "field 'iconText1'");
        target.iconText1 = finder.castView(view, R.id.icon_text1, "field 'iconText1'");
        view = (View) finder.findRequiredView(source, R.id.icon_text2, "field 'iconText2'");
        target.iconText2 = finder.castView(view, R.id.icon_text2, "field 'iconText2'");
        view = (View) finder.findRequiredView(source, R.id.icon_text3, "field 'iconText3'");
        target.iconText3 = finder.castView(view, R.id.icon_text3, "field 'iconText3'");
        view = (View) finder.findRequiredView(source, R.id.icon_text4, "field 'iconText4'");
        target.iconText4 = finder.castView(view, R.id.icon_text4, "field 'iconText4'");
        view = (View) finder.findRequiredView(source, R.id.icon_text5, "field 'iconText5'");
        target.iconText5 = finder.castView(view, R.id.icon_text5, "field 'iconText5'");
        view = (View) finder.findRequiredView(source, R.id.icon_text6, "field 'iconText6'");
        target.iconText6 = finder.castView(view, R.id.icon_text6, "field 'iconText6'");
        view = (View) finder.findRequiredView(source, R.id.icon_root_layout, "field 'iconRootLayout'");
        target.iconRootLayout = view;
        // btn_item_del_1 is a second RelativeLayout, distinct from btn_item_del above, and both
        // must exist in the row.
        view = (View) finder.findRequiredView(source, R.id.btn_item_del_1, "field 'itemDeleteBtn1'");
        target.itemDeleteBtn1 = finder.castView(view, R.id.btn_item_del_1, "field 'itemDeleteBtn1'");
        // This is the last required view, so reaching the end means all 23 fields are set.
        view = (View) finder.findRequiredView(source, R.id.layout_cart_product_price, "field 'layout_cart_product_price'");
        target.layout_cart_product_price = finder.castView(view, R.id.layout_cart_product_price, "field 'layout_cart_product_price'");
    }

    /**
     * Clears every field bound above so the holder drops its view references. Calling bind again
     * restores them.
     */
    @Override public void unbind(T target) {
        target.productCheckBox = null;
        target.productImage = null;
        target.productName = null;
        target.productSafeUp = null;
        target.productState = null;
        target.productPrice = null;
        target.countLayout = null;
        target.count = null;
        target.countMinus = null;
        target.countPlus = null;
        target.count_capture = null;
        target.line = null;
        target.itemLayout = null;
        target.itemDeleteBtn = null;
        target.iconText1 = null;
        target.iconText2 = null;
        target.iconText3 = null;
        target.iconText4 = null;
        target.iconText5 = null;
        target.iconText6 = null;
        target.iconRootLayout = null;
        target.itemDeleteBtn1 = null;
        target.layout_cart_product_price = null;
    }
}
