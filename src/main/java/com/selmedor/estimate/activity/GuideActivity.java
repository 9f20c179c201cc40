/*
 * Shows the guide pages, then hands off to MainActivity. The startup data (category list,
 * notification banner and URL) comes from the launching intent, or from the saved-state bundle
 * when the activity is recreated. onSaveInstanceState writes the same three keys that restoreState
 * reads. Tapping the start button turns off the show-guide preference and launches MainActivity in
 * a new task with whichever of that data is present.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.GuidePagerAdapter;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity {
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    private ArrayList<CategoryModel> categoryList;
    private BannerModel banner;
    private String url;

    /**
     * A non-null bundle means recreation, so saved values take precedence over the intent; the
     * keys must match those written in onSaveInstanceState.
     */
    private void restoreState(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Logger.d("savedInstanceState not null");
            categoryList = savedInstanceState.getParcelableArrayList(CategoryModel.class.getName());
            banner = savedInstanceState.getParcelable(BannerModel.class.getName());
            url = savedInstanceState.getString("url");
        } else {
            Logger.d("intro data");
            categoryList = intent.getParcelableArrayListExtra(CategoryModel.class.getName());
            banner = intent.getParcelableExtra(BannerModel.class.getName());

            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
            }

            // A VIEW intent overrides any "url" extra with its data URI, and leaves url null when
            // the intent carries no data.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                url = uri != null ? uri.toString() : null;
            }
        }
        Logger.d("intent init data: categoryList=%s, banner=%s, url=%s"
                , categoryList, banner, url);
    }

    private void startMainActivity() {
        // After the first launch finish() has run, so a second tap returns here instead of
        // starting MainActivity again.
        if (isFinishing()) {
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        if (categoryList != null) {
            intent.putParcelableArrayListExtra(CategoryModel.class.getName(), categoryList);
            Logger.d("put categoryList");
        }
        if (banner != null) {
            intent.putExtra(BannerModel.class.getName(), banner);
            Logger.d("put notify banner");
        }
        // An empty or null URL is left out, while the list and banner are only checked for null.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }

        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, so Back cannot
        // return to the guide.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // The fade override must come right after startActivity and finish to apply to this
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.app_start)
    public void onClick(View v) {
        // The preference is written before leaving, so it is set even if the launch is skipped
        // because the activity is already finishing.
        PrefsStore.setShowGuide(this, false);
        startMainActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        restoreState(getIntent(), savedInstanceState);

        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(guidePagerAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Null fields are stored as null and read back as null by restoreState, which
        // startMainActivity then omits.
        outState.putParcelableArrayList(CategoryModel.class.getName(), categoryList);
        outState.putParcelable(BannerModel.class.getName(), banner);
        outState.putString("url", url);
    }
}
