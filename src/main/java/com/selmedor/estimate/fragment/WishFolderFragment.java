/*
 * Shows the logged-in user's wish folders as a list, with separate no-login, no-data and
 * network-error layouts that replace it. On view creation, or when the tab becomes visible while
 * the no-login layout still shows, it rebuilds the list and either uses the DataManager cache or
 * starts a background load. queryLoad routes list loads and folder rename or delete requests to
 * background tasks and remembers the last query so retry can repeat it. Results arrive through
 * fetchWishFolderData. Returns from the login and folder-product screens trigger reloads or a
 * switch to another main tab.
 */
package com.selmedor.estimate.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.MainActivity;
import com.selmedor.estimate.activity.WishFolderProductActivity;
import com.selmedor.estimate.adapter.WishFolderAdapter;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.fragment.base.LoadingBaseFragment;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.CheckedItemMap;
import com.selmedor.estimate.util.InterpolatorUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

public class WishFolderFragment extends LoadingBaseFragment {
    /**
     * Request code for the folder product screen, checked in onActivityResult.
     */
    public static final int KEY_WISHFOLDER_ITEM = 1000;
    public static final String KEY_WISHFOLDER_DATA = "wishfolder_data";
    public static final String KEY_WISHFOLDER_NEW_NAME = "wishfolder_new_name";
    public static final String KEY_USE_CAHCE = "use_cache";
    /**
     * Query codes for queryLoad; the list-load code is 100, the same value as the login request
     * code used in onClick and onActivityResult.
     */
    public static final int QUERY_LOAD_ONLY_WISH_FOLDER_LIST = 100;
    public static final int QUERY_MODIFY_WISH_FOLDER_GROUP_NAME = 200;
    public static final int QUERY_DELETE_WISH_FOLDER_GROUP = 300;

    @Bind(R.id.wish_folder_layout)
    RelativeLayout mRootLayout;

    @Bind(R.id.wish_folder_content_layout)
    View mContentLayout;

    @Bind(R.id.wish_folder_listview)
    RecyclerView mWishFolderListView;

    @Bind(R.id.wish_folder_network_error)
    View mNetworkErrorLayout;

    @Bind(R.id.wish_folder_no_data)
    View mNoDataView;

    @Bind(R.id.wish_folder_no_login)
    View mNoLoginView;

    @Bind(R.id.move_cafe)
    ImageView mMoveCafe;

    @Bind(R.id.move_facebook)
    ImageView mMoveFacebook;

    /**
     * The last query and its extras are kept so retry can repeat them.
     */
    private int queryType;
    private Bundle queryExtras;
    /**
     * True when the shown list came from the DataManager cache; it forces the full-refresh path in
     * fetchWishFolderData.
     */
    private boolean usingCache;

    DataManager repository;
    /**
     * This backing list is shared with the adapter; setupView replaces both together.
     */
    List<Object> items;
    WishFolderAdapter adapter;
    CheckedItemMap<String, WishFolderModel> checkItemManager;
    Handler handler = new WishFolderCartResetHandler(this);

    /**
     * 위시폴더 목록 가져오기
     */
    private void loadWishFolderList() {
        // The load runs in the background; the task gets this fragment and its activity.
        BackgroundExecutorService.getInstance().executeAsync(new LoadWishFolderListTask(this, getActivity()));
    }

