/*
 * Specializes the product list adapter for keyword search results. A header row, fed by the
 * KeywordSearchItem from getHeader, shows the result count with an optional option value. When the
 * query was converted to another keyword, it also shows a message with a link to search the
 * original word. Each product row binds a SearchProductItemModel: a notice banner, event icon tags
 * parsed from a comma-separated code list, the name with keyword matches colored, the price, the
 * cart state from one of two cart stores, and a compare box for items in the set category.
 */
package com.selmedor.estimate.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.ProductHolder;
import com.selmedor.estimate.adapter.items.KeywordSearchItem;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.cart.CartDatabase;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.data.model.SearchProductItemModel;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchProductListAdapter extends ProductListAdapter{
    /**
     * These are the event codes recognised by getIconTextImageResource; any other code maps to 0.
     */
    public static final String EVENT_TYPE_PERFECT_CARE = "5";
    public static final String EVENT_TYPE_MD_RECOMMEND = "1";
    public class HeaderHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.search_list_value) TextView searchListValue;
        @Bind(R.id.message_layout) LinearLayout messageLayout;
        @Bind(R.id.conversion_search_message) TextView conversionMessage;
        @Bind(R.id.original_search) TextView originalSearch;
        @Bind(R.id.line) View line;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is the search word highlighted in product names by setTextIfValid. A null or empty
     * value disables highlighting.
     */
    private String keyword;

    /**
     * This is the category whose items get a compare check box. A null or empty value hides the
     * box on every row.
     */
    private String categoryCode;

    /**
     * The items and the compare map go straight to ProductListAdapter. compareItems keys are the
     * product seqs checked when compare boxes are bound.
     */
    public SearchProductListAdapter(ArrayList<Object> mItems, HashMap<String, CartItem> compareItems) {
        super(mItems, compareItems, -1);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_product_list_header, parent, false);

        HeaderHolder headerHolder = new HeaderHolder(mainView);

        return headerHolder;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder vh, int position) {
        HeaderHolder headerHolder = (HeaderHolder) vh;
        KeywordSearchItem item = (KeywordSearchItem) getHeader();
        // A missing header item hides the whole header row and skips the rest of the binding.
        if(item != null){
            Logger.d("item=%s, %s, %s, %s", item.getConversionKeyword(), item.getOriginalKeyword(), item.getTotalCount(), item.getOptionValue());
            vh.itemView.setVisibility(View.VISIBLE);
        }else {
            vh.itemView.setVisibility(View.GONE);
            return;
        }

        // The message shows only when a conversion keyword exists and the original keyword differs
        // from the searched one, so getOriginalKeyword must be non-null here. Example: original A
        // searched as B shows it, while A searched as A hides it.
        if(item.getConversionKeyword() != null && !item.getOriginalKeyword().equals(item.getSearchKeyword())){
            headerHolder.messageLayout.setVisibility(View.VISIBLE);
            headerHolder.line.setVisibility(View.VISIBLE);
            // The message is the original keyword followed by the formatted conversion string, and
            // only the conversion keyword inside it is colored.
            String conversionMessage = item.getOriginalKeyword() + String.format(vh.itemView.getContext().getString(R.string.conversion_keyword_message), item.getConversionKeyword());
            String originalMessage = String.format(vh.itemView.getContext().getString(R.string.original_keyword_search), item.getOriginalKeyword());
            headerHolder.conversionMessage.setText(CommonUtils.changeTextStyle(conversionMessage, item.getConversionKeyword(), ContextCompat.getColor(vh.itemView.getContext(), R.color.bora_light), false));
            headerHolder.originalSearch.setText(originalMessage);
            headerHolder.originalSearch.setPaintFlags(headerHolder.originalSearch.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//긋기
            headerHolder.originalSearch.setOnClickListener(new ReSearchClickListener(this));

        }else {
            // The message and its divider are hidden again because this holder may be recycled
            // from a header that showed them.
            headerHolder.messageLayout.setVisibility(View.GONE);
            headerHolder.line.setVisibility(View.GONE);
        }

        // With no option value only the count text is shown. Otherwise the count, a bar separator
        // and the option value are shown together in three colors.
        if(TextUtils.isEmpty(item.getOptionValue())) {
            String countMessage = CommonUtils.makeStringWithComma(item.getTotalCount(), false) + "건";
            headerHolder.searchListValue.setText(countMessage);
        }else {
            String countMessage = CommonUtils.makeStringWithComma(item.getTotalCount(), false) + "건";
            String changeMessage = countMessage + "  |  " + item.getOptionValue();
            ArrayList<String> changeWords;
            ArrayList<Integer> textColors;
            // changeWords and textColors are parallel lists: the count pairs with black, the
            // separator with light_gray3, and the option value with bora_light.
            changeWords = new ArrayList<>();
            textColors = new ArrayList<>();
            changeWords.add(countMessage);
            changeWords.add(" | ");
            changeWords.add(item.getOptionValue());
            textColors.add(ContextCompat.getColor(vh.itemView.getContext(), R.color.black));
            textColors.add(ContextCompat.getColor(vh.itemView.getContext(), R.color.light_gray3));
            textColors.add(ContextCompat.getColor(vh.itemView.getContext(), R.color.bora_light));
            SpannableStringBuilder spannable = CommonUtils.changeTextStyle(changeMessage, changeWords, textColors);
            headerHolder.searchListValue.setText(spannable);
        }
    }


    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only ProductHolder rows are fully bound. NoProductHolder needs nothing, and
        // NetworkErrorHolder only gets a retry listener.
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;
            SearchProductItemModel item = (SearchProductItemModel) getItem(position);

            // The background, icon row and notice are reset first because holders are recycled.
            // setIconTags restores the border and icons only for items with event types.
            productHolder.mProductLayout.setBackground(null);
            productHolder.iconRootLayout.setVisibility(View.GONE);
            productHolder.noticeLayout.setVisibility(View.GONE);
            // The banner appears only for icon type "NOTICE" and shows the icon title. The check
            // tolerates a null icon type because the literal is the receiver.
            if("NOTICE".equals(item.getIconType())){
                productHolder.noticeLayout.setVisibility(View.VISIBLE);
                productHolder.notice.setText(item.getIconTitle());
            }else{
                productHolder.noticeLayout.setVisibility(View.GONE);
            }
            // Event codes come as one value or a comma-separated list. For example, "5,1" yields
            // ["5", "1"], which gives two icon tags.
            if (!TextUtils.isEmpty(item.getEventType())) {// 어차피 productHolder.iconRootLayout.setVisibility(View.GONE);가 처리중
                List<String> events = new ArrayList<>();
                if(item.getEventType().contains(",")){
                    String[] eventCodes = item.getEventType().split(",");
                    for(int j = 0; j < eventCodes.length; j++){
                        events.add(eventCodes[j]);
                    }
                }else{
                    events.add(item.getEventType());
                }
                setIconTags(productHolder, events);
            }

            setTextIfValid(item.getName(), productHolder.productName);

            productHolder.productName.getRootView().setOnClickListener(new SearchProductClickListener(this, item));

            // The same price string drives the state label, the price text, and whether the cart
            // check box is shown.
            String priceStr = item.getPrice();

            bindPriceState(priceStr, productHolder.state);

            bindPrice(priceStr, productHolder.price);

            showCheckBox(priceStr, productHolder.cart);

            setTextOrEmpty(item.getSimpleDescription(), productHolder.description);

            loadThumbnail(item.getProductImageUrlMedium(), productHolder.image);

            // Cart state is read from CartDatabase by default. When PrefsStore's cart type is 0,
            // the answer from CartDatabaseHelper replaces it.
            CartDatabase cartDatabase = CartDatabase.getInstance(holder.itemView.getContext());

            boolean addedCart = cartDatabase.isAddedCart(item.getProductSeq());

            if (PrefsStore.getCartType(productHolder.itemView.getContext()) == 0) {
                addedCart = CartDatabaseHelper.getInstance(holder.itemView.getContext()).isAddedCart(item.getProductSeq());
            }

            productHolder.cart.setChecked(addedCart);

            // The cart and compare listeners capture the bind position, while the row click
            // listener captures the item itself.
            productHolder.cart.setOnClickListener(new SearchProductCheckClickListener(this, position));


            // The compare box appears only when a category code is set and equals the item's link
            // category. getLinkCategorySeq must therefore be non-null whenever categoryCode is
            // non-empty.
            if(!TextUtils.isEmpty(categoryCode) && item.getLinkCategorySeq().equals(categoryCode)){
                Logger.d("check category=" + categoryCode);
                productHolder.compare.setVisibility(View.VISIBLE);

                boolean compare = false;
                // An item is checked for compare when its product seq is a key in compareItems. A
                // null map leaves every box unchecked.
                if(compareItems != null && compareItems.containsKey(item.getProductSeq())){
                    compare = true;
                }

                productHolder.compare.setChecked(compare);

                productHolder.compare.setOnClickListener(new ProductCompareClickListener(this, position));
            }else{
                Logger.d("not check category=" + item.getLinkCategorySeq());
                productHolder.compare.setVisibility(View.GONE);
            }

            // The event layout is hidden on every search product row.
            productHolder.eventLayout.setVisibility(View.GONE);

        } else if (holder instanceof ProductListAdapter.NoProductHolder) {
        } else if (holder instanceof ProductListAdapter.NetworkErrorHolder){
            ProductListAdapter.NetworkErrorHolder errorHolder = (ProductListAdapter.NetworkErrorHolder) holder;
            errorHolder.retryButton.setOnClickListener(new SearchRetryClickListener(this));
        }
    }

    /**
     * Returns the integer used as the icon image resource for an event code. Codes other than "5"
     * and "1" yield 0, and a null code would throw in the string switch.
     */
    public int getIconTextImageResource(String type){
        int result = 0;
        switch (type) {
            case EVENT_TYPE_PERFECT_CARE:
                result = 2131231027;
                break;
            case EVENT_TYPE_MD_RECOMMEND:
                result = 2131230996;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Each tag sets one icon view, up to six; icon views beyond the tag count are hidden.
     */
    protected void setIconTags(ProductHolder holder, List<String> types){
        // An empty list changes nothing, so the caller's earlier hiding of the icon row stays in
        // effect.
        int size = types.size();
        if(size > 0){
            holder.mProductLayout.setBackgroundResource(R.drawable.border);
            holder.iconRootLayout.setVisibility(View.VISIBLE);
            switch (size){
                // default sits before case 6, so any size above six falls through here and uses
                // only the first six codes. Example: size 8 shows codes 0 to 5.
                default:
                case 6:
                case 5:
                case 4:
                case 3:
                    holder.iconText1.setVisibility(View.VISIBLE);
                    holder.iconText1.setImageResource(getIconTextImageResource(types.get(0)));
                    holder.iconText2.setVisibility(View.VISIBLE);
                    holder.iconText2.setImageResource(getIconTextImageResource(types.get(1)));
                    holder.iconText3.setVisibility(View.VISIBLE);
                    holder.iconText3.setImageResource(getIconTextImageResource(types.get(2)));
                    holder.iconText4.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
                    if (size > 3) holder.iconText4.setImageResource(getIconTextImageResource(types.get(3)));
                    holder.iconText5.setVisibility(size > 4 ? View.VISIBLE : View.GONE);
                    if (size > 4) holder.iconText5.setImageResource(getIconTextImageResource(types.get(4)));
                    holder.iconText6.setVisibility(size > 5 ? View.VISIBLE : View.GONE);
                    if (size > 5) holder.iconText6.setImageResource(getIconTextImageResource(types.get(5)));
                    break;
                case 2:
                    holder.iconText1.setVisibility(View.VISIBLE);
                    holder.iconText1.setImageResource(getIconTextImageResource(types.get(0)));
                    holder.iconText2.setVisibility(View.VISIBLE);
                    holder.iconText2.setImageResource(getIconTextImageResource(types.get(1)));
                    holder.iconText3.setVisibility(View.GONE);
                    holder.iconText4.setVisibility(View.GONE);
                    holder.iconText5.setVisibility(View.GONE);
                    holder.iconText6.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.iconText1.setVisibility(View.VISIBLE);
                    holder.iconText1.setImageResource(getIconTextImageResource(types.get(0)));
                    holder.iconText2.setVisibility(View.GONE);
                    holder.iconText3.setVisibility(View.GONE);
                    holder.iconText4.setVisibility(View.GONE);
                    holder.iconText5.setVisibility(View.GONE);
                    holder.iconText6.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * This takes effect only for rows bound afterwards. Rows already shown keep their compare
     * visibility until they are rebound, and the same holds for setKeyword.
     */
    public void setCategoryCode(String code){
        categoryCode = code;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    protected void setTextIfValid(@Nullable final String text, TextView textView) {
        // A null or empty name clears the view, so a recycled row shows no old name.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            Logger.d("productName=%s, keyword=%s", text, keyword);
            // Highlighting needs an exact, case-sensitive substring match through String.contains.
            // Otherwise the plain name is shown.
            if(!TextUtils.isEmpty(keyword) && text.contains(keyword)){
                Spannable spannable = CommonUtils.changeAllTextStyle(text, keyword, ContextCompat.getColor(textView.getContext(), R.color.bora_light));
                textView.setText(spannable);
            }else {
                textView.setText(text);
            }
        }
    }
}
