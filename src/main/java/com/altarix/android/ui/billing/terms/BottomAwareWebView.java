/*
 * WebView that posts a ScrollBottomEvent on the event bus whenever a scroll leaves it within about
 * ten pixels of the end of its content. Every constructor injects the bus from the App component,
 * so the bus is set before any scroll callback can fire.
 */
package com.altarix.android.ui.billing.terms;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.App;

import com.altarix.android.network.bus.EventSink;

import javax.inject.Inject;

public class BottomAwareWebView extends WebView {

    @Inject EventSink busImplementation;

    public BottomAwareWebView(Context context) {
        super(context);
        injectDependencies(context);
    }

    public BottomAwareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies(context);
    }

    public BottomAwareWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies(context);
    }

    @TargetApi(21)
    public BottomAwareWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        injectDependencies(context);
    }

    /**
     * The application context must be an App, otherwise the cast throws ClassCastException.
     */
    private void injectDependencies(Context context) {
        App app = (App) context.getApplicationContext();
        app.getComponent().inject(this);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The threshold is the scaled content height minus the view height, less a 10 pixel
        // margin. For example, content 1000, scale 2 and view height 800 give 2000 - 800 - 10 =
        // 1190, so any top offset of 1190 or more posts the event. It posts on every qualifying
        // scroll change, not just the first.
        if(t >= (int) Math.floor( getContentHeight() * getScale() ) - getHeight() - 10)
        {
            notifyBottomReached();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private void notifyBottomReached() {
        busImplementation.post(new ScrollBottomEvent());
    }

}
