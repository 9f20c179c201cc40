/*
 * Lists PB products from mList, with each row showing the name, a formatted price, an info button
 * and a cart checkbox. On each bind, the row's product is looked up in one of two cart stores,
 * chosen by the cart type in PrefsStore, to set the checkbox. Fresh click listeners that carry the
 * adapter and the row position are attached at the same time. mType controls the row count: only
 * PB_TYPE_ITEM_SIZE shows every product, and other types show at most the first.
 */
package com.selmedor.estimate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.cart.CartDatabase;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.data.model.PBProductGoodModel;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;

/**
 * PB 리스트 adapter
 */

public class PBListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public ArrayList<PBProductGoodModel> mList = new ArrayList<>();
    protected PbCartClickListener pbListClickListener;
    protected ItemClickListener itemClickListener;
    /**
     * Values for mType; any other value, including the default 0, behaves like PB_TYPE_DEFAULT in
     * getItemCount.
     */
    public static final int PB_TYPE_DEFAULT = 1;
    public static final int PB_TYPE_ITEM_SIZE = 2;
    public int mType = 0;

    private int cachedSize;

    /**
     * The list is kept by reference, not copied, and must be non-null because its size is read
     * here.
     */
    public PBListAdapter(ArrayList<PBProductGoodModel> list, int itemType) {
        mList = list;
        mType = itemType;
        cachedSize = mList.size();
    }

    public interface PbCartClickListener {
        void onClickPbCart(View v, int position);
    }

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pb, parent, false);
        return new PBListHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PBListHolder pbViewHolder = (PBListHolder) holder; //ViewHolder Binding

        pbViewHolder.pbTxt.setText(mList.get(position).getName());
        pbViewHolder.pbPriceTxt.setText(CommonUtils.getPrice(mList.get(position).getPrice()));

        // Listeners are rebuilt on every bind so they capture the current position rather than the
        // one from when the view was first bound.
        pbViewHolder.pbInfoBtn.setOnClickListener(new ProductInfoClickListener(this, pbViewHolder, position));

        //check product added in cart
        boolean isAddedCartB2C = CartDatabase.getInstance(holder.itemView.getContext()).isAddedCart(mList.get(position).getProductSeq());
        // cart type 0 uses the normal cart
        boolean isAddedCart = PrefsStore.getCartType(holder.itemView.getContext()) == 0 ?
                CartDatabaseHelper.getInstance(pbViewHolder.itemView.getContext()).isAddedCart(mList.get(position).getProductSeq()) : isAddedCartB2C;

        // isAddedCart comes from CartDatabaseHelper for cart type 0 and from CartDatabase for any
        // other type; setChecked does not fire the OnClickListener set below.
        pbViewHolder.pbCartBtn.setChecked(isAddedCart);

        // Fully qualified because inside this class the simple name PbCartClickListener refers to
        // the nested interface, while this is a separate top-level class in the same package.
        pbViewHolder.pbCartBtn.setOnClickListener(new com.selmedor.estimate.adapter.PbCartClickListener(this, position));

        pbViewHolder.itemView.setOnClickListener(new PbItemClickListener(this, position));

    }

    @Override
    public int getItemCount() {


        // With five products, PB_TYPE_ITEM_SIZE gives 5 rows while PB_TYPE_DEFAULT gives 1, so
        // only mList.get(0) is ever bound; an empty list gives 0 in every mode.
        if(mType == PB_TYPE_DEFAULT) {
            return mList.size() == 0 ? 0 : 1;
        } else if(mType == PB_TYPE_ITEM_SIZE) {
            return mList.size();
        } else {
            return mList.size() == 0 ? 0 : 1;
        }
    }

    public class PBListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.pb_layout)
        RelativeLayout pbLayout;

        @Bind(R.id.pb_txt)
        TextView pbTxt;

        @Bind(R.id.pb_price_txt)
        TextView pbPriceTxt;

        @Bind(R.id.pb_info_btn)
        ImageButton pbInfoBtn;

        @Bind(R.id.pb_cart_img)
        CheckBox pbCartBtn;

        @Bind(R.id.line)
        View line;

        public PBListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnPbListClickListener(PbCartClickListener listener) {
        pbListClickListener = listener;
    }
    public PbCartClickListener getOnPbListClickListener() {
        return pbListClickListener;
    }
    public int getType() {
        return mType;
    }
    public void setType(int mType) {
        this.mType = mType;
    }
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setList(ArrayList<PBProductGoodModel> list) {
        // Clears the old list object in place when a different list is passed, which also empties
        // any list a caller still holds from getList or the constructor.
        if (mList != list) {
            mList.clear();
        }
        // When the same list object is passed, nothing is cleared and only the cached size is
        // refreshed.
        this.mList = list;
        cachedSize = mList.size();
    }

    public ArrayList<PBProductGoodModel> getList() {
        return mList;
    }
}
