/*
 * Keeps WriteActivity's character counter in step with a text field: after every edit it writes
 * the text's current length into mContentCount and logs the text with that length.
 */
package com.selmedor.estimate.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.selmedor.estimate.util.Logger;

class ContentCountWatcher implements TextWatcher {
    final WriteActivity activity;

    ContentCountWatcher(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // String length counts UTF-16 units, so an emoji outside the basic plane adds 2 to the
        // count.
        Logger.debug("text=%s, count=%d", editable.toString(), Integer.valueOf(editable.toString().length()));
        this.activity.mContentCount.setText(String.valueOf(editable.toString().length()));
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
