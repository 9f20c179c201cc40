package com.selmedor.estimate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.SearchOptionActivity;
import com.selmedor.estimate.activity.TotalSearchOptionActivity;
import com.selmedor.estimate.data.model.NewMakerListValueModel;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.data.model.SearchOptionAttributeListModel;
import com.selmedor.estimate.data.model.SearchOptionMakerListModel;
import com.selmedor.estimate.data.model.TotalSearchOptionModel;
import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of view_seach_option_item: one row of SearchOptionList holding up to two option groups.
 * Each group is a header check box (tagged with its attribute seq, so the option screens can
 * write the checked count on it) over a layout of SearchOptionItemView rows, two values a row;
 * the header's click goes to the GroupClickHandler, which opens or folds the layout.
 */
public class SearchOptionItem extends LinearLayout {

    GroupClickHandler clickHandler;
    CheckBox groupCheckBox;
    LinearLayout groupLayout;
    CheckBox otherCheckBox;
    LinearLayout otherLayout;

    public SearchOptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        groupCheckBox = (CheckBox) findViewById(R.id.group_check);
        groupLayout = (LinearLayout) findViewById(R.id.group_layout);
        otherCheckBox = (CheckBox) findViewById(R.id.other_check);
        otherLayout = (LinearLayout) findViewById(R.id.other_layout);
    }

    public void setGroupClickListener(GroupClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Fills the two groups of a row of the category option screen. Position -1 is the maker group
     * ("제조사", attribute seq "-1"); any other position indexes the attribute title list, and a
     * second position past its end leaves the second group hidden.
     */
    public void setItem(SearchOptionMakerListModel makerData, SearchOptionAttributeListModel model, int firstPosition, int secondPosition, SearchOptionActivity.OnOptionCheckedListener checkedListener) {
        ArrayList<NewOptionListValueModel> titleList = model.getSearchOptionTitleList();

        setGroup(groupCheckBox, groupLayout, makerData, model, firstPosition, checkedListener);
        groupCheckBox.setOnClickListener(new OptionGroupClickListener(this, firstPosition, titleList));

        otherLayout.setVisibility(View.GONE);
        if (secondPosition < titleList.size()) {
            otherCheckBox.setVisibility(View.VISIBLE);
            setGroup(otherCheckBox, otherLayout, makerData, model, secondPosition, checkedListener);
            otherCheckBox.setOnClickListener(new OtherOptionClickListener(this, titleList, secondPosition));
        } else {
            otherCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the single maker group of the keyword search option screen.
     */
    public void setItem(TotalSearchOptionModel.Result item, TotalSearchOptionActivity.CheckedOptionListener checkedListener) {
        List<TotalSearchOptionValuesModel> values = item.getGroupList();

        groupCheckBox.setText("제조사");
        groupCheckBox.setTag(TotalSearchOptionActivity.MAKER_CODE);
        groupLayout.setVisibility(View.GONE);
        if (values != null) {
            for (int i = 0; i < values.size(); i += 2) {
                new SearchOptionItemView(getContext(), null).setTotalMakerItem(groupLayout, values, i, i + 1, checkedListener);
            }
        }
        groupCheckBox.setOnClickListener(new GroupCheckClickListener(this));

        otherCheckBox.setVisibility(View.GONE);
        otherLayout.setVisibility(View.GONE);
    }

    private void setGroup(CheckBox checkBox, LinearLayout layout, SearchOptionMakerListModel makerData, SearchOptionAttributeListModel model, int position, SearchOptionActivity.OnOptionCheckedListener checkedListener) {
        layout.setVisibility(View.GONE);
        if (position == -1) {
            checkBox.setText("제조사");
            checkBox.setTag(SearchOptionActivity.MAKER_CODE);
            ArrayList<NewMakerListValueModel> makers = makerData.getMakerList();
            if (makers != null) {
                for (int i = 0; i < makers.size(); i += 2) {
                    new SearchOptionItemView(getContext(), null).setMakerItem(layout, makers, i, i + 1, checkedListener);
                }
            }
            return;
        }

        // The title entry is the first option of its attribute; its values are the options of
        // the sub list carrying the same attribute seq.
        NewOptionListValueModel title = model.getSearchOptionTitleList().get(position);
        checkBox.setText(title.getAttributeName());
        checkBox.setTag(title.getAttributeSeq());
        ArrayList<NewOptionListValueModel> values = new ArrayList<>();
        for (NewOptionListValueModel option : model.getSearchOptionSubList()) {
            if (title.getAttributeSeq().equals(option.getAttributeSeq())) {
                values.add(option);
            }
        }
        for (int i = 0; i < values.size(); i += 2) {
            new SearchOptionItemView(getContext(), null).setItem(layout, values, i, i + 1, checkedListener);
        }
    }

    /**
     * Told when a group header is clicked, with that header, its value layout and its new state.
     */
    public interface GroupClickHandler {
        void onGroupClick(CheckBox checkBox, LinearLayout layout, boolean isChecked);
    }
}
