/*
 * Intercepts link loads in the banner web view and closes the banner dialog first. The URL goes to
 * the external-browser check, and if that check does not take it, the fragment's link URL opens in
 * an in-app web view screen titled with the notice string.
 */
package com.selmedor.estimate.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.util.IntentNavigator;

class BannerWebViewClient extends WebViewClient {

    private final BannerFragment fragment;


    BannerWebViewClient(BannerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.dismiss();

        // A false result means the URL was not handled externally. The in-app screen then opens
        // the fragment's linkUrl rather than the clicked url.
        boolean result = IntentNavigator.checkUrlActionExternalBrowser( fragment.getActivity(), fragment.urlActions, url );
        if ( !result ) {
            Intent intent = new Intent( fragment.getActivity(), WebViewActivity.class );
            intent.putExtra( "url", fragment.linkUrl );
            intent.putExtra( "title", fragment.getString(R.string.notify_info) );
            fragment.startActivity( intent );
            fragment.getActivity().overridePendingTransition(
                    R.anim.enter_scale, R.anim.fade_out
            );
        }

        // Returning true stops the WebView from loading the URL itself.
        return true;
    }
}
