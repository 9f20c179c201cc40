/*
 * Scroll view that fills its inner option layout with option rows. After inflation it looks up the
 * search_option_layout child. The first setItem adds one SearchOptionItem per pair of values,
 * counting one extra slot, and the second adds one item for a total search result. Every added
 * item gets a group click listener that points back to this list.
 */
package com.selmedor.estimate.view;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.SearchOptionActivity;
import com.selmedor.estimate.activity.TotalSearchOptionActivity;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.data.model.SearchOptionAttributeListModel;
import com.selmedor.estimate.data.model.SearchOptionMakerListModel;
import com.selmedor.estimate.data.model.TotalSearchOptionModel;

import java.util.ArrayList;

/**
 * 검색옵션 목록을 SearchOptionItem 단위로 보여주는 ScrollView
 */
public class SearchOptionList extends ScrollView {

    private LinearLayout optionLayout;
    /**
     * The ScrollView super constructor has already set the context when field initializers run, so
     * getContext is usable here.
     */
    private LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);

    CheckBox checkBox;
    View rootView;

    public SearchOptionList(Context context) {
        super(context);
    }

    public SearchOptionList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchOptionList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchOptionList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // optionLayout stays null unless the view is inflated from XML with this child, and both
        // setItem methods need it.
        optionLayout = (LinearLayout) findViewById(R.id.search_option_layout);
    }


    public void setItem(SearchOptionMakerListModel makerData, SearchOptionAttributeListModel model, SearchOptionActivity.OnOptionCheckedListener checkedListener) {

        // A null model adds nothing. A null value list gives zero rows through getRowCount.
        if (model == null) {
            return;
        }

        ArrayList<NewOptionListValueModel> valueList = model.getSearchOptionTitleList();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);

        SearchOptionItem optionItem;

        // Row i passes positions 2i-1 and 2i, so row 0 gets -1 and 0 and row 1 gets 1 and 2. The
        // row index is stored as the tag.
        for (int i = 0; i < getRowCount(valueList); i++) {
            int type = i * 2;
            optionItem = (SearchOptionItem) inflater.inflate(R.layout.view_seach_option_item, null);
            optionItem.setTag(i);
            optionItem.setItem(makerData, model, type - 1, type, checkedListener);
            optionItem.setGroupClickListener(new TotalGroupCheckClickListener(SearchOptionList.this));
            optionLayout.addView(optionItem);
        }


    }

    private int getRowCount(ArrayList<NewOptionListValueModel> valueList) {
        int count = 0;
        if (valueList == null) {
            return count;
        }

        // One slot is added for the extra item, and the total is divided by two, rounding up. Four
        // values give 5 slots and 3 rows, and five values give 6 slots and also 3 rows.
        int listCount = valueList.size() + 1; //기타 item 하나 더 가산

        //2로 나누어떨어지면 2개씩 보여주기. 2로 나누어떨어지지 않는다면 1개 item 더추가
        if(listCount % 2 == 0){
            count = listCount / 2;
        }else{
            count = listCount / 2;
            count += 1;
        }
        return count;
    }

    public void setItem(TotalSearchOptionModel.Result item, TotalSearchOptionActivity.CheckedOptionListener checkedListener) {

        // Uses the field inflater. The item is appended after any rows already present.
        SearchOptionItem optionItem = (SearchOptionItem) inflater.inflate(R.layout.view_seach_option_item, null);
        optionItem.setItem(item, checkedListener);
        optionItem.setGroupClickListener(new TotalGroupCheckClickListener(SearchOptionList.this));
        optionLayout.addView(optionItem);
    }
}
