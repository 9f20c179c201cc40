package com.selmedor.estimate.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard through the InputMethodManager.
 */
public class KeyboardHelper {

    private KeyboardHelper() {
    }

    /**
     * Closes the keyboard shown for the window the view belongs to; any view in that window will
     * do, not only the focused one.
     */
    public static void hideIme(View view) {
        getInputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the keyboard for the focused text field inside the view (callers such as
     * SearchFocusTask pass the layout around the field after requesting focus), or for the view
     * itself when nothing inside it has focus.
     */
    public static void showIme(View view) {
        InputMethodManager imm = getInputMethodManager(view);
        // The input method only opens for the view it is serving, which is the focused one.
        View focused = view.findFocus();
        imm.showSoftInput(focused != null ? focused : view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
