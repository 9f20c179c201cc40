/*
 * Fills every @Bind field of a ProductHolder from its item view and clears them again.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's class
 * name plus the $$ViewBinder suffix, then calls bind with a Finder and the item view as source;
 * unbind is the reverse step. Each field is looked up by its resource id and cast to the field's
 * declared type, so the layout and the holder's field types must agree id by id. The product row
 * views and the footer views are bound the same way, and none of them is optional.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.ForegroundLinearLayout;

/**
 * Typed on T extends ProductHolder so the same binder also serves subclasses of the holder; the
 * fields it writes are public on ProductHolder, which lets this class assign them directly.
 */
public class ProductHolder$$ViewBinder<T extends ProductHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Works through the ids one pair of lines at a time: findRequiredView resolves the id against
   * source, and castView narrows the result to the field's type. The string argument only feeds
   * the error message by naming the field that failed. A failure on any id throws, so the fields
   * assigned before it stay set and the rest stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the item view has no child with this
    // id. A layout missing R.id.image therefore fails here at bind time rather than later with a
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    // castView is generic, so the target type comes from the field (ImageView here); a view of
    // another class makes it throw with the field name in the message.
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'productName'");
    target.productName = finder.castView(view, R.id.name, "field 'productName'");
    view = finder.findRequiredView(source, R.id.product_state, "field 'state'");
    target.state = finder.castView(view, R.id.product_state, "field 'state'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.product_cart, "field 'cart'");
    target.cart = finder.castView(view, R.id.product_cart, "field 'cart'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.product_compare, "field 'compare'");
    target.compare = finder.castView(view, R.id.product_compare, "field 'compare'");
    view = finder.findRequiredView(source, R.id.event_layout, "field 'eventLayout'");
    target.eventLayout = finder.castView(view, R.id.event_layout, "field 'eventLayout'");
    view = finder.findRequiredView(source, R.id.event, "field 'event'");
    target.event = finder.castView(view, R.id.event, "field 'event'");
    view = finder.findRequiredView(source, R.id.notice_layout, "field 'noticeLayout'");
    // noticeLayout is declared as plain View, so the found view is stored without a castView call
    // and any view class at R.id.notice_layout is accepted.
    target.noticeLayout = view;
    view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
    target.notice = finder.castView(view, R.id.notice, "field 'notice'");
    view = finder.findRequiredView(source, R.id.icon_root_layout, "field 'iconRootLayout'");
    target.iconRootLayout = view;
    // The six icon slots are bound in order 1 to 6, and each must exist in the layout.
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
    view = finder.findRequiredView(source, R.id.item_product_layout, "field 'mProductLayout'");
    target.mProductLayout = finder.castView(view, R.id.item_product_layout, "field 'mProductLayout'");
    // From here on the footer views are looked up in the same item view as the product views, so
    // any layout inflated for this holder has to contain both groups.
    view = finder.findRequiredView(source, R.id.layout_privacy_footer, "field 'layout_privacy_footer'");
    target.layout_privacy_footer = finder.castView(view, R.id.layout_privacy_footer, "field 'layout_privacy_footer'");
    view = finder.findRequiredView(source, R.id.id_footer_loginyn_text, "field 'id_footer_loginyn_text'");
    target.id_footer_loginyn_text = finder.castView(view, R.id.id_footer_loginyn_text, "field 'id_footer_loginyn_text'");
    view = finder.findRequiredView(source, R.id.item_footer_btn_more, "field 'item_footer_btn_more'");
    target.item_footer_btn_more = finder.castView(view, R.id.item_footer_btn_more, "field 'item_footer_btn_more'");
    view = finder.findRequiredView(source, R.id.item_bottom_footer_marginTop, "field 'item_bottom_footer_marginTop'");
    // Like noticeLayout and iconRootLayout, this is a plain View field that needs no cast, so only
    // the presence of the id is checked.
    target.item_bottom_footer_marginTop = view;
    view = finder.findRequiredView(source, R.id.id_footer_txt_info, "field 'id_footer_txt_info'");
    target.id_footer_txt_info = finder.castView(view, R.id.id_footer_txt_info, "field 'id_footer_txt_info'");
    view = finder.findRequiredView(source, R.id.id_footer_onoff, "field 'id_footer_onoff'");
    target.id_footer_onoff = finder.castView(view, R.id.id_footer_onoff, "field 'id_footer_onoff'");
    view = finder.findRequiredView(source, R.id.privacy_policy, "field 'privacy_policy'");
    target.privacy_policy = finder.castView(view, R.id.privacy_policy, "field 'privacy_policy'");
    view = finder.findRequiredView(source, R.id.customer_center_txt, "field 'customer_center_txt'");
    target.customer_center_txt = finder.castView(view, R.id.customer_center_txt, "field 'customer_center_txt'");
    view = finder.findRequiredView(source, R.id.worker_info, "field 'worker_info'");
    target.worker_info = finder.castView(view, R.id.worker_info, "field 'worker_info'");
    view = finder.findRequiredView(source, R.id.use_terms, "field 'use_terms'");
    target.use_terms = finder.castView(view, R.id.use_terms, "field 'use_terms'");
    view = finder.findRequiredView(source, R.id.responsibility, "field 'responsibility'");
    target.responsibility = finder.castView(view, R.id.responsibility, "field 'responsibility'");
    view = finder.findRequiredView(source, R.id.youth_protection, "field 'youth_protection'");
    target.youth_protection = finder.castView(view, R.id.youth_protection, "field 'youth_protection'");
    view = finder.findRequiredView(source, R.id.id_imgview_allow, "field 'id_imgview_allow'");
    target.id_imgview_allow = finder.castView(view, R.id.id_imgview_allow, "field 'id_imgview_allow'");
  }

  /**
   * Sets every bound field back to null so the holder stops referencing views from the item it was
   * bound to. It changes no view and removes no listener.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.productName = null;
    target.state = null;
    target.price = null;
    target.cart = null;
    target.description = null;
    target.compare = null;
    target.eventLayout = null;
    target.event = null;
    target.noticeLayout = null;
    target.notice = null;
    target.iconRootLayout = null;
    target.iconText1 = null;
    target.iconText2 = null;
    target.iconText3 = null;
    target.iconText4 = null;
    target.iconText5 = null;
    target.iconText6 = null;
    target.mProductLayout = null;
    target.layout_privacy_footer = null;
    target.id_footer_loginyn_text = null;
    target.item_footer_btn_more = null;
    target.item_bottom_footer_marginTop = null;
    target.id_footer_txt_info = null;
    target.id_footer_onoff = null;
    target.privacy_policy = null;
    target.customer_center_txt = null;
    target.worker_info = null;
    target.use_terms = null;
    target.responsibility = null;
    target.youth_protection = null;
    target.id_imgview_allow = null;
  }
}
