/*
 * Builds one row of a search option grid that holds up to two value cells side by side. Each set
 * method inflates a cell for firstPosition, tags its text view with the value's code or sequence,
 * labels it and wires a click listener. A second cell is added only when the list reaches
 * secondPosition, so a last odd row has one cell. The row and a divider line are then appended to
 * the caller's itemLayout. The three methods differ only in the model type and in the listener
 * classes they attach.
 */
package com.selmedor.estimate.view;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.SearchOptionActivity;
import com.selmedor.estimate.activity.TotalSearchOptionActivity;
import com.selmedor.estimate.data.model.NewMakerListValueModel;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 분류페이지 세부 검색옵션 Item View 두개씩 보여줌
 */
public class SearchOptionItemView extends LinearLayout {

    /**
     * Cells from the most recent set call. Each call reassigns them, and a second call on the same
     * row would add more cells and keep references only to the newest.
     */
    LinearLayout firstValueLayout;
    LinearLayout secondValueLayout;

    /**
     * Obtained in the constructor and used by every set method. Only the two-argument constructor
     * exists, so the view is created with a Context and attributes, as when inflated from XML.
     */
    LayoutInflater inflater;

    public SearchOptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setItem(LinearLayout itemLayout, ArrayList<NewOptionListValueModel> valueModels, int firstPosition, int secondPosition, SearchOptionActivity.OnOptionCheckedListener checkedListener) {

        // The same params with weight 1 go to both cells, so in a horizontal row they split the
        // space equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        // With a null parent the item layout's root layout attributes are dropped, and the shared
        // params above size the cell instead.
        firstValueLayout = (LinearLayout) inflater.inflate(R.layout.view_option_value_item, null);
        TextView itemView = (TextView) firstValueLayout.findViewById(R.id.option_value_check);
        // The tag carries the value's code, which the click listener can read back from the view.
        // firstPosition must be a valid index, or get throws.
        itemView.setTag(valueModels.get(firstPosition).getCode());
        itemView.setText(valueModels.get(firstPosition).getText());

        itemView.setOnClickListener(new OptionItemClickListener(SearchOptionItemView.this, checkedListener, valueModels, firstPosition));
        addView(firstValueLayout, params);

        // A secondPosition past the last index leaves the row with one cell. For example, index 5
        // in a five-value list fails the size check.
        if (valueModels.size() > secondPosition) {
            secondValueLayout = (LinearLayout) inflater.inflate(R.layout.view_option_value_item, null);
            TextView valueItemView = (TextView) secondValueLayout.findViewById(R.id.option_value_check);
            valueItemView.setTag(valueModels.get(secondPosition).getCode());
            valueItemView.setText(valueModels.get(secondPosition).getText());

            // The second cell uses a different listener class from the first, and each listener
            // gets the full list and its own index.
            valueItemView.setOnClickListener(new OptionItemClickTrackListener(SearchOptionItemView.this, checkedListener, valueModels, secondPosition));

            addView(secondValueLayout, params);
        }

        // The row adds itself to itemLayout, so it must not already have a parent. A divider line
        // is inflated fresh after every row.
        itemLayout.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemLayout.addView(inflater.inflate(R.layout.line, null));


    }

    /**
     * Same layout as setItem for maker values. Code and text come from NewMakerListValueModel, and
     * this method attaches its own pair of listener classes.
     */
    public void setMakerItem(LinearLayout itemLayout, ArrayList<NewMakerListValueModel> valueModels, int firstPosition, int secondPosition, SearchOptionActivity.OnOptionCheckedListener checkedListener) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        firstValueLayout = (LinearLayout) inflater.inflate(R.layout.view_option_value_item, null);
        TextView itemView = (TextView) firstValueLayout.findViewById(R.id.option_value_check);
        itemView.setTag(valueModels.get(firstPosition).getCode());
        itemView.setText(valueModels.get(firstPosition).getText());

        itemView.setOnClickListener(new OptionItemCheckFirstListener(SearchOptionItemView.this, checkedListener, valueModels, firstPosition));
        addView(firstValueLayout, params);

        if (valueModels.size() > secondPosition) {
            secondValueLayout = (LinearLayout) inflater.inflate(R.layout.view_option_value_item, null);
            TextView valueItemView = (TextView) secondValueLayout.findViewById(R.id.option_value_check);
            valueItemView.setTag(valueModels.get(secondPosition).getCode());
            valueItemView.setText(valueModels.get(secondPosition).getText());

            valueItemView.setOnClickListener(new TrackingOptionClickListener(SearchOptionItemView.this, checkedListener, valueModels, secondPosition));
            addView(secondValueLayout, params);
        }

        itemLayout.addView(this, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemLayout.addView(inflater.inflate(R.layout.line, null));


    }

    /**
     * Variant for total search options. The tag is the attribute value sequence, the label is the
     * attribute value name, and the total-search checked listener is passed on.
     */
    public void setTotalMakerItem(LinearLayout itemLayout, List<TotalSearchOptionValuesModel> valueModels, int firstPosition, int secondPosition, TotalSearchOptionActivity.CheckedOptionListener checkedListener) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        firstValueLayout = (LinearLayout) inflater.inflate(R.layout.view_option_value_item, null);
        TextView itemView = (TextView) firstValueLayout.findViewById(R.id.option_value_check);
        itemView.setTag(valueModels.get(firstPosition).getAttributeValueSeq());
        itemView.setText(valueModels.get(firstPosition).getAttributeValueName());

        itemView.setOnClickListener(new TotalSearchOptionClickListener(SearchOptionItemView.this, checkedListener, valueModels, firstPosition));
        addView(firstValueLayout, params);

        if (valueModels.size() > secondPosition) {
            secondValueLayout = (LinearLayout) inflater.inflate(R.layout.view_option_value_item, null);
            TextView valueItemView = (TextView) secondValueLayout.findViewById(R.id.option_value_check);
            valueItemView.setTag(valueModels.get(secondPosition).getAttributeValueSeq());
            valueItemView.setText(valueModels.get(secondPosition).getAttributeValueName());

            valueItemView.setOnClickListener(new LoggingOptionClickListener(SearchOptionItemView.this, checkedListener, valueModels, secondPosition));
            addView(secondValueLayout, params);
        }

        itemLayout.addView(this, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemLayout.addView(inflater.inflate(R.layout.line, null));


    }
}
