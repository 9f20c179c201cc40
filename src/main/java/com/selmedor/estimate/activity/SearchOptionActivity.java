/*
 * Lets the user pick search filter options for a product category and returns the picks to the
 * caller. onCreate reads the category code, depth and any earlier picks from the launching intent,
 * then loadSearchOptions makes two loader requests: one builds the option tree in mOptionRoot, the
 * other restores the earlier picks. addCheckedOption bumps the per-attribute counter in
 * checkedCounts, relabels that attribute's header checkbox through updateOptionCount and adds a
 * chip to mCheckLayout. The apply button hands checkedOptions back as the result, and remove-all
 * resets the checkboxes, chips and counters.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.data.model.NewSearchOptionDataList;
import com.selmedor.estimate.data.model.SearchOptionAttributeListModel;
import com.selmedor.estimate.data.model.SearchOptionMakerListModel;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.FlowLayout;
import com.selmedor.estimate.view.SearchOptionList;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchOptionActivity extends CenterTitleToolBarBaseActivity {
    public static final String MAKER_CODE = "-1";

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

    /**
     * Created lazily on the first loadSearchOptions call and reused after that.
     */
    private DataManager optionLoader;
    NewSearchOptionDataList optionData;
    ArrayList<String> attributeNames;

    /**
     * Every chip view added by addCheckedOption, in the order it was added.
     */
    ArrayList<LinearLayout> checkedLayouts = new ArrayList<>();
    /**
     * Maps an attribute code (attributeSeq) to how many of its options are checked, so its header
     * can show a count; an attribute with no checked options has no entry.
     */
    HashMap<String, Integer> checkedCounts = new HashMap<>();
    /**
     * The current selection; it arrives in the "attribute" extra and is sent back as the result.
     */
    ArrayList<NewOptionListValueModel> checkedOptions = new ArrayList<>();
    private String code;
    private String depth;
    private String category1;
    private String category2;
    private String category3;
    private String category4;

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-down exit animation while the screen underneath stays still.
        overridePendingTransition(R.anim.hold, R.anim.slide_bottom_out);
    }

    @Override
    public View getContentView() {
        // Inflated with no parent and attachToRoot false, so the returned view is not attached
        // here.
        return LayoutInflater.from(this).inflate(R.layout.layout_search_option, null ,false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        depth = intent.getStringExtra("depth");

        category1 = intent.getStringExtra("category1");
        category2 = intent.getStringExtra("category2");
        category3 = intent.getStringExtra("category3");
        category4 = intent.getStringExtra("category4");

        // Options picked earlier, passed back in from a previous result; the extra may be absent.
        checkedOptions = (ArrayList<NewOptionListValueModel>) intent.getSerializableExtra("attribute");
        Logger.debug("mCheckOptionList is %s", checkedOptions);

        // The chip row and apply button stay hidden until addCheckedOption shows them for the
        // first checked option.
        mCheckRootLayout.setVisibility(View.GONE);
        mOptionApplyBtn.setVisibility(View.GONE);

        // Defaults to an empty list so the loops over checkedOptions and the apply result never
        // see null.
        if (checkedOptions == null) checkedOptions = new ArrayList<>();

        loadSearchOptions(code, depth);
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.actionbar_close_white_selector);
            setCenterTitle(getString(R.string.product_option));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Logs the close with value -1 before going back, so closing returns no selection.
            AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_detail_search, R.string.action_close, -1);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    // Tags every option with its attribute's code and name, then hands the lists to the option view.
    final void buildOptionTree() {
        final SearchOptionMakerListModel searchOptionMakerListModel = new SearchOptionMakerListModel();

        searchOptionMakerListModel.setMakerList(this.optionData.getMakerList());
        final SearchOptionAttributeListModel searchOptionAttributeListModel = new SearchOptionAttributeListModel();
        ArrayList<NewOptionListValueModel> searchOptionSubList = new ArrayList<>();
        ArrayList<NewOptionListValueModel> searchOptionTitleList = new ArrayList<>();
        ArrayList<String> attributeSeqList = new ArrayList<>();
        ArrayList<String> attributeNameList = new ArrayList<>();
        // Collects attribute codes and names in title order; index i in both lists refers to the
        // same attribute.
        for (int i = 0; i < this.optionData.getOptionTitle().size(); i++) {
            attributeSeqList.add(this.optionData.getOptionTitle().get(i).getCode());
            attributeNameList.add(this.optionData.getOptionTitle().get(i).getName());
        }
        for (int i = 0; i < attributeSeqList.size(); i++) {
            // Stamps each option with its attribute code so later lookups by tag can find the
            // attribute's header checkbox; every title code must have a list in getOptionList.
            for (int k = 0; k < this.optionData.getOptionList().get(attributeSeqList.get(i)).size(); k++) {
                this.optionData.getOptionList().get(attributeSeqList.get(i)).get(k).setAttributeSeq(attributeSeqList.get(i).toString());
            }
        }
        for (int i = 0; i < attributeNameList.size(); i++) {
            for (int k = 0; k < this.optionData.getOptionList().get(attributeSeqList.get(i)).size(); k++) {
                this.optionData.getOptionList().get(attributeSeqList.get(i)).get(k).setAttributeName(attributeNameList.get(i).toString());
            }
        }

        for (int i = 0; i < attributeSeqList.size(); i++) {
            for (int k = 0; k < this.optionData.getOptionList().get(attributeSeqList.get(i)).size(); k++) {
                searchOptionSubList.add(this.optionData.getOptionList().get(attributeSeqList.get(i)).get(k));
            }
        }
        // The first option of each attribute stands in as that attribute's title entry, so every
        // attribute list must hold at least one option or get(0) throws.
        for (int i = 0; i < attributeSeqList.size(); i++) {
            searchOptionTitleList.add(this.optionData.getOptionList().get(attributeSeqList.get(i)).get(0));
        }

        searchOptionAttributeListModel.setSearchOptionSubList(searchOptionSubList);
        searchOptionAttributeListModel.setSearchOptionTitleList(searchOptionTitleList);

        // The view update is posted to the UI thread because this runs inside a loader callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOptionRoot.setItem(searchOptionMakerListModel, searchOptionAttributeListModel, onCheckedOptionListener);
            }
        });
    }



    private void loadSearchOptions(final String code, final String depth) {
        if (optionLoader == null) optionLoader = new DataManager(this);
        // The first request builds the option tree; buildOptionTree runs only after it
        // succeeds, and failures are ignored.
        optionLoader.loadSearchOptionList(this, code, depth, new DataManager.OptionDataResultListener() {
            @Override
            public void onSuccess(NewSearchOptionDataList newSearchOptionDataList) {
                optionData = newSearchOptionDataList;
                buildOptionTree();
                restoreCheckedOptions(code);
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * The second request, made once the first has built the option tree whose header checkboxes
     * it needs, restores earlier picks by ticking their checkboxes and rebuilding their chips and
     * counts.
     */
    private void restoreCheckedOptions(String code) {
        optionLoader.NewLoadSearchOptionList(this, code, new DataManager.OptionListResultListener() {
            @Override
            public void onSuccess(ArrayList<NewOptionListValueModel> options) {
                for (NewOptionListValueModel option: checkedOptions) {
                    // findViewWithTag returns null for any option whose checkbox is not in
                    // mOptionRoot, and that option is skipped.
                    CheckBox box = (CheckBox) mOptionRoot.findViewWithTag(option.getCode());
                    if (box != null) box.setChecked(true);
                }
                for (NewOptionListValueModel option: options) {
                    // Only loaded options that checkedOptions contains, by the model's equals, get
                    // a chip and a count.
                    if (checkedOptions.contains(option)) addCheckedOption(option);
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @OnClick({R.id.search_option_apply, R.id.option_check_all_remove})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_option_apply:
                Intent intent = new Intent();
                intent.putExtra("attribute", checkedOptions);
                intent.putExtra("code", code);
                intent.putExtra("depth", depth);
                // The caller gets the chosen options along with the code and depth it sent.
                setResult(RESULT_OK, intent);
                finish();
                // Sends the number of chosen options as the event value.
                AnalyticsTracker.sendEventTracker(getApplication(), getString(R.string.category_list), getString(R.string.action_detail_search), checkedOptions.size());
                break;
            case R.id.option_check_all_remove:
                for (NewOptionListValueModel model: checkedOptions) {
                    CheckBox box = mOptionRoot.findViewWithTag(model.getCode());
                    if (box != null) box.setChecked(false);

                    // Each attribute's header checkbox is tagged with its attribute code, so this
                    // restores the plain name without the count.
                    CheckBox box1 = mOptionRoot.findViewWithTag(model.getAttributeSeq());
                    if (box1 != null) box1.setText(model.getAttributeName());
                }
                checkedOptions.clear();
                mCheckLayout.removeAllViews();
                mCheckRootLayout.setVisibility(View.GONE);
                // The apply button stays visible after a remove-all.
                checkedCounts.clear();
                break;
        }
    }

    /**
     * Handed to mOptionRoot in buildOptionTree, so the option tree can report check changes
     * back to this activity.
     */
    public OnOptionCheckedListener onCheckedOptionListener = new OptionCheckListener(this);

    /**
     * Shows count next to the option's attribute header and records it; returns false, dropping
     * the option from checkedOptions, when no header checkbox carries that attribute code.
     */
    boolean updateOptionCount(NewOptionListValueModel option, int count) {
        String attributeSeq = option.getAttributeSeq();
        String attributeName = option.getAttributeName();
        String codeSeq = option.getCode();

        CheckBox box = mOptionRoot.findViewWithTag(attributeSeq);
        if (box == null) {
            checkedOptions.remove(option);
            return false;
        }
        // A zero count restores the plain header label; once no attribute has checked options, the
        // whole chip row is cleared and hidden.
        if (count == 0) {
            box.setText(attributeName);
            checkedCounts.remove(attributeSeq);
            if (checkedCounts.size() == 0) {
                View checkedLayout = mCheckLayout.findViewWithTag(codeSeq);
                mCheckLayout.removeView(checkedLayout);
                mCheckLayout.removeAllViews();
                mCheckRootLayout.setVisibility(View.GONE);
            }
        } else {
            // For name "Color" and count 2 the label becomes "Color 2", with " 2" in light red.
            box.setText(CommonUtils.changeTextStyle(attributeName + " " + count, " " + String.valueOf(count), ContextCompat.getColor(this, R.color.light_red), false));
            if (checkedCounts.containsKey(attributeSeq)) checkedCounts.remove(attributeSeq);
            checkedCounts.put(attributeSeq, count);
        }

        return true;
    }

    /**
     * Counts one more checked option for its attribute, ticks its checkbox and adds a removable
     * chip showing its text; it does not add the option to checkedOptions.
     */
    void addCheckedOption(NewOptionListValueModel option) {
        final String attributeSeq = option.getAttributeSeq();
        String attributeName = option.getAttributeName();
        String codeSeq = option.getCode();
        String text = option.getText();
        mCheckRootLayout.setVisibility(View.VISIBLE);
        mOptionApplyBtn.setVisibility(View.VISIBLE);
        int count = 1;
        // With 1 option already checked in this attribute, count becomes 2; with none it stays 1.
        if (checkedCounts.containsKey(attributeSeq)) count = checkedCounts.get(attributeSeq) + 1;
        // Stops here, adding no chip, when the attribute's header checkbox is missing.
        if (!updateOptionCount(option, count)) return;

        CheckBox box = (CheckBox) mOptionRoot.findViewWithTag(codeSeq);
        if (box != null) box.setChecked(true);

        LinearLayout selectedLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_option_value_check, null);
        if (selectedLayout != null) {
            // The chip is tagged with the option code, which is how updateOptionCount looks it up
            // in mCheckLayout.
            selectedLayout.setTag(codeSeq);
            View optionLayout = selectedLayout.findViewById(R.id.option_layout);
            if (optionLayout != null) {
                // Tapping the chip's option area calls a remove listener built with the option
                // code, the model and its attribute code.
                optionLayout.setOnClickListener(new OptionValueRemoveClickListener(this, codeSeq, option, attributeSeq));
            }
            selectedLayout.setTag(codeSeq);
            TextView tvText = (TextView) selectedLayout.findViewById(R.id.option_text);
            if (tvText != null) tvText.setText(text);

            FlowLayout.FlowLayoutParams params = new FlowLayout.FlowLayoutParams(30,30);
            mCheckLayout.addView(selectedLayout, params);
            checkedLayouts.add(selectedLayout);
        }
    }

    /**
     * Called with an option and its new checked state.
     */
    public interface OnOptionCheckedListener {
        void onChecked(NewOptionListValueModel model, boolean isChecked);
    }
}
