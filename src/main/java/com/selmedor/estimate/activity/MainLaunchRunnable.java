/*
 * Starts the screen that follows the intro: GuideActivity when PrefsStore says the guide should
 * show, otherwise MainActivity. The activity's category list and banner, and a url from the
 * launching intent, travel on as extras before IntroActivity finishes with a fade.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.BannerModel;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

class MainLaunchRunnable implements Runnable {
    final IntroActivity activity;
    final Intent intent;

    MainLaunchRunnable(IntroActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        Intent nextIntent;
        Class<?> activityClass = (PrefsStore.isShowGuide(activity)) ? GuideActivity.class : MainActivity.class;
        nextIntent = new Intent(activity, activityClass);
        if (activity.categoryList != null) {
            nextIntent.putParcelableArrayListExtra(CategoryModel.class.getName(), activity.categoryList);
            Logger.debug("put categoryList");
        }
        if (activity.banner != null) {
            nextIntent.putExtra(BannerModel.class.getName(), activity.banner);
            Logger.debug("put notify banner");
        }
        if (intent.hasExtra("url")) {
            String url = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                nextIntent.putExtra("url", url);
                Logger.debug("put url=%s", url);
            }
        }
        // A VIEW intent's data URI goes under the same "url" key after the extra, so it replaces
        // any url copied above.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                Logger.debug("put actionview=%s", uri.toString());
                nextIntent.putExtra("url", uri.toString());
            }
        }
        // NEW_TASK with CLEAR_TASK starts the next screen in a fresh task, clearing IntroActivity
        // and anything beneath it from the back stack.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(nextIntent);
        activity.finish();
        // Called after finish so the fade replaces the default transition for this switch.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
