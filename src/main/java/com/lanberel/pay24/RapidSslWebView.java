/*
 * A web view that, on every constructor path, shows the bundled RapidSslSeal.gif asset over a
 * nearly transparent background.
 */
package com.lanberel.pay24;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

public class RapidSslWebView extends WebView {

    public RapidSslWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }

    public RapidSslWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public RapidSslWebView(Context context) {
        super(context);
        configure();
    }


    private void configure() {
        // An alpha of 1 out of 255 leaves the white almost fully see-through.
        setBackgroundColor(Color.argb(1, 255, 255, 255));

        loadUrl("file:///android_asset/RapidSslSeal.gif");
    }
}
