/*
 * Base fragment that wraps a subclass's view in a shell with a toolbar holding a centered title, a
 * title image, a center button and a tooltip overlay. onCreateView inflates the shell, puts the
 * view from getContentView into base_content_layout, binds the annotated fields, makes the toolbar
 * the activity's action bar, then calls initView. Helpers switch the title parts on and off.
 * showToolTip shows the tooltip and posts a ToolTipHider that hides it five seconds later. The
 * loading overlay inherited from LoadingBaseFragment goes into the content area only, so the
 * toolbar stays usable while loading.
 */
package com.selmedor.estimate.fragment.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.Logger;

public abstract class CenterTitleToolBarBaseFragment extends LoadingBaseFragment {
    @Bind(R.id.base_content_layout)
    protected FrameLayout mContentLayout;
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Bind(R.id.toolbar_center_title_img)
    protected ImageView mCenterTitleImgView;

    @Bind(R.id.toolbar_center_title)
    public TextView mCenterTitleView;

    @Bind(R.id.tool_tip_layout)
    protected FrameLayout mToolTipLayout;

    @Bind(R.id.toolbar_center_Button_layout)
    protected LinearLayout mCenterButtonLayout;
    /**
     * Not annotated: onCreateView assigns it only after initView returns, so it is still null
     * inside initView and setCenterButtonArrow must wait until onCreateView is done.
     */
    protected Button mCenterButton;


    public void setCenterTitle(String title) {
        mCenterTitleView.setText(title);
    }

    /**
     * true selects the arrow1_t background, false selects arrow1_b.
     */
    public void setCenterButtonArrow(boolean arrowUpDown) {
        if (arrowUpDown) {
            mCenterButton.setBackgroundResource(R.drawable.arrow1_t);
        } else {
            mCenterButton.setBackgroundResource(R.drawable.arrow1_b);
        }
    }

    protected void setCenterButtonLayoutVisible(boolean visible) {
        if (visible) {
            mCenterButtonLayout.setVisibility(View.VISIBLE);
        } else {
            mCenterButtonLayout.setVisibility(View.GONE);
        }
    }

    protected void setCenterTitleVisible(boolean visible) {
        if (visible) {
            mCenterTitleView.setVisibility(View.VISIBLE);
        } else {
            mCenterTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Points the loading overlay at the content frame instead of the whole root view.
     */
    @Override
    public View getLoadingDialogContentLayout() {
        return mContentLayout;
    }

    public abstract View getContentView(LayoutInflater inflater);

    public abstract void initView(Bundle savedInstanceState);

    /**
     * The host activity must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    public void initToolBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(mToolbar);
    }

    /**
     * Types 0 and 1 each pick one fixed drawable; any other value leaves the current background as
     * it is.
     */
    protected void setCenterTitleImage(int centerTitleType) {
        switch (centerTitleType) {
            case 0:
                mCenterTitleImgView.setBackgroundResource(2131231069);
                break;
            case 1:
                mCenterTitleImgView.setBackgroundResource(2131231070);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug(">>>>> process init");

        // attachToRoot is false because the fragment framework attaches the returned root to
        // container itself.
        View root = inflater.inflate(R.layout.layout_base_centertitle_toolbar, container, false);
        // The content is inside root before binding, and initToolBar and initView run after
        // binding, so both can use the bound fields.
        attachContentView(root, getContentView(inflater));
        ButterKnife.bind(this, root);
        initToolBar();
        initView(savedInstanceState);

        mCenterButton = root.findViewById(R.id.toolbar_center_Button);
        return root;
    }

    public void setToolbarCenterTitleImgShowHide(boolean isCenterTitleImgShowHide) {
        if (isCenterTitleImgShowHide) {
            mCenterTitleImgView.setVisibility(View.VISIBLE);
        } else {
            mCenterTitleImgView.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the frame first so the content view is its only child, then sizes it to fill the
     * frame in both directions.
     */
    private void attachContentView(View parent, View contentView) {
        // content view layout 에 content view 를 붙인다.
        ViewGroup contentView_Layout = parent.findViewById(R.id.base_content_layout);
        if (contentView_Layout.getChildCount() != 0) {
            contentView_Layout.removeAllViews();
        }
        contentView_Layout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    protected void showToolTip(boolean isShow) {
        if(isShow) {
            mToolTipLayout.setVisibility(View.VISIBLE);
            mToolTipLayout.bringToFront();

            // Each call with true posts another hider, and the earliest pending one hides the
            // tooltip. Showing it again 3 s after a first call therefore hides it after 2 s, not 5
            // s.
            final Handler toolTipHandler = new Handler();
            toolTipHandler.postDelayed(new ToolTipHider(this), 5 * 1000);
        } else {
            mToolTipLayout.setVisibility(View.GONE);
        }
    }

}
