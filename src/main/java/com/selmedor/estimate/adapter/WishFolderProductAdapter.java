/*
 * Shows a wish folder's products in a cart-style list built on CartAdapter, where each item is
 * either a CartItem row or a GroupItem header. Product rows reuse CartAdapter helpers for the
 * image, name, price, count, divider and check state, and add an icon row of up to three icons
 * picked from three icon types; headers show the group name. The footer fills the list with an
 * empty-state view when there are no data items, and otherwise shows two link images. The header
 * buttons are relabeled copy and delete.
 */
package com.selmedor.estimate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CartGroupHeaderHolder;
import com.selmedor.estimate.adapter.holder.WishFolderProductHolder;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.IconEnum;
import com.selmedor.estimate.data.model.IconListItemModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.CheckedItemMap;

import java.util.ArrayList;
import java.util.List;

public class WishFolderProductAdapter extends CartAdapter {

	public WishFolderProductAdapter(List<Object> items, CheckedItemMap checkManager) {
		super(items, checkManager);
	}

	@Override
	public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wish_folder_footer, parent, false));
	}

	@Override
	protected void bindHeaderButtons(HeaderHolder holder) {
		setTextOrEmpty(holder.itemView.getContext().getString(R.string.copy), holder.firstBtn);
		setTextOrEmpty(holder.itemView.getContext().getString(R.string.delete), holder.secondBtn);
	}

	@Override
	protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		// View type 1000 is the product row; any other type gets a group header holder, which
		// onBindItemViewHolder tells apart with instanceof.
		if (viewType == 1000) {
			return new WishFolderProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wish_folder_product, parent, false));
		} else {
			return new CartGroupHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_group_header, parent, false));
		}
	}

	@Override
	protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
		View v = holder.itemView;
		// Every holder that is not a product holder is treated as a group header, so the item at
		// that position must be a GroupItem or the cast throws.
		if(holder instanceof WishFolderProductHolder) {
			final WishFolderProductHolder productHolder = (WishFolderProductHolder) holder;
			CartItem item = (CartItem) getItem(position);
			holder.itemView.setTag(item);
			bindIconLayout(productHolder, item.getIconList());
			loadProductImage(item.getProductImageUrlMedium(), productHolder.productImage);
			setTextOrEmpty(item.getName(), productHolder.productName);

			String priceText = item.getPrice();
			// One price string drives both the state hint and the price text through CartAdapter
			// helpers.
			setPriceHint(priceText, productHolder.productState);
			setPriceText(priceText, productHolder.productPrice);

			setCountText(item.getCartCount(), productHolder.count);
			updateDividerVisibility(position, productHolder.line);

			// The check manager receives the real data position, the adapter position, the item
			// and the checkbox, and the row's click listener is keyed by the real position.
			checkManager.setCheckItem(getRealPosition(position), item, position, productHolder.productCheckBox, "WishFolderProductAdapter");
			setItemClickListener(getRealPosition(position), productHolder.itemLayout);
		} else {
			CartGroupHeaderHolder headerHolder = (CartGroupHeaderHolder)holder;
			GroupItem group = (GroupItem) getItem(position);
			holder.itemView.setTag(group);
			headerHolder.cartCategoryName.setText(group.groupName);
		}
	}

	@Override
	protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
		FooterHolder footerHolder = (FooterHolder) holder;
		// With no data items, the footer takes MATCH_PARENT height to fill the list and shows the
		// empty view. Otherwise it wraps its content, hides the empty view and wires the two link
		// images, so the link listeners are only set when there are items.
		if (dataItems.size() == 0) {
			footerHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			footerHolder.noWishProduct.setVisibility(View.VISIBLE);
		} else {
			footerHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			footerHolder.noWishProduct.setVisibility(View.GONE);

			footerHolder.moveCafe.setOnClickListener(new CafeLinkClickListener(this));
			footerHolder.moveFacebook.setOnClickListener(new FacebookLinkClickListener(this));
		}
	}

	@Override
	public int getIconTextImageResource(IconListItemModel model) {
    // Unknown icon types return 0, and a null icon type throws NullPointerException at the string
    // switch. bindIconLayout only passes the three listed types.
    int imgId = 0;
    String iconType = model.getIconType();
		switch (iconType) {
      case "YOUTUBE_CHANNEL":
        imgId = 2131231076;
        break;
      case "ASSEMBLE_GALLERY":
        imgId = 2131230825;
        break;
      case "CARE":
        imgId = 2131231027;
        break;
    }
		return imgId;
	}

	private void bindIconLayout(WishFolderProductHolder holder, List<IconListItemModel> iconList) {
		List<IconListItemModel> iconImage = new ArrayList<>();
		// A null list hides the icon row, so a recycled row does not keep the previous item's
		// icons.
		if(iconList == null){
			holder.iconRootLayout.setVisibility(View.GONE);
			return;
		}

		// Keeps only icons of the three supported types, in list order and including duplicates.
		for(IconListItemModel model : iconList){
			if("YOUTUBE_CHANNEL".equals(model.getIconType()) || "ASSEMBLE_GALLERY".equals(model.getIconType()) || "CARE".equals(model.getIconType())){
				iconImage.add(model);
			}
		}

		if(iconImage.size() > 0){
			holder.iconRootLayout.setVisibility(View.VISIBLE);
			List<IconListItemModel> viewIconImage = new ArrayList<>();
			for(int i = 0; i < iconImage.size(); i++){
				IconListItemModel iconListItemModel = iconImage.get(i);
				if(iconListItemModel.getIconType().equals(IconEnum.getValue(IconEnum.YOUTUBE_CHANNEL)) || iconListItemModel.getIconType().equals(IconEnum.getValue(IconEnum.ASSEMBLE_GALLERY))
						|| iconListItemModel.getIconType().equals(IconEnum.getValue(IconEnum.CARE))){
					viewIconImage.add(iconListItemModel);
				}
			}

			// Slots 1, 2 and 4 are the ones filled. One icon goes in slot 1, two go in slots 1 and
			// 2, and three go in slots 1, 2 and 4 with slot 3 hidden; for example,
			// YOUTUBE_CHANNEL, CARE, CARE shows in slots 1, 2 and 4. A count above three matches
			// no case, so slot visibility and images are left as they were.
			switch (viewIconImage.size()){
				case 1:
					holder.iconText1.setVisibility(View.VISIBLE);
					holder.iconText1.setImageResource(getIconTextImageResource(viewIconImage.get(0)));
					holder.iconText2.setVisibility(View.GONE);
					holder.iconText3.setVisibility(View.GONE);

					holder.iconText4.setVisibility(View.GONE);
					holder.iconText5.setVisibility(View.GONE);
					holder.iconText6.setVisibility(View.GONE);
					break;
				case 2:
					holder.iconText1.setVisibility(View.VISIBLE);
					holder.iconText1.setImageResource(getIconTextImageResource(viewIconImage.get(0)));

					holder.iconText2.setVisibility(View.VISIBLE);
					holder.iconText2.setImageResource(getIconTextImageResource(viewIconImage.get(1)));

					holder.iconText3.setVisibility(View.GONE);
					holder.iconText4.setVisibility(View.GONE);
					holder.iconText5.setVisibility(View.GONE);
					holder.iconText6.setVisibility(View.GONE);
					break;
				case 3:
					holder.iconText1.setVisibility(View.VISIBLE);
					holder.iconText1.setImageResource(getIconTextImageResource(iconImage.get(0)));

					holder.iconText2.setVisibility(View.VISIBLE);
					holder.iconText2.setImageResource(getIconTextImageResource(iconImage.get(1)));

					holder.iconText3.setVisibility(View.GONE);

					holder.iconText4.setVisibility(View.VISIBLE);
					holder.iconText4.setImageResource(getIconTextImageResource(iconImage.get(2)));

					holder.iconText5.setVisibility(View.GONE);
					holder.iconText6.setVisibility(View.GONE);
					break;
			}
		}else{
			// A non-null list with no supported icon types hides the icon row, just as a null list
			// does.
			holder.iconRootLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Holder for the wish folder footer layout; its three fields are filled by ButterKnife.bind in
	 * the constructor through the matching ViewBinder.
	 */
	public class FooterHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.no_wish_product)View noWishProduct;
		@Bind(R.id.move_cafe)ImageView moveCafe;
		@Bind(R.id.move_facebook)ImageView moveFacebook;

		public FooterHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
