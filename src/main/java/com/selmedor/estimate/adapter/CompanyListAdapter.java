/*
 * Fills a RecyclerView with one row per company entry plus a footer. Entries whose stock-out flag
 * is "Y" get a reduced row layout; all others get the full one. getItemViewType picks the type,
 * onCreateItemViewHolder inflates the matching layout, and onBindItemViewHolder fills the holder
 * from the CompanyListItemModel at the same position in companyItems. Taps are handled by listener
 * objects created with this adapter and the row position. Those objects reach the caller through
 * itemClickListener, which setOnItemClickListener sets.
 */
package com.selmedor.estimate.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.CompanyListItemModel;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.CompanyOptionView;

import java.util.List;

@SuppressWarnings("unchecked")
public class CompanyListAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder, Void, Object, String> {

    /**
     * Read at tap time by the listener classes in this package, such as NoDataEventClickListener.
     * It stays null until setOnItemClickListener runs, and while it is null a tap does nothing.
     */
    protected CompanyItemListener itemClickListener;
    /**
     * Same list reference that is passed to setItems. Rows are read from it by raw position and
     * cast to CompanyListItemModel, so every entry reached that way must be of that type.
     */
    private List<Object> companyItems;

    /**
     * Holder for the reduced row that getItemViewType selects with type 2. It has no option, card
     * payment, price or pay views.
     */
    class CompanyNoSomeDataHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_top_margin) View topMargin;             //파워딜러가 아닐 경우 상단 마진 표시
        @Bind(R.id.powerdealer)     ImageView powerdealer;      //파워딜러
        @Bind(R.id.company_event)   View event;                 //이벤트 표시
        @Bind(R.id.review_count)    TextView reviewCount;       //구매 후기 표시
        @Bind(R.id.company_name)    TextView companyName;       //업체 명칭
        @Bind(R.id.event_title)     TextView eventTitle;        //이벤트 명칭
        @Bind(R.id.perfect_care)    View perfectCare;           //퍼펙트 케어 표기

        public CompanyNoSomeDataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the full row layout, used for every item view type other than 2.
     */
    class CompanyListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_top_margin)    View topMargin;          //파워딜러가 아닐 경우 상단 마진 표시
        @Bind(R.id.powerdealer)     ImageView powerdealer;      //파워딜러
        @Bind(R.id.delivery_option) CompanyOptionView option;   //부가옵션 표시 뷰
        @Bind(R.id.review_count)    TextView reviewCount;       //구매 후기 표시
        @Bind(R.id.company_name)    TextView companyName;       //업체 명칭
        @Bind(R.id.card_pay)        ImageView cardPay;          //신용카드 결제 가능 표기
        @Bind(R.id.company_price)   TextView price;             //가격
        @Bind(R.id.perfect_care)    View perfectCare;           //퍼펙트 케어 표기
        @Bind(R.id.company_event)   View event;                 //이벤트 표시
        @Bind(R.id.event_title)     TextView eventTitle;        //이벤트 명칭
        @Bind(R.id.pay)                 TextView pay;


        public CompanyListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Logger.d("position=%d", position);
        FooterHolder holder = (FooterHolder) viewHolder;
        // Replaces the footer's layout params on each bind so it spans the parent's width and
        // wraps its height, whatever params it was inflated with.
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String message = holder.itemView.getContext().getString(R.string.as_message);
        // The as_message string is parsed as HTML before display, so any markup in the resource
        // shows as styling rather than as literal text.
        holder.message.setText(Html.fromHtml(message));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Logger.d("viewType=%d", viewType);
        // Type 2 comes from getItemViewType for stock-out entries. Any other type, including
        // whatever the base class returns, gets the full layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_list_no_some_product, parent, false);
            return new CompanyNoSomeDataHolder(view);

        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_list, parent, false);
        return new CompanyListHolder(view);
    }

    @Override@SuppressWarnings("unchecked")
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's class decides which branch runs, not the view type. Both branches read the
        // model at the same raw position.
        if (viewHolder instanceof CompanyListHolder) {
            CompanyListHolder holder = (CompanyListHolder)viewHolder;

            CompanyListItemModel item = (CompanyListItemModel)companyItems.get(position);
            // A new listener is attached on every bind so it carries the current position. A
            // recycled row's previous listener is replaced.
            holder.itemView.setOnClickListener(new CompanyItemClickListener(this, holder.itemView, position));

            // 파워딜러 여부에 따라 상단 바 표시
            if(isYes(item.getPowerSeller())) {
                // The power dealer badge and the top margin are mutually exclusive. With
                // PowerSeller "Y" the badge shows and the margin is GONE; otherwise it is the
                // reverse.
                setViewVisible(holder.powerdealer, true);
                setViewVisible(holder.topMargin, false);
            } else {
                setViewVisible(holder.powerdealer, false);
                setViewVisible(holder.topMargin, true);
            }

            //구매후기 클릭 이벤트 부여
            holder.reviewCount.setOnClickListener(new CompanyReviewClickListener(this, holder, position));

            //구매 후기 표기
            if(!TextUtils.isEmpty(item.getPostScriptCount())) {
                // Example: a PostScriptCount of "12" shows "구매후기 (12)". An empty or null count
                // falls back to a literal zero.
                holder.reviewCount.setText("구매후기 (" + item.getPostScriptCount() + ")");
            } else {
                holder.reviewCount.setText("구매후기 (0)");
            }

            //업체 명 표시
            if(!TextUtils.isEmpty(item.getShopName())) {
                holder.companyName.setText(item.getShopName());
            } else {
                // Set explicitly even when the name is empty, so a recycled holder does not keep
                // the previous company's name.
                holder.companyName.setText("");
            }

            //가격 표시
            if(!TextUtils.isEmpty(item.getBuyPrice())) {
                // The price goes through CommonUtils.makeStringWithComma and gets the won string
                // appended. An empty or null price shows "0" with the same suffix.
                holder.price.setText(CommonUtils.makeStringWithComma(item.getBuyPrice(), false) + holder.itemView.getContext().getString(R.string.won));
            } else {
                holder.price.setText("0" + holder.itemView.getContext().getString(R.string.won));
            }

            //배송 정보 표시
            holder.option.reset();

            //신용 카드 결제 표기
            if(isFlagOne(item.getSellerPaymentMethodsSeq() )) {
                // The card payment badge shows only when SellerPaymentMethodsSeq is exactly "1".
                // Any other value, empty or null, hides it.
                setViewVisible(holder.cardPay, true);
            } else {
                setViewVisible(holder.cardPay, false);
            }

            //vip 전용 배송
            if (isYes(item.getVipDelivery())) {
                // Types 3 and 4 are independent. An item with both flags "Y" adds both, 3 first.
                holder.option.addType(3);
            }

            //보냉백 및 전용 배송
            if (isYes(item.getSafetyDelivery())) {
                holder.option.addType(4);
            }

            // create runs after reset and after both addType checks. When neither VipDelivery nor
            // SafetyDelivery is "Y", create is reached with no type added since the reset.
            holder.option.create();

            // EventClickListener gets this adapter, the holder and the position. The event view's
            // visibility below decides whether it can be tapped at all, since a GONE view receives
            // no clicks.
            holder.event.setOnClickListener(new EventClickListener(this, holder, position));
            // The title is cleared first, then set only when the event has a non-empty title.
            holder.eventTitle.setText("");

            if(isYes(item.getIsEvent()) ) {
                setViewVisible(holder.event, true);
                if(!TextUtils.isEmpty(item.getEventTitle())) {
                    // The title is wrapped in u tags and parsed as HTML, so it shows underlined.
                    // Any markup inside the title itself is interpreted too.
                    holder.eventTitle.setText(Html.fromHtml("<u>" + item.getEventTitle() + "</u>"));
                }
            } else {
                setViewVisible(holder.event, false);
            }

            // PerfectCare shows only for the exact value "Y"; anything else hides it.
            setViewVisible(holder.perfectCare, isYes(item.getPerfectCare()));
        } else if (viewHolder instanceof CompanyNoSomeDataHolder) {
            CompanyNoSomeDataHolder holder = (CompanyNoSomeDataHolder)viewHolder;
            // This branch uses ItemClickListener, ReviewClickListener and NoDataEventClickListener
            // instead of the full row's listener classes. Each is given this adapter and the bound
            // position.
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder.itemView, position));
            CompanyListItemModel item = (CompanyListItemModel)companyItems.get(position);

            // 파워딜러 여부에 따라 상단 바 표시
            if(isYes(item.getPowerSeller())) {
                setViewVisible(holder.powerdealer, true);
                setViewVisible(holder.topMargin, false);
            } else {
                setViewVisible(holder.powerdealer, false);
                setViewVisible(holder.topMargin, true);
            }

            //구매후기 클릭 이벤트 부여
            holder.reviewCount.setOnClickListener(new ReviewClickListener(this, holder, position));

            //구매 후기 표기
            if(!TextUtils.isEmpty(item.getPostScriptCount())) {
                holder.reviewCount.setText("구매후기 (" + item.getPostScriptCount() + ")");
            } else {
                holder.reviewCount.setText("구매후기 (0)");
            }

            //업체 명 표시
            if(!TextUtils.isEmpty(item.getShopName())) {
                holder.companyName.setText(item.getShopName());
            } else {
                holder.companyName.setText("");
            }

            // When tapped, it reads itemClickListener and reports holder.event with this position
            // to onEventClick.
            holder.event.setOnClickListener(new NoDataEventClickListener(this, holder, position));
            // The title is cleared first, so a recycled row does not keep an earlier event title.
            holder.eventTitle.setText("");
            if(isYes(item.getIsEvent()) ) {
                setViewVisible(holder.event, true);
                if(!TextUtils.isEmpty(item.getEventTitle())) {
                    holder.eventTitle.setText(Html.fromHtml("<u>" + item.getEventTitle() + "</u>"));
                }
            } else {
                setViewVisible(holder.event, false);
            }

            setViewVisible(holder.perfectCare, isYes(item.getPerfectCare()));
        }
    }

    /**
     * companyItems keeps the caller's list reference, and the same list goes to setItems. Rows
     * here are therefore read from the caller's own list.
     */
    public CompanyListAdapter(List<Object> items) {
        this.companyItems = items;
        setItems(companyItems);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows before the base class is asked for its count.
        if(companyItems == null) {
            return 0;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is returned only for an in-range position whose entry has StockOutYN "Y".
        // Example: with 5 entries, position 5 fails the size check, skips the cast and uses the
        // base class type.
        if(companyItems.size() > 0 && position < companyItems.size() && isYes(((CompanyListItemModel)companyItems.get(position)).getStockOutYN())) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        Logger.d("viewType=%d", viewType);
        // Inflated without attaching to parent, because RecyclerView adds the holder's view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_list_footer, parent, false);
        return new FooterHolder(view);
    }

    public class FooterHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.as_message)
        TextView message;

        public FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener( CompanyItemListener listener )
    {
        itemClickListener = listener;
    }

    /**
     * True only for exactly "Y". Null, empty, "y" and "N" all give false.
     */
    private boolean isYes(String input) {
        return (!TextUtils.isEmpty(input) && input.equals("Y"));
    }

    /**
     * True only for exactly "1". Null, empty and every other value give false.
     */
    private boolean isFlagOne(String input) {
        return (!TextUtils.isEmpty(input) && "1".equals(input));
    }

    /**
     * Hidden views use GONE, so they take no space in the row. The badge and top margin swap
     * depends on this.
     */
    private void setViewVisible(View view, boolean show) {
        if(show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Implemented by the caller and registered through setOnItemClickListener. The listener
     * classes call it with the position captured at bind time.
     */
    public interface CompanyItemListener
    {
        void onEventClick(View view, int position);                                 //이벤트 클릭
        void onItemClick(View view, int position, boolean status);                  //아이템 클릭
        void onReviewClick(View view, int position, boolean status);                //리뷰 클릭
    }
}
