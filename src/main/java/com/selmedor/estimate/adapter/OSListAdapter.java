/*
 * RecyclerView adapter for shared-cart products; each row shows a name, a formatted price and a
 * cart checkbox. The checkbox state comes from one of two cart stores, chosen by the saved cart
 * type. Taps on the row or the checkbox go through small listener objects to the callbacks set on
 * this adapter. The type value decides whether every product is listed or only the first.
 */
package com.selmedor.estimate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.ShareCartProductModel;
import com.selmedor.estimate.cart.CartDatabase;
import com.selmedor.estimate.cart.CartDatabaseHelper;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;

public class OSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * OS_TYPE_DEFAULT, or any other type such as the initial 0, shows at most one row;
     * OS_TYPE_ITEM_SIZE shows every product.
     */
    public static final int OS_TYPE_DEFAULT = 1;
    public static final int OS_TYPE_ITEM_SIZE = 2;

    public int mType = 0;
    public ArrayList<ShareCartProductModel> mList;
    private boolean checkable = false;

    private int listSize;

    /**
     * Package-visible so the listener classes can read them when tapped; a callback set after
     * binding is still the one used.
     */
    protected OnItemClickListener itemClickListener;
    protected OnOsCartClickListener osClickListener;

    public class OSListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.os_layout)
        RelativeLayout osLayout;

        @Bind(R.id.os_txt)
        TextView osTxt;

        @Bind(R.id.os_price_txt)
        TextView osPriceTxt;

        @Bind(R.id.os_cart_img)
        CheckBox osCartBtn;

        @Bind(R.id.line)
        View line;

        public OSListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnOsCartClickListener {
        void onClickOsCart(View view, int position);
    }


    /**
     * data must not be null, because its size is read immediately.
     */
    public OSListAdapter(ArrayList<ShareCartProductModel> data, int type) {

        this.mList = data;
        this.mType = type;

        listSize = this.mList.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type inflates the same row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_os, parent, false);
        OSListHolder holder = new OSListHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OSListHolder mHolder = (OSListHolder) holder;

        mHolder.osTxt.setText(mList.get(position).getName());
        mHolder.osPriceTxt.setText(CommonUtils.getPrice(mList.get(position).getPrice()));

        // CartDatabase is always queried first. When the saved cart type is 0, its answer is
        // replaced by CartDatabaseHelper's.
        boolean added = CartDatabase.getInstance(mHolder.itemView.getContext()).isAddedCart(mList.get(position).getProductSeq());
        if (PrefsStore.getCartType(mHolder.itemView.getContext()) == 0) {
            added = CartDatabaseHelper.getInstance(mHolder.itemView.getContext()).isAddedCart(mList.get(position).getProductSeq());
        }
        mHolder.osCartBtn.setChecked(added);
        // New listener objects are attached on every bind, so each tap reports the position the
        // row was last bound at.
        mHolder.osCartBtn.setOnClickListener(new CartButtonClickListener(this, position));
        mHolder.itemView.setOnClickListener(new OSItemClickListener(this, position));


    }

    @Override
    public int getItemCount() {

        // Example: three products under OS_TYPE_DEFAULT give one row, bound to mList.get(0); an
        // empty list gives no rows under every type.
        switch (mType) {

            case OS_TYPE_DEFAULT:
                if (mList.size() == 0) {
                    return 0;
                } else {
                    return 1;
                }
            case OS_TYPE_ITEM_SIZE:
                return mList.size();
            default:
                if (mList.size() == 0) {
                    return 0;
                } else {
                    return 1;
                }
        }

    }

    public int getType() {
        return mType;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setOnOsListClickListener(OnOsCartClickListener clickListener) {
        this.osClickListener = clickListener;
    }

    public OnOsCartClickListener getOnOsListClickListener() {
        return this.osClickListener;
    }


    public void setType(int type) {
        this.mType = type;
    }

    public ArrayList<ShareCartProductModel> getmList() {
        return mList;
    }

    /**
     * Replaces the list without notifying RecyclerView, so callers must call a notify method for
     * the change to appear.
     */
    public void setmList(ArrayList<ShareCartProductModel> list) {
        this.mList = list;
        listSize = mList.size();
    }

}
