package com.selmedor.estimate.activity.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmedor.estimate.R;

/***************************************
 * @파일명 : CenterTitleToolBarBaseActivity
 * @기능 : 액션바를 가운데 정열된 타이틀만 있는 Toolbar로 대체해 사용하는 Activity클래스.
 ***************************************/
public abstract class CenterTitleToolBarBaseActivity extends BaseActivity {
	//액션바 대신 보여줄 툴바뷰
	@Bind(R.id.toolbar)
	protected Toolbar mToolbar;

	@Bind(R.id.toolbar_center_title)
	protected TextView centerTextView;

	//추가해줄 컨텐츠 뷰
	@Bind(R.id.base_content_layout)
	protected ViewGroup mAddContentView;

	@Bind(R.id.toolbar_center_title_img)
	protected ImageView mCenterImgView;


	//layout파일을 적용시킨다.(추상화로 설정되어있어 사용하는쪽에서 정의해줘야 한다.
	public abstract View getContentView();


	//상속정의 클래스에게 view 초기화 메소드를 제공한다.
	public abstract void initView(Bundle savedInstanceState);

	/**
	 * Any existing children are removed first, so the container only ever holds the single view
	 * supplied by the subclass.
	 */
	private void replaceContent(View mView) {
		ViewGroup contentView = (ViewGroup) findViewById(R.id.base_content_layout);
		if(contentView.getChildCount()!=0){
			contentView.removeAllViews();
		}
		//기존 뷰 이외에 사용자가 생성한 뷰만 적용
		contentView.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

	}


	/**
	 * Returns the current center title, or an empty string when the toolbar has no center title
	 * view.
	 */
	protected String finishActionMode() {
		TextView centerTextView = ButterKnife.findById(mToolbar, R.id.toolbar_center_title);
		String actionbarTitle = "";
		if (centerTextView != null) {
			actionbarTitle = centerTextView.getText().toString();
		}
		return actionbarTitle;
	}

	//엑션바 초기화 작업을 위한 추상메소드(하위클래스에서 정의)
	protected abstract void initToolBar();

	//어플이 .Fresh되었을때를 위하여
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework layout is set first and the subclass view placed into it before binding,
		// because binding needs the toolbar and content container to already exist.
		super.onCreate(savedInstanceState);
		//상속구현한 클래스(activity)의 레이아웃을 적용한다.
		super.setContentView(R.layout.activity_toolbar);
		//상속구현한 클래스의 레이아웃을 상속정의 클래스의 레이아웃에 붙인다.
		replaceContent(getContentView());
		ButterKnife.bind(this);

		//호출 순서는 initView() 후에 initToolbar()가 되어야 한다.
		initView(savedInstanceState);
		// initView runs before initToolBar, so toolbar setup can rely on views the subclass
		// prepared.
		initToolBar();

		// A title saved in onSaveInstanceState is restored after initToolBar, so it overrides
		// whatever title the subclass set; a missing key leaves that title in place.
		if(savedInstanceState != null) {
			if(savedInstanceState.getString("title") != null) {
				setCenterTitle(savedInstanceState.getString("title"));
			}
		}
	}

	//홈(뒤로) 버튼이 눌리면 finish하고, 그 외 Item은 상위 클래스에 넘긴다.
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			//백버튼이 눌렸을 때
			case android.R.id.home:
				this.finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same "title" key that onCreate reads back.
		outState.putString("title" , finishActionMode());
	}

	/**
	 * Clears every toolbar child, the center title and image included, so later title calls find
	 * no center view and do nothing.
	 */
	public void setToolBar(View custom) {
		if(mToolbar != null) {
			if(mToolbar.getChildCount()!=0){
				mToolbar.removeAllViews();
			}
			mToolbar.addView(custom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

	}

	/**
	 * Toolbar 센터페이지 타이틀 이미지처리
	 */
	public void setToolbarCenterTitleImgShowHide(boolean isVisible) {
		// The title and the image are toggled in opposite directions, so only one of them is
		// visible at a time.
		if(isVisible) {
			setCenterTitleVisible(false);
			mCenterImgView.setVisibility(View.VISIBLE);
		} else {
			mCenterImgView.setVisibility(View.GONE);
			setCenterTitleVisible(true);
		}
	}

	/**
	 * Toolbar 센터이미지 스타일 세팅(TYPE - 0, TYPE - 1)
	 */
	protected void setCenterImgStyle(int type) {
		// Any type other than 0 or 1 leaves the background unchanged.
		switch (type) {
			case 0:
				mCenterImgView.setBackgroundResource(2131231069);
				break;
			case 1:
				mCenterImgView.setBackgroundResource(2131231070);
				break;
		}
	}

	protected void setCenterTitle(String title) {
		// The title view is looked up on each call instead of using the bound field, so it still
		// works after setToolBar has replaced the toolbar contents.
		TextView centerTextView = ButterKnife.findById(mToolbar, R.id.toolbar_center_title);
		if(centerTextView != null) {
			centerTextView.setText(title);
		}
	}

	protected void setCenterTitleVisible(boolean isVisible) {
		if(isVisible) {
			centerTextView.setVisibility(View.VISIBLE);
		} else {
			centerTextView.setVisibility(View.GONE);
		}

	}

}
