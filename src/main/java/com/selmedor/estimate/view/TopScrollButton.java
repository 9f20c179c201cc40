/*
 * Image button that scrolls a target view back to the top. The target is either found by the
 * targetViewId attribute when the button is attached or set through setScrollableView.
 * setTopButtonBehavior then hooks a scroll listener onto a RecyclerView, or scroll callbacks onto
 * an AdvancedWebView's observable inner WebView. A click smooth-scrolls a RecyclerView to position
 * 0 or jumps the web view to 0,0.
 */
package com.selmedor.estimate.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.obserablewebview.ObservableWebView;

public class TopScrollButton extends ImageButton implements View.OnClickListener {

    /**
     * Read from the first TopScrollButton styleable attribute, and -1 when the attribute is
     * absent. The code-only constructor leaves it at 0.
     */
    private int targetViewId;
    private View scrollableView;
    public OnTopScrollListener mOnTopScrollListener;

    public int mVisiblePosition = -1;

    public static final float VISIBLE_WEBVIEW_ITEM_RATIO = 0.2f;
    public static final int VISIBLE_LIST_ITEM_POSITION = 1;

    public TopScrollButton(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public TopScrollButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopScrollButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TopScrollButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);

    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopScrollButton, defStyleAttr, 0);
        this.targetViewId = typedArray.getResourceId(0, -1);

        typedArray.recycle();

        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Searching from the root view lets the target sit anywhere in the window. A missing
        // target keeps any view set earlier through setScrollableView.
        View target = getRootView().findViewById(targetViewId);
        if (target != null) {
            scrollableView = target;
        }
        if (scrollableView == null) {
            return;
        }
        setTopButtonBehavior();
    }

    /**
     * 버튼 클릭시 수행할 동작 (위로 스크롤하는 동작)
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        // Any other target type, or no target at all, makes the click do nothing.
        if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).smoothScrollToPosition(0);
        } else if (scrollableView instanceof AdvancedWebView) {
            ((AdvancedWebView) scrollableView).getWebview().scrollTo(0, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * A single listener instance lets setTopButtonBehavior remove it before adding it again. This
     * keeps it registered once even when the target is set repeatedly.
     */
    RecyclerView.OnScrollListener scrollListener = new TopButtonScrollListener(this);

    public void setOnTopScrollListener(OnTopScrollListener listener) {
        this.mOnTopScrollListener = listener;
    }

    /**
     * 스크롤 대상 뷰를 지정하고 버튼 동작을 설정
     *
     * @param view
     */
    public void setScrollableView(View view) {
        this.scrollableView = view;
        setTopButtonBehavior();
    }

    public void setTopButtonBehavior() {
        if (scrollableView instanceof RecyclerView) {

            RecyclerView recyclerView = (RecyclerView) scrollableView;
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);

        } else if (scrollableView instanceof AdvancedWebView) {
            // The cast requires the AdvancedWebView's inner view to be an ObservableWebView. A new
            // callbacks object is created on each call.
            ObservableWebView webView = (ObservableWebView) ((AdvancedWebView) scrollableView).getWebview();
            webView.setScrollViewCallbacks(new TopButtonWebViewCallbacks(this, webView));
        }
    }

    public interface OnTopScrollListener {
        void onTopScrolled();

        void onTopButtonVisibled();
    }
}
