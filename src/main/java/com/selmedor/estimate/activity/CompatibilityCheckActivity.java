/*
 * Shows the compatibility check results handed in by the caller as a list in a RecyclerView, under
 * a toolbar that offers back navigation and a guide screen. initView builds an empty backing list
 * and an adapter that wraps it. onCreate then fills that same list from the "data" Parcelable
 * extra and notifies the adapter, so the list and adapter must exist before items are added. The
 * guide opens CompatibilityGuideActivity sliding up from the bottom, and every close goes through
 * finish, which plays a left-exit animation.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.adapter.CompatibilityListAdapter;
import com.selmedor.estimate.adapter.items.CompatibilityItem;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.Logger;

import java.util.ArrayList;

public class CompatibilityCheckActivity extends CenterTitleToolBarBaseActivity
{
    /**
     * Wraps the items list by reference, so anything appended to items appears once the adapter is
     * notified.
     */
    private CompatibilityListAdapter adapter;
    private ArrayList<CompatibilityItem> items;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Override
    public void finish()
    {
        super.finish();

        // Called after super.finish so this animation replaces the default transition for the
        // close.
        overridePendingTransition(R.anim.start_enter_left, R.anim.end_exit_left);
    }

    @Override
    public View getContentView()
    {
        return LayoutInflater.from(this).inflate(R.layout.activity_compatibility_check, null, false);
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
            actionBar.setHomeAsUpIndicator(2131230838);
            setCenterTitle(getString(R.string.title_compatibility_check));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        items = new ArrayList<>();
        adapter = new CompatibilityListAdapter(items);
        adapter.setHeader(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed()
    {
        // Back press and the toolbar home button both go through finish, so both play the same
        // exit animation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This local list hides the items field of the same name, which is why the field is
        // reached below as this.items.
        ArrayList<CompatibilityItem> items = getIntent().getParcelableArrayListExtra("data");
        for (CompatibilityItem item : items)
        {
            Logger.debug("item=%s", item);
        }
        // Appends into the list the adapter already holds and then redraws everything; the adapter
        // itself is never replaced.
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.guide_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                // Sent after onBackPressed has called finish, which only marks the activity to
                // close, so this event is still sent.
                AnalyticsTracker.sendEventTracker(
                        getApplication(), getString(R.string.new_category_cart), getString(R.string.action_compatibility), getString(R.string.label_goback)
                );
                return true;
            case R.id.action_guide:
                Intent intent = new Intent(CompatibilityCheckActivity.this, CompatibilityGuideActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.hold);
                AnalyticsTracker.sendEventTracker(
                        getApplication(), getString(R.string.new_category_cart), getString(R.string.action_compatibility), getString(R.string.label_guide)
                );
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
