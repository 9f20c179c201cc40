/*
 * ButterKnife view binder for SettingActivity. bind first lets the base toolbar binder run. It
 * then looks up each view by id in source, casts it to the field's type and stores it on the
 * target. Every clickable view gets a debounced listener that forwards to the single
 * target.onClick, which branches on the view id. unbind nulls the same fields after the base
 * unbind runs, so the activity drops its references to the views.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs before any lookup here, so the base class's fields are bound before this subclass's
        // fields and listeners are added.
        super.bind(finder, target, source);

        // findRequiredView throws if the id is missing from the inflated layout, and the
        // description string appears in that error; castView then casts the found view to the
        // field's declared type.
        target.mRootLayout = finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'"), R.id.root_layout, "field 'mRootLayout'");
        target.mLogoutBtn = finder.castView((View) finder.findRequiredView(source, R.id.login_info_button, "field 'mLogoutBtn'"), R.id.login_info_button, "field 'mLogoutBtn'");

        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        View view = (View) finder.findRequiredView(source, R.id.id_footer_loginyn_text, "field 'mFooterLoginYnTxt' and method 'onClick'");
        target.mFooterLoginYnTxt = finder.castView(view, R.id.id_footer_loginyn_text, "field 'mFooterLoginYnTxt'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until
        // the current click has been dispatched and the main loop has posted its re-enable, which
        // limits double taps to one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All listeners call the same target.onClick, which picks the action from
                // v.getId().
                target.onClick(v);
            }
        });

        target.mUserInfo = finder.castView((View) finder.findRequiredView(source, R.id.user_info, "field 'mUserInfo'"), R.id.user_info, "field 'mUserInfo'");

        // SwitchCompat changes its checked state inside performClick before it calls this
        // listener, so onClick sees the new state.
        view = (View) finder.findRequiredView(source, R.id.push_on_off_button, "field 'mPushBtn' and method 'onClick'");
        target.mPushBtn = finder.castView(view, R.id.push_on_off_button, "field 'mPushBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mVersion = finder.castView((View) finder.findRequiredView(source, R.id.version, "field 'mVersion'"), R.id.version, "field 'mVersion'");

        view = (View) finder.findRequiredView(source, R.id.update_button, "field 'mUpdateBtn' and method 'onClick'");
        target.mUpdateBtn = finder.castView(view, R.id.update_button, "field 'mUpdateBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mAppListView = finder.castView((View) finder.findRequiredView(source, R.id.app_list, "field 'mAppListView'"), R.id.app_list, "field 'mAppListView'");
        target.mFooterTxtInfo = finder.castView((View) finder.findRequiredView(source, R.id.id_footer_txt_info, "field 'mFooterTxtInfo'"), R.id.id_footer_txt_info, "field 'mFooterTxtInfo'");
        target.mImgviewAllow = finder.castView((View) finder.findRequiredView(source, R.id.id_imgview_allow, "field 'mImgviewAllow'"), R.id.id_imgview_allow, "field 'mImgviewAllow'");

        // Views from here down are bound for clicks only and have no field on the activity, so the
        // local view variable is reused for each one.
        view = (View) finder.findRequiredView(source, R.id.login_info_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.customer_center_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.user_opinion_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.app_recommend_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.app_compliment_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.worker_info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.use_terms, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.privacy_policy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.responsibility, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.youth_protection, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view toggles the footer info section. Its handler is in SettingActivity.onClick.
        view = (View) finder.findRequiredView(source, R.id.id_footer_onoff, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.customer_center_txt, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears only the fields. The click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        // The order here matches bind. Any field that bind assigns and this method does not null
        // would keep a reference to its view.
        target.mRootLayout = null;
        target.mLogoutBtn = null;
        target.mFooterLoginYnTxt = null;
        target.mUserInfo = null;
        target.mPushBtn = null;
        target.mVersion = null;
        target.mUpdateBtn = null;
        target.mAppListView = null;
        target.mFooterTxtInfo = null;
        target.mImgviewAllow = null;
    }
}
