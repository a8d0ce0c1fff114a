/*
 * Shows one of three web pages in a WebView, chosen by a "url" extra that the static open methods
 * set. Each start rebuilds the screen: onStart sets up views, shows loading, then loadContent
 * reads the url, setupPage inflates the layout and title and records an analytics screen for a
 * known URL, and the WebView is set up and told to load. The inner client keeps link navigation
 * inside the view and switches to content once a page finishes. onStop clears the content view, so
 * the page loads again on every start.
 */
package com.altarix.android.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altarix.android.config.pro.R;
import com.altarix.android.network.analytics.AnalyticsTracker;
import com.altarix.android.ui.activities.BaseActivity;
import com.altarix.android.ui.home.HomeActivity;

import javax.inject.Inject;

public class WebviewActivity extends BaseActivity {

  public static void openFaq(Context context) {
    Intent i = new Intent(context, WebviewActivity.class);
    i.putExtra("url", "https://www.store.example/app-faqs");
    context.startActivity(i);
  }

  public static void openLicense(Context context) {
    Intent i = new Intent(context, WebviewActivity.class);
    i.putExtra("url", "https://www.store.example/license-android");
    context.startActivity(i);
  }

  public static void openFeedback(Context context) {
    Intent i = new Intent(context, WebviewActivity.class);
    i.putExtra("url", "httpS://store.example/provide-feedback?nostyle=1");
    context.startActivity(i);
  }

  @Inject AnalyticsTracker analyticsModule;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so analyticsModule and the base-class fields are
    // already set when the base class's own setup runs.
    getInjectionComponent().inject(this);

    super.onCreate(savedInstanceState);
  }

  @Override protected void onStart() {
    super.onStart();

    initViews(this);

    showLoading();

    loadContent(getIntent());
  }

  @Override protected void onStop() {
    super.onStop();

    clearContentView();
  }

  private void loadContent(Intent intent) {
    String url = intent.getStringExtra("url");

    // The layout must be inflated before findViewById. If no layout was inflated the lookup can
    // return null, and the null check then skips loading.
    setupPage(url);

    WebView webview = (WebView) findViewById(R.id.content_webview);
    if(webview != null) {
      WebSettings webSettings = webview.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setDomStorageEnabled(true);
      webview.setWebViewClient(new UrlWebViewClient());
      webview.loadUrl(url);
    }
  }

  private void setupPage(String url) {
    if (!TextUtils.isEmpty(url)) {
      // A String switch compares with equals and throws on null, so the isEmpty check above is
      // what lets a missing extra pass through with nothing inflated.
      switch (url) {
        case "https://www.store.example/app-faqs":
          // The FAQ page uses the contact-us layout and the other two use the webview layout. The
          // page only loads if the layout has a view with id content_webview.
          inflateWithTitleRes(R.layout.activity_contact_us, R.string.label_faq);
          analyticsModule.trackScreen(getString(R.string.screen_faq));
          break;
        case "https://www.store.example/license-android":
          inflateWithTitleRes(R.layout.activity_webview, R.string.nav_item_license);
          analyticsModule.trackScreen(getString(R.string.screen_license));
          break;
        case "httpS://store.example/provide-feedback?nostyle=1":
          inflateWithTitleRes(R.layout.activity_webview, R.string.nav_item_contact);
          analyticsModule.trackScreen(getString(R.string.screen_contact));
          break;
        default:
          break;
      }
    }
  }

  private class UrlWebViewClient extends WebViewClient {
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // the site's home page leads back into the app instead of loading in the web view
      if(url.equals("http://www.store.example/")) {
        HomeActivity.startWithContactUs(WebviewActivity.this);
      } else {
        view.loadUrl(url);
      }

      // Returning true tells the WebView the app handled the link. The else branch then loads it
      // into the same view, so links never open an outside browser.
      return true;
    }

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      // This ends the loading state that onStart showed, once the first page or any followed link
      // finishes.
      showContent();
    }
  }
}