    public void fetchWishFolderData(List<WishFolderModel> result) {
        // A null or empty result shows the no-data view and leaves the list untouched.
        if (result == null || result.size() == 0) {
            showNoDataView();
            Logger.error("item is null.");
            return;
        }

        showContentLayout();
        // Existing items or cached data take the full-refresh path, which replaces the list and
        // redraws everything. The first network load into an empty list instead appends and
        // reports an insert range from 0 over the adapter's whole item count, which lets the item
        // animator play.
        if (items.size() > 0 || usingCache) {
            items.clear();
            items.addAll(result);
            adapter.setHeader("");
            adapter.setFooter("");
            adapter.notifyDataSetChanged();
        } else {
            items.addAll(result);
            adapter.setHeader("");
            adapter.setFooter("");
            adapter.notifyItemRangeInserted(0, adapter.getItemCount());
        }

        Logger.debug("item size=%d", result.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. The request code becomes the current query type, so a later
        // retry repeats that code through queryLoad.
        if(resultCode == Activity.RESULT_OK) {
            queryType = requestCode;
            if(requestCode == KEY_WISHFOLDER_ITEM) {
                // data is read without a null check, so the folder screen must return an intent
                // along with RESULT_OK.
                boolean copyToCart = data.getBooleanExtra("copyToCart", false);
                boolean modified = data.getBooleanExtra("wish_product_modified", false);
                Logger.debug("copyToCart=%b, modified=%b", copyToCart, modified);
                // Modified folder contents reload the list, and copyToCart switches MainActivity
                // to tab index 1; both can happen on one return.
                if(modified) {
                    queryLoad(QUERY_LOAD_ONLY_WISH_FOLDER_LIST, null);
                }

                if(copyToCart) {
                    ((MainActivity)this.getActivity()).selectTab(1);
                }
            } else if (requestCode == 100) {
                setupView();
                queryLoad(QUERY_LOAD_ONLY_WISH_FOLDER_LIST, null);
            }
        }
    }

    @OnClick({R.id.retry, R.id.login_btn})
    void onClick(View v) {
        switch(v.getId()) {
            case R.id.retry:
                // Retry repeats the stored query with its stored extras.
                queryLoad(queryType, queryExtras);
                break;

            case R.id.login_btn:
                // Login opens with request code 100, which onActivityResult handles.
                startActivityForResult(new Intent(getContext(), LoginActivity.class), 100);
                getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.hold);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_wish_folder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Logged-in users get a fresh list setup and, unless a load is running, cached data or a
        // network load; anyone else sees only the no-login layout.
        if(PrefsStore.isLogin(getContext())) {
            setupView();
            if (!isLoading()) {
                // usingCache must be set before fetchWishFolderData, which reads it.
                usingCache = repository.isCachedWishFolderList();
                if (usingCache) {
                    fetchWishFolderData(repository.getCachedWishFolderList().getResult());
                } else {
                    queryLoad(QUERY_LOAD_ONLY_WISH_FOLDER_LIST, null);
                }
            }
        } else {
            hideAllLayouts();
            mNoLoginView.setVisibility(View.VISIBLE);
        }

		Logger.debug(">>");
    }

    public void queryLoad(int queryType, Bundle extras) {
        // Type and extras are stored before dispatch so retry can repeat them; a type other than
        // the three known codes is stored but starts nothing.
        this.queryType = queryType;
        this.queryExtras = extras;

        switch(queryType) {
            case QUERY_LOAD_ONLY_WISH_FOLDER_LIST:
                loadWishFolderList();
                break;

            case QUERY_MODIFY_WISH_FOLDER_GROUP_NAME:
            case QUERY_DELETE_WISH_FOLDER_GROUP:
                executeQuery(queryType, extras);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug("isVisibleToUser=" + isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // isLogin returns a Boolean, which is checked for null before it is unboxed.
                if (mNoLoginView != null && PrefsStore.isLogin(getContext()) != null && PrefsStore.isLogin(getContext())) {
                    // A reload happens only while the no-login layout still shows for a logged-in
                    // user; otherwise the list stays as it is.
                    if (mNoLoginView.getVisibility() == View.VISIBLE) {
                        setupView();
                        if (!isLoading()) {
                            usingCache = repository.isCachedWishFolderList();
                            if (usingCache) {
                                fetchWishFolderData(repository.getCachedWishFolderList().getResult());
                            } else {
                                queryLoad(QUERY_LOAD_ONLY_WISH_FOLDER_LIST, null);
                            }
                        }
                    }
                }

                // The screen view and tab event are sent on every visible state while attached,
                // even when no reload happens.
                if (this.getActivity() != null) {
                    AnalyticsTracker.sendScreenView(this.getActivity().getApplication(), getString(R.string.category_wish_product));
                    AnalyticsTracker.sendEventTracker(this.getActivity().getApplication(), R.string.new_category_my, R.string.action_tab, R.string.label_estimate_box);
                }
            } catch (NullPointerException exception) {
            }
        }
    }

    @Override
    public void showNetworkErrorDialog(DialogInterface.OnClickListener okListener,
                                       DialogInterface.OnClickListener cancelListener,
                                       DataManager.ApiCall target) {
        // Instead of a dialog, the other layouts are hidden and the inline error layout with its
        // retry button is shown.
        mContentLayout.setVisibility(View.INVISIBLE);
        mNoDataView.setVisibility(View.INVISIBLE);
        mNoLoginView.setVisibility(View.INVISIBLE);
        mNetworkErrorLayout.setVisibility(View.VISIBLE);
    }

    public void setCheckItemManager() {
        // Each setup creates a new map, with a check listener bound to this fragment.
        checkItemManager = new CheckedItemMap<>();
        checkItemManager.setOnItemCheckedListener(new WishFolderCheckListener(this));
    }

    /**
     * WishFolderProductActivity 실행
     */
    public void startWishFolderProductActivity(String title, String groupSeq, String registerSectionSeq, String groupSort) {
        Intent intent = new Intent(getContext(), WishFolderProductActivity.class);
        intent.putExtra("title", title).putExtra("groupSeq", groupSeq).putExtra("groupSort", groupSort);
        intent.putExtra("registerSectionSeq", registerSectionSeq);
        // Opened for result with KEY_WISHFOLDER_ITEM, so its copyToCart and modified flags come
        // back to onActivityResult.
        startActivityForResult(intent, KEY_WISHFOLDER_ITEM);
        getActivity().overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);
    }

