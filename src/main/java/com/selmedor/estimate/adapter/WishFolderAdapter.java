/*
 * Shows wish folders as a list of group header rows and folder rows, reusing
 * WishFolderProductAdapter and changing how rows, the header and the footer are bound. Folder rows
 * register in the shared checkManager by group sequence. The header's all-check box is set from
 * whether the checked count equals the number of data items, both on bind and through
 * WishFolderAllCheckedListener. Prices and counts are formatted here, and the footer's link views
 * are hidden.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CartGroupHeaderHolder;
import com.selmedor.estimate.adapter.holder.WishFolderHolder;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.CheckedItemMap;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;

import java.util.List;

public class WishFolderAdapter extends WishFolderProductAdapter {

    public WishFolderAdapter(List<Object> items, CheckedItemMap checkedItemMap) {
        super(items, checkedItemMap);
    }

    /**
     * The base footer is bound first, then its moveCafe and moveFacebook views are hidden for this
     * list.
     */
    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindFooterViewHolder(holder, position);
        WishFolderProductAdapter.FooterHolder footerHolder = (WishFolderProductAdapter.FooterHolder) holder;

        footerHolder.moveCafe.setVisibility(View.GONE);
        footerHolder.moveFacebook.setVisibility(View.GONE);
    }
    /**
     * View type 1000 inflates a folder row; any other view type inflates a group header row.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            return new WishFolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wish_folder, parent, false));
        } else {
            return new CartGroupHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_group_header, parent, false));
        }
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;

        // The holder type, chosen from the view type in onCreateItemViewHolder, decides whether
        // the item at this position is read as a WishFolderModel or a GroupItem.
        if (holder instanceof WishFolderHolder) {
            WishFolderHolder holder1 = (WishFolderHolder) holder;

            WishFolderModel productItem = (WishFolderModel) getItem(position);
            setTextOrEmpty(productItem.getEstimateGroupName(), holder1.cartProductName);
            setPriceText(String.valueOf(productItem.getBuyCashLowPrice()), holder1.productPrice);
            setCountText(productItem.getProductCount(), holder1.productCount);
            updateDividerVisibility(position, holder1.line);

            // Binds the row's check box in checkManager under the folder's group sequence, along
            // with its position. The header compares checkManager.size() against
            // getCartItemCount().
            checkManager.setCheckItem(productItem.getEstimateGroupSeq(), productItem, position, holder1.checkBox, "WishFolderAdapter");

            // 상품 상세 이동
            setItemClickListener(getRealPosition(position), holder1.itemLayout);
        } else {
            CartGroupHeaderHolder holder1 = (CartGroupHeaderHolder) holder;

            GroupItem groupItem = (GroupItem) getItem(position);
            holder1.cartCategoryName.setText(groupItem.groupName);
        }
    }

    /**
     * Example: with 2 header rows and 5 folders this returns 5, so checking all 5 folders turns
     * the header box on.
     */
    @Override
    public int getCartItemCount() {
        // The all-check comparison counts dataItems, not the full item list with headers.
        return dataItems.size();
    }

    /**
     * Empty text shows 0 followed by the currency string. Any other text goes through
     * makeStringWithComma with false before the currency string is appended.
     */
    @Override
    protected void setPriceText(String priceText, TextView priceTextView) {
        if (TextUtils.isEmpty(priceText)) {
            priceTextView.setText("0" + priceTextView.getContext().getString(R.string.won));
        } else {
            final String price = CommonUtils.makeStringWithComma(priceText, false);
            priceTextView.setText(price + priceTextView.getContext().getString(R.string.won));
        }
    }

    /**
     * Writes the count after a leading space, so a count of 5 is shown as a space followed by 5.
     */
    @Override
    protected void setCountText(int i, TextView view) {
        String countString = String.valueOf(i);
        if (TextUtils.isEmpty(countString)) {
            view.setText(" 0");
        }
        view.setText(" " + countString);
    }

    /**
     * Labels the header's first and second buttons with the modify and delete strings.
     */
    @Override
    protected void bindHeaderButtons(CartAdapter.HeaderHolder headerHolder) {
        setTextOrEmpty(headerHolder.itemView.getContext().getString(R.string.modify), headerHolder.firstBtn);
        setTextOrEmpty(headerHolder.itemView.getContext().getString(R.string.delete), headerHolder.secondBtn);
    }

    //오버라이드
    @Override
    protected void bindHeader(CartAdapter.HeaderHolder headerHolder) {

        // Sets the all-check box from the current counts each time the header binds. For example,
        // 3 checked of 3 folders checks it, and 2 of 3 clears it.
        Logger.debug("check=%d, item=%d", checkManager.size(), getCartItemCount());
        headerHolder.allCheck.setChecked(checkManager.size() == getCartItemCount());

        // An analytics event is sent on every header bind, and the cast requires the header's
        // context to be an Activity.
        AnalyticsTracker.sendEventTracker(((Activity) headerHolder.itemView.getContext()).getApplication(),
                R.string.new_category_my,
                R.string.action_estimate_box,
                R.string.label_all_check);

        // Each bind registers a new listener tied to the current header holder, so later check
        // changes recompute the box by the same comparison.
        checkManager.setOnAllCheckedListener(new WishFolderAllCheckedListener(WishFolderAdapter.this, headerHolder));
    }
}
