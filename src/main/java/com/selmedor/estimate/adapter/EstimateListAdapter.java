/*
 * Binds a flat list of estimate product models and group header items to a RecyclerView, choosing
 * each row's type by whether its entry is a CompanyEstimateListItemModel. Product rows get an
 * image, a name, a perfect-care badge, a price, a count, a divider and a click handler that opens
 * the product page. Header rows only show the group name. Divider and bottom-layout visibility
 * depend on the next entry and on the list end, so they are recomputed on every bind. A
 * perfect-care flag is shared across binds and stays set once any perfect-care product has been
 * bound.
 */
package com.selmedor.estimate.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CartGroupHeaderHolder;
import com.selmedor.estimate.adapter.holder.CompanyEstimateProductHolder;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.CompanyEstimateListItemModel;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.ImageUtils;
import com.selmedor.estimate.util.Logger;

import java.util.List;

public class EstimateListAdapter extends RecyclerView.Adapter {

    /**
     * Any entry that is not a product model gets the header type and is cast to GroupItem when
     * bound.
     */
    public static final int TYPE_PRODUCT_ITEM = 1000;
    public static final int TYPE_GROUP_HEADER = 2000;

    protected List<Object> items;
    /**
     * Set the first time a perfect-care product is bound and never cleared, so rows bound before
     * that skip the bottom-layout update.
     */
    private boolean hasPerfectCare = false;

    public EstimateListAdapter(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof CompanyEstimateListItemModel) ? TYPE_PRODUCT_ITEM : TYPE_GROUP_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_PRODUCT_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_estimate_product, parent, false);
            return new CompanyEstimateProductHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_group_header, parent, false);
            return new CartGroupHeaderHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        if (_holder instanceof CompanyEstimateProductHolder) {
            CompanyEstimateProductHolder holder = (CompanyEstimateProductHolder) _holder;
            final CompanyEstimateListItemModel item = (CompanyEstimateListItemModel) this.items.get(position);

            loadProductImage(item.getProductImageUrlMedium(), holder.productImage);

            String productName = item.getName();
            setTextOrEmpty(productName, holder.productName);

            boolean isPerfectCare = isPerfectCare(item.getPerfectCare());
            setVisibleIf(holder.perfectCare, isPerfectCare);

            String price = item.getPrice();
            int productCount = item.getCartCount();
            // Quantity arrives as text, and parseInt throws NumberFormatException on a non-integer
            // value. A zero quantity forces the shown count to 0, which also makes setPriceText
            // show the no-product string.
            int quantity = Integer.parseInt(item.getQuantity());
            if (quantity == 0) {
                productCount = 0;
            }
            setPriceText(price, productCount, holder.productPrice);
            setCountText(productCount, holder.count);

            updateDividerVisibility(position, holder.line);

            setProductClickListener(item.getProductSeq(), item.getCategorySeq1(), item.getCategorySeq2(), productName, holder.estimateLayout);

            if (isPerfectCare(item.getPerfectCare())) {
                hasPerfectCare = true;
            }

            if (hasPerfectCare) {
                updateSafeUpVisibility(position, holder.company_estimate_safeup_layout);
            }

        } else {
            CartGroupHeaderHolder groupHolder = (CartGroupHeaderHolder) _holder;
            final GroupItem item = (GroupItem) this.items.get(position);
            groupHolder.cartCategoryName.setText(item.groupName);
        }
    }

    protected void loadProductImage(String imageUrl, ImageView imageView) {
        ImageUtils.loadImage(imageView.getContext(), imageView, imageUrl);
    }

    protected void setTextOrEmpty(String productName, TextView productNameTextView) {
        if (TextUtils.isEmpty(productName)) {
            productNameTextView.setText("");
        } else {
            productNameTextView.setText(productName);
        }
    }

    protected void setPriceText(String price, int productCount, TextView priceTextView) {
        // Example: price "0", an empty price or a count of 0 prints the no_product string. Price
        // "15000" with count 2 prints the price run through makeStringWithComma, followed by the
        // won string.
        if (TextUtils.isEmpty(price) || "0".equals(price) || productCount == 0) {
            priceTextView.setText(priceTextView.getContext().getString(R.string.no_product));
        } else {
            priceTextView.setText(CommonUtils.makeStringWithComma(price, false) + priceTextView.getContext().getString(R.string.won));
        }
    }

    protected void setCountText(int productCount, TextView countTextView) {
        String productCountStr = String.valueOf(productCount);

        if (TextUtils.isEmpty(productCountStr)) {
            countTextView.setText("0");
        }
        countTextView.setText(productCountStr);
    }

    /**
     * Only productLink, filled from the item's product sequence, reaches the listener. A fresh
     * listener replaces the old one on each bind, so a recycled row opens the product it now
     * shows.
     */
    protected void setProductClickListener(String productLink, String categorySeq1, String categorySeq2, String productName, View estimateLayout) {
        EstimateProductInfoClickListener productInfoClickListener = new EstimateProductInfoClickListener(this, estimateLayout, productLink);
        estimateLayout.setOnClickListener(productInfoClickListener);
    }

    protected void updateDividerVisibility(int position, View lineView) {
        int nextPosition = position + 1;
        // The divider is hidden only when the next entry is a group header. Example with [header,
        // product, product, header, product]: position 2 hides it, while position 1 and the last
        // position 4 show it.
        boolean show = nextPosition >= items.size() || getItemViewType(nextPosition) != TYPE_GROUP_HEADER;
        if (!show) {
            Logger.debug("position=%d, type=%d", position, getItemViewType(nextPosition));
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }

    private boolean isPerfectCare(String perfectCare) {
        // Matches exactly "Y", case-sensitive. Null, empty or any other value counts as no perfect
        // care.
        return !TextUtils.isEmpty(perfectCare) && perfectCare.equals("Y");
    }

    private void setVisibleIf(View view, boolean isPerfectCare) {
        if (isPerfectCare) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the layout only on the final row and hides it on every other row, so a recycled row
     * never keeps it visible elsewhere. Example: with 6 items, position 5 shows it and positions 0
     * to 4 hide it.
     */
    protected void updateSafeUpVisibility(int position, View lColumn) {
        if (position + 1 == items.size()) {
            if (lColumn.getVisibility() == View.GONE) {
                lColumn.setVisibility(View.VISIBLE);
            } else {
                lColumn.setVisibility(View.VISIBLE);
            }
        } else {
            if (lColumn.getVisibility() == View.VISIBLE) {
                lColumn.setVisibility(View.GONE);
            } else {
                lColumn.setVisibility(View.GONE);
            }
        }
    }
}
