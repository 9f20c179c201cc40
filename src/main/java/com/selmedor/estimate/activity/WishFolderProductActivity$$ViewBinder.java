/*
 * Binds the activity's views by id after the base binding, and attaches click listeners to the two
 * share icons and the buy layout. Every lookup goes through findRequiredView, so a layout missing
 * one of these ids fails at bind time. castView supplies the typed fields. unbind clears the same
 * fields so the activity stops holding these views.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;

public class WishFolderProductActivity$$ViewBinder<T extends WishFolderProductActivity> extends
        CenterTitleToolBarBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the inherited fields are filled before this class's
        // fields.
        super.bind(finder, target, source);
        target.mWishFolderLayout = finder.findRequiredView(source, R.id.wish_product_layout,
                "field 'mWishFolderLayout'");
        target.mWishProductContentLayout = finder.findRequiredView(source,
                R.id.wish_product_content_layout, "field 'mWishProductContentLayout'");
        target.mWishListView = finder.castView(finder.findRequiredView(source,
                R.id.wish_folder_listview, "field 'mWishListView'"), R.id.wish_folder_listview,
                "field 'mWishListView'");
        target.mTotalView = finder.findRequiredView(source, R.id.wish_folder_buy_price_layout,
                "field 'mTotalView'");
        target.mTotalPriceView = finder.castView(finder.findRequiredView(source,
                R.id.wish_folder_total_min_price, "field 'mTotalPriceView'"),
                R.id.wish_folder_total_min_price, "field 'mTotalPriceView'");
        target.mNoDataView = finder.findRequiredView(source, R.id.wish_product_no_data,
                "field 'mNoDataView'");
        target.mMoveContainer = finder.castView(finder.findRequiredView(source,
                R.id.move_container, "field 'mMoveContainer'"), R.id.move_container,
                "field 'mMoveContainer'");
        // The looked-up view is kept in a local so the same instance gets both the field and its
        // click listener.
        View view = finder.findRequiredView(source, R.id.move_cafe,
                "field 'mMoveCafe' and method 'onClick'");
        target.mMoveCafe = finder.castView(view, R.id.move_cafe, "field 'mMoveCafe'");
        view.setOnClickListener(new WishFolderClickListener(this, target));
        View view1 = finder.findRequiredView(source, R.id.move_facebook,
                "field 'mMoveFacebook' and method 'onClick'");
        target.mMoveFacebook = finder.castView(view1, R.id.move_facebook,
                "field 'mMoveFacebook'");
        // The buy layout has no field; it is looked up only to receive its click listener.
        view1.setOnClickListener(new WishFolderMoveFacebookClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.wish_folder_buy_layout, "method 'onClick'"))
                .setOnClickListener(new WishFolderBuyClickListener(this, target));
    }

    /**
     * Only this class's fields are cleared after the base unbind; the click listeners stay set on
     * the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.mWishFolderLayout = null;
        target.mWishProductContentLayout = null;
        target.mWishListView = null;
        target.mTotalView = null;
        target.mTotalPriceView = null;
        target.mNoDataView = null;
        target.mMoveContainer = null;
        target.mMoveCafe = null;
        target.mMoveFacebook = null;
    }
}
