/*
 * Drives a RecyclerView of product search results on top of HeaderFooterAdapter: a SearchItem
 * header with the result count, data rows holding products or messages, and a footer row shown or
 * hidden by a Boolean. getItemViewType sorts data items into product, no-product and network-error
 * rows. onBindItemViewHolder fills product rows with name, price, icons, cart and compare state,
 * events and an in-row privacy footer. Where that footer appears depends on the footer mode and on
 * productTotalCount. The footer flags are shared fields that every row bind reports to
 * PrivacyFooterListener, so one bind can depend on the binds before it.
 */
package com.selmedor.estimate.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.ProductHolder;
import com.selmedor.estimate.adapter.items.MessageItem;
import com.selmedor.estimate.adapter.items.SearchItem;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.cart.CartDatabase;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.data.model.EventListModel;
import com.selmedor.estimate.data.model.IconListItemModel;
import com.selmedor.estimate.data.model.ProductListItemModel;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.ImageUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The header value is a SearchItem, items are plain Objects, and the footer value is a Boolean
 * that onBindFooterViewHolder reads to show or hide the footer row.
 */
public class ProductListAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder, SearchItem, Object, Boolean> {

    /**
     * View types for data rows, chosen in getItemViewType. TYPE_NO is also the initial footerType.
     */
    public static final int TYPE_NO = 0;
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_NO_PRODUCT = 3;
    public static final int TYPE_NETWORK_ERROR = 4;

    /**
     * footerType modes. Before-mid caps getItemCount at 50. After-mid, when passed to
     * initPrivacyFooterType, sets isAfterMidPrivacyFooter so the position-48 rule in
     * bindPrivacyFooter is skipped.
     */
    public static final int TYPE_BEFORE_MID_PRIVACY_FOOTER = 5;
    public static final int TYPE_AFTER_MID_PRIVACY_FOOTER = 6;

    /**
     * Icon type codes compared against IconListItemModel.getIconType. Only these six get a slot in
     * bindIcons and a drawable from getIconTextImageResource.
     */
    public static final String TYPE_PERFECT_CARE = "CARE";
    public static final String TYPE_MD_PLUS = "MD_RECOMMEND_PLUS";
    public static final String TYPE_MD_RECOMMEND = "MD_RECOMMEND";
    public static final String TYPE_FREE_GIFT = "FREE_GIFT";
    public static final String TYPE_YOUTUBE_CHANNEL = "YOUTUBE_CHANNEL";
    public static final String TYPE_ASSEMBLE_GALLERY = "ASSEMBLE_GALLERY";

    protected ProductItemListener itemClickListener;
    protected PrivacyFooterListener privacyFooterListener;
    /**
     * Products picked for comparison, keyed by product sequence. Binding checks only whether a key
     * is present.
     */
    protected HashMap<String, CartItem> compareItems;
    /**
     * Read again from PrefsStore on every product bind and used to choose the login or logout
     * text.
     */
    boolean isLoggedIn;
    /**
     * Selects the privacy footer mode. Only TYPE_BEFORE_MID_PRIVACY_FOOTER changes what
     * getItemCount returns.
     */
    int footerType = TYPE_NO;
    /**
     * Total result count from setProductTotalCount. While it stays -1, bindPrivacyFooter's test
     * position + 1 >= productTotalCount passes for every row.
     */
    int productTotalCount = -1;
    protected ArrayList<Object> productItems;
    /**
     * Set by initPrivacyFooterType. When true, bindPrivacyFooter skips the position-48 rule and
     * uses only the last-loaded-row rule.
     */
    boolean isAfterMidPrivacyFooter = false;
    /**
     * Flags shared across binds and passed on every bind to
     * privacyFooterListener.onMoveFloatingBtn. initPrivacyFooterType clears both to false.
     */
    boolean isPrivacyFooterShown = false;
    boolean isPrivacyFooterAllowed = false;

