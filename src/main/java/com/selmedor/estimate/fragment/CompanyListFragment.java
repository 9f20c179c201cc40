/*
 * Shows the companies for a list of product sequences, product counts and a sort key, loaded
 * through DataManager with the fragment itself as the result callback. onViewCreated takes these
 * parameters from the saved state or from the newInstance arguments, builds the adapter over the
 * shared items list and then requests the data. onSuccess refills items and shows either the list
 * or an animated empty view. onFailure and the network-error hook show an inline error layout,
 * whose retry button sends the request again. Each show method makes one of the three content
 * views visible and hides the other two.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.CompanyListActivity;
import com.selmedor.estimate.adapter.CompanyListAdapter;
import com.selmedor.estimate.adapter.decoration.SpaceItemDecoration;
import com.selmedor.estimate.data.model.CompanyListItemModel;
import com.selmedor.estimate.data.model.CompanyListModel;
import com.selmedor.estimate.fragment.base.LoadingBaseFragment;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.InterpolatorUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.TopScrollButton;

import java.util.ArrayList;
import java.util.List;

public class CompanyListFragment extends LoadingBaseFragment implements ResultCallback<CompanyListModel> {
	public static final String KEY_LIST = "list";
	public static final String KEY_PRODUCT_SEQ_LIST = "product_seq_list";
	public static final String KEY_PRODUCT_COUNT_LIST = "product_count_list";
	public static final String KEY_SORT = "sort";
	public static final String KEY_NETWORK_ERROR = "network_error";

	/**
	 * This list is handed to the adapter in setupRecyclerView, and showItems clears and refills
	 * the same list before notifying the adapter.
	 */
	ArrayList<Object> items;
	ArrayList<String> productSeqList;
	ArrayList<String> productCountList;
	private String sort;
	/**
	 * Set to true on a failed load and to false on a successful one, and written out in
	 * onSaveInstanceState.
	 */
	private boolean networkError;

	private CompanyListAdapter adapter;

	/**
	 * Created in onCreateView, so requestCompanyList needs the view to have been created first.
	 */
	private DataManager companyLoader;

	@Bind(R.id.content_layout)
	View mContentLayout;
	@Bind(R.id.listview)
	RecyclerView mListView;
	@Bind(R.id.no_data)
	View mNoDataView;
	@Bind(R.id.company_list_network_error)
	View mNetworkErrorLayout;
	@Bind(R.id.retry)
	View mRetryButton;
	@Bind(R.id.top_scroll_button)
	TopScrollButton mTopScrollButton;

	public static CompanyListFragment newInstance(ArrayList<String> productSeqList, ArrayList<String> productCountList, String sort) {
		CompanyListFragment fragment = new CompanyListFragment();
		Bundle args = new Bundle();
		args.putStringArrayList(KEY_PRODUCT_SEQ_LIST, productSeqList);
		args.putStringArrayList(KEY_PRODUCT_COUNT_LIST, productCountList);
		args.putString(KEY_SORT, sort);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View getLoadingDialogContentLayout() {
		return mContentLayout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		companyLoader = new DataManager(getActivity());

		return inflater.inflate(R.layout.layout_company_list_page, container, false);
	}

	@Override
	public void onFailure(Throwable e) {
		// A result can arrive after the fragment is detached, and returning early avoids touching
		// its views in that case.
		if (getActivity() == null || !isAdded()) {
			return;
		}
		networkError = true;
		showNetworkError();
	}

	@OnClick(R.id.retry)
	void onRetryClick(View view) {
		requestCompanyList();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putStringArrayList(KEY_PRODUCT_SEQ_LIST, productSeqList);
		outState.putStringArrayList(KEY_PRODUCT_COUNT_LIST, productCountList);
		outState.putString(KEY_SORT, sort);
		outState.putBoolean(KEY_NETWORK_ERROR, networkError);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ButterKnife.bind(this, view);

		// After recreation the parameters come from the saved bundle instead of the arguments. In
		// both branches the adapter is set up before the request, so the callbacks find an items
		// list and an adapter to fill.
		if (savedInstanceState != null) {
			productSeqList = savedInstanceState.getStringArrayList(KEY_PRODUCT_SEQ_LIST);
			productCountList = savedInstanceState.getStringArrayList(KEY_PRODUCT_COUNT_LIST);
			sort = savedInstanceState.getString(KEY_SORT);

			setupRecyclerView();

			requestCompanyList();
		} else {
			Bundle args = getArguments();
			// This expects the bundle set by newInstance; if the fragment has no arguments, args
			// is null here.
			productSeqList = args.getStringArrayList(KEY_PRODUCT_SEQ_LIST);
			productCountList = args.getStringArrayList(KEY_PRODUCT_COUNT_LIST);
			sort = args.getString(KEY_SORT);

			setupRecyclerView();

			requestCompanyList();
		}
	}

	@Override
	public void showNetworkErrorDialog(
		DialogInterface.OnClickListener positiveListener,
		DialogInterface.OnClickListener negativeListener, DataManager.ApiCall apiCall) {
		// Shows the inline error layout instead of a dialog
		showNetworkError();
	}

	private void requestCompanyList() {
		// Logs whether each request parameter is null; for example, "false false true" means only
		// sort is missing.
		Logger.debug("%b %b %b", productSeqList == null, productCountList == null, sort == null);
		companyLoader.loadCompanyList(productSeqList, productCountList, sort, this, this);
	}

	private void hideAllViews() {
		// Called before the first load, so none of the three states is shown until a result
		// arrives.
		mNoDataView.setVisibility(View.INVISIBLE);
		mNetworkErrorLayout.setVisibility(View.INVISIBLE);
		mListView.setVisibility(View.INVISIBLE);
	}

	protected void setupRecyclerView() {
		items = new ArrayList<>();
		hideAllViews();

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		mListView.setLayoutManager(layoutManager);
		SpaceItemDecoration decoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.space_decoration), false, false);
		mListView.addItemDecoration(decoration);

		mTopScrollButton.setScrollableView(mListView);

		adapter = new CompanyListAdapter(items);
		adapter.setHeader(null);
		adapter.setFooter("");
		// Row clicks are sent to CompanyListClickHandler, which is given this fragment.
		adapter.setOnItemClickListener(new CompanyListClickHandler(this));
		mListView.setAdapter(adapter);
	}

	@Override
	public void onSuccess(CompanyListModel result) {
		if (getActivity() == null || !isAdded()) {
			return;
		}
		networkError = false;
		List<CompanyListItemModel> list = result.getResult();
		showItems(list);

		// Loads the banner only after a successful result, by casting the host to
		// CompanyListActivity; a NullPointerException from this call is logged and not rethrown.
		try {
			((CompanyListActivity) getActivity()).loadAdBanner();
		} catch (NullPointerException npe) {
			npe.printStackTrace();
			Logger.error(npe, "error:%s", npe.getMessage());
		}
	}

	private void showItems(List<CompanyListItemModel> list) {
		// Clearing first means that a null or empty result also removes the rows from an earlier
		// load.
		items.clear();
		// For example, a list of 3 shows the list view with three rows, while null or size 0 shows
		// the no-data view.
		if (list != null && list.size() > 0) {
			showListView();
			items.addAll(list);
			adapter.notifyDataSetChanged();
		} else {
			showNoData();
			adapter.notifyDataSetChanged();
		}
	}

	private void showListView() {
		Logger.debug(">>>>");
		mNoDataView.setVisibility(View.INVISIBLE);
		mNetworkErrorLayout.setVisibility(View.INVISIBLE);
		mListView.setVisibility(View.VISIBLE);
	}

	private void showNoData() {
		mListView.setVisibility(View.INVISIBLE);
		mNetworkErrorLayout.setVisibility(View.INVISIBLE);
		// Starting at alpha 0 makes the no-data view fade in over 300 ms instead of appearing at
		// once.
		mNoDataView.setAlpha(0f);
		mNoDataView.setVisibility(View.VISIBLE);
		mNoDataView.animate().alpha(1.0f).setDuration(300).setInterpolator(InterpolatorUtils.getCompatInterpolaotr(getContext())).start();
	}


	private void showNetworkError() {
		mListView.setVisibility(View.INVISIBLE);
		mNoDataView.setVisibility(View.INVISIBLE);
		mNetworkErrorLayout.setVisibility(View.VISIBLE);
	}
}
