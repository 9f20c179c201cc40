/*
 * Lists up to ten saved keyword suggestions in a RecyclerView. In each one it colors the first
 * place where the current search text occurs, and it shows a stored date beside the keyword when
 * one exists. The caller supplies the list through the constructor or setmDataList, and the text
 * to mark through setmSearchText; rows read both each time they are bound. onBindViewHolder builds
 * the styled text, looks up the date in PrefsStore with the text just shown, and attaches three
 * click listeners that are handed the adapter and the holder.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.AutoCompleteKeywordValuesMedel;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;

public class AutoCompleteKeywordAdapter extends RecyclerView.Adapter<AutoCompleteKeywordAdapter.ViewHolder>
{
    Context context;
    private ArrayList<AutoCompleteKeywordValuesMedel> dataList;
    private final int maxItemCount = 10;
    OnKeywordClickListener itemClickListener;
    private String searchText;
    
    public AutoCompleteKeywordAdapter(final Context context, final ArrayList<AutoCompleteKeywordValuesMedel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    
    @Override
    public int getItemCount() {
        // Caps the rows at ten: 25 keywords give 10 rows and 3 give 3, so bound positions stay
        // within the first ten list entries.
        if (this.dataList.size() >= 10) {
            return 10;
        }
        return this.dataList.size();
    }
    
    public ArrayList<AutoCompleteKeywordValuesMedel> getmDataList() {
        return this.dataList;
    }
    
    public String getmSearchText() {
        return this.searchText;
    }
    
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String keyword = this.dataList.get(position).getKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            // searchText must be set through setmSearchText before rows are bound, because
            // String.indexOf throws on null. Only the first match is marked: keyword "apple pie"
            // with text "pie" gives start 6 and end 9.
            final int startKeyword = keyword.indexOf(this.searchText);
            final int endKeyword = this.searchText.length() + startKeyword;
            if (startKeyword != -1) {
                final Spannable highlighted = new SpannableString(keyword);
                // The span changes only the text color, since a null family, style 0 and size -1
                // leave the typeface and size alone. Flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE) keeps the
                // span from growing over text inserted at its edges.
                highlighted.setSpan(new TextAppearanceSpan(null, 0, -1, new ColorStateList(new int[][] { new int[0] }, new int[] { Color.argb(255, 0, 154, 156) }), null), startKeyword, endKeyword, 33);
                holder.autoKeyword.setText(highlighted);
            }
            else {
                holder.autoKeyword.setText(keyword);
            }
        }
        else {
            holder.autoKeyword.setText("");
        }
        // The date is looked up by the displayed text, so an empty keyword looks up an empty
        // string.
        final String date = PrefsStore.getDateStr(this.context, holder.autoKeyword.getText().toString());
        // "00-00" counts as no date, the same as null or empty.
        if (!TextUtils.isEmpty(date) && !date.equals("00-00")) {
            holder.searchDate.setText(PrefsStore.getDateStr(this.context, holder.autoKeyword.getText().toString()));
            // A missing date takes up no space in the row.
            holder.searchDate.setVisibility(View.VISIBLE);
        }
        else {
            holder.searchDate.setVisibility(View.GONE);
        }
        // Listeners are built anew on every bind, so a recycled holder's views get listeners made
        // for its current binding.
        holder.autoKeyword.setOnClickListener(new AutoCompleteItemClickListener(this, holder));
        holder.btnSearchKeyword.setOnClickListener(new AutoCompleteSearchClickListener(this, holder));
        holder.btnAutoComplete.setOnClickListener(new AutoCompleteButtonClickListener(this, holder));
    }
    
    public void setOnItemClickListener(final OnKeywordClickListener listener) {
        this.itemClickListener = listener;
    }
    
    public void setmDataList(final ArrayList<AutoCompleteKeywordValuesMedel> list) {
        this.dataList = list;
        this.notifyDataSetChanged();
    }
    
    /**
     * Redraws no row by itself; the new text is marked only when rows are next bound, for example
     * after setmDataList.
     */
    public void setmSearchText(final String text) {
        this.searchText = text;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_complete_keyword, parent, false);
        return new ViewHolder(itemView);
    }
    
    class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.auto_keyword)
        TextView autoKeyword;
        @Bind(R.id.btn_auto_complete)
        Button btnAutoComplete;
        @Bind(R.id.btn_search_keyword)
        LinearLayout btnSearchKeyword;
        @Bind(R.id.search_date)
        TextView searchDate;
        
        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    
    public interface OnKeywordClickListener
    {
        void onClick(int p0, String p1);
    }
}
