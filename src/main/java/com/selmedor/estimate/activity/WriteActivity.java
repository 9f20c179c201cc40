/*
 * Runs a screen for writing a product review against one of the orders passed in through the
 * intent extra "order_list". The user picks an order from a dialog, sets three ratings, enters a
 * title and body, and attaches up to three images, either from a multi-select gallery or from the
 * camera followed by a crop step. The chosen paths collect in thumbnailPaths, and updateThumbnails
 * redraws three fixed slots from that list. Submitting runs validateInput, which shows the first
 * failing rule in a fade-in custom toast, then asks for confirmation in a dialog before the data
 * and paths go to DataManager. When the intent carries an empty order list, the inputs get
 * touchListener and the complete button only closes the screen.
 */
package com.selmedor.estimate.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.network.DataManager;
import com.selmedor.estimate.data.model.OrderDataModel;
import com.selmedor.estimate.data.model.PostReviewData;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.ImageUtils2;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.KeyboardHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.estimate.view.dialog.OrderListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 제품리뷰 작성
 */
public class WriteActivity extends CenterTitleToolBarBaseActivity {
    @Bind(R.id.root_review_layout)
    View mRootView;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.item)
    TextView mOrderItem;
    @Bind(R.id.quality)
    AppCompatRatingBar mQuality;
    @Bind(R.id.delivery)
    AppCompatRatingBar mDelivery;
    @Bind(R.id.price)
    AppCompatRatingBar mPrice;
    @Bind(R.id.title)
    EditText mTitle;
    @Bind(R.id.content)
    EditText mContent;
    @Bind(R.id.current_count)
    TextView mContentCount;
    @Bind(R.id.thumbnail1)
    ImageView mThumbnail1;
    @Bind(R.id.thumbnail2)
    ImageView mThumbnail2;
    @Bind(R.id.thumbnail3)
    ImageView mThumbnail3;
    @Bind(R.id.thumbnail1_layout)
    View mThumbnailLayout1;
    @Bind(R.id.thumbnail2_layout)
    View mThumbnailLayout2;
    @Bind(R.id.thumbnail3_layout)
    View mThumbnailLayout3;
    @Bind(R.id.thumbnail_layout)
    View mThumbnailLayout;
    @Bind(R.id.guide1)
    TextView mGuide1;
    @Bind(R.id.customToast)
    RelativeLayout customToast;
    @Bind(R.id.customToastMsg)
    TextView customToastMsg;
    @Bind(R.id.camera)
    ImageButton mCamera;
    @Bind(R.id.gallery)
    ImageButton mGallery;

    /**
     * Stays null when the intent has no "order_list" extra; null and empty differ below: null
     * makes the item selector do nothing, while empty shows the no-item alert and short-circuits
     * submit.
     */
    private ArrayList<OrderDataModel> orderList;
    /**
     * A null value means no order is chosen yet: validateInput fails first on it, and
     * onBackPressed closes without asking.
     */
    OrderDataModel selectedOrder;
    PostReviewData postReviewData;
    /**
     * Ordered local image paths, where index i is drawn in slot i+1; the camera and gallery guards
     * keep it at three or fewer, and removeThumbnail deletes by slot index.
     */
    ArrayList<String> thumbnailPaths;
    private OnOrderItemClickListener itemClickListener;
    /**
     * Built at field initialisation with this activity and attached in onCreate only when the
     * order list is empty.
     */
    View.OnTouchListener touchListener = new WriteTouchListener(this);
    private final Handler toastHandler = new Handler();

    /**
     * 유효성 체크
     *
     * @return 유효성 체크결과
     */
    private boolean validateInput() {
        // The checks run in a fixed order (order, ratings, title, content) and stop at the first
        // failure, so only one message shows. A visible toast is hidden before showCustomSnackbar
        // so that the fade-in starts again with the new text.
        if (selectedOrder == null) {
            customToastMsg.setText(R.string.error_order_item);
            if(customToast.getVisibility() == View.VISIBLE){
                customToast.setVisibility(View.GONE);
                showCustomSnackbar();
            }else{
                showCustomSnackbar();
            }

            return false;
        }

        // 공통
        if (mQuality.getRating() == 0 || mDelivery.getRating() == 0 || mPrice.getRating() == 0) {
            customToastMsg.setText(R.string.error_rating);
            if(customToast.getVisibility() == View.VISIBLE){
                customToast.setVisibility(View.GONE);
                showCustomSnackbar();
            }else{
                showCustomSnackbar();
            }
            return false;
        }
        // 제목
        if (TextUtils.isEmpty(mTitle.getText().toString().trim())) {
            customToastMsg.setText(R.string.error_title);
            if(customToast.getVisibility() == View.VISIBLE){
                customToast.setVisibility(View.GONE);
                showCustomSnackbar();
            }else{
                showCustomSnackbar();
            }
            return false;
        }
        // 내용
        if (TextUtils.isEmpty(mContent.getText().toString())) {
            customToastMsg.setText(R.string.error_content);
            if(customToast.getVisibility() == View.VISIBLE){
                customToast.setVisibility(View.GONE);
                showCustomSnackbar();
            }else{
                showCustomSnackbar();
            }
            return false;
        }

        return true;
    }

    @Override
    public void finish() {
        // The keyboard is hidden and the slide-out transition is set after super.finish, because
        // overridePendingTransition applies to the exit that has just been requested.
        super.finish();
        KeyboardHelper.hideIme(mScrollView);
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    @Override
    public View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_write, null, false);
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(this.mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(2131230838);
            setCenterTitle(getString(R.string.write));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mGuide1.setText(CommonUtils.changeTextStyle(getString(R.string.write_guide1), getString(R.string.write_guide1_bold),
                ContextCompat.getColor(this, R.color.dark_gray3), true));
        // Creates the list only when it is absent, so an existing list of attached paths is not
        // replaced.
        if (thumbnailPaths == null) {
            thumbnailPaths = new ArrayList<>();
        }

        // One listener is created here and reused by every OrderListDialog that the item selector
        // opens.
        itemClickListener = new OrderItemSelectListener(this);

        // 내용 길이체크 및 UI 업데이트
        mContent.addTextChangedListener(new ContentCountWatcher(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results return early, so nothing is added to thumbnailPaths.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Result of the gallery picker launched with code 100. URIs and paths come from
            // Matisse, and paths are taken index by index for as many entries as there are URIs,
            // so the two lists are expected to line up.
            case 100: {
                // 10. 멀티 선택 갤러리.
                List<Uri> uriList = com.zhihu.matisse.Matisse.obtainResult(data);
                List<String> pathList = com.zhihu.matisse.Matisse.obtainPathResult(data);

                Logger.d("uri=%s, path=%s", uriList, pathList);

                for (int i = 0; i < uriList.size(); i++) {
                    thumbnailPaths.add(pathList.get(i));
                }

                updateThumbnails(thumbnailPaths);
                break;
            }
            // Result of the camera launched with code 101. A fresh crop target path is stored in
            // PrefsStore before the crop starts, because result 102 reads it back from there and
            // not from the intent.
            case 101: {
                // 11. 카메라 촬영
                String savePicturePath = PrefsStore.getSavePicturePath(this);

                final String tempFileName = getExternalCacheDir() + "/" + ImageUtils2.makeFileName(getString(R.string.temp_file_name));
                PrefsStore.setCropPicturePath(this, tempFileName);

                // Prefers a URI returned by the camera; without one, it falls back to the file
                // whose path was saved when the camera was launched.
                Uri fileUri = data == null ? null : data.getData();
                if (fileUri != null) {
                    Logger.d("upload uri=" + fileUri.toString());
                    IntentNavigator.startActionCropImage(this, fileUri, tempFileName, false, 102);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   // API 24 over
                        fileUri = FileProvider.getUriForFile(this, "com.selmedor.estimate.provider", new File(savePicturePath));
                    } else {
                        fileUri = Uri.fromFile(new File(savePicturePath));
                    }

                    if (fileUri != null) {
                        IntentNavigator.startActionCropImage(this, fileUri, tempFileName, false, 102);
                    } else {
                        Logger.d("upload uri is null");

                        DialogHelper.showCloseSnackbar(mRootView, getString(R.string.error_image), this.getBaseContext());
                    }
                }

                break;
            }
            // Crop result: the cropped image was written to the path saved in case 101, so that
            // stored path, not the returned URI, is what gets appended and drawn.
            case 102: {
                // 선택이미지 Crop 결과
                Logger.d("uri=" + (data != null && data.getData() != null ? data.getData().getPath() : null));

                String tempFileName = PrefsStore.getCropPicturePath(this);
                thumbnailPaths.add(tempFileName);

                updateThumbnails(thumbnailPaths);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardHelper.hideIme(mScrollView);

        // With no order chosen there is nothing worth keeping, so the screen closes at once;
        // otherwise the user must confirm abandoning the review.
        if (selectedOrder == null) {
            finish();
        } else {
            WriteCancelListener cancelListener = new WriteCancelListener(this);
            DialogHelper.showDialog(this, getString(R.string.cancel_post_review), cancelListener, null);
        }
    }

    @OnClick({R.id.item_selector, R.id.remove_thumbnail1, R.id.remove_thumbnail2, R.id.remove_thumbnail3, R.id.camera, R.id.gallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.remove_thumbnail1:
            case R.id.remove_thumbnail2:
            case R.id.remove_thumbnail3:
                removeThumbnail(view.getId());
                break;

            case R.id.camera: {
                // Three is the image cap; at the cap a snackbar explains and no file path or
                // permission request is made.
                if (thumbnailPaths.size() == 3) {
                    DialogHelper.showCloseSnackbar(mRootView, getString(R.string.thumbnail_over_count), getBaseContext());
                    return;
                }

                // mkdir creates only the last directory, so the parent of PICTURE_DIR has to exist
                // already.
                File savePicture = new File(CommonUtils.PICTURE_DIR);
                if (!savePicture.exists()) {
                    savePicture.mkdir();
                }

                // The target path is saved before the permission check so that
                // onRequestPermissionsResult (code 201) can launch the camera with the same path
                // after a grant.
                String savePath = CommonUtils.PICTURE_DIR + "/" + ImageUtils2.makeFileName(getString(R.string.picture_file_name));
                PrefsStore.setSavePicturePath(this, savePath);

                if (CommonUtils.checkGrantedCameraAndStoragePermission(this, 201)) {
                    IntentNavigator.startActionCamera(this, savePath, 101);
                }
                break;
            }

            case R.id.gallery: {
                if (thumbnailPaths.size() == 3) {
                    DialogHelper.showCloseSnackbar(mRootView, getString(R.string.thumbnail_over_count), getBaseContext());
                    return;
                }

                // Only the free slots are offered: with one image attached the picker allows 2
                // more.
                int remainImageCount = 3 - thumbnailPaths.size();
                if (CommonUtils.checkGrantedGalleryPermission(this, 200)) {
                    CommonUtils.showMultiPickerGallery(this, remainImageCount, 100);
                }
                break;
            }

            case R.id.item_selector: {
                // A null list makes the tap do nothing. An empty list shows the no-item message in
                // the custom toast instead of a dialog.
                if (orderList != null) {
                    if (orderList.size() >= 1) {
                        OrderListDialog orderListDialog = new OrderListDialog(this, orderList, itemClickListener);
                        orderListDialog.show();
                    } else {
                        customToastMsg.setText(R.string.alert_no_item);
                        if(customToast.getVisibility() == View.VISIBLE){
                            customToast.setVisibility(View.GONE);
                            showCustomSnackbar();
                        }else{
                            showCustomSnackbar();
                            return;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Null when the extra is missing; this distinguishes "no list given" from "an empty list
        // given".
        orderList = intent.getParcelableArrayListExtra("order_list");

        customToast.setOnClickListener(new WriteToastDismissListener(this));

        // Applies only to a present but empty list, not to a null one.
        if(orderList != null && orderList.size() < 1){
            mQuality.setOnTouchListener(touchListener);
            mDelivery.setOnTouchListener(touchListener);
            mPrice.setOnTouchListener(touchListener);

            mTitle.setOnTouchListener(touchListener);
            mContent.setOnTouchListener(touchListener);

            mCamera.setOnTouchListener(touchListener);
            mGallery.setOnTouchListener(touchListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.write_complete_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button goes through onBackPressed, so it gets the same confirmation as
        // the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_buy, R.string.action_write_page, R.string.label_goback);
            return true;
        }

        if (item.getItemId() == R.id.action_write_complete) {
            KeyboardHelper.hideIme(mScrollView);

            AnalyticsTracker.sendEventTracker(getApplication(), R.string.category_buy, R.string.action_write_page, R.string.label_complete);

            // 유효성 체크 후 보여준다.
            if(orderList != null && orderList.size() < 1) {
                finish();
                return true;
            }

            // Posting happens only through ReviewSubmitListener after the user confirms the
            // dialog.
            if (validateInput()) {
                ReviewSubmitListener clickListener = new ReviewSubmitListener(this);
                DialogHelper.showDialog(this, getString(R.string.post_review), clickListener, null);
            }

            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200: {
                // Gallery permission (request 200): on a grant the picker opens with a limit of the
                // free slots; on a denial a dialog points the user to settings.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.showMultiPickerGallery(this, 3 - thumbnailPaths.size(), 100);
                } else {
                    CommonUtils.showMoveSettingDialog(this, R.string.message_gallery_external_read_permission);
                }
                break;
            }
            case 201: {
                // Camera permission (request 201): three grant results are read, and the camera
                // starts with the path saved when the camera button was tapped.
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    String savePicturePath = PrefsStore.getSavePicturePath(this);
                    IntentNavigator.startActionCamera(this, savePicturePath, 101);
                } else {
                    CommonUtils.showMoveSettingDialog(this, R.string.message_camera_external_read_permission);
                }
                break;
            }
        }
    }

    /**
     * 커스텀 토스트를 스낵바처럼 보여준다.
     */
    public void showCustomSnackbar(){
        // Fades the toast in, then posts HideToastRunnable to run 3500 ms later; each call cancels
        // the runnable still pending from an earlier call.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        customToast.startAnimation(animation);
        customToast.setVisibility(View.VISIBLE);
        toastHandler.removeCallbacksAndMessages(null);
        toastHandler.postDelayed(new HideToastRunnable(this), 3500L);
    }

    /**
     * 리뷰작성 요청
     *
     * @param data 게시물 데이터
     * @param path 이미지 경로
     */
    void requestPostReview(PostReviewData data, List<String> path) {
        // A new DataManager is built per request; the outcome is delivered to
        // WriteResponseCallback bound to this activity.
        DataManager dataManager = new DataManager(this);
        dataManager.requestPostReview(data, path, this, new WriteResponseCallback(this));
    }

    /**
     * Callback given to OrderListDialog; itemClickListener is the instance passed.
     */
    public interface OnOrderItemClickListener {
        void onItemClick(OrderDataModel item);
    }

    /**
     * 상품 이미지 업데이트
     *
     * @param paths 이미지 path 정보
     */
    private void updateThumbnails(List<String> paths) {
        // All three slots are hidden first and then shown again for each path, so slots left over
        // from a removal disappear. INVISIBLE keeps their space, while the container collapses
        // with GONE only when the list is empty.
        mThumbnailLayout.setVisibility(paths.size() > 0 ? View.VISIBLE : View.GONE);
        mThumbnailLayout1.setVisibility(View.INVISIBLE);
        mThumbnailLayout2.setVisibility(View.INVISIBLE);
        mThumbnailLayout3.setVisibility(View.INVISIBLE);

        for (int i = 0; i < paths.size(); i++) {
            // Index 0 goes to slot 1, index 1 to slot 2, and any later index to slot 3; with 2
            // paths, slots 1 and 2 show and slot 3 stays invisible.
            ImageView target = (i == 0) ? mThumbnail1 : (i == 1) ? mThumbnail2 : mThumbnail3;
            View layout = (i == 0) ? mThumbnailLayout1 : (i == 1) ? mThumbnailLayout2 : mThumbnailLayout3;
            // The old image is cleared before the asynchronous load so that a stale bitmap doesn't
            // stay while the new one decodes. The load is capped at 800x800 and skips the disk
            // cache.
            target.setImageResource(0);
            layout.setVisibility(View.VISIBLE);

            Glide.with(this).asBitmap().load(paths.get(i))
                    .override(800, 800)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(new BitmapImageTarget(this, target));
        }
    }

    /**
     * 썸네일 삭제
     *
     * @param resId 삭제할 이미지 썸네일
     */
    private void removeThumbnail(int resId) {
        // Maps the tapped button to a list index: remove_thumbnail1 → 0, remove_thumbnail2 → 1,
        // any other id → 2.
        int index = (resId == R.id.remove_thumbnail1) ? 0 :
                (resId == R.id.remove_thumbnail2 ? 1 : 2);
        // Removing an index past the end (for example slot 3 while only 2 paths exist) throws; the
        // exception is printed and the list and slots stay as they were.
        try {
            thumbnailPaths.remove(index);
            updateThumbnails(thumbnailPaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
