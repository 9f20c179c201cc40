/*
 * Shows a shopping cart as a RecyclerView list with a header, a footer, and body rows between
 * them. The header holds a select-all checkbox, a product count and two text buttons, and each
 * body row is either a group title or a product. Body data is one mixed list shared with
 * HeaderFooterAdapter: getItemViewType types a GroupItem as 2000 and anything else as 1000, and
 * the product branch casts those items to CartItem. Checked rows are tracked in the caller's
 * CheckedItemMap, which header and product binds both register with. Clicks go through small
 * listener objects that receive this adapter, and callers plug in three listener interfaces
 * through the setters.
 */
package com.selmedor.estimate.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CartGroupHeaderHolder;
import com.selmedor.estimate.adapter.holder.CartProductHolder;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.IconEnum;
import com.selmedor.estimate.data.model.IconListItemModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.CheckedItemMap;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.ImageUtils;
import com.selmedor.estimate.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder, String, Object, String>
{
    /**
     * Body row types returned by getItemViewType; onCreateItemViewHolder and
     * updateDividerVisibility test the same numbers written as literals.
     */
    public static final int TYPE_GROUP_HEADER = 2000;
    public static final int TYPE_PRODUCT_ITEM = 1000;
    protected OnHeaderClickListener headerClickListener;
    protected OnItemClickListener itemClickListener;
    protected List<Object> dataItems;
    protected OnPlusMinusClickListener plusMinusClickListener;
    /**
     * Shared with the caller: its size drives the header's select-all state, and each product bind
     * hands it that row's checkbox.
     */
    protected CheckedItemMap checkManager;
    
    /**
     * dataItems and the base adapter share the same list, so counts here and positions in the base
     * class describe the same data.
     */
    public CartAdapter(final List<Object> items, final CheckedItemMap checkItemMap) {
        this.dataItems = items;
        this.checkManager = checkItemMap;
        this.setItems(items);
    }
    
    /**
     * The select-all box is checked exactly when the number of checked entries equals the number
     * of CartItem rows. With 3 products, 3 checked gives checked and 2 checked does not; an empty
     * cart with nothing checked gives 0 == 0, so it shows checked. format_all_count is filled with
     * the product count, leaving group titles out.
     */
    protected void bindHeader(final HeaderHolder holder) {
        Logger.debug("check=%d, item=%d", this.checkManager.size(), this.getCartItemCount());
        holder.allCheck.setChecked(this.checkManager.size() == this.getCartItemCount());
        final String allCount = String.format(holder.itemView.getContext().getString(R.string.format_all_count), this.getCartItemCount());
        holder.allItemCount.setText(allCount);
        this.checkManager.setOnAllCheckedListener(new CartAllCheckedListener(this, holder));
    }
    
    /**
     * Both labels come from string resources; setTextOrEmpty shows an empty label if a resource
     * string is empty.
     */
    protected void bindHeaderButtons(final HeaderHolder holder) {
        this.setTextOrEmpty(holder.itemView.getContext().getString(R.string.cart_save), holder.firstBtn);
        this.setTextOrEmpty(holder.itemView.getContext().getString(R.string.cart_delete), holder.secondBtn);
    }
    
    protected void bindHeaderListeners(final HeaderHolder holder) {
        holder.allCheck.setOnClickListener(new AllCheckButtonClickListener(this));
        holder.firstBtn.setOnClickListener(new FirstButtonClickListener(this));
        holder.secondBtn.setOnClickListener(new SecondButtonClickListener(this));
    }
    
    /**
     * Sets the safety badge, the icon strip and which of the two delete buttons shows, all from
     * the item's icons. Null icons only hide the badge and return.
     */
    private void bindIcons(final CartProductHolder holder, final List<IconListItemModel> icons) {
        final List<IconListItemModel> list = new ArrayList<IconListItemModel>();
        // INVISIBLE keeps the badge's space, so the layout does not shift.
        if (icons == null) {
            if (holder.productSafeUp.getVisibility() == View.VISIBLE) {
                holder.productSafeUp.setVisibility(View.INVISIBLE);
            }
            else {
                holder.productSafeUp.setVisibility(View.INVISIBLE);
            }
            return;
        }
        if (icons.isEmpty()) {
            if (holder.productSafeUp.getVisibility() == View.VISIBLE) {
                holder.productSafeUp.setVisibility(View.INVISIBLE);
            }
            else {
                holder.productSafeUp.setVisibility(View.INVISIBLE);
            }
        }
        // Each matching icon sets the badge outright, so the last matching icon in the list
        // decides: [CARE, YOUTUBE_CHANNEL] ends invisible and [YOUTUBE_CHANNEL, CARE] ends
        // visible. A list with none of these types leaves the badge as it was. Only YouTube and
        // gallery icons are collected for the strip.
        for (int size = icons.size(), i = 0; i < size; ++i) {
            final IconListItemModel icon = icons.get(i);
            if ("YOUTUBE_CHANNEL".equals(icon.getIconType())) {
                list.add(icon);
                if (holder.productSafeUp.getVisibility() == View.VISIBLE) {
                    holder.productSafeUp.setVisibility(View.INVISIBLE);
                }
                else {
                    holder.productSafeUp.setVisibility(View.INVISIBLE);
                }
            }
            else if ("ASSEMBLE_GALLERY".equals(icon.getIconType())) {
                list.add(icon);
                if (holder.productSafeUp.getVisibility() == View.VISIBLE) {
                    holder.productSafeUp.setVisibility(View.INVISIBLE);
                }
                else {
                    holder.productSafeUp.setVisibility(View.INVISIBLE);
                }
            }
            else if ("MD_RECOMMEND_PLUS".equals(icon.getIconType()) || "MD_RECOMMEND".equals(icon.getIconType())) {
                if (holder.productSafeUp.getVisibility() == View.VISIBLE) {
                    holder.productSafeUp.setVisibility(View.INVISIBLE);
                }
                else {
                    holder.productSafeUp.setVisibility(View.INVISIBLE);
                }
            }
            else if ("CARE".equals(icon.getIconType())) {
                if (holder.productSafeUp.getVisibility() == View.INVISIBLE) {
                    holder.productSafeUp.setVisibility(View.VISIBLE);
                }
                else {
                    holder.productSafeUp.setVisibility(View.VISIBLE);
                }
            }
        }
        // When the strip shows, itemDeleteBtn1 takes the place of itemDeleteBtn; the two get
        // different click listeners in onBindItemViewHolder, which also reads the strip's
        // visibility to set margins.
        if (list.size() > 0) {
            holder.iconRootLayout.setVisibility(View.VISIBLE);
            holder.itemDeleteBtn1.setVisibility(View.VISIBLE);
            holder.itemDeleteBtn.setVisibility(View.INVISIBLE);
            final List<IconListItemModel> iconTextList = new ArrayList<IconListItemModel>();
            int s;
            for (s = 0; s < list.size(); ++s) {
                final IconListItemModel m = list.get(s);
                // Keeps the entries whose type equals the value IconEnum gives for YOUTUBE_CHANNEL
                // or ASSEMBLE_GALLERY; their count s then sets how many image views show.
                if (m.getIconType().equals(IconEnum.getValue(IconEnum.YOUTUBE_CHANNEL)) || m.getIconType().equals(IconEnum.getValue(IconEnum.ASSEMBLE_GALLERY))) {
                    iconTextList.add(m);
                }
            }
            // One or two icon images are handled directly; three or more fill the image views in
            // order and hide the rest.
            switch (s = iconTextList.size()) {
                case 1: {
                    holder.iconText1.setVisibility(View.VISIBLE);
                    holder.iconText1.setImageResource(this.getIconTextImageResource(iconTextList.get(0)));
                    holder.iconText2.setVisibility(View.GONE);
                    holder.iconText3.setVisibility(View.GONE);
                    holder.iconText4.setVisibility(View.GONE);
                    holder.iconText5.setVisibility(View.GONE);
                    holder.iconText6.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    holder.iconText1.setVisibility(View.VISIBLE);
                    holder.iconText1.setImageResource(this.getIconTextImageResource(iconTextList.get(0)));
                    holder.iconText2.setVisibility(View.VISIBLE);
                    holder.iconText2.setImageResource(this.getIconTextImageResource(iconTextList.get(1)));
                    holder.iconText3.setVisibility(View.GONE);
                    holder.iconText4.setVisibility(View.GONE);
                    holder.iconText5.setVisibility(View.GONE);
                    holder.iconText6.setVisibility(View.GONE);
                    break;
                }
                default: {
                    // There are six image views at most: with s = 4 the first four show icons and
                    // the last two are GONE. With more than six entries only the first six show,
                    // since k never passes 5.
                    final ImageView[] iconViews = { holder.iconText1, holder.iconText2, holder.iconText3, holder.iconText4, holder.iconText5, holder.iconText6 };
                    for (int k = 0; k < iconViews.length; ++k) {
                        if (k < s) {
                            iconViews[k].setVisibility(View.VISIBLE);
                            iconViews[k].setImageResource(this.getIconTextImageResource(iconTextList.get(k)));
                        }
                        else {
                            iconViews[k].setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }
        }
        else {
            holder.iconRootLayout.setVisibility(View.GONE);
            holder.itemDeleteBtn1.setVisibility(View.GONE);
            holder.itemDeleteBtn.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Replaces the footer's layout params so it spans the list width and is as tall as its
     * content.
     */
    @Override
    protected void onBindFooterViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    	((FooterHolder)holder).itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    
    /**
     * bindHeader calls setChecked after the click listeners are attached, and setChecked does not
     * fire a click listener, so restoring the box's state raises no click.
     */
    @Override
    protected void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    	final HeaderHolder headerHolder = (HeaderHolder)holder;
    	headerHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.bindHeaderButtons(headerHolder);
        this.bindHeaderListeners(headerHolder);
        this.bindHeader(headerHolder);
    }
    
    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final View itemLayout = holder.itemView;
        // The holder type chosen in onCreateItemViewHolder picks the branch; a product row's item
        // must be a CartItem and a group row's a GroupItem, or the casts throw.
        if (holder instanceof CartProductHolder) {
            final CartProductHolder h = (CartProductHolder)holder;
            final CartItem item = (CartItem)this.getItem(position);
            holder.itemView.setTag(item);
            this.bindIcons(h, item.getIconList());
            this.loadProductImage(item.getProductImageUrlMedium(), h.productImage);
            this.setTextOrEmpty(item.getName(), h.productName);
            final String price = item.getPrice();
            this.setPriceHint(price, h.productState);
            this.setPriceText(price, h.productPrice);
            this.setCountText(item.getCartCount(), h.count);
            // Plus and minus listeners keep the item, the adapter position and the holder as they
            // are at this bind.
            h.countMinus.setOnClickListener(new CartCountMinusClickListener(this, item, position, h));
            h.countPlus.setOnClickListener(new CartCountPlusClickListener(this, item, position, h));
            this.updateDividerVisibility(position, h.line);
            // The check map receives both the real position from the base adapter and the adapter
            // position, together with this row's checkbox.
            this.checkManager.setCheckItem(this.getRealPosition(position), item, position, h.productCheckBox, "CartAdapter");
            LinearLayout.LayoutParams layout_cart_product_price_layoutParams = (LinearLayout.LayoutParams)h.layout_cart_product_price.getLayoutParams();
            LinearLayout.LayoutParams countlayout_layoutParams = (LinearLayout.LayoutParams)h.countLayout.getLayoutParams();
            // Relies on bindIcons having run earlier in this bind. With the icon strip visible,
            // the price and count blocks both get a 50 px top margin; without it, price gets 0 and
            // count gets 30.
            if (h.iconRootLayout.getVisibility() == View.VISIBLE) {
                layout_cart_product_price_layoutParams.topMargin = 50;
                countlayout_layoutParams.topMargin = 50;
            }
            else {
                layout_cart_product_price_layoutParams.topMargin = 0;
                countlayout_layoutParams.topMargin = 30;
            }
            h.layout_cart_product_price.setLayoutParams(layout_cart_product_price_layoutParams);
            h.countLayout.setLayoutParams(countlayout_layoutParams);
            // The price area opens the item with the real position, while both delete buttons are
            // given the adapter position; bindIcons decides which delete button is visible.
            this.setItemClickListener(this.getRealPosition(position), h.layout_cart_product_price);
            h.itemDeleteBtn.setOnClickListener(new CartItemDeleteClickListener(this, position));
            h.itemDeleteBtn1.setOnClickListener(new CartItemRemoveClickListener(this, position));
        }
        else {
            // Any holder that is not a product holder is taken to be a group title.
            final CartGroupHeaderHolder h2 = (CartGroupHeaderHolder)holder;
            final GroupItem item2 = (GroupItem)this.getItem(position);
            holder.itemView.setTag(item2);
            h2.cartCategoryName.setText(item2.groupName);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(final ViewGroup parent, final int viewType) {
        return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_footer, parent, false));
    }
    
    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent, final int viewType) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_allcheck_two_button_layout, parent, false));
    }
    
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        // Only type 1000 gets the product layout; any other body type gets the group title layout.
        if (viewType == 1000) {
            return new CartProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_product, parent, false));
        }
        return new CartGroupHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_group_header, parent, false));
    }
    
    protected void setCountText(final int count, final TextView countView) {
        final String s = String.valueOf(count);
        if (TextUtils.isEmpty(s)) {
            countView.setText("0");
        }
        countView.setText(s);
    }
    
    protected void setItemClickListener(final int position, final View v) {
        v.setOnClickListener(new CartItemClickListener(this, v, position));
    }
    
    /**
     * A null, empty or "0" price shows the no_price text; any other value shows the min_price
     * label.
     */
    protected void setPriceHint(final String price, final TextView priceHint) {
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            priceHint.setText(priceHint.getContext().getString(R.string.no_price));
            return;
        }
        priceHint.setText(priceHint.getContext().getString(R.string.min_price));
    }
    
    /**
     * With no price the view is hidden with GONE. Otherwise the raw price string goes to
     * CommonUtils.makeStringWithComma and the won string is appended.
     */
    protected void setPriceText(final String price, final TextView priceText) {
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            priceText.setText(priceText.getContext().getString(R.string.no_price));
            priceText.setVisibility(View.GONE);
            return;
        }
        priceText.setText(priceText.getContext().getString(R.string.min_price));
        priceText.setVisibility(View.VISIBLE);
        priceText.setText(CommonUtils.makeStringWithComma(price, false) + priceText.getContext().getString(R.string.won));
    }
    
    /**
     * Null and empty text both show as empty.
     */
    protected void setTextOrEmpty(final String text, final TextView textView) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        textView.setText(text);
    }
    
    /**
     * The divider under a row hides only when the next row is a group title. A product at 3
     * followed by a title at 4 hides it, and the last row, where next equals the item count, keeps
     * it.
     */
    protected void updateDividerVisibility(final int position, final View line) {
        final int next = position + 1;
        // next is an adapter position and is compared with the adapter item count.
        if (next >= this.getItemCount() || this.getItemViewType(next) != 2000) {
            line.setVisibility(View.VISIBLE);
        }
        else {
            line.setVisibility(View.GONE);
        }
    }
    
    protected void loadProductImage(final String imageUrl, final ImageView productImage) {
        ImageUtils.loadImage(productImage.getContext(), productImage, imageUrl, true, true);
    }
    
    /**
     * Counts CartItem entries only, leaving group titles out: [group, item, item, group, item]
     * gives 3.
     */
    public int getCartItemCount() {
        int productCount = 0;
        for (final Object o : this.dataItems) {
            if (o instanceof CartItem) {
                ++productCount;
            }
        }
        return productCount;
    }
    
    /**
     * iconType must not be null, since its hashCode is taken. The type is matched by hash and then
     * by equals, which gives a fixed drawable id for YOUTUBE_CHANNEL or ASSEMBLE_GALLERY and 0 for
     * any other type.
     */
    public int getIconTextImageResource(final IconListItemModel model) {
        int resourceId = 0;
        final String iconType = model.getIconType();
        int n = -1;
        switch (iconType.hashCode()) {
            case -944642619:
                if (iconType.equals("ASSEMBLE_GALLERY")) {
                    n = 1;
                    break;
                }
                break;
            case -314854489:
                if (iconType.equals("YOUTUBE_CHANNEL")) {
                    n = 0;
                    break;
                }
                break;
        }
        switch (n) {
            case 0: {
                resourceId = 2131231076;
                break;
            }
            case 1: {
                resourceId = 2131230825;
                break;
            }
        }
        return resourceId;
    }
    
    /**
     * A null list gives an empty adapter; otherwise the base class does the counting.
     */
    @Override
    public int getItemCount() {
        if (this.dataItems == null) {
            return 0;
        }
        return super.getItemCount();
    }
    
    /**
     * Gives the same result as getItemViewType for every position.
     */
    public int getItemLastItem(final int position) {
        final int type = super.getItemViewType(position);
        if (type == -1) {
            return (this.getItem(position) instanceof GroupItem) ? 2000 : 1000;
        }
        return type;
    }
    
    /**
     * A base result of -1 is treated as a body row and typed by its item, so a GroupItem gives
     * 2000 and anything else 1000. Other results pass through unchanged.
     */
    @Override
    public int getItemViewType(final int position) {
        final int type = super.getItemViewType(position);
        if (type == -1) {
            return (this.getItem(position) instanceof GroupItem) ? 2000 : 1000;
        }
        return type;
    }
    
    public OnItemClickListener getOnItemClickListener() {
        return this.itemClickListener;
    }
    
    public OnPlusMinusClickListener getOnPlusMinusClickListener() {
        return this.plusMinusClickListener;
    }
    
    public void setOnHeaderClickListener(final OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }
    
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    
    public void setOnPlusMinusClickListener(final OnPlusMinusClickListener listener) {
        this.plusMinusClickListener = listener;
    }
    
    /**
     * Holds only the footer view; it binds no fields.
     */
    public class FooterHolder extends RecyclerView.ViewHolder
    {
        public FooterHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * CartAdapter$HeaderHolder$$ViewBinder fills these fields when ButterKnife.bind runs in the
     * constructor.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.all_check)
        AppCompatCheckBox allCheck;
        @Bind(R.id.all_item_count)
        TextView allItemCount;
        @Bind(R.id.right_first_button)
        TextView firstBtn;
        @Bind(R.id.right_second_button)
        TextView secondBtn;
        
        public HeaderHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    public interface OnHeaderClickListener
    {
        void onAllCheckButtonClick(View p0);
        
        void onFirstButtonClick();
        
        void onSecondButtonClick();
    }
    
    public interface OnItemClickListener
    {
        void onItemClick(View p0, int p1);
    }
    
    public interface OnPlusMinusClickListener
    {
        void onClickCountMinus(View p0, int p1);
        
        void onClickCountPlus(View p0, int p1);
        
        void onClickItemDelete(View p0, int p1);
    }
}
