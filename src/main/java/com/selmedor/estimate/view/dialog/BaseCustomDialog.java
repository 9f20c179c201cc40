/*
 * Activity styled as a dialog that subclasses fill in. onCreate sets the subclass layout, binds
 * the title and both buttons, shows the title passed as an extra, and routes button clicks through
 * onClick to cancel or confirm. Cancel, back and dismiss all set a result and finish, using the
 * shared-element exit transition only when one was set up at creation.
 */
package com.selmedor.estimate.view.dialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.transitions.TransitionHelper;

public abstract class BaseCustomDialog extends AppCompatActivity implements View.OnClickListener {
    public static final String INTENT_TITLE = "title";
    @Bind(R.id.dialog_title) protected TextView mTitleView;
    protected ViewGroup contentContainer;
    @Bind(R.id.dialog_action_cancel) protected View mCancelButton;
    @Bind(R.id.dialog_action_confirm) protected View mConfirmButton;

    /**
     * Set by every dismiss call before the activity finishes.
     */
    protected boolean dismissed = false;
    protected boolean usesSharedElements = false;

    abstract int getLayoutResId();
    abstract void setupViews();

    /**
     * finishAfterTransition exists from Lollipop on, and it is used only when onCreate enabled
     * shared elements; otherwise the activity finishes plainly.
     */
    private void finishWithTransition(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && usesSharedElements)
            finishAfterTransition();
        else
            finish();
    }
    public void dismiss(int resultCode){
        dismissed = true;
        setResult(resultCode);
        finishWithTransition();
    }
    public void dismiss(int resultCode, Intent resultData){
        dismissed = true;
        setResult(resultCode, resultData);
        finishWithTransition();
    }
    @Override
    public void onBackPressed() {
        // Back counts as cancel, so callers get RESULT_CANCELED with no data.
        dismiss(RESULT_CANCELED);
    }
    public void onCancelClick(){
        dismiss(RESULT_CANCELED);
    }
    /**
     * Subclasses supply the confirm action; the base class sets no result for it.
     */
    public abstract void onConfirmClick();

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.dialog_action_cancel:
                Logger.d("cancel");
                onCancelClick();
                break;
            case R.id.dialog_action_confirm:
                Logger.d("confirm");
                onConfirmClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Must follow setContentView so the bound ids exist in the layout.
        ButterKnife.bind(this);

        // get Intent Data
        String title = getIntent().getStringExtra(INTENT_TITLE);
        mTitleView.setText(title);

        mCancelButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);

        // 공유 요소 트랜지션
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The start colour and the corner radius are both checked as extras.
            if(getIntent().hasExtra("EXTRA_SHARED_ELEMENT_START_COLOR")
                    || getIntent().hasExtra("EXTRA_SHARED_ELEMENT_START_CORNER_RADIUS")){
                usesSharedElements = true;
                TransitionHelper.setupSharedEelementTransitions(this,contentContainer, 0);
                // The listener is attached only when the window has a shared-element enter
                // transition.
                if(getWindow().getSharedElementEnterTransition() != null)
                    getWindow().getSharedElementEnterTransition().addListener(new DialogTransitionEndListener(this));
            }
        }
    }
}
