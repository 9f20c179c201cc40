/*
 * Screen that lists smart-estimate banners. initView creates the DataManager and requests the
 * banner list, with SmartEstimateBannerCallback receiving the result. bindBannerClick connects a
 * banner image to SmartEstimateBannerClickListener, and loadBannerProducts requests product info
 * for a banner's product sequence list through ShareCartCallback. Both back and home leave through
 * finish with a left-slide transition.
 */
package com.selmedor.estimate.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.data.model.SmartEstimateBannerModel;
import com.selmedor.estimate.network.DataManager;

public class SmartEstimateActivity extends CenterTitleToolBarBaseActivity {

    @Bind(R.id.root_layout)
    RelativeLayout mRootView;

    @Bind(R.id.root_banner_layout)
    LinearLayout mRootBannerView;

    private DataManager estimateService;

    @Override
    public void initView(Bundle savedInstanceState) {
        // loadBannerProducts depends on this field, so it must not be called before initView has
        // run.
        estimateService = new DataManager(this);
        estimateService.requestSmartEstimateBannerList(this, new SmartEstimateBannerCallback(this));
    }

    @Override
    public View getContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_smart_estimate, null, false);
    }

    @Override
    protected void initToolBar() {
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // back arrow drawable
            supportActionBar.setHomeAsUpIndicator(2131230838);

            setCenterTitle(getString(R.string.title_smart_estimate));
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    /**
     * Goes straight to finish so the back key also uses the left-slide transition that finish
     * applies.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the call still falls through to super, and its return
        // value is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    void bindBannerClick(ImageView view, SmartEstimateBannerModel model) {
        view.setOnClickListener(new SmartEstimateBannerClickListener(this, model));
    }

    void loadBannerProducts(SmartEstimateBannerModel model) {
        // The product seq list comes from the model as a single string.
        estimateService.loadSmartEstimateProductInfo(this, model.getStringProductSeqList(), new ShareCartCallback(this));
    }
}
