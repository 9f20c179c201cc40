/*
 * Shows compatibility check results in a RecyclerView, with a guide header above them. Each
 * CompatibilityItem's type picks one of three row layouts: 1 for success, 2 for fail, and any
 * other value for impossible. Binding fills in the two category names and a message, and the fail
 * and impossible messages are styled through CommonUtils.changeTextStyleByPattern using the regex
 * constants below. The header restyles its own current text each time it is bound.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spannable;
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
import com.selmedor.estimate.adapter.holder.CompatibilityFailHolder;
import com.selmedor.estimate.adapter.holder.CompatibilityImpossibleHolder;
import com.selmedor.estimate.adapter.holder.CompatibilitySuccessHolder;
import com.selmedor.estimate.adapter.items.CompatibilityItem;
import com.selmedor.estimate.util.CommonUtils;

import java.util.ArrayList;

public class CompatibilityListAdapter extends HeaderFooterAdapter<RecyclerView.ViewHolder, Boolean, CompatibilityItem, Boolean> {

    /**
     * Matches one markup tag. Quoted attribute values may contain a '>' without ending the match.
     * It is passed as the second pattern when styling fail messages.
     */
    private final String tagPattern = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
    /**
     * Matches a strong element and its contents non-greedily, so two strong elements on one line
     * are matched separately.
     */
    private final String strongPattern = "<strong.*?>.*?</strong>";
    private final String divPattern = "<div.*?>.*?</div>";
    /**
     * Matches "||" followed by the characters up to the next '|'. The class excludes only '|', so
     * a single pipe also ends the run. Example: "a||bc||d" yields "||bc" and "||d".
     */
    private final String pipeSegmentPattern = "(\\|\\|)[^\\|\\|]*";
    /**
     * Matches the two-character "||" delimiter itself. It is passed alongside the segment pattern
     * for impossible messages.
     */
    private final String pipeDelimiterPattern = "(\\|\\|)";

    /**
     * The list goes straight to the base class; this adapter keeps no reference of its own.
     */
    public CompatibilityListAdapter(ArrayList<CompatibilityItem> items) {
        setItems(items);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_compatibility_check_header, parent, false);
        return new CompatibilityHeaderHolder(view);
    }

    public class CompatibilityHeaderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.guide_header) TextView guide;
        @Bind(R.id.guide_text1)      TextView guide_text1;
        @Bind(R.id.guide_text2)      TextView guide_text2;

        public CompatibilityHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 1 gets the success layout and 2 the fail layout. Every other value, including
        // unexpected ones, gets the impossible layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_compatibility_success, parent, false);
            return new CompatibilitySuccessHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_compatibility_fail, parent, false);
            return new CompatibilityFailHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_compatibility_impossible, parent, false);
            return new CompatibilityImpossibleHolder(view);
        }
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Positions with no item are left untouched.
        if(getItem(position) == null) return;
        final CompatibilityItem data = getItem(position);
        Context context = viewHolder.itemView.getContext();
        if (viewHolder instanceof CompatibilitySuccessHolder) {
            CompatibilitySuccessHolder holder = (CompatibilitySuccessHolder) viewHolder;
            holder.firstCategory.setText(data.getFirstName());
            holder.secondCategory.setText(data.getSecondName());
            String message;
            // Message fallback order: first message if non-empty, else second message, else the
            // success string resource.
            if (!TextUtils.isEmpty(data.getFirstMessage())) message = data.getFirstMessage();
            else if(!TextUtils.isEmpty(data.getSecondMessage())) message = data.getSecondMessage();
            else message = context.getString(R.string.compatibility_success_message);
            holder.message.setText(message);

        } else if (viewHolder instanceof CompatibilityFailHolder) {
            CompatibilityFailHolder holder = (CompatibilityFailHolder) viewHolder;
            holder.firstCategory.setText(data.getFirstName());
            holder.secondCategory.setText(data.getSecondName());
            String message;
            if (!TextUtils.isEmpty(data.getFirstMessage())) message = data.getFirstMessage();
            else if(!TextUtils.isEmpty(data.getSecondMessage())) message = data.getSecondMessage();
            else message = context.getString(R.string.compatibility_fail_message);
            // Parts matching strongPattern are styled by the helper with the light_red2 colour,
            // with tagPattern given as its second pattern. The -1 and true arguments are passed as
            // they stand.
            Spannable spannableMessage = CommonUtils.changeTextStyleByPattern(strongPattern, tagPattern, message,
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.light_red2), -1, true);
            holder.message.setText(spannableMessage);

        } else {
            CompatibilityImpossibleHolder holder = (CompatibilityImpossibleHolder) viewHolder;
            holder.firstCategory.setText(data.getFirstName());
            holder.secondCategory.setText(data.getSecondName());
            String message;
            if (!TextUtils.isEmpty(data.getFirstMessage())) message = data.getFirstMessage();
            else if(!TextUtils.isEmpty(data.getSecondMessage())) message = data.getSecondMessage();
            else {
                message = context.getString(R.string.compatibility_impossible_message);
            }
            // Impossible messages use the "||" segment and delimiter patterns with dark_gray2, 11
            // and false. The message fallback order is the same as in the other branches.
            Spannable spannableMessage = CommonUtils.changeTextStyleByPattern(pipeSegmentPattern, pipeDelimiterPattern,
                    message, ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_gray2), 11, false);
            holder.message.setText(spannableMessage);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The base class type is kept unless it is -1. Only then is the item's own type returned,
        // and a null item keeps -1.
        final int type = super.getItemViewType(position);
        if(type == -1) {
            final CompatibilityItem item = getItem(position);
            if(item != null) return item.getType();
        }
        return type;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompatibilityHeaderHolder holder = (CompatibilityHeaderHolder)viewHolder;
        // The guide text from the inflated layout is read back and passed to changeTextStyle,
        // together with the compatibility_category string and the black colour.
        String guideText = holder.guide.getText().toString();
        holder.guide.setText(CommonUtils.changeTextStyle(guideText,
                holder.itemView.getContext().getString(R.string.compatibility_category), ContextCompat.getColor(holder.itemView.getContext(), R.color.black), true));

        Context context = holder.guide_text2.getContext();
        Resources resources = context.getResources();
        String compatibility_check_guide2 = resources.getString(R.string.compatibility_check_guide2);

        // guide_text2 is set from a string resource parsed as HTML. guide_text1 is not changed
        // here.
        holder.guide_text2.setText(Html.fromHtml(compatibility_check_guide2));
    }

}
