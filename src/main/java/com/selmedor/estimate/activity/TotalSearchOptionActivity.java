/*
 * Shows attribute options for a maker keyword, lets the user pick values and returns the picks to
 * the caller. onCreate reads the keyword, the section and any earlier selection from the intent,
 * then loads the options through DataManager with a callback. addSelectedValue raises a
 * per-attribute count, shows that count on the attribute checkbox and adds a removable chip. Apply
 * returns the selection as the "attribute" result; remove-all unchecks the chosen values and
 * clears the chips and counts.
 */
package com.selmedor.estimate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.data.model.TotalSearchOptionValuesModel;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.FlowLayout;
import com.selmedor.estimate.view.SearchOptionList;

import java.util.ArrayList;
import java.util.HashMap;

public class TotalSearchOptionActivity extends CenterTitleToolBarBaseActivity {

    @Bind(R.id.search_option_root_layout)
    RelativeLayout mRootLayout;
    @Bind(R.id.option_check_all_layout)
    LinearLayout mCheckRootLayout;
    @Bind(R.id.option_check_layout)
    FlowLayout mCheckLayout;
    @Bind(R.id.search_option_root)
    SearchOptionList mOptionRoot;
    @Bind(R.id.search_option_apply)
    View mOptionApplyBtn;

    ArrayList<LinearLayout> checkedLayouts = new ArrayList<>();
    /**
     * Number of chosen values per attribute seq; an attribute with none has no key, and
     * updateOptionText relies on that to spot the last removal.
     */
    HashMap<String, Integer> checkedCounts = new HashMap<>();
    /**
     * The selection sent back on apply; onCreate replaces it with the intent's list when one is
     * passed.
     */
    ArrayList<TotalSearchOptionValuesModel> selectedValues = new ArrayList<>();

    private DataManager dataManager;
    // 키워드(제조사)
    private String keyword;
    private String serviceSectionSeq;

    public static final String MAKER_CODE = "-1";

    @Override
    public View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_search_option, null, false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.btn_layer_popup_close);
            setCenterTitle(getString(R.string.product_option));
        }
    }

    @OnClick({R.id.search_option_apply, R.id.option_check_all_remove})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_option_apply:
                Intent intent = new Intent();
                // The list is stored as a Serializable extra, matching how onCreate reads it back
                // with getSerializableExtra.
                intent.putExtra("attribute", selectedValues);
                setResult(Activity.RESULT_OK, intent);

                finish();
                break;
            case R.id.option_check_all_remove:
                // Each chosen value's checkbox is found by its value seq tag and unchecked, and
                // its attribute checkbox, tagged by attribute seq, gets back its plain name
                // without the count.
                for (TotalSearchOptionValuesModel value : selectedValues) {
                ((CheckBox)mOptionRoot.findViewWithTag(value.getAttributeValueSeq())).setChecked(false);
                    ((CheckBox)mOptionRoot.findViewWithTag(value.getAttributeSeq())).setText(value.getAttributeName());
                }
                selectedValues.clear();
                mCheckLayout.removeAllViews();
                mCheckRootLayout.setVisibility(View.GONE);
                checkedCounts.clear();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        serviceSectionSeq = intent.getStringExtra("serviceSectionSeq");
        // A missing extra yields null, which is replaced by an empty list below.
        selectedValues = (ArrayList<TotalSearchOptionValuesModel>) intent.getSerializableExtra("attribute");
        Logger.debug("checkOptionList is %s", selectedValues);


        // The chip area and the apply button start hidden even when an earlier selection was
        // passed; addSelectedValue is what shows them.
        mCheckRootLayout.setVisibility(View.GONE);
        mOptionApplyBtn.setVisibility(View.GONE);

        if(selectedValues == null){
            selectedValues = new ArrayList<>();
        }
        loadSearchOptions(keyword, serviceSectionSeq);
    }

    // 제조사별 검색 옵션 로드
    private void loadSearchOptions(String keyword, String serviceSectionSeq) {
        if (dataManager == null) {
            dataManager = new DataManager(this);
        }

        dataManager.loadSearchOptionByMaker(this, keyword, serviceSectionSeq, new TotalSearchOptionCallback(this));
    }


    // 속성 체크박스에 선택 개수를 표시하고 개수를 갱신
    void updateOptionText(String attSeq, String attName, String attValueSeq, int count) {

        CheckBox option = (CheckBox) mOptionRoot.findViewWithTag(attSeq);


        // Zero means the attribute's last value was removed, so its plain name returns and its key
        // is dropped; when no attribute has a count left, the whole chip area is emptied and
        // hidden.
        if (count == 0) {
            option.setText(attName);
            checkedCounts.remove(attSeq);
            if (checkedCounts.size() == 0){
                View view = mCheckLayout.findViewWithTag(attValueSeq);
                mCheckLayout.removeView(view);
                mCheckLayout.removeAllViews();
                mCheckRootLayout.setVisibility(View.GONE);
            }
        } else {
            // Otherwise the label becomes the name plus the count, with the count part in light
            // red; for example, name CPU with count 2 shows "CPU 2".
            option.setText(CommonUtils.changeTextStyle(attName + " " + count, " " + count,
                ContextCompat.getColor(this, R.color.light_red), false));
            if (checkedCounts.containsKey(attSeq)){
                checkedCounts.remove(attSeq);
            }
            checkedCounts.put(attSeq, count);
        }
    }

    void addSelectedValue(TotalSearchOptionValuesModel value) {

        String attSeq = value.getAttributeSeq();
        String attName = value.getAttributeName();
        String attValueSeq = value.getAttributeValueSeq();
        String attValueName = value.getAttributeValueName();

        mCheckRootLayout.setVisibility(View.VISIBLE);
        mOptionApplyBtn.setVisibility(View.VISIBLE);

        // The new count is one more than the stored count, or 1 when the attribute has no key yet;
        // a stored 2 becomes 3.
        int cnt = 1;

        if (checkedCounts.containsKey(attSeq))
            cnt = checkedCounts.get(attSeq) + 1;

        updateOptionText(attSeq, attName, attValueSeq, cnt);
        CheckBox valueCheck = (CheckBox) mOptionRoot.findViewWithTag(attValueSeq);
        valueCheck.setChecked(true);

        // Each chosen value gets a chip tagged by its value seq, whose option_layout child carries
        // a remove listener holding everything needed to undo this selection.
        LinearLayout parent = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_option_value_check, null);
        parent.setTag(attValueSeq);

        View remove = parent.findViewById(R.id.option_layout);
        remove.setOnClickListener(new OptionValueRemoveListener(new OptionCheckedListener(this), attValueSeq, value, attSeq, attName));
        parent.setTag(attValueSeq);
        ((TextView) parent.findViewById(R.id.option_text)).setText(attValueName);

        FlowLayout.FlowLayoutParams p = new FlowLayout.FlowLayoutParams(30, 30);
        mCheckLayout.addView(parent, p);

        checkedLayouts.add(parent);
    }

    public CheckedOptionListener onCheckedOptionListener = new OptionCheckedListener(this);

    public interface CheckedOptionListener {
        void onChecked(TotalSearchOptionValuesModel value, boolean isChecked);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out animation is set after finish, so every exit, including apply, uses it.
        overridePendingTransition(R.anim.hold, R.anim.slide_bottom_out);
    }
}
