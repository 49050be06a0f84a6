/*
 * Hosts a WebView that loads a page named by the launching intent and feeds a progress bar from
 * the page's load progress. The WebView setup all happens in one task posted from initView, which
 * installs a WebViewClient for page start and finish, main-frame errors and link routing, and a
 * WebChromeClient that passes load progress to the bar. Leaving by the back button or the back key
 * sets result code 101 and finishes. The WebView is paused and resumed with the activity, and
 * destroyed three seconds after onDestroy.
 */
package com.obranix.greenant.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;

/**
 * Shows an ad's web page with a progress bar: loads "url" and sets the title from "titles".
 */
public class AdWebViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.act_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getContentViewId() {
        return R.layout.webview;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        customInit(true);
        // Setup is posted to the WebView's message queue, so it runs after initView returns.
        this.webview.post(new Runnable() {
            @Override
            public void run() {
                // The launching intent must carry an extras bundle. The URL starts loading before
                // the settings and clients below are set, all within this one posted task.
                webview.loadUrl(getIntent().getExtras().getString("url"));
                title.setText(getIntent().getExtras().getString("titles"));
                WebSettings settings = AdWebViewActivity.this.webview.getSettings();
                settings.setJavaScriptEnabled(true);
                // Wide view port lets the page's own viewport meta tag set the layout width
                // instead of the screen width.
                settings.setUseWideViewPort(true);
                AdWebViewActivity.this.webview.setWebViewClient(new WebViewClient() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        if (AdWebViewActivity.this.mProgressBar != null) {
                            AdWebViewActivity.this.mProgressBar.setVisibility(View.VISIBLE);
                        }
                        webview.setVisibility(View.VISIBLE);
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The bar is hidden only if progress had already reached 100 when the page
                        // finished. At a lower value, for example 90, it stays visible showing
                        // that last value.
                        if (AdWebViewActivity.this.mProgressBar.getProgress() == 100) {
                            AdWebViewActivity.this.mProgressBar.setVisibility(View.GONE);
                        }
                        webview.setVisibility(View.VISIBLE);
                    }

                    // This overload of onReceivedError exists only from API 23, so it is not
                    // called on older devices.
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        // Failures of subresources such as images or scripts are ignored. Only a
                        // main-frame failure replaces the page with the static HTML below.
                        if (!request.isForMainFrame()) {
                            return;
                        }
                        view.loadData("<html><body style='background-color:#e5e5e5;'><h1>Page Not Found !</h1></body></html>", "text/html", "UTF-8");
                    }

                    // Returning true keeps every navigation inside this WebView. A tel: link is not
                    // loaded; it opens the dialer instead.
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.startsWith("tel:")) {
                            // From API 23, the dialer opens only once CALL_PHONE is granted at
                            // runtime. If it is not yet granted, the permission is requested with
                            // code 1 and the dialer does not open for this click.
                            if (Build.VERSION.SDK_INT >= 23) {
                                int permission = ContextCompat.checkSelfPermission(AdWebViewActivity.this,
                                        Manifest.permission.CALL_PHONE);
                                if (permission == PackageManager.PERMISSION_GRANTED) {
                                    Intent callPhone = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                    startActivity(callPhone);
                                } else {
                                    ActivityCompat.requestPermissions(AdWebViewActivity.this,
                                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                                }
                            } else {
                                // Below API 23 the permission is granted at install, so the dialer
                                // opens directly.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                AdWebViewActivity.this.startActivity(intent);
                            }
                        } else {
                            // Any other scheme, including http and https, is loaded again in this
                            // same WebView, and the true below stops the WebView's default
                            // handling.
                            view.loadUrl(url);
                        }
                        return true;
                    }
                });
                AdWebViewActivity.this.webview.setWebChromeClient(new WebChromeClient() {
                    // WebView reports progress from 0 to 100, and the bar takes that value
                    // directly, so the check in onPageFinished sees the latest value.
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (AdWebViewActivity.this.mProgressBar != null) {
                            AdWebViewActivity.this.mProgressBar.setProgress(newProgress);
                        }
                    }

                    // Page titles are not shown; the header keeps the text taken from the intent.
                    public void onReceivedTitle(WebView view, String pageTitle) {
                        super.onReceivedTitle(view, pageTitle);
                    }
                });
            }
        });
    }

    /**
     * The binding class calls this overload and then onViewClicked(View) on every back click, so
     * both run and each sets 101 and calls finish.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        setResult(101);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key ends the activity, with result 101. The event is still passed to the
        // superclass, and every other key goes straight through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(101);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards the lifecycle so the WebView resumes timers and page work that onPause suspended.
     */
    protected void onResume() {
        super.onResume();
        if (this.webview != null) {
            this.webview.onResume();
        }
    }

    /**
     * Pausing the WebView stops its page work while the activity is not in front.
     */
    protected void onPause() {
        super.onPause();
        if (this.webview != null) {
            this.webview.onPause();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                setResult(101);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Passing true also removes cached files on disk, not only the in-memory cache.
            webview.clearCache(true);
            webview.stopLoading();
            // Destruction is deferred 3000 ms on the WebView's own message queue. The runnable
            // checks the field again because it may have been set to null in the meantime, for
            // example by the binding's unbind, and in that case destroy is skipped.
            webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webview != null) {
                        webview.destroy();
                        webview = null;
                    }
                }
            }, 3000);
        }
    }
}
