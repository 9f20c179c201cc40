/*
 * Shows the compatibility guide screen, a layout holding one image under a centered-title toolbar.
 * The compatibility check screen opens it sliding up from the bottom. finish reverses that: this
 * screen slides out downward while the screen behind holds still. initView sets nothing up.
 */
package com.selmedor.estimate.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;

public class CompatibilityGuideActivity extends CenterTitleToolBarBaseActivity
{
    @Bind(R.id.image)
    ImageView mImageView;

    @Override
    public void finish()
    {
        super.finish();

        overridePendingTransition(R.anim.hold, R.anim.slide_bottom_out);
    }

    @Override
    public View getContentView()
    {
        return LayoutInflater.from(this).inflate(R.layout.activity_compatibility_check_guide, null, false);
    }

    @Override
    protected void initToolBar()
    {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(2131230848);
            setCenterTitle(getString(R.string.title_compatibility_check_guide));
        }
    }

    @Override
    public void onBackPressed()
    {
        // Skips the default back handling and goes straight to finish, so the slide-out animation
        // always plays.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {

    }
}
