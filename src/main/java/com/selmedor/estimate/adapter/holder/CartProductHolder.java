/*
 * Holds the views of one cart product row for a RecyclerView adapter: a checkbox, an image, the
 * name, status and price texts, quantity controls, six icon images and two delete buttons. The
 * constructor hands the row to ButterKnife, which fills each @Bind field from the id in its
 * annotation. Adapters then read and write these public fields directly.
 */
package com.selmedor.estimate.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CartProductHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.cart_product_checkbox)
    public AppCompatCheckBox productCheckBox;

    @Bind(R.id.cart_product_image)
    public ImageView productImage;

    @Bind(R.id.cart_product_name)
    public TextView productName;

    @Bind(R.id.cart_product_safeup)
    public TextView productSafeUp;

    @Bind(R.id.cart_product_state)
    public TextView productState;

    @Bind(R.id.cart_product_price)
    public TextView productPrice;

    @Bind(R.id.product_count_layout)
    public LinearLayout countLayout;

    @Bind(R.id.product_count)
    public TextView count;

    @Bind(R.id.product_count_minus)
    public TextView countMinus;

    @Bind(R.id.product_count_plus)
    public TextView countPlus;

    @Bind(R.id.product_count_capture)
    public TextView count_capture;

    /**
     * A plain View field accepts any view type at its id.
     */
    @Bind(R.id.line)
    public View line;

    @Bind(R.id.item_layout)
    public View itemLayout;

    @Bind(R.id.btn_item_del)
    public RelativeLayout itemDeleteBtn;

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

    @Bind(R.id.icon_root_layout)
    public View iconRootLayout;

    /**
     * This second delete button is bound separately from itemDeleteBtn.
     */
    @Bind(R.id.btn_item_del_1)
    public RelativeLayout itemDeleteBtn1;

    @Bind(R.id.layout_cart_product_price)
    public LinearLayout layout_cart_product_price;

    /**
     * Every id above must exist in view with a matching type, or ButterKnife.bind throws and the
     * holder cannot be built.
     */
    public CartProductHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }
}