    /**
     * The items list is kept by reference in productItems and also handed to setItems.
     * compareItems may be null, and then every compare box binds unchecked.
     */
    public ProductListAdapter(ArrayList<Object> items, HashMap<String, CartItem> compareItems, int footerType) {
        this.productItems = items;
        this.compareItems = compareItems;
        this.footerType = footerType;
        setItems(items);
    }

    /**
     * Maps an icon type code to a drawable in two steps: the code picks an index from 0 to 5, and
     * the index picks a fixed resource id. An unknown code returns 0. bindIcons only passes items
     * whose code matched one of the six constants.
     */
    public int getIconTextImageResource(IconListItemModel _data) {
        String strIconType = _data.getIconType();
        int type = -1;
        int img = 0;
        switch (strIconType) {
            case TYPE_MD_PLUS:
                type = 0;
                break;
            case TYPE_MD_RECOMMEND:
                type = 1;
                break;
            case TYPE_FREE_GIFT:
                type = 2;
                break;
            case TYPE_PERFECT_CARE:
                type = 3;
                break;
            case TYPE_YOUTUBE_CHANNEL:
                type = 4;
                break;
            case TYPE_ASSEMBLE_GALLERY:
                type = 5;
                break;
            default:
                break;
        }
        // drawable resource ids
        switch (type) {
            case 0:
                img = 2131230995;
                break;
            case 1:
                img = 2131230996;
                break;
            case 2:
                img = 2131230924;
                break;
            case 3:
                img = 2131231027;
                break;
            case 4:
                img = 2131231076;
                break;
            case 5:
                img = 2131230825;
                break;
            default:
                break;
        }

        return img;
    }

    @Override
    public int getItemCount() {
        int size = super.items.size();
        // In before-mid mode an empty list reports 0 and more than 49 items report exactly 50 rows
        // in total, header and footer included. From 1 to 49 items the mode falls through to the
        // usual count.
        switch (footerType) {
            case TYPE_BEFORE_MID_PRIVACY_FOOTER:
                if (super.items.size() == 0)
                    return 0;
                // capped at 50 rows
                else if (super.items.size() > 49)
                    return 50;
                break;

            default:
                break;
        }
        // With no data items the list reports 0, so a header or footer never shows on its own.
        if (super.items.size() == 0)
            return 0;
        // Example: 10 data items with both a header and a footer give 12.
        if (hasHeader()) size++;
        if (hasFooter()) size++;

        return size;
    }
    @Override
    public int getItemViewType(int position) {
        // A base result of -1 is treated as a data row here. Any other value, as used for header
        // and footer rows, is returned unchanged.
        int type = super.getItemViewType(position);
        if(type == -1) {
            Object data = getItem(position);
            if(data instanceof CartItem) {
                return TYPE_PRODUCT;
            }else if(data instanceof MessageItem) {
                MessageItem messageItem = (MessageItem) data;
                // A MessageItem of type 2 means no products. Any other message type shows the
                // network-error row.
                if(messageItem.getType() == 2)
                    return TYPE_NO_PRODUCT;
                else
                    return TYPE_NETWORK_ERROR;
            }
            // Items that are neither a CartItem nor a MessageItem get TYPE_NO.
            return TYPE_NO;
        }
        return type;
    }

