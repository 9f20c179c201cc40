// Stand-in for the SuperSLiM library (com.tonicartos.superslim), which no registry serves:
// only the members this app calls.
package com.tonicartos.superslim;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out as one vertical list; section headers are ordinary rows in it. The section
 * settings set in LayoutParams are not used for placement.
 */
public class LayoutManager extends LinearLayoutManager {

    public LayoutManager(Context context) {
        super(context);
    }

    /** Per-item section settings: which section layout, and where the section starts. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public void setSlm(String slm) {
        }

        public void setFirstPosition(int firstPosition) {
        }
    }
}
