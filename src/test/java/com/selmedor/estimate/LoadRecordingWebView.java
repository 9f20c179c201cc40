package com.selmedor.estimate;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView shadow that records every page it is asked to load, to see that a screen loads its
 * page once. Use with @Config(shadows = LoadRecordingWebView.class) and clear {@link #loads} first.
 */
@Implements(WebView.class)
public class LoadRecordingWebView extends ShadowWebView {
    public static final List<String> loads = new ArrayList<String>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loads.add(url);
        super.loadUrl(url);
    }
}
