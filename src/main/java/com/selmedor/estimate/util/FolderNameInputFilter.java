/*
 * Filters text typed into a folder-name field against a regex taken from string resources.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.selmedor.estimate.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FolderNameInputFilter implements InputFilter {
    final Context context;

    FolderNameInputFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart,
            int dend) {
        // The pattern is read and compiled on every call, and it has to match the whole inserted
        // chunk, not just part of it.
        String patternString = context.getString(R.string.input_filter_patter);
        Pattern mPattern =
                Pattern.compile(patternString);
        Matcher matcher = mPattern.matcher(src);
        // Returning an empty string drops the insertion, here for a non-matching chunk or a lone
        // period; a period followed by a space becomes two spaces, and null keeps the text as
        // typed.
        if (!matcher.matches() || src.toString().equals(".")) {
            return "";
        } else if (src.toString().equals(". ")) {
            return "  ";
        } else {
            return null;
        }
    }
}
