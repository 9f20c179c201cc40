/*
 * Hosts the checkout web view. A fresh start sets two cookies on the shop domain, then handles the
 * launching intent: either a VIEW deep link whose inipay ISP path loads an order completion page,
 * or goods lists posted to the cart endpoint. While pages run, shouldOverrideUrlLoading sorts each
 * navigation: app-scheme links go to inipay handling or back to MainActivity, and web links stay
 * in the view except the order list. Any other scheme becomes an outside intent in
 * handleExternalUrl. When no app takes that intent, an install dialog is shown for ISP or for a
 * card app chosen by the scheme, with the card code passed through static mCardCode.
 */
package com.selmedor.estimate.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ContextThemeWrapper;

import butterknife.Bind;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.AdvancedWebView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Hashtable;

public class BuyActivity extends CenterTitleToolBarBaseActivity implements AdvancedWebView.PageLoadingListener {

	@Bind(R.id.buy_webview)
	AdvancedWebView mBuyWebview;

	public static final String HOST_INIPAY = "inipay";
	/**
	 * Takes one argument, the oid query value, filled in by getInipayIspUrl.
	 */
	public static final String INITPAY_ISP_URL_FORMAT = "https://m-buyer.shop.example/order/OrderForm/orderCompleteCheck/from/isp/orderNumberSeq/%s";
	public static final String INITPAY_ISP_URL = "https://m-buyer.shop.example/order/OrderForm/orderCompleteCheck/from/isp/orderNumberSeq/";

	/**
	 * Holds the most recent ISP install dialog; each createDialog(2) call replaces it.
	 */
	private AlertDialog mISPDialog;
	/**
	 * Static, so every instance shares it; handleExternalUrl sets it just before createDialog(3),
	 * which uses it to pick the dialog text and install link.
	 */
	private static String mCardCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A restored instance skips cookie setup and intent handling and starts the intro activity
		// instead.
		if (savedInstanceState != null) {
			IntentNavigator.startIntroActivity(this);
			return;
		}

		// The cookies go in before handleIntent, so the first page load or cart post already
		// carries them.
		setCookie("cipher", CommonUtils.getDecryptCipher(this));
		setCookie("serviceId", "pcestimateapp");
		handleIntent(getIntent());
		AnalyticsTracker.sendScreenView(getApplication(), getString(R.string.action_pay));
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen instead of stepping through web view history; the finish override
		// adds the fade.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent delivered to a running instance is handled like the launching one, inside the
		// existing web view.
		handleIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Returns true only when the host is inipay and the last path segment is ISP in any case,
	 * after loading the order completion URL built from oid; for example, host inipay with last
	 * segment card returns false and loads nothing.
	 */
	private boolean handleInipayUri(Uri uri) {
		final String inipayUri = uri.toString();
		Logger.d("uri=%s", inipayUri);

		final String host = uri.getHost();

		if (HOST_INIPAY.equals(host)) {
			try {
				String type = uri.getLastPathSegment();

				if ("ISP".equalsIgnoreCase(type)) {
					String url = getInipayIspUrl(uri);
					mBuyWebview.loadUrl(url);
					Logger.d("url=%s", url);
					return true;
				}
			} catch (UnsupportedOperationException e) {
				Logger.e(e, "inipayUrl error=" + e.getMessage());
			}
		}

		return false;
	}

	public String getInipayIspUrl(Uri uri) throws UnsupportedOperationException {
		String orderNumberSeq = uri.getQueryParameter("oid");
		// A missing oid becomes empty, so the URL ends at the trailing slash; oid=A1 puts A1 right
		// after orderNumberSeq/.
		orderNumberSeq = orderNumberSeq == null ? "" : orderNumberSeq;
		String url = String.format(INITPAY_ISP_URL_FORMAT, orderNumberSeq);
		Logger.d("buyer:inipayISPUrl=" + url);
		return url;
	}

