/*
 * Dispatches taps on a product list footer by view id. The handled taps are: toggle the privacy
 * text, forward the login tap, open policy pages in an external browser, open the customer center,
 * and the more button. The privacy toggle and the more button change shared flags on
 * ProductListAdapter, which are then passed to its privacy footer listener or read when the list
 * refreshes.
 */
package com.selmedor.estimate.adapter;

import android.app.Application;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.ProductHolder;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class FooterClickListener implements View.OnClickListener {
	final int position;
	final ProductHolder holder;
	final ProductListAdapter adapter;

	FooterClickListener(ProductListAdapter adapter, int position, ProductHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Footer 아이템
		// 개인정보 규정 열기/닫기
		case R.id.id_footer_onoff:
			// Showing the text sets both the shown and allowed flags to true, and hiding it keeps
			// shown true but sets allowed to false. In both branches the privacy footer listener
			// gets the real position and all three flags.
			if (holder.id_footer_txt_info.getVisibility() == View.GONE) {
				holder.id_footer_txt_info.setVisibility(View.VISIBLE);
				holder.id_imgview_allow.setImageResource(2131230934);
				adapter.isPrivacyFooterShown = true;
				adapter.isPrivacyFooterAllowed = true;
				adapter.privacyFooterListener.onMoveFloatingBtn(adapter.getRealPosition(position), adapter.isPrivacyFooterShown, adapter.isPrivacyFooterAllowed, adapter.isAfterMidPrivacyFooter);
			} else {
				holder.id_footer_txt_info.setVisibility(View.GONE);
				adapter.isPrivacyFooterShown = true;
				adapter.isPrivacyFooterAllowed = false;
				holder.id_imgview_allow.setImageResource(2131230935);
				adapter.privacyFooterListener.onMoveFloatingBtn(adapter.getRealPosition(position), adapter.isPrivacyFooterShown, adapter.isPrivacyFooterAllowed, adapter.isAfterMidPrivacyFooter);
			}
			break;
		// 로그인 버튼
		case R.id.id_footer_loginyn_text:
			// Passes the adapter's isLoggedIn flag to the item click listener; this listener never
			// changes the flag.
			adapter.itemClickListener.onClickLoginButton(adapter.isLoggedIn);
			break;
		// 전체 약관 / 정보 링크
		case R.id.privacy_policy:
			// Each link case opens a URL taken from string resources in the external browser, then
			// logs one analytics event under the list category with its own action.
			IntentNavigator.startExternalBrowser(view.getContext(), view.getContext().getString(R.string.privacy_policy_url));
			AnalyticsTracker.sendEventTracker((Application) view.getContext().getApplicationContext(), R.string.category_list, R.string.action_privacy_policy, -1);
			break;
		case R.id.use_terms:
			IntentNavigator.startExternalBrowser(view.getContext(), view.getContext().getString(R.string.use_terms_url));
			AnalyticsTracker.sendEventTracker((Application) view.getContext().getApplicationContext(), R.string.category_list, R.string.action_use_terms, -1);
			break;
		case R.id.responsibility:
			IntentNavigator.startExternalBrowser(view.getContext(), view.getContext().getString(R.string.responsibility_url));
			AnalyticsTracker.sendEventTracker((Application) view.getContext().getApplicationContext(), R.string.category_list, R.string.action_responsibility, -1);
			break;
		case R.id.youth_protection:
			IntentNavigator.startExternalBrowser(view.getContext(), view.getContext().getString(R.string.youth_protection_url));
			AnalyticsTracker.sendEventTracker((Application) view.getContext().getApplicationContext(), R.string.category_list, R.string.action_youth_protection, -1);
			break;
		case R.id.worker_info:
			IntentNavigator.startExternalBrowser(view.getContext(), view.getContext().getString(R.string.worker_info_url));
			AnalyticsTracker.sendEventTracker((Application) view.getContext().getApplicationContext(), R.string.category_list, R.string.action_worker_info, -1);
			break;
		// 고객센터
		case R.id.customer_center_txt:
			IntentNavigator.startCustomerCenterActivity(view.getContext(), 201);
			AnalyticsTracker.sendEventTracker((Application) view.getContext().getApplicationContext(), R.string.category_list, R.string.action_customer_center, -1);
			break;
		case R.id.item_footer_btn_more:
			// The footer type and the past-middle flag are set before notifyDataSetChanged so the
			// refresh sees them, and the allowed flag is cleared after that call.
			adapter.footerType = 6;
			adapter.isAfterMidPrivacyFooter = true;
			adapter.notifyDataSetChanged();
			adapter.isPrivacyFooterAllowed = false;
			// 남은 상품이 25개보다 많을 때만 푸터 표시
			if (adapter.productTotalCount - position > 25) {
				// The footer is shown only when more than 25 products remain past this position.
				// For example, with 100 products and the footer at position 60, 40 remain and
				// showFooter runs; at position 80 only 20 remain and it does not.
				adapter.showFooter();
			}
			break;
		default:
			break;
		}
	}
}
