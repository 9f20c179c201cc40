/*
 * A mutable keyword entry paired with its score, both kept as strings; the score is neither parsed
 * nor checked here.
 */
package com.selmedor.estimate.data.model;

public class AutoCompleteKeywordValuesMedel {
    String keyword;
    String score;

    public String getKeyword() {
        return keyword;
    }


    public String getScore() {
        return score;
    }

    public void setKeyword(String aKeyword) {
        keyword = aKeyword;
    }

    public void setScore(String aScore) {
        score = aScore;
    }
}
