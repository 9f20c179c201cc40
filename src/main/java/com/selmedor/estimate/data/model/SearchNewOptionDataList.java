/*
 * Holds one SearchList of attributeValueSeq strings, exposed through public fields, getters,
 * setters and nested toString output.
 */
package com.selmedor.estimate.data.model;

import java.util.ArrayList;

public class SearchNewOptionDataList {
    /**
     * The field name matches the inner class name; Java resolves each use by context.
     */
    public SearchList SearchList;

    public SearchList getSearchList() {
        return SearchList;
    }

    public void setSearchList(SearchList searchList) {
        SearchList = searchList;
    }

    @Override
    public String toString() {
        return "SearchNewOptionDataList{" +
                "SearchList=" + SearchList +
                '}';
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing
     * SearchNewOptionDataList instance, as in outer.new SearchList().
     */
    public class SearchList{

        public ArrayList<String> attributeValueSeq;

        public ArrayList<String> getAttributeValueSeq() {
            return attributeValueSeq;
        }

        public void setAttributeValueSeq(ArrayList<String> attributeValueSeq) {
            this.attributeValueSeq = attributeValueSeq;
        }

        @Override
        public String toString() {
            return "SearchList{" +
                    "attributeValueSeq=" + attributeValueSeq +
                    '}';
        }
    }
}
