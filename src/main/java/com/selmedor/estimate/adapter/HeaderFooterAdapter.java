/*
 * Base RecyclerView adapter that lays out an optional header row, then the items, then an optional
 * footer row, and hands creation, binding and recycling to per-section hooks. Subclasses must
 * supply the item holders and item binding; the header and footer hooks return null or do nothing
 * by default. A header or footer counts only while its object is non-null and it is not hidden,
 * and every position check recomputes this.
 */
package com.selmedor.estimate.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class HeaderFooterAdapter<VH extends RecyclerView.ViewHolder, Header, Item, Footer> extends RecyclerView.Adapter<VH> {

    /**
     * Starts as an immutable empty list, so items must be replaced through setItems rather than
     * added to.
     */
    protected List<Item> items = Collections.emptyList();

    private Header header;
    private Footer footer;

    private boolean headerVisible = true;
    private boolean footerVisible = true;

    /**
     * Item rows report -1. A subclass that returns its own item view types must avoid -2 and -3,
     * or those rows go to the header or footer factories.
     */
    public static final int VIEW_TYPE_HEADER = -2;
    public static final int VIEW_TYPE_FOOTER = -3;
    public static final int VIEW_TYPE_ITEM = -1;

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creation dispatches by view type, while binding and recycling dispatch by position.
        if (isHeaderViewType(viewType)) return onCreateHeaderViewHolder(parent, viewType);
        if (isFooterViewType(viewType)) return onCreateFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * A subclass that sets a header needs to override this, since the default supplies no holder.
     */
    protected VH onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected VH onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        if (isHeaderPosition(position)) onBindHeaderViewHolder(holder, position);
        else if (isFooterPosition(position)) onBindFooterViewHolder(holder, position);
        else onBindItemViewHolder(holder, position);
    }

    protected void onBindHeaderViewHolder(VH holder, int position) {
        // no operations
    }

    protected void onBindFooterViewHolder(VH holder, int position) {
        // no operations
    }

    protected abstract void onBindItemViewHolder(VH holder, int position);

    @Override
    public final void onViewRecycled(VH holder) {
        // getAdapterPosition is -1 once the row has been removed. -1 matches neither header nor
        // footer, so such holders go to onItemViewRecycled.
        int position = holder.getAdapterPosition();
        if (isHeaderPosition(position)) onHeaderViewRecycled(holder);
        else if (isFooterPosition(position)) onFooterViewRecycled(holder);
        else onItemViewRecycled(holder);
    }

    protected void onHeaderViewRecycled(VH holder) {

    }

    protected void onItemViewRecycled(VH holder) {

    }

    protected void onFooterViewRecycled(VH holder) {

    }

    @Override
    public int getItemCount() {
        // Example: five items with a visible header and footer give seven rows: header at 0, items
        // at 1 to 5, footer at 6.
        int size = items.size();
        if (hasHeader()) size++;
        if (hasFooter()) size++;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) return VIEW_TYPE_HEADER;
        if (isFooterPosition(position)) return VIEW_TYPE_FOOTER;
        return VIEW_TYPE_ITEM;
    }

    protected boolean isHeaderViewType(int viewType) {
        return viewType == VIEW_TYPE_HEADER;
    }

    protected boolean isFooterViewType(int viewType) {
        return viewType == VIEW_TYPE_FOOTER;
    }

    public boolean hasHeader() {
        return header != null && headerVisible;
    }

    private boolean hasItems() {
        return items.size() > 0;
    }

    public boolean hasFooter() {
        return footer != null && footerVisible;
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooterPosition(int position) {
        // The footer is always the last row. With no items and both header and footer shown it
        // sits at 1; with only a footer it sits at 0.
        int lastPosition = getItemCount() - 1;
        return hasFooter() && position == lastPosition;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Header getHeader() {
        return header;
    }

    /**
     * Visibility and header changes only affect later calls; nothing here notifies RecyclerView,
     * so callers must do that.
     */
    public void hideHeader() {
        headerVisible = false;
    }

    public void showHeader() {
        headerVisible = true;
    }

    private void checkItemList(List<Item> items) {
        if (items == null) {
            throw new IllegalArgumentException("You can't use a null List<Item> instance.");
        }
    }

    /**
     * Keeps the given list by reference and sends no change notification.
     */
    public void setItems(List<Item> items) {
        checkItemList(items);
        this.items = items;
    }

    public Item getItem(int position) {
        // Subtracts one only when a header is shown and there are items. In the seven-row example,
        // position 1 maps to item 0.
        int adjustedPosition = (hasHeader() && hasItems()) ? position - 1 : position;
        return items.get(adjustedPosition);
    }

    public int getRealPosition(int position) {
        return hasHeader() && hasItems() ? position - 1 : position;
    }

    public void setFooter(Footer footer) {
        this.footer = footer;
    }

    public Footer getFooter() {
        return footer;
    }

    public void hideFooter() {
        footerVisible = false;
    }

    public void showFooter() {
        footerVisible = true;
    }


}