	public void handleIntent(Intent intent) {
		// The boolean from handleInipayUri is not used here.
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			if (uri != null) {
				handleInipayUri(uri);
			}
		} else {
			// Both lists must be present, or nothing is loaded.
			if (intent.hasExtra("goodsSeqList") && intent.hasExtra("goodsQuantityList")) {
				ArrayList<String> goodsSeqList = intent.getStringArrayListExtra("goodsSeqList");
				ArrayList<String> goodsQuantityList = intent.getStringArrayListExtra("goodsQuantityList");

				String params = String.format("marketPlaceSeq=%s&cartInputMethod=%s", "16", "3");
				// With goodsSeqList [11, 12] and goodsQuantityList [1, 2], the body becomes
				// marketPlaceSeq=16&cartInputMethod=3&goodsSeqList[0]=11&goodsSeqList[1]=12&goodsQuantityList[0]=1&goodsQuantityList[1]=2.
				params = appendParamsList(params, "goodsSeqList", goodsSeqList);
				params = appendParamsList(params, "goodsQuantityList", goodsQuantityList);

				Logger.d("buypage:post params=" + params);
				mBuyWebview.postUrl("https://m-buyer.shop.example/cart/Carts/insertCartGoods", params);
			}
		}
	}

	/**
	 * Appends label[n]=value for each index in order; an empty list returns params unchanged, and
	 * a null list throws at size().
	 */
	public String appendParamsList(String params, String label, ArrayList<String> values) {
		int size = values.size();
		StringBuilder newParams = new StringBuilder(params);
		for (int n = 0; n < size; n++) {
			newParams.append("&").append(String.format("%s[%s]=%s", label, n, values.get(n)));
		}

		return newParams.toString();
	}

	@Override
	public void initView(Bundle bundle) {
		// Sends this web view's page callbacks, shouldOverrideUrlLoading included, to this
		// activity.
		mBuyWebview.setOnPageLoadingListener(this);
		mBuyWebview.setEnableSwipeRefresh(false);

		if (Build.VERSION.SDK_INT >= 19) {
			// Only API 19 and up turn the cache off; on older versions the mode is left as it was.
			mBuyWebview.setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	protected void initToolBar() {
		setSupportActionBar(mToolbar);

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.bt_navigation_back);
			setCenterTitle(getString(R.string.buy));
		}
	}

	@Override
	public View getContentView() {
		return getLayoutInflater().inflate(R.layout.layout_buy, null, false);
	}

	// 2: ISP app install dialog, 3: card app install dialog
	protected Dialog createDialog(int id) {
		// Only ids 2 and 3 build a dialog, and handleExternalUrl passes only those; any other id
		// returns null.
		switch (id) {
			case 2:
				// The dialog cannot be cancelled, so the user must choose install or cancel; both
				// listeners receive this activity.
				mISPDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Estimate_Dialog_Text))
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle("알림")
						.setMessage("모바일 ISP 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.")
						.setPositiveButton("설치", new IspInstallListener(this))
						.setNegativeButton("취소", new IspCancelListener(this))
						.setCancelable(false)
						.create();
				return mISPDialog;

			case 3:
				return createCardInstallDialog(mCardCode);
		}

		return null;
	}

	private AlertDialog createCardInstallDialog(String code) {

		// Both tables use the card codes that handleExternalUrl stores in mCardCode; a code
		// missing from cardNames puts the text null into the message.
		Hashtable<String, String> cardNames = new Hashtable<>();
		cardNames.put("HYUNDAE", "현대 앱카드");
		cardNames.put("SAMSUNG", "삼성 앱카드");
		cardNames.put("LOTTE", "롯데 앱카드");
		cardNames.put("SHINHAN", "신한 앱카드");
		cardNames.put("KB", "국민 앱카드");
		cardNames.put("HANASK", "하나SK 통합안심클릭");

		Hashtable<String, String> packagePaths = new Hashtable<>();
		packagePaths.put("HYUNDAE", "market://details?id=com.hyundaicard.appcard");
		packagePaths.put("SAMSUNG", "market://details?id=kr.co.samsungcard.mpocket");
		packagePaths.put("LOTTE", "market://details?id=com.lotte.lottesmartpay");
		packagePaths.put("SHINHAN", "market://details?id=com.shcard.smartpay");
		packagePaths.put("KB", "market://details?id=com.kbcard.cxh.appcard");
		packagePaths.put("HANASK", "market://details?id=com.ilk.visa3d");

		// The install listener gets the link table, the code and the names, so it can look up this
		// card's market link.
		AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Estimate_Dialog_Text))
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("알림")
				.setMessage(cardNames.get(code) + " 어플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.\n취소를 누르면 결제가 취소 됩니다.")
				.setPositiveButton("설치", new CardInstallListener(this, packagePaths, code, cardNames))
				.setNegativeButton("취소", new CardCancelListener(this))
				.setCancelable(false)
				.create();

		return dialog;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public boolean onReceivedError(String description) {
		return false;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		if (url.startsWith("estimate://inipay")) {
			Log.d("NHS", "BuyActivity estimate://inipay");
			try {
				// Intent.parseUri extracts the link's data string, which is parsed again so that
				// handleInipayUri sees the inner URI.
				final Uri inipayUri = Uri.parse(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getDataString());
				String type = inipayUri.getLastPathSegment();
				if ("ISP".equalsIgnoreCase(type)) {
					Log.d("NHS", "BuyActivity ISP");
					handleInipayUri(inipayUri);
				}
			} catch (URISyntaxException e) {
				Log.e("NHS", "e=" + e.getMessage());
			}
			// Returns true even when the type is not ISP or parsing failed, so the web view never
			// tries to load the app scheme.
			return true;
		} else if (url.startsWith("estimate://home")) {
			startActivityHomeAction();
			return true;
		} else if (url.startsWith("estimate://") || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
			// The order list is not loaded here; it goes to MainActivity's mypage, which also
			// closes this screen.
			if (url.startsWith("https://m-buyer.shop.example/order/Order/orderList")) {
				startActivityBuyAction(url);
				return true;
			}
			return false;
		}

		handleExternalUrl(url);
		return true;
	}

	/**
	 * Every path returns true. The URL is parsed as an intent URI, cut down to a plain VIEW intent
	 * on its data, and started; if no app takes it, the data prefix picks an install dialog.
	 */
	private boolean handleExternalUrl(String url) {
		Intent intent;

		try {
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			Logger.d("intent getDataString : " + intent.getDataString());
		} catch (URISyntaxException ex) {
			Logger.e("URI syntax error : " + url + ":" + ex.getMessage());
			Toast.makeText(this, "잘못된 요청입니다.", Toast.LENGTH_LONG).show();
			// A malformed URL shows a toast and still counts as handled.
			return true;
		}

		if (intent.getDataString() == null) {
			// Without a data string, the raw URL goes to IntentNavigator unchanged.
			IntentNavigator.startActionViewUrlIntent(BuyActivity.this, url);
			return true;
		}
		Uri uri = Uri.parse(intent.getDataString());

		// The new intent keeps only the action and the data; the parsed intent's package, extras
		// and flags are dropped.
		intent = new Intent(Intent.ACTION_VIEW, uri);
		// setFlags replaces all flags: clear-when-task-reset below API 21, new-document from 21.
		if (Build.VERSION.SDK_INT < 21) {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		}

		Logger.d("buy:uri=" + Uri.parse(url) + ",url=" + url);

		try {
			startActivity(intent);

			if (url.startsWith("ispmobile://")) {
				finish();
			}

		} catch (ActivityNotFoundException e) {
			Logger.e(e, "INIPAYMOBILE, ActivityNotFoundException INPUT >> " + url);
			Logger.e(e, "INIPAYMOBILE, uri.getScheme()" + intent.getDataString());

			if (url.startsWith("intent")) {
				IntentNavigator.startActionViewUrlIntent(BuyActivity.this, url);

				return true;
			}

			if (url.startsWith("ispmobile://")) {
				createDialog(2).show();
				return true;
			}

			if (intent.getDataString().startsWith("hdcardappcardansimclick://")) { // 현대 앱카드
				mCardCode = "HYUNDAE";
				Logger.e("INIPAYMOBILE", "INIPAYMOBILE, 현대앱카드설치 ");
				createDialog(3).show();
				return true;
			}

			if (intent.getDataString().startsWith("shinhan-sr-ansimclick://")) { // 신한 앱카드
				mCardCode = "SHINHAN";
				Logger.e("INIPAYMOBILE", "INIPAYMOBILE, 신한카드앱설치 ");
				createDialog(3).show();
				return true;
			}

			if (intent.getDataString().startsWith("mpocket.online.ansimclick://")) { // 삼성 앱카드
				mCardCode = "SAMSUNG";
				Logger.e("INIPAYMOBILE", "INIPAYMOBILE, 삼성카드앱설치 ");
				createDialog(3).show();
				return true;
			}

			if (intent.getDataString().startsWith("lottesmartpay://")) { // 롯데 앱카드
				mCardCode = "LOTTE";
				Logger.e("INIPAYMOBILE", "INIPAYMOBILE, 롯데카드앱설치 ");
				createDialog(3).show();
				return true;
			}

			if (intent.getDataString().startsWith("kb-acp://")) { // KB 앱카드
				mCardCode = "KB";
				Logger.e("INIPAYMOBILE", "INIPAYMOBILE, KB카드앱설치 ");
				createDialog(3).show();
				return true;
			}

			if (intent.getDataString().startsWith("hanaansim://")) { // 하나SK 안심클릭
				mCardCode = "HANASK";
				Logger.e("INIPAYMOBILE", "INIPAYMOBILE, 하나카드앱설치 ");
				createDialog(3).show();
				return true;
			}

			// Any unmatched scheme falls back to IntentNavigator with the raw URL.
			IntentNavigator.startActionViewUrlIntent(BuyActivity.this, url);
		}
		return true;
	}

	public void startActivityBuyAction(String url) {
		if (!TextUtils.isEmpty(url)) {
			// appendQueryParameter percent-encodes the colons and slashes of url inside the query
			// value.
			Uri uri = Uri.parse("estimate://home/mypage").buildUpon().appendQueryParameter("url", url).build();
			Logger.d("mypage uri=%s", uri);
			Intent intent = new Intent(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("url", uri.toString());
			startActivity(intent);
		} else {
			// An empty or null URL goes home instead; either way this screen then finishes.
			startActivityHomeAction();
		}

		finish();
	}

	public void startActivityHomeAction() {
		// CLEAR_TOP closes the activities above an existing MainActivity in the task; unlike
		// startActivityBuyAction, this method does not call finish.
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("url", "estimate://home");
		startActivity(intent);
	}

	@Override
	public void finish() {
		super.finish();
		// Runs on every close, back press and ISP launch included.
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}

	public void setCookie(String name, String value) {
		// From API 11 the cookie is set on the dotted domain, below that on the http form;
		// setCookie("serviceId", "pcestimateapp") stores serviceId=pcestimateapp.
		String domain = (Build.VERSION.SDK_INT >= 11) ? ".shop.example" : "http://shop.example";
		String cookie = String.format("%s=%s", name, value);
		CookieManager.getInstance().setCookie(domain, cookie);
	}
}
