/*
 * Feeds a SuperSLIM sectioned list of area categories under group headers; each category row is a
 * checkbox with a cart-count badge. The adapter tracks a selected and a previous category, with
 * their checkboxes, so that a selection can be committed, reset or rolled back. Binding fills
 * these fields from the items' selected flags. While a category row is on screen it subscribes to
 * cart-count events for its linked category, using CartManager2 when the stored cart type is 0 and
 * CartManager otherwise, and it unsubscribes on detach.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CategoryGroupHeaderHolder;
import com.selmedor.estimate.adapter.holder.CategoryHolder;
import com.selmedor.estimate.adapter.items.GroupItem;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.CategoryInfo;
import com.selmedor.estimate.util.PrefsStore;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.util.List;

public class GroupCategoryAdapter extends RecyclerView.Adapter {

    public static final int TYPE_CATEGORY_ITEM = 1000;
    public static final int TYPE_GROUP_HEADER = 2000;

    protected List<Object> items;
    protected OnCategoryClickListener categoryClickListener;
    /**
     * The selected fields are set while binding whichever item reports isSelected. The previous
     * fields hold the fallback that reset and cancel use.
     */
    protected CategoryInfo selectedCategory;
    protected CheckBox selectedCheckBox;
    protected CategoryInfo previousCategory;
    protected CheckBox previousCheckBox;
    private Context context;

    public GroupCategoryAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the items' hashCode values, so two items with equal hashes share an id.
        return items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof GroupItem) ? TYPE_GROUP_HEADER : TYPE_CATEGORY_ITEM;
    }

    public void setCategoryData(List<Object> _items) {
        // Appends to the existing list rather than replacing it, then redraws everything, so
        // repeated calls accumulate entries.
        items.addAll(_items);
        notifyDataSetChanged();
    }

    public void setOnCategoryClickListener(OnCategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_GROUP_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_group_header, parent, false);
            return new CategoryGroupHeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
            return new CategoryHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final View view = holder.itemView;

        // The SuperSLIM params are built from the current ones, adjusted per row type, and written
        // back at the end for both row types.
        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());

        if (holder instanceof CategoryHolder) {
            final CategoryHolder categoryHolder = (CategoryHolder) holder;
            final CategoryInfo item = (CategoryInfo) this.items.get(position);
            // The tag carries the bound item for onViewAttachedToWindow and
            // onViewDetachedFromWindow, which read it back after binding.
            holder.itemView.setTag(item);

            String areaName = item.getProductRegisterAreaName();

            if (areaName == null) {
                areaName = "";
            }

            categoryHolder.categoryName.setText(areaName.trim());

            // The first category bound becomes the initial previous selection, so cancel and reset
            // have something to fall back on.
            if (previousCheckBox == null) {
                previousCheckBox = categoryHolder.categoryName;
                previousCategory = item;
            }

            if (item.isSelected()) {
                categoryHolder.categoryName.setChecked(true);
                selectedCheckBox = categoryHolder.categoryName;
                selectedCategory = item;
            } else {
                categoryHolder.categoryName.setChecked(false);
            }

            // A new listener on each bind ties the recycled checkbox to the item and position it
            // now shows.
            categoryHolder.categoryName.setOnClickListener(new GroupCategoryCheckClickListener(this, item, categoryHolder, position));
            updateCartCount(item, categoryHolder.categoryCartItemCount);

            // The underline is hidden only on the last row of a list with more than one entry.
            // Example: with 5 items, position 4 is invisible, while a list of 1 keeps it visible.
            if (position > 0 && getItemCount() - 1 == position) {
                categoryHolder.underLine.setVisibility(View.INVISIBLE);
            } else {
                categoryHolder.underLine.setVisibility(View.VISIBLE);
            }

            //set Group Header
            if (item instanceof CategoryModel) {
                CategoryModel sectionCategoryModel = (CategoryModel) item;
                lp.setFirstPosition(sectionCategoryModel.getFirstItemPosition());
            }

        } else if (holder instanceof CategoryGroupHeaderHolder) {
            CategoryGroupHeaderHolder groupHolder = (CategoryGroupHeaderHolder) holder;
            holder.itemView.setClickable(true);
            final GroupItem item = (GroupItem) this.items.get(position);
            groupHolder.groupName.setText(item.groupName);
            // Headers give their own section index as the section's first position. Category rows
            // that are CategoryModel use their model's first item position, and plain CategoryInfo
            // rows keep whatever the params already held.
            lp.setFirstPosition(item.sectionIndex);
        }

        // Configure the layout parameters
        lp.setSlm(LinearSLM.ID);
        lp.setColumnWidth(view.getContext().getResources().getDimensionPixelSize(R.dimen.category_list_width));
        view.setLayoutParams(lp);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder vh) {
        super.onViewAttachedToWindow(vh);

        if (vh instanceof CategoryHolder) {
            CategoryHolder holder = (CategoryHolder) vh;
            final View view = vh.itemView;

            CategoryInfo item = (CategoryInfo) view.getTag();

            // The subscription is keyed by linkCategorySeq. Detach removes it by the same key and
            // re-reads the cart type to pick the manager.
            if (PrefsStore.getCartType(context) == 0) {
                CartManager2.getInstance().addCartCountEventListener(item.getLinkCategorySeq(), new CategoryCartCountListener(this, item, holder));
            }
            else {
                CartManager.getInstance().addCartCountEventListener(item.getLinkCategorySeq(), new CategoryCartCountUpdateListener(this, item, holder));
            }

        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder vh) {
        super.onViewDetachedFromWindow(vh);

        if (vh instanceof CategoryHolder) {
            final View view = vh.itemView;

            CategoryInfo item = (CategoryInfo) view.getTag();

            if (PrefsStore.getCartType(context) == 0) {
                CartManager2.getInstance().removeCartCountEventListener(item.getLinkCategorySeq());
            }
            else {
                CartManager.getInstance().removeCartCountEventListener(item.getLinkCategorySeq());
            }

        }
    }

    /**
     * Makes the current selection the previous one and unchecks it, then flags the new category.
     * notifyDataSetChanged rebinds the rows, so the selected fields are refreshed from the flags.
     */
    public void clearAndSelectCategory(CategoryModel category) {
        if (selectedCategory != null) {
            previousCategory = selectedCategory;
            previousCheckBox = selectedCheckBox;

            previousCheckBox.setChecked(false);
            previousCategory.setSelected(false);
        }

        category.setSelected(true);

        notifyDataSetChanged();
    }

    /**
     * Clears both the selected and the previous entries, leaving nothing checked, and makes
     * previous the current selection. Needs both pairs already set, which binding and
     * clearAndSelectCategory provide.
     */
    public void resetSelectCategory() {
        selectedCategory.setSelected(false);
        selectedCheckBox.setChecked(false);

        previousCategory.setSelected(false);
        previousCheckBox.setChecked(false);

        selectedCategory = previousCategory;
        selectedCheckBox = previousCheckBox;

    }

    /**
     * Rolls back to the previous category: unchecks the current one, rechecks the previous one and
     * makes it current again.
     */
    public void cancelSelectCategory() {
        selectedCategory.setSelected(false);
        selectedCheckBox.setChecked(false);

        previousCategory.setSelected(true);
        previousCheckBox.setChecked(true);

        selectedCategory = previousCategory;
        selectedCheckBox = previousCheckBox;
    }

    final void updateCartCount(CategoryInfo categoryInfo, TextView countTextView) {
        // Starts from CartManager's count and signals a count event with "0". When the cart type
        // is 0, CartManager2's count and event replace these.
        int countItem = CartManager.getInstance().getCountItem(categoryInfo);
        CartManager.getInstance().notifyCartCountEvent("0");

        if (PrefsStore.getCartType(context) == 0) {
            countItem = CartManager2.getInstance().getCountItem(categoryInfo);
            CartManager2.getInstance().notifyCartCountEvent("0");
        }

        // The badge is hidden at 0, uses oval_blue_active for 1 to 9 and oval_blue_over10 from 10
        // up. Example: 3 shows "3" on oval_blue_active, and 12 shows "12" on oval_blue_over10.
        if (countItem == 0) {
            countTextView.setVisibility(View.INVISIBLE);
        } else if (countItem < 10) {
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setBackgroundResource(R.drawable.oval_blue_active);
            countTextView.setText(String.valueOf(countItem));
        } else {
            countTextView.setVisibility(View.VISIBLE);
            countTextView.setBackgroundResource(R.drawable.oval_blue_over10);
            countTextView.setText(String.valueOf(countItem));
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(View view, int position);
    }
}
