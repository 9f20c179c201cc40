/*
 * Dialog showing one part's name and short description. The constructor inflates the layout, binds
 * the two text views, and fills them from the given product model. The close button dismisses the
 * dialog.
 */
package com.selmedor.estimate.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.PBProductGoodModel;

/*
부품 이름과 설명을 보여주는 다이얼로그
 */
public class ProductInfoDialog extends AppCompatDialog {
    private Context context;

    @Bind(R.id.product_name) TextView productNameTxt;
    @Bind(R.id.product_description) TextView productDescriptionTxt;

    private PBProductGoodModel product;

    /**
     * The product must be non-null; its name and simple description are copied into the text views
     * once, so later changes to the model are not shown.
     */
    public ProductInfoDialog(Context context, PBProductGoodModel product) {
        super(context, R.style.DialogTransparent);
        setContentView(R.layout.dialog_product_info);
        // Binding must come after setContentView, because the text views it fills are used on the
        // next lines.
        ButterKnife.bind(this);

        this.context = context;
        this.product = product;
        productNameTxt.setText(this.product.getName());
        productDescriptionTxt.setText(this.product.getSimpleDescription());
    }

    @OnClick(R.id.dialog_close) public void onClick(View v) {
        if (v.getId() == R.id.dialog_close) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