    final void requestDeleteGroup() {
        int size = checkItemManager.getAllItem().size();
        // Delete runs only when at least one folder is checked, and the task gets no extras.
        if(size > 0) {
			queryLoad(QUERY_DELETE_WISH_FOLDER_GROUP, null);
        }
    }

    final void modifyFolderName(String folderName) {
        int size = checkItemManager.getAllItem().size();

        // Rename needs a non-empty name and at least one checked folder; only the first checked
        // folder is sent, cast to Parcelable for the bundle.
        if (!TextUtils.isEmpty(folderName) && size > 0) {
            Logger.debug("modify folderName=%s", folderName);
            Bundle extras = new Bundle();
            extras.putString(KEY_WISHFOLDER_NEW_NAME, folderName);
            extras.putParcelable(KEY_WISHFOLDER_DATA, (Parcelable) checkItemManager.getAllItem().get(0));
            queryLoad(QUERY_MODIFY_WISH_FOLDER_GROUP_NAME, extras);
        }
    }

    private void hideAllLayouts() {
        // Hides every state layout, including no-login; it is used before setup and before the
        // no-login layout is shown.
        mNoDataView.setVisibility(View.INVISIBLE);
        mNetworkErrorLayout.setVisibility(View.INVISIBLE);
        mContentLayout.setVisibility(View.INVISIBLE);
        mNoLoginView.setVisibility(View.INVISIBLE);
    }

    private void showContentLayout() {
        // The no-login layout's visibility is left as it is here.
        mNoDataView.setVisibility(View.INVISIBLE);
        mNetworkErrorLayout.setVisibility(View.INVISIBLE);
        mContentLayout.setVisibility(View.VISIBLE);
    }

    private void showNoDataView() {
        mContentLayout.setVisibility(View.INVISIBLE);
        mNetworkErrorLayout.setVisibility(View.INVISIBLE);
        mNoLoginView.setVisibility(View.INVISIBLE);

        // The no-data view starts transparent and fades to full opacity over 300 ms, with the cafe
        // and facebook icons hidden.
        mNoDataView.setAlpha(0);
        mNoDataView.setVisibility(View.VISIBLE);

        mMoveCafe.setVisibility(View.GONE);
        mMoveFacebook.setVisibility(View.GONE);
        mNoDataView.animate().alpha(1).setDuration(300).setInterpolator(InterpolatorUtils.getCompatInterpolaotr(getContext())).start();
    }

    /**
     * 위시폴더 화면 초기화
     */
    protected void setupView() {
        // Everything is rebuilt: a new item list, DataManager, check map and adapter, so
        // references taken earlier go stale.
        hideAllLayouts();
        items = new ArrayList<>();
        repository = new DataManager(getActivity());

        setCheckItemManager();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mWishFolderListView.setLayoutManager(manager);
        mWishFolderListView.setItemAnimator(new FadeInUpAnimator());

        // The adapter shares the items list and the check map, so changes to them appear after a
        // notify call.
        adapter = new WishFolderAdapter(items, checkItemManager);
        adapter.setOnItemClickListener(new WishFolderItemClickListener(this));
        adapter.setOnHeaderClickListener(new WishFolderClickListener(this));
        mWishFolderListView.setAdapter(adapter);
    }

    private void executeQuery(int queryType, Bundle extras) {
        // Uses execute rather than the list load's executeAsync; the task gets the query code and
        // extras.
        BackgroundExecutorService.getInstance().execute(new WishFolderUpdateTask(this, getActivity(), queryType, extras));
    }

    int counter = 0;
}
