/*
 * Shows search words in a RecyclerView, one inflated row per string. Tapping a word reports its
 * displayed text, and tapping the remove icon reports the row's position. Both go through one
 * optional OnSearchItemListener, set after construction. The adapter keeps the caller's list
 * reference, so that list defines the item count and contents.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;

import java.util.ArrayList;

public class SearchListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> words;

    public SearchListAdapter(Context context, ArrayList<String> words){
        this.context = context;
        this.words = words;
    }

    /**
     * onClick receives the tapped word's text, and removeSearchWord receives the bound position of
     * the row to remove.
     */
    public interface OnSearchItemListener{
        void onClick(String item);
        void removeSearchWord(int position);
    }
        OnSearchItemListener listener;

    public class SearchHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_word) TextView word;
        @Bind(R.id.search_word_remove) ImageView removeBtn;



        public SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    private class SearchWordClickListener implements View.OnClickListener{
        private SearchHolder holder;

        public SearchWordClickListener(SearchListAdapter adapter, SearchHolder holder){
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // The text is read from the holder at click time, so it reflects whatever word the
            // recycled holder shows now.
            if(listener != null){
                listener.onClick(holder.word.getText().toString());
            }
        }
    }

    private class RemoveSearchWordClickListener implements View.OnClickListener{
        /**
         * This is captured at bind time, and the click reports this value rather than the holder's
         * current position.
         */
        private int position;
        public RemoveSearchWordClickListener(SearchListAdapter adapter, int position){
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if(listener != null){
                listener.removeSearchWord(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int pos) {
        SearchHolder holder = (SearchHolder) v;

        holder.word.setText(words.get(pos));

        // New listeners are attached on every bind, so each recycled holder reports its current
        // word and position.
        holder.word.setOnClickListener(new SearchWordClickListener(this, holder));

        holder.removeBtn.setOnClickListener(new RemoveSearchWordClickListener(this, pos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_list, parent, false);

        SearchHolder holder = new SearchHolder(mainView);

        return holder;
    }

    public void setOnItemClickListener(OnSearchItemListener listener){
        this.listener = listener;
    }
}
