// Stand-in for the SuperSLiM library (com.tonicartos.superslim), which no registry serves:
// only the members this app calls.
package com.tonicartos.superslim;

import android.view.ViewGroup;

/** The grid section layout's LayoutParams; the column width is not used for placement. */
public class GridSLM {
    public static class LayoutParams extends LayoutManager.LayoutParams {
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        /** Returns the same object when it already is one, else a copy keeping size and margins. */
        public static LayoutParams from(ViewGroup.LayoutParams other) {
            if (other == null) {
                return new LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (other instanceof LayoutParams) {
                return (LayoutParams) other;
            }
            if (other instanceof ViewGroup.MarginLayoutParams) {
                return new LayoutParams((ViewGroup.MarginLayoutParams) other);
            }
            return new LayoutParams(other);
        }

        public void setColumnWidth(int columnWidth) {
        }
    }
}
