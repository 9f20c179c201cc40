/*
 * Handles the response to an autocomplete request made for one typed keyword and switches which
 * lists the search activity shows. A non-null body replaces activity.autoKeywords. When an adapter
 * exists and suggestions came back, the suggestion list is shown with the keyword passed to the
 * adapter. Otherwise the layout depends on the stored auto-keyword setting: when it is on, the
 * recent-search area and a no-result notice show; when it is off, the suggestion container shows
 * with the recent and empty layouts hidden. Failures and exceptions are only logged.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.data.model.AutoCompleteKeywordModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AutoKeywordCallback implements Callback<AutoCompleteKeywordModel> {
    final SearchActivity activity;
    /**
     * The text this request was made for, captured at request time, not whatever the search field
     * holds when the response arrives.
     */
    final String keyword;

    AutoKeywordCallback(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onFailure(Call<AutoCompleteKeywordModel> call, Throwable t) {
        // Network or parse failures leave every view as it was.
        Logger.e("e=" + t.getMessage());
    }

    @Override
    public void onResponse(Call<AutoCompleteKeywordModel> call, Response<AutoCompleteKeywordModel> response) {
        try {
            // An empty body returns before any field or view changes, so the previous suggestions
            // stay.
            if (response.body() == null) {
                Logger.d("response data is null");
                return;
            }

            Logger.d("response body=" + response.body());

            AutoCompleteKeywordModel responseModel = response.body();
            activity.autoKeywords = (ArrayList) responseModel.getResult().getData();

            // These defaults are set before branching; the branches below override them where
            // needed.
            activity.mNoSearchList.setVisibility(View.GONE);
            activity.mNoRecentList.setVisibility(View.VISIBLE);

            if (activity.autoKeywordAdapter != null && activity.autoKeywords.size() > 0) {
                activity.mSearchListLayout.setVisibility(View.GONE);
                activity.mRecentSearchLayout.setVisibility(View.GONE);
                activity.mAutoKeywordList.setVisibility(View.VISIBLE);

                // The adapter gets the new list and keyword and is then set on the RecyclerView
                // again so that the view redraws from it.
                activity.autoKeywordAdapter.setmDataList(activity.autoKeywords);
                activity.autoKeywordAdapter.setmSearchText(keyword);
                activity.mRecyclerView.setAdapter(activity.autoKeywordAdapter);
            } else {
                // 자동완성설정이 켜져있을경우 최근검색어리스트만 비춰준다.
                if (PrefsStore.getAutoKeywordOnOff(activity.getApplicationContext())) {
                    activity.mSearchListLayout.setVisibility(View.GONE);
                    activity.mRecentSearchLayout.setVisibility(View.VISIBLE);
                    activity.mAutoKeywordList.setVisibility(View.GONE);

                    // 최근검색어그룹 및 단어공백시 메세지를 보여준다.
                    activity.setVisibleAutoKeywordLayout(true);

                    if (activity.autoKeywordAdapter == null || activity.autoKeywords.size() <= 0) {
                        // 검색어없음 안내메세지를 보여준다.
                        activity.mNoSearchList.setVisibility(View.VISIBLE);
                        activity.mNoRecentList.setVisibility(View.GONE);
                        activity.mRecentTitleBar.setVisibility(View.GONE);
                        activity.mListView.setVisibility(View.GONE);
                    } else {
                        activity.mNoSearchList.setVisibility(View.GONE);
                    }
                } else {
                    activity.mSearchListLayout.setVisibility(View.GONE);
                    activity.mRecentSearchLayout.setVisibility(View.GONE);
                    activity.mAutoKeywordList.setVisibility(View.VISIBLE);

                    // 최근검색어 및 단어공백 레이아웃 보이지 않도록 설정
                    activity.setVisibleAutoKeywordLayout(false);
                }
            }
        } catch (Exception e) {
            Logger.e("e=" + e.getMessage());
        }
    }
}
