/*
 * Holds the views of one product row for a RecyclerView. Each @Bind field names the id it is
 * filled from, and the constructor fills them all at once through ButterKnife. After construction
 * every field refers to a child of itemView, so adapter code can set text, images and check states
 * on them directly instead of looking views up each time a row is reused. The fields are public
 * because the companion binder assigns them from outside the class.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class ProductHolder extends RecyclerView.ViewHolder {

    /**
     * Every binding here is required: the binder uses findRequiredView for each id, so a missing
     * id in the inflated layout throws during construction.
     */
    @Bind(R.id.image)
    public ImageView image;
    @Bind(R.id.product_compare)
    public AppCompatCheckBox compare;
    @Bind(R.id.product_cart)
    public CheckBox cart;
    @Bind(R.id.name)
    public TextView productName;
    @Bind(R.id.product_state)
    public TextView state;
    @Bind(R.id.description)
    public TextView description;
    @Bind(R.id.price)
    public TextView price;

    @Bind(R.id.event_layout)
    public ForegroundLinearLayout eventLayout;
    @Bind(R.id.event)
    public TextView event;
    @Bind(R.id.notice_layout)
    public View noticeLayout;
    @Bind(R.id.notice)
    public TextView notice;

    @Bind(R.id.icon_root_layout)
    public View iconRootLayout;
    @Bind(R.id.icon_text1)
    public ImageView iconText1;
    @Bind(R.id.icon_text2)
    public ImageView iconText2;
    @Bind(R.id.icon_text3)
    public ImageView iconText3;
    @Bind(R.id.icon_text4)
    public ImageView iconText4;
    @Bind(R.id.icon_text5)
    public ImageView iconText5;
    @Bind(R.id.icon_text6)
    public ImageView iconText6;

    @Bind(R.id.item_product_layout)
    public ForegroundLinearLayout mProductLayout;

    /**
     * The footer fields below belong to the same itemView as the product fields, so the row layout
     * carries both groups.
     */
    @Bind(R.id.layout_privacy_footer)
    public LinearLayout layout_privacy_footer;

    @Bind(R.id.id_footer_loginyn_text)
    public TextView id_footer_loginyn_text;

    @Bind(R.id.item_footer_btn_more)
    public RelativeLayout item_footer_btn_more;

    @Bind(R.id.item_bottom_footer_marginTop)
    public View item_bottom_footer_marginTop;

    @Bind(R.id.id_footer_txt_info)
    public LinearLayout id_footer_txt_info;

    @Bind(R.id.id_footer_onoff)
    public LinearLayout id_footer_onoff;

    @Bind(R.id.privacy_policy)
    public TextView privacy_policy;

    @Bind(R.id.customer_center_txt)
    public TextView customer_center_txt;

    @Bind(R.id.worker_info)
    public ForegroundLinearLayout worker_info;

    @Bind(R.id.use_terms)
    public ForegroundLinearLayout use_terms;

    @Bind(R.id.responsibility)
    public ForegroundLinearLayout responsibility;

    @Bind(R.id.youth_protection)
    public ForegroundLinearLayout youth_protection;

    @Bind(R.id.id_imgview_allow)
    public ImageView id_imgview_allow;

    public ProductHolder(View itemView) {
        super(itemView);
        // Must run after super(itemView). It resolves each id against itemView and throws if one
        // is absent or has the wrong view class.
        ButterKnife.bind(this, itemView);
    }
}
