/*
 * Startup load for IntroActivity. runAsync runs off the main thread: it fetches the category list,
 * then the notice banner, then waits on the activity's intro latch. Results are written directly
 * into activity fields. postExecute then either continues the intro flow or shows a network-error
 * dialog that offers a retry or closes the activity.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

class LoadDataTask extends BackgroundCallRunnable<Boolean> {
	final IntroActivity activity;

	LoadDataTask(IntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postExecute(Boolean data) {
		// Unboxed directly, so runAsync must never return null; every path in it returns a
		// boolean.
		boolean state = data.booleanValue();

		if (state) {
			Logger.debug("response data state is ok.");

			activity.proceedAfterPushCheck();
		} else {
			// Skips the dialog once the activity is finishing, because a dialog cannot be shown on
			// a closing window.
			if (!activity.isFinishing()) {
				DialogHelper.showNetworkErrorDialog(activity, new IntroRetryListener(this), new FinishOnClickListener(this));
			}
		}
	}

	@Override
	public Boolean runAsync() {
		boolean isSuccess = true;

		// 01 categoryLoad
		try {
			activity.categoryList = activity.apiClient.loadCategory();
			// A fresh list is also saved to the cache, so later server failures can fall back to
			// it.
			activity.saveCategoryList(activity.categoryList, new CategoryCacheCallback(this));
			Logger.debug("category call is success.");
		} catch (InvalidResponseException | CartException | IllegalStateException e) {
			e.printStackTrace();
			Logger.debug("try load category cached file.");
			activity.categoryList = activity.loadCategoryListFromCache();
		} catch (IOException e) {
			e.printStackTrace();
			Logger.error(e, "error:%s", e.getMessage());
			return false;
		}

		// Categories are required: a null or empty list, whether from the server or the cache,
		// fails the load.
		if (activity.categoryList == null
				|| activity.categoryList.size() <= 0) {
			Logger.debug("category is null.");
			return false;
		}

		// 02 bannerLoad
		try {
			activity.banner = activity.apiClient.loadNoticeBanner();
			Logger.debug("banner call is success.");
		} catch (InvalidResponseException | CartException | IllegalStateException | IOException e) {
			e.printStackTrace();
			Logger.error(e, "error:%s", e.getMessage());
		} catch (Exception e) {
			Logger.error(e, "error:%s", e.getMessage());
		}

		if (activity.banner == null) {
			Logger.debug("banner is null.");
		}

		// intro latch를 최대 5초간 대기
		try {
			Logger.debug("CountDownLatch wait(%d)", activity.introLatch.getCount());
			// Returns when the latch reaches zero or after five seconds, whichever comes first;
			// neither a timeout nor an interruption fails the load.
			activity.introLatch.await(5, TimeUnit.SECONDS);
			Logger.debug("CountDownLatch await end(%d)", activity.introLatch.getCount());
		} catch (InterruptedException e) {
			e.printStackTrace();
			Logger.error(e, "error:%s", e.getMessage());
		}
		return isSuccess;
	}
}
