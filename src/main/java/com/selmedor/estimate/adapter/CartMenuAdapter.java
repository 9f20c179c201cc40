/*
 * Shows one RecyclerView row per cart with its name, product count and price, and switches each
 * row among a default layout, a layout with modify and delete buttons, and an inline rename
 * layout. One shared adapter comes from getInstance, and later calls return it unchanged, so new
 * data arrives through setmList. onBindViewHolder picks each row's layout from modifyPosition and
 * the static CartFragment.isVisible flag, then attaches click handlers built with the adapter and
 * the row position. The host sets the three listener interfaces, and the handlers read them back
 * through the getters. Row 0 is special: its buttons are hidden and its price comes from stored
 * preferences.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.TotalCartMenuModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.fragment.CartFragment;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class CartMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	Context context;
	/**
	 * Holds the single shared adapter. It outlives any screen, which is why it keeps only the
	 * application context.
	 */
	private static CartMenuAdapter instance;
	/**
	 * The constructor and setmList replace this with the caller's own list object, which is kept
	 * without copying.
	 */
	private ArrayList<TotalCartMenuModel> cartMenus = new ArrayList<>();
	private List<WishFolderModel> wishFolders;
    private DataManager cartDb;
	protected OnModifyClickListener modifyListener;
	protected OnControlClickListener controlListener;
	protected OnCartChangeClickListener cartChangeListener;
	/**
	 * Index of the row shown in the rename layout, or -1 when no row is. It is package-visible, so
	 * code outside this class can set it. resetNotifyDataSetChanged clears it.
	 */
	int modifyPosition = -1;
	/**
	 * Stays -1 until a row is bound with a non-empty list. After that it holds the display width
	 * in pixels, which caps the cart-name width.
	 */
	private int screenWidth = -1;

	/**
	 * Inner, non-static holder, so each holder refers to its adapter.
	 */
	public class CartMenuControlHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.layout_cart_menu_item_default)
		LinearLayout layoutCartMenuItemDefault;
		@Bind(R.id.layout_cart_menu_item_control)
		LinearLayout layoutCartMenuItemControl;
		@Bind(R.id.layout_cart_menu_item_modify)
		RelativeLayout layoutCartMenuItemModify;
		@Bind(R.id.cart_menu_item_name)
		TextView cartMenuItemName;
		@Bind(R.id.cart_menu_item_count)
		TextView cartMenuItemCount;
		@Bind(R.id.cart_menu_item_price)
		TextView cartMenuItemPrice;
		@Bind(R.id.btn_modify)
		RelativeLayout btnModify;
		@Bind(R.id.btn_delete)
		RelativeLayout btnDelete;
		@Bind(R.id.et_cart_menu_item_modify)
		EditText etCartMenuItemModify;
		@Bind(R.id.btn_cart_menu_item_modify)
		Button btnCartMenuItemModify;
		@Bind(R.id.cart_menu_item_price_layout)
		LinearLayout cart_menu_item_price_layout;
		@Bind(R.id.cart_menu_item_count_layout)
		LinearLayout cart_menu_item_count_layout;
		public CartMenuControlHolder(View view) {
			super(view);
			// Binding inside the constructor means every widget field is set before
			// onBindViewHolder first uses the holder.
			ButterKnife.bind(this, view);
		}
	}

	public interface OnModifyClickListener {
		void onModifySubmit(View v, int position);
	}

	public interface OnControlClickListener {
		void onModifyClick(View v, int position, String cartName);

		void onDeleteClick(View v, int position);
	}

	public interface OnCartChangeClickListener {
		void onCartChangeClick(View v, int position);
	}

	/**
	 * Only the first call's context and list are used. Later arguments are ignored, so callers
	 * must use setmList to supply a different list.
	 */
	public static CartMenuAdapter getInstance(Context context,
			ArrayList<TotalCartMenuModel> cartMenus) {
		if (instance == null) {
			instance = new CartMenuAdapter(context, cartMenus);
		}
		return instance;
	}

	private CartMenuAdapter(Context context,
			ArrayList<TotalCartMenuModel> cartMenus) {
		// The application context keeps the shared adapter from holding on to an activity.
		this.context = context.getApplicationContext();
		cartDb = new DataManager(this.context);
		this.cartMenus = cartMenus;
		this.wishFolders = new ArrayList<WishFolderModel>();
		CartWishFolderManager.getInstance(this.context)
				.loadWishFolderList(this.context, true);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row view to the parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_cart_menu_control, parent, false);
		return new CartMenuControlHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
	if (holder instanceof CartMenuControlHolder) {
		final CartMenuControlHolder controlHolder = (CartMenuControlHolder) holder;
        // INVISIBLE rather than GONE keeps the space of the hidden buttons, so row 0 lines up with
        // the other rows.
        if(position == 0) {
			controlHolder.btnModify.setVisibility(View.INVISIBLE);
			controlHolder.btnDelete.setVisibility(View.INVISIBLE);
		} else {
            controlHolder.btnModify.setVisibility(View.VISIBLE);
            controlHolder.btnDelete.setVisibility(View.VISIBLE);
        }
		if (cartMenus != null && cartMenus.size() > 0) {
			screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			// The name is capped at 55% of the screen width, rounded up. For example, 1080 px
			// gives ceil(594.0) = 594.
			controlHolder.cartMenuItemName.setMaxWidth((int)Math.ceil(screenWidth * 0.55));
			controlHolder.cartMenuItemName.setText(cartMenus.get(position).getCartName());
			controlHolder.cartMenuItemCount
					.setText(String.valueOf(cartMenus.get(position)
							.getProductCount()));
		    // If reading or formatting the price throws, the error is printed and the price text
		    // is left unchanged. On a recycled holder, that text still shows the previous row's
		    // price.
		    try{
			if(position == 0) {
				String defaultPrice = PrefsStore.getCartDefaultPrice(context);
				controlHolder.cartMenuItemPrice.setText(CommonUtils.makeStringWithComma(defaultPrice,false));
			} else {
				controlHolder.cartMenuItemPrice.setText(CommonUtils.makeStringWithComma(String.valueOf(cartMenus.get(position)
						.getBuyCashLowPrice()),false));
			}
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
			// The rename field is pre-filled with the current cart name.
			controlHolder.etCartMenuItemModify
					.setText(cartMenus.get(position).getCartName());
		}
		controlHolder.layoutCartMenuItemDefault
				.setOnClickListener(new CartChangeClickListener(this, position));
		/* 수정 모드 화면 */
		if (modifyPosition == position) {
			controlHolder.layoutCartMenuItemDefault.setVisibility(View.GONE);
			controlHolder.layoutCartMenuItemControl.setVisibility(View.GONE);
			controlHolder.layoutCartMenuItemModify
					.setVisibility(View.VISIBLE);
            controlHolder.cart_menu_item_price_layout.setVisibility(View.GONE);
		}
		/* 삭제 모드 화면 */
		else {
			// A static flag decides the layout for every row that is not being renamed.
			if (CartFragment.isVisible) {
				controlHolder.layoutCartMenuItemDefault
						.setVisibility(View.VISIBLE);
				controlHolder.layoutCartMenuItemControl
						.setVisibility(View.VISIBLE);
				controlHolder.layoutCartMenuItemModify
						.setVisibility(View.GONE);
                controlHolder.cart_menu_item_count_layout.setVisibility(View.GONE);
                controlHolder.cart_menu_item_price_layout.setVisibility(View.VISIBLE);
                // The delete layout narrows the name to 41%. For example, 1080 px gives
                // ceil(442.8) = 443.
                controlHolder.cartMenuItemName.setMaxWidth((int) Math.ceil(screenWidth * 0.41));
			}
			/* 기본 화면 */
			else {
				controlHolder.layoutCartMenuItemDefault
						.setVisibility(View.VISIBLE);
				controlHolder.layoutCartMenuItemControl.setVisibility(View.GONE);
				controlHolder.layoutCartMenuItemModify
						.setVisibility(View.GONE);
                controlHolder.cart_menu_item_price_layout.setVisibility(View.VISIBLE);
                controlHolder.cart_menu_item_count_layout.setVisibility(View.VISIBLE);
			}
		}
		// Handlers are rebuilt on every bind so they always carry the position this holder
		// currently shows.
		controlHolder.btnModify
				.setOnClickListener(new CartMenuToggleClickListener(this,
						position));
		controlHolder.btnDelete
				.setOnClickListener(new CartMenuDeleteClickListener(this,
						position));
		controlHolder.btnCartMenuItemModify
				.setOnClickListener(new CartMenuModifyClickListener(this,
						controlHolder, position));
	}
	}

	@Override
	public int getItemCount() {
		return cartMenus.size();
	}

	public OnModifyClickListener getOnModifyClickListener() {
		return modifyListener;
	}

	public void setOnModifyClickListener(OnModifyClickListener listener) {
		this.modifyListener = listener;
	}

	public OnControlClickListener getOnControlClickListener() {
		return controlListener;
	}

	public void setOnControlClickListener(OnControlClickListener listener) {
		this.controlListener = listener;
	}

	public OnCartChangeClickListener getOnCartChangeClickListener() {
		return cartChangeListener;
	}

	public void setOnCartChangeClickListener(OnCartChangeClickListener listener) {
		this.cartChangeListener = listener;
	}

	/**
	 * This does not notify the RecyclerView. The caller must follow it with
	 * resetNotifyDataSetChanged or another notify call.
	 */
	public void setmList(ArrayList<TotalCartMenuModel> cartMenus) {
		this.cartMenus = cartMenus;
	}

	/**
	 * Leaves rename mode and redraws every row.
	 */
	public void resetNotifyDataSetChanged() {
		this.modifyPosition = -1;
		this.notifyDataSetChanged();
	}

	/**
	 * Stores the price on the entry at index 0 and redraws all rows.
	 */
	public void setChangePrice(int position, long price) {
		cartMenus.get(0).setBuyCashLowPrice(price);
		notifyDataSetChanged();
	}
}
