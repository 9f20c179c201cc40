/*
 * Connects the four views of one autocomplete keyword row to the fields of
 * AutoCompleteKeywordAdapter.ViewHolder, and later releases them. bind asks the finder for each
 * view by its id inside source. findRequiredView fails if the view is absent, and castView
 * converts the view to the field's type. Either failure quotes the field name in its error. unbind
 * sets the same four fields back to null, so the holder no longer refers to those views.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class AutoCompleteKeywordAdapter$ViewHolder$$ViewBinder<T extends AutoCompleteKeywordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        target.btnSearchKeyword = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.btn_search_keyword, "field 'btnSearchKeyword'"), R.id.btn_search_keyword, "field 'btnSearchKeyword'");
        target.autoKeyword = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.auto_keyword, "field 'autoKeyword'"), R.id.auto_keyword, "field 'autoKeyword'");
        target.searchDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.search_date, "field 'searchDate'"), R.id.search_date, "field 'searchDate'");
        target.btnAutoComplete = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_auto_complete, "field 'btnAutoComplete'"), R.id.btn_auto_complete, "field 'btnAutoComplete'");
    }
    
    @Override
    public void unbind(final T target) {
        target.btnSearchKeyword = null;
        target.autoKeyword = null;
        target.searchDate = null;
        target.btnAutoComplete = null;
    }
}