    /**
     * Switches the privacy footer mode and starts it over. The after-mid flag follows the type,
     * both shared flags are cleared, and the footer row is shown again.
     */
    public void initPrivacyFooterType(int type) {
        Logger.debug("ProductListAdapter :::::: initPrivacyFooterType");
        footerType = type;
        if (type == TYPE_AFTER_MID_PRIVACY_FOOTER) {
            isAfterMidPrivacyFooter = true;
        } else {
            isAfterMidPrivacyFooter = false;
        }
        isPrivacyFooterShown = false;
        isPrivacyFooterAllowed = false;
        showFooter();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer row's visibility is set later, in onBindFooterViewHolder, from the Boolean
        // footer value.
        return new FooterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list_footer, parent, false));
    }

    /**
     * Appends the message to productItems, the same list the base class holds, and hides the
     * footer. A null message changes nothing.
     */
    public void setNoProduct(MessageItem data) {
        if (data != null) {
            productItems.add(data);
            hideFooter();
        }
    }

    public void setOnItemClickListener(ProductItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnPrivacyFooterRelatedListener(PrivacyFooterListener itemClickListener) {
        this.privacyFooterListener = itemClickListener;
    }

    /**
     * bindPrivacyFooter uses this to tell when the last loaded row is also the last result.
     */
    public void setProductTotalCount(int productTotalCount) {
        this.productTotalCount = productTotalCount;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Product and no-product types get their own layouts. Every other type, TYPE_NO included,
        // falls through to the network-error layout.
        if(viewType == TYPE_PRODUCT)
            return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
        else if(viewType == TYPE_NO_PRODUCT)
            return new NoProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_product, parent, false));

        return new NetworkErrorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_network_error, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This runs for every data row before any binding, so privacyFooterListener must be set
        // through setOnPrivacyFooterRelatedListener first. It receives the real position and the
        // flags as earlier binds left them.
        privacyFooterListener.onMoveFloatingBtn(getRealPosition(position), isPrivacyFooterShown, isPrivacyFooterAllowed, this.isAfterMidPrivacyFooter);

        final View itemView = holder.itemView;
        if (holder instanceof ProductHolder) {
            ProductHolder productHolder = (ProductHolder) holder;

            // Product rows are expected to hold a ProductListItemModel, since the item is cast to
            // it here.
            final ProductListItemModel data = (ProductListItemModel) getItem(position);
            // Holders are recycled, so the background, icon row and notice are reset first. Each
            // is shown again only if this product needs it.
            productHolder.mProductLayout.setBackground(null);
            productHolder.iconRootLayout.setVisibility(View.GONE);
            productHolder.noticeLayout.setVisibility(View.GONE);

            if (data.getIconList() != null) {
                List<IconListItemModel> iconArrList = data.getIconList();
                // Only the first icon whose type equals the notice string resource fills the
                // notice, with its event title parsed as HTML.
                for (IconListItemModel _data : iconArrList) {
                    if (holder.itemView.getContext().getString(R.string.notice).equals(_data.getIconType())) {
                        productHolder.noticeLayout.setVisibility(View.VISIBLE);
                        productHolder.notice.setText(Html.fromHtml(_data.getEventTitle()));
                        break;
                    }
                }

                // The whole icon list, any notice entry included, goes to bindIcons, which keeps
                // only the six known types.
                bindIcons(productHolder, iconArrList);
            }

            // Runs before the listeners below are attached. It may hide the adapter footer and it
            // updates the shared flags.
            bindPrivacyFooter(productHolder, position);

            // Login state is read on each bind, so a change stored in PrefsStore appears the next
            // time the row binds.
            isLoggedIn = PrefsStore.isLogin(itemView.getContext());
            setLoginButtonText(isLoggedIn, productHolder.id_footer_loginyn_text);

            setTextIfValid(data.getName(), productHolder.productName);
            // The product click listener is attached to productName.getRootView() and carries the
            // model rather than the position.
            productHolder.productName.getRootView().setOnClickListener(new ProductClickListener(this, data));

            // One price string drives the state label, the price text and the cart box.
            String price = data.getPrice();
            bindPriceState(price, productHolder.state);
            bindPrice(price, productHolder.price);
            showCheckBox(price, productHolder.cart);

            setTextOrEmpty(data.getSimpleDescription(), productHolder.description);
            loadThumbnail(data.getProductImageUrlMedium(), productHolder.image);

            // Cart and compare boxes are bound only for products with a sequence. showCheckBox
            // above made the cart box visible, so it has to be hidden again in the else branch
            // when there is no sequence.
            if (!TextUtils.isEmpty(data.getProductSeq())) {
                boolean isAddedCart = false;
                CartDatabase cartDatabase = CartDatabase.getInstance(itemView.getContext());

                // The CartDatabase answer stands unless the cart type in PrefsStore is 0. In that
                // case CartDatabaseHelper's answer replaces it.
                isAddedCart = cartDatabase.isAddedCart(data.getProductSeq());

                if(PrefsStore.getCartType(itemView.getContext()) == 0) {
                    CartDatabaseHelper cartDatabaseHelper = CartDatabaseHelper.getInstance(itemView.getContext());
                    isAddedCart = cartDatabaseHelper.isAddedCart(data.getProductSeq());
                }

                productHolder.cart.setChecked(isAddedCart);
                // The cart and compare listeners both take the adapter position.
                productHolder.cart.setOnClickListener(new CartClickListener(this, position));

                boolean isCompared = false;
                // With a null compareItems the compare box binds unchecked.
                if(compareItems != null)
                    isCompared = compareItems.containsKey(data.getProductSeq());
                // Visibility is set back to VISIBLE because a recycled holder may have hidden the
                // box in the else branch.
                productHolder.compare.setVisibility(View.VISIBLE);
                productHolder.compare.setChecked(isCompared);
                productHolder.compare.setOnClickListener(new CompareClickListener(this, position));

            } else {
                productHolder.cart.setVisibility(View.GONE);
                productHolder.compare.setVisibility(View.GONE);
            }

            EventListModel eventList = data.getEventList();
            // With no event list the event row is hidden. Otherwise the event name is shown
            // underlined via HTML, and clicks on the row go to ProductEventClickListener.
            if (eventList == null)
                productHolder.eventLayout.setVisibility(View.GONE);
            else {
                productHolder.eventLayout.setVisibility(View.VISIBLE);

                String strTemp = "<u>" + eventList.getEventName() + "</u>";
                productHolder.event.setText(Html.fromHtml(strTemp));

                productHolder.eventLayout.setOnClickListener(new ProductEventClickListener(this, eventList, itemView));
            }

            // One FooterClickListener serves every footer control in this row. The footer
            // container itself has its click handler cleared.
            FooterClickListener footerClickListener = new FooterClickListener(this, position, productHolder);
            productHolder.layout_privacy_footer.setOnClickListener(null);
            productHolder.item_footer_btn_more.setOnClickListener(footerClickListener);
            productHolder.id_footer_loginyn_text.setOnClickListener(footerClickListener);
            productHolder.id_footer_txt_info.setOnClickListener(footerClickListener);
            productHolder.id_footer_onoff.setOnClickListener(footerClickListener);
            productHolder.privacy_policy.setOnClickListener(footerClickListener);
            productHolder.customer_center_txt.setOnClickListener(footerClickListener);
            productHolder.worker_info.setOnClickListener(footerClickListener);
            productHolder.use_terms.setOnClickListener(footerClickListener);
            productHolder.responsibility.setOnClickListener(footerClickListener);
            productHolder.youth_protection.setOnClickListener(footerClickListener);

        } else if(holder instanceof NoProductHolder) {

        }else if(holder instanceof  NetworkErrorHolder) {
            NetworkErrorHolder networkErrorHolder = (NetworkErrorHolder) holder;
            // A new retry listener is set on each bind.
            networkErrorHolder.retryButton.setOnClickListener(new RetryClickListener(this));
        }
    }

    /**
     * Overridable hook that loads the image through ImageUtils.loadImage, using the image view's
     * own context.
     */
    protected void loadThumbnail(String imageUrl, ImageView imageView) {
        ImageUtils.loadImage(imageView.getContext(), imageView, imageUrl);
    }

    /**
     * Makes the cart box visible for every price.
     */
    protected void showCheckBox(String price, CheckBox checkBox) {
        checkBox.setVisibility(View.VISIBLE);
    }

    /**
     * An empty price or the string "0" gets the no-price label. Any other value gets the
     * minimum-price label.
     */
    protected void bindPriceState(String price, TextView textview) {
        if(TextUtils.isEmpty(price) || "0".equals(price)) {
            textview.setText(textview.getContext().getString(R.string.no_price));
        } else {
            textview.setText(textview.getContext().getString(R.string.min_price));
        }
    }

    protected void setTextOrEmpty(String text, TextView textView) {
        if (TextUtils.isEmpty(text))
            textView.setText("");
        else
            textView.setText(text);
    }

    /**
     * Works like setTextOrEmpty, except that the literal text "null" also clears the view.
     */
    protected void setTextIfValid(String text, TextView textview) {
        if (TextUtils.isEmpty(text) || "null".equals(text)) {
            textview.setText("");
        } else {
            textview.setText(text);
        }

    }

    /**
     * Keeps the items whose type is one of the six known codes, in list order, then fills that
     * many icon slots from the left and hides the rest. Example: types FREE_GIFT, an unknown code
     * and CARE give two shown slots, FREE_GIFT then CARE, with slots 3 to 6 hidden.
     */
    protected void bindIcons(ProductHolder productHolder, List<IconListItemModel> iconArrList) {
        List<IconListItemModel> tempArr = new ArrayList<>();

        // A null list returns before any view is touched.
        if(iconArrList == null) return;

        for (IconListItemModel _data : iconArrList) {
            if (TYPE_MD_PLUS.equals(_data.getIconType()) || TYPE_MD_RECOMMEND.equals(_data.getIconType()) || TYPE_FREE_GIFT.equals(_data.getIconType())
                    || TYPE_PERFECT_CARE.equals(_data.getIconType()) || TYPE_YOUTUBE_CHANNEL.equals(_data.getIconType()) || TYPE_ASSEMBLE_GALLERY.equals(_data.getIconType())) {
                tempArr.add(_data);
            }
        }
        if (tempArr.size() > 0) {
            productHolder.iconRootLayout.setVisibility(View.VISIBLE);
            // More than six matches reach no case, so the six slots keep whatever visibility and
            // images they had before.
            switch (tempArr.size()) {
                case 1:
                    productHolder.iconText1.setVisibility(View.VISIBLE);
                    productHolder.iconText1.setImageResource(getIconTextImageResource(tempArr.get(0)));
                    productHolder.iconText2.setVisibility(View.GONE);
                    productHolder.iconText3.setVisibility(View.GONE);
                    productHolder.iconText4.setVisibility(View.GONE);
                    productHolder.iconText5.setVisibility(View.GONE);
                    productHolder.iconText6.setVisibility(View.GONE);
                    break;
                case 2:
                    productHolder.iconText1.setVisibility(View.VISIBLE);
                    productHolder.iconText1.setImageResource(getIconTextImageResource(tempArr.get(0)));
                    productHolder.iconText2.setVisibility(View.VISIBLE);
                    productHolder.iconText2.setImageResource(getIconTextImageResource(tempArr.get(1)));
                    productHolder.iconText3.setVisibility(View.GONE);
                    productHolder.iconText4.setVisibility(View.GONE);
                    productHolder.iconText5.setVisibility(View.GONE);
                    productHolder.iconText6.setVisibility(View.GONE);
                    break;
                case 3:
                    productHolder.iconText1.setVisibility(View.VISIBLE);
                    productHolder.iconText1.setImageResource(getIconTextImageResource(tempArr.get(0)));
                    productHolder.iconText2.setVisibility(View.VISIBLE);
                    productHolder.iconText2.setImageResource(getIconTextImageResource(tempArr.get(1)));
                    productHolder.iconText3.setVisibility(View.VISIBLE);
                    productHolder.iconText3.setImageResource(getIconTextImageResource(tempArr.get(2)));
                    productHolder.iconText4.setVisibility(View.GONE);
                    productHolder.iconText5.setVisibility(View.GONE);
                    productHolder.iconText6.setVisibility(View.GONE);
                    break;
                case 4:
                    productHolder.iconText1.setVisibility(View.VISIBLE);
                    productHolder.iconText1.setImageResource(getIconTextImageResource(tempArr.get(0)));
                    productHolder.iconText2.setVisibility(View.VISIBLE);
                    productHolder.iconText2.setImageResource(getIconTextImageResource(tempArr.get(1)));
                    productHolder.iconText3.setVisibility(View.VISIBLE);
                    productHolder.iconText3.setImageResource(getIconTextImageResource(tempArr.get(2)));
                    productHolder.iconText4.setVisibility(View.VISIBLE);
                    productHolder.iconText4.setImageResource(getIconTextImageResource(tempArr.get(3)));
                    productHolder.iconText5.setVisibility(View.GONE);
                    productHolder.iconText6.setVisibility(View.GONE);
                    break;
                case 5:
                    productHolder.iconText1.setVisibility(View.VISIBLE);
                    productHolder.iconText1.setImageResource(getIconTextImageResource(tempArr.get(0)));
                    productHolder.iconText2.setVisibility(View.VISIBLE);
                    productHolder.iconText2.setImageResource(getIconTextImageResource(tempArr.get(1)));
                    productHolder.iconText3.setVisibility(View.VISIBLE);
                    productHolder.iconText3.setImageResource(getIconTextImageResource(tempArr.get(2)));
                    productHolder.iconText4.setVisibility(View.VISIBLE);
                    productHolder.iconText4.setImageResource(getIconTextImageResource(tempArr.get(3)));
                    productHolder.iconText5.setVisibility(View.VISIBLE);
                    productHolder.iconText5.setImageResource(getIconTextImageResource(tempArr.get(4)));
                    productHolder.iconText6.setVisibility(View.GONE);
                    break;
                case 6:
                    productHolder.iconText1.setVisibility(View.VISIBLE);
                    productHolder.iconText1.setImageResource(getIconTextImageResource(tempArr.get(0)));
                    productHolder.iconText2.setVisibility(View.VISIBLE);
                    productHolder.iconText2.setImageResource(getIconTextImageResource(tempArr.get(1)));
                    productHolder.iconText3.setVisibility(View.VISIBLE);
                    productHolder.iconText3.setImageResource(getIconTextImageResource(tempArr.get(2)));
                    productHolder.iconText4.setVisibility(View.VISIBLE);
                    productHolder.iconText4.setImageResource(getIconTextImageResource(tempArr.get(3)));
                    productHolder.iconText5.setVisibility(View.VISIBLE);
                    productHolder.iconText5.setImageResource(getIconTextImageResource(tempArr.get(4)));
                    productHolder.iconText6.setVisibility(View.VISIBLE);
                    productHolder.iconText6.setImageResource(getIconTextImageResource(tempArr.get(5)));
                    break;
            }
        } else {
            // With no known icon the background is cleared and the whole icon row is hidden.
            productHolder.mProductLayout.setBackground(null);
            productHolder.iconRootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder headerHolder = (HeaderHolder)holder;
        SearchItem headerObject = getHeader();
        // A missing or empty SearchItem hides the header view rather than removing the row, so the
        // row still counts in getItemCount whenever hasHeader is true.
        if(headerObject == null || headerObject.isEmpity()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // The header text is the comma-formatted total count followed by the 건 suffix, then a
            // bar, then the option value.
            String countText = CommonUtils.makeStringWithComma(headerObject.getTotalCount(), false)+"건";
            String header = countText  + "  |  " + headerObject.getOptionValue();


            // Three segments and three colors are built as parallel lists: count in black,
            // separator in light_gray3, option value in bora_light. CommonUtils.changeTextStyle
            // receives them together with the full header string.
            ArrayList<String> text = new ArrayList<>();
            text.add(countText);
            text.add(" | ");
            text.add(headerObject.getOptionValue());

            ArrayList<Integer> color = new ArrayList<>();
            color.add(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
            color.add(ContextCompat.getColor(holder.itemView.getContext(), R.color.light_gray3));
            color.add(ContextCompat.getColor(holder.itemView.getContext(), R.color.bora_light));

            SpannableStringBuilder colorText =  CommonUtils.changeTextStyle(header, text, color);



            headerHolder.productListSearchValue.setText(colorText);
        }
    }

    /**
     * An empty price or "0" hides the price view. Otherwise the view shows the comma-formatted
     * price followed by the won string, which replaces the label set just before it.
     */
    protected void bindPrice(String price, TextView textview) {
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            textview.setText(textview.getContext().getString(R.string.no_price));

            textview.setVisibility(View.GONE);
        } else {
            textview.setText(textview.getContext().getString(R.string.min_price));

            textview.setVisibility(View.VISIBLE);
            textview.setText(CommonUtils.makeStringWithComma(price, false) + "" + textview.getContext().getString(R.string.won));

        }
    }

    /**
     * Places the in-row privacy footer. Unless after-mid mode is set, rows at real position 48 and
     * above hide the adapter footer and leave placement to updatePrivacyFooter, which shows it
     * only at position 49. Below 48, or in after-mid mode, it shows only on the last loaded row,
     * and only once that row reaches productTotalCount.
     */
    protected void bindPrivacyFooter(final ProductHolder productHolder, int position) {
        if(getRealPosition(position) >= 48 && !isAfterMidPrivacyFooter) {

            hideFooter();
            updatePrivacyFooter(getRealPosition(position), productHolder.layout_privacy_footer);
            // If the footer is allowed and ended up visible, the info text and allow image are
            // switched on, the shown flag is set and the listener is told at once.
            if(isPrivacyFooterAllowed && productHolder.layout_privacy_footer.getVisibility() == View.VISIBLE) {
                productHolder.id_footer_txt_info.setVisibility(View.VISIBLE);
                productHolder.id_imgview_allow.setImageResource(2131230934);
                isPrivacyFooterShown = true;
                privacyFooterListener.onMoveFloatingBtn(getRealPosition(position), isPrivacyFooterShown, isPrivacyFooterAllowed, isAfterMidPrivacyFooter);
            }
        } else {
            // Example: with productTotalCount 30 and 30 loaded items, real position 29 passes both
            // tests and shows the footer, while position 28 fails the first test (29 < 30) and
            // hides it. With 30 total but only 20 loaded, no row reaches 30, so no row shows it.
            if(getRealPosition(position) + 1 >= productTotalCount  ) {
                // This compares with productItems.size(), which counts only data items, so the
                // footer lands on the last loaded product.
                if(getRealPosition(position) +1 == productItems.size()) {
                    if(productHolder.layout_privacy_footer.getVisibility() == View.GONE) {
                        productHolder.layout_privacy_footer.setVisibility(View.VISIBLE);
                    } else {
                        productHolder.layout_privacy_footer.setVisibility(View.VISIBLE);

                    }

                    // On the footer row both branches hide the more button and its top margin.
                    if(productHolder.item_footer_btn_more.getVisibility() == View.VISIBLE) {
                        productHolder.item_footer_btn_more.setVisibility(View.GONE);
                        productHolder.item_bottom_footer_marginTop.setVisibility(View.GONE);
                    } else {
                        productHolder.item_footer_btn_more.setVisibility(View.GONE);
                        productHolder.item_bottom_footer_marginTop.setVisibility(View.GONE);
                    }
                    isPrivacyFooterShown = true;

                } else {
                    if(productHolder.layout_privacy_footer.getVisibility() == View.VISIBLE) {
                        productHolder.layout_privacy_footer.setVisibility(View.GONE);
                    } else {
                        productHolder.layout_privacy_footer.setVisibility(View.GONE);

                    }

                    // This branch covers, for example, every row except the last loaded one while
                    // productTotalCount is still -1.
                    isPrivacyFooterShown = false;
                }
            } else {
                if(productHolder.layout_privacy_footer.getVisibility() == View.VISIBLE) {
                    productHolder.layout_privacy_footer.setVisibility(View.GONE);
                } else {
                    productHolder.layout_privacy_footer.setVisibility(View.GONE);

                }

                isPrivacyFooterShown = false;
            }
        }
        // Reported after every bind, so the listener sees the final flags for this row.
        privacyFooterListener.onMoveFloatingBtn(getRealPosition(position), isPrivacyFooterShown, isPrivacyFooterAllowed, isAfterMidPrivacyFooter);
    }

    /**
     * Shows the footer view only at position 49 and hides it at every other position. The result
     * is recorded in isPrivacyFooterShown before the listener is notified.
     */
    protected void updatePrivacyFooter(int position, View layoutFooter) {
        if(position == 49) {
            if(layoutFooter.getVisibility() == View.GONE) {
                layoutFooter.setVisibility(View.VISIBLE);

            } else {
                layoutFooter.setVisibility(View.VISIBLE);
            }

            isPrivacyFooterShown = true;
        } else {
            if(layoutFooter.getVisibility() == View.VISIBLE) {
                layoutFooter.setVisibility(View.GONE);
            } else {
                layoutFooter.setVisibility(View.GONE);

            }

            isPrivacyFooterShown = false;
        }

        privacyFooterListener.onMoveFloatingBtn(getRealPosition(position), isPrivacyFooterShown, isPrivacyFooterAllowed, isAfterMidPrivacyFooter);
    }

    /**
     * Picks the logout or login string from the login flag. A NullPointerException, for example
     * from a null view or a null Boolean, is caught and printed so the row still binds.
     */
    private void setLoginButtonText(Boolean isLoggedIn, TextView id_footer_loginyn_text) {
        try {
            if(isLoggedIn) {
                id_footer_loginyn_text.setText(id_footer_loginyn_text.getContext().getString(R.string.logout));
            } else {
                id_footer_loginyn_text.setText(id_footer_loginyn_text.getContext().getString(R.string.login));
            }
        }catch(NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Holder with no bound fields. Its row needs no binding.
     */
    public class NoProductHolder extends RecyclerView.ViewHolder {

        public NoProductHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the error row. ButterKnife fills retryButton from R.id.retry in the constructor,
     * and onBindItemViewHolder sets its listener.
     */
    public class NetworkErrorHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.retry)
        View retryButton;

        public NetworkErrorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder with no bound fields. Only its visibility changes, in onBindFooterViewHolder.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the header row. ButterKnife fills the search-value text in the constructor, and
     * onBindHeaderViewHolder writes the styled summary into it.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.product_list_search_value)
        TextView productListSearchValue;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Host callbacks for product, cart, compare, retry, re-search and login actions. They are
     * stored in itemClickListener and read by the listener objects created during binding, which
     * receive this adapter.
     */
    public interface ProductItemListener {
        public void onProduct(View view, CartItem cartItem, String productSeq);

        public void onClickReTryButton();

        public void onClickCart(View v, boolean b, int position);

        public void onClickProductCompare(View v, boolean b, int position);

        public void onClickReSearchButton();

        public void onClickLoginButton(boolean isCheck);
    }

    /**
     * Receives the real position and the three footer flags each time a data row binds, and again
     * when the footer placement changes.
     */
    public interface PrivacyFooterListener {
        public void onMoveFloatingBtn(int position, boolean isPrivacyFooterShown, boolean isPrivacyFooterAllowed, boolean isAfterMidPrivacyFooter);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header row uses item_product_list_header. Its content and visibility come from
        // onBindHeaderViewHolder.
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_list_header, parent, false));
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The Boolean footer value decides visibility. true shows the footer row, and false hides
        // it while the row still counts in getItemCount.
        if(getFooter()) {
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }
}
