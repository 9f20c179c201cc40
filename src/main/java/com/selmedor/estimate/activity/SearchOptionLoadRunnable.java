/*
 * Fills the search option root view with the maker and attribute lists, then restores the
 * previously checked options. Entries in checkedOptions that have an attribute seq are re-added
 * through addCheckedOption. The others are collected and removed only after the loop, because
 * removing them while iterating would break the iterator.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.NewOptionListValueModel;
import com.selmedor.estimate.data.model.SearchOptionAttributeListModel;
import com.selmedor.estimate.data.model.SearchOptionMakerListModel;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

class SearchOptionLoadRunnable implements Runnable {
    final SearchOptionActivity activity;
    final SearchOptionAttributeListModel attributeList;
    final SearchOptionMakerListModel makerList;

    SearchOptionLoadRunnable(SearchOptionActivity activity, SearchOptionMakerListModel makerList, SearchOptionAttributeListModel attributeList) {
        this.activity = activity;
        this.makerList = makerList;
        this.attributeList = attributeList;
    }

    @Override
    public void run() {
        this.activity.mOptionRoot.setItem(this.makerList, this.attributeList, this.activity.onCheckedOptionListener);
        try {
            if (this.activity.checkedOptions != null) {
                ArrayList<NewOptionListValueModel> deleteOptions = new ArrayList();
                Iterator optionIterator = this.activity.checkedOptions.iterator();
                while (optionIterator.hasNext()) {
                    NewOptionListValueModel checkedOption = (NewOptionListValueModel) optionIterator.next();
                    // Options without an attribute seq are dropped. For example, if two of five
                    // checked options have a null seq, three remain in the list.
                    if (checkedOption.getAttributeSeq() == null) {
                        deleteOptions.add(checkedOption);
                    } else {
                        this.activity.addCheckedOption(checkedOption);
                    }
                }
                if (deleteOptions.size() > 0) {
                    Iterator deleteIterator = deleteOptions.iterator();
                    while (deleteIterator.hasNext()) {
                        this.activity.checkedOptions.remove((NewOptionListValueModel) deleteIterator.next());
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
    }
}
