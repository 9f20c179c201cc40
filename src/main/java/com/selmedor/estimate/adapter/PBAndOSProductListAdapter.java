/*
 * Shows one RecyclerView list that mixes PB products, OS products and two kinds of section header,
 * all held as plain Objects in the items given to the constructor. getItemViewType maps each item
 * to a view type: an Integer item is its own type, a ShareCartProductModel is TYPE_OS and anything
 * else is TYPE_PB. onCreateItemViewHolder picks a holder class from that type, and
 * onBindItemViewHolder dispatches on the holder class. For product rows, applyCartHighlight checks
 * CartManager's cart for the row's category and swaps the row and button backgrounds, keeping each
 * view's first background in a view tag so a recycled row can be returned to it.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.data.model.PBProductGoodModel;
import com.selmedor.estimate.data.model.ShareCartProductModel;
import com.selmedor.estimate.util.CommonUtils;

import java.util.List;

public class PBAndOSProductListAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder, Boolean, Object, Boolean>
{

	/**
	 * Header rows are placed in the item list as these Integer values, which getItemViewType
	 * returns unchanged; they must not equal TYPE_OS or TYPE_PB.
	 */
	public static final int TYPE_PB_HEADER = 100;
	public static final int TYPE_OS_HEADER = 101;

	public PBAndOSProductListAdapter(List<Object> items)
	{
		setItems(items);
	}

	/**
	 * Both product types inflate item_pb_product, so OS and PB holders bind the same view ids. Any
	 * type other than the three checked here, including TYPE_PB and unexpected Integer items, gets
	 * a PBProductHolder.
	 */
	@Override
	protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == TYPE_PB_HEADER)
			return new PBProductHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pb_header, parent, false));
		else if (viewType == TYPE_OS_HEADER)
			return new OSProductHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_os_header, parent, false));
		else if (viewType == TYPE_OS)
			return new OSProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pb_product, parent, false));
		else
			return new PBProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pb_product, parent, false));
	}

	@Override
	protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (holder instanceof PBProductHeaderHolder)
		{
			PBProductHeaderHolder pbHeaderHolder = (PBProductHeaderHolder) holder;
			View itemView = holder.itemView;
			// The header's current text is read back from the view and restyled with the
			// highlighted substring from resources, so the styling is applied on every bind to
			// whatever text the view already holds.
			String text = pbHeaderHolder.header.getText().toString();
			pbHeaderHolder.header.setText(CommonUtils.changeTextStyle(text, itemView.getContext().getString(R.string.span_string_pb1), ContextCompat.getColor(itemView.getContext(), R.color.bora_light), false));
		}
		else if (holder instanceof OSProductHeaderHolder)
		{
			OSProductHeaderHolder osHeaderHolder = (OSProductHeaderHolder) holder;
			View itemView = holder.itemView;
			String text = osHeaderHolder.header.getText().toString();
			osHeaderHolder.header.setText(CommonUtils.changeTextStyle(text, itemView.getContext().getString(R.string.span_os_string), ContextCompat.getColor(itemView.getContext(), R.color.bora_light), false));
		}
		else if (holder instanceof PBProductHolder)
		{
			// An item that received a PBProductHolder without being a PBProductGoodModel, such as
			// an Integer other than 100, 101 or 201, is left unbound and keeps whatever the reused
			// view showed.
			if (!(getItem(position) instanceof PBProductGoodModel))
				return;

			PBProductHolder pbViewHolder = (PBProductHolder) holder; //ViewHolder Binding
			PBProductGoodModel pbListItem = (PBProductGoodModel) getItem(position); //ListItem Position

			pbViewHolder.title.setText(pbListItem.getName());
			String simpleDescription = pbListItem.getSimpleDescription();
			// Line breaks become separators only when the description is non-empty; a description
			// with the two lines A and B is shown as "A, B", and a null description goes to
			// setText unchanged.
			if (!TextUtils.isEmpty(simpleDescription))
				simpleDescription = simpleDescription.replaceAll("\n", ", ");
			pbViewHolder.detail.setText(simpleDescription);
			pbViewHolder.price.setText(CommonUtils.makeStringWithComma(pbListItem.getPrice(), false));

			// PB products are always looked up under the fixed cart category "11101", while OS
			// rows use their own link category.
			applyCartHighlight(holder.itemView.getContext(), "11101", pbListItem.getProductSeq(), pbViewHolder.layout, pbViewHolder.selectBtn);
		}
		else if (holder instanceof OSProductHolder)
		{
			if (!(getItem(position) instanceof ShareCartProductModel))
				return;

			OSProductHolder osProductHolder = (OSProductHolder) holder; //ViewHolder Binding
			ShareCartProductModel osListItem = (ShareCartProductModel) getItem(position); //ListItem Position

			osProductHolder.title.setText(osListItem.getName());
			// OS rows have no description, so the detail view is hidden, and it stays hidden for
			// later OS rows bound to this holder.
			osProductHolder.detail.setVisibility(View.GONE);

			osProductHolder.price.setText(CommonUtils.makeStringWithComma(osListItem.getPrice(), false));

			applyCartHighlight(holder.itemView.getContext(), osListItem.getLinkCategorySeq(), osListItem.getProductSeq(), osProductHolder.layout, osProductHolder.selectBtn);
		}
	}

	/**
	 * Highlights layout and selectBtn when the product is already in the cart of the category,
	 * otherwise restores their original backgrounds.
	 *
	 * @param categorySeq Cart Category
	 * @param productSeq  product to look up
	 * @param layout      layout for apply
	 * @param selectBtn   selectBtn for apply
	 */
	private void applyCartHighlight(Context context, String categorySeq, String productSeq, View layout, View selectBtn)
	{
		// The original backgrounds are kept on first binding so a recycled row can be cleared.
		saveDefaultBackground(layout, R.id.pb_layout);
		saveDefaultBackground(selectBtn, R.id.pb_select_button);
		boolean inCart = false;
		List<CartItem> itemList = CartManager.getInstance().getCartItemList(context, categorySeq);
		if (itemList != null && itemList.size() > 0)
		{
			// The loop does not stop at the first match, so duplicate cart entries for the same
			// product only set the same colors again.
			for (CartItem item : itemList)
			{
				if (item.getProductSeq().equals(productSeq))
				{
					layout.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray6));
					selectBtn.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray7));
					inCart = true;
				}
			}
		}
		// Without this reset, a reused row that was highlighted for an earlier product would keep
		// the gray backgrounds.
		if (!inCart)
		{
			restoreDefaultBackground(layout, R.id.pb_layout);
			restoreDefaultBackground(selectBtn, R.id.pb_select_button);
		}
	}

	/**
	 * Stores the view's first background under the tag key only once. Boolean.FALSE records that
	 * there was no background, which keeps the tag non-null so later calls, made after the
	 * background has turned gray, do not overwrite it. A ConstantState is preferred so each
	 * restore can build a new Drawable instead of reusing a single instance.
	 */
	private static void saveDefaultBackground(View view, int key)
	{
		if (view.getTag(key) != null)
			return;
		Drawable background = view.getBackground();
		if (background == null)
			view.setTag(key, Boolean.FALSE);
		else if (background.getConstantState() != null)
			view.setTag(key, background.getConstantState());
		else
			view.setTag(key, background);
	}

	/**
	 * Reverses saveDefaultBackground: a ConstantState yields a fresh Drawable, a stored Drawable
	 * is set again, and Boolean.FALSE or a missing tag clears the background.
	 */
	private static void restoreDefaultBackground(View view, int key)
	{
		Object state = view.getTag(key);
		if (state instanceof Drawable.ConstantState)
			view.setBackground(((Drawable.ConstantState) state).newDrawable(view.getResources()));
		else if (state instanceof Drawable)
			view.setBackground((Drawable) state);
		else
			view.setBackground(null);
	}

	@Override
	public int getItemViewType(int position)
	{
		Object item = getItem(position);
		// Header markers are Integer items; for example, an item of 100 yields TYPE_PB_HEADER.
		if (item instanceof Integer)
			return (Integer) item;

		if (item instanceof ShareCartProductModel)
			return TYPE_OS;

		return TYPE_PB;
	}

	/**
	 * Product type values sit apart from the header values 100 and 101, so the two ranges do not
	 * collide.
	 */
	static final int TYPE_OS = 201;
	static final int TYPE_PB = 200;

	class PBProductHeaderHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.pb_header)
		TextView header;

		public PBProductHeaderHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class OSProductHeaderHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.os_header)
		TextView header;

		public OSProductHeaderHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class PBProductHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.pb_layout)
		View layout;

		@Bind(R.id.pb_title)
		TextView title;

		@Bind(R.id.pb_detail)
		TextView detail;

		@Bind(R.id.pb_select_button)
		TextView selectBtn;

		@Bind(R.id.pb_product_price)
		TextView price;

		public PBProductHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Has the same fields and ids as PBProductHolder because both are inflated from
	 * item_pb_product; it is a separate class so onBindItemViewHolder can tell OS rows apart with
	 * instanceof.
	 */
	class OSProductHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.pb_layout)
		View layout;

		@Bind(R.id.pb_title)
		TextView title;

		@Bind(R.id.pb_detail)
		TextView detail;

		@Bind(R.id.pb_select_button)
		TextView selectBtn;

		@Bind(R.id.pb_product_price)
		TextView price;

		public OSProductHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
