/*
 * Shows a web page picked by the "type" intent extra, with a screen title, a progress bar and a
 * custom error panel. All setup runs inside webview.post, so the error panel and the WebView
 * clients exist only once that runnable has run. The WebViewClient callbacks share two flags: a
 * main-frame error sets isError, and the next onPageFinished reads and clears it to choose between
 * the page and the error panel. "tel:" links go to the dialer, and every other link loads in the
 * same WebView. The activity forwards onResume and onPause to the WebView and tears it down in
 * onDestroy.
 */
package com.obranix.greenant.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obranix.greenant.Constant;
import com.obranix.greenant.R;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.util.SharedUtil;
import com.obranix.greenant.util.StringUtils;
import com.obranix.greenant.util.Url;

/**
 * 用来显示 h5 页面
 */

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.act_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.show_webview_layout)
    LinearLayout showWebviewLayout;
    /**
     * Error panel, looked up inside the posted runnable, so it is null until that runs.
     */
    private LinearLayout controlError;
    private boolean isSuccess = false;
    /**
     * Set by the main-frame error callbacks and cleared by the next onPageFinished.
     */
    private boolean isError = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        customInit(true);
        webview.post(new Runnable() {
            @Override
            public void run() {
                // Each branch reads "type" again. An unmatched type loads no page, but the error
                // panel and clients below are still set up.
                if ("useagree".equals(getIntent().getExtras().getString("type"))) {
                    webview.loadUrl(Url.BASE_URL + Constant.USE_AGREE);
                    title.setText(getString(R.string.user_agreement_title));
                } else if ("software".equals(getIntent().getExtras().getString("type"))) {
                    webview.loadUrl(Url.BASE_URL + Constant.SOFTWARE_URL);
                    title.setText(getString(R.string.software_agreement_title));
                } else if ("secret".equals(getIntent().getExtras().getString("type"))) {
                    webview.loadUrl(Url.BASE_URL + Constant.SECRET);
                    title.setText(getString(R.string.privacy_policy_title));
                } else if ("info".equals(getIntent().getExtras().getString("type"))) {
                    webview.loadUrl(Url.BASE_URL + Constant.INTRODUCTION);
                    title.setText(getString(R.string.introduction));
                } else if ("use".equals(getIntent().getExtras().getString("type"))) {
                    webview.loadUrl(Url.BASE_URL + Constant.USE);
                    title.setText(getString(R.string.terms_of_service_title));
                } else if ("HelpArticle".equals(getIntent().getExtras().getString("type"))) {
                    String articleId = getIntent().getStringExtra("article_id");
                    // The article id is joined straight onto the help-article path.
                    webview.loadUrl(Url.BASE_URL + Constant.HELP_ARTICLE + articleId);
                    title.setText(getString(R.string.common_problem_title));
                } else if ("联系客服".equals(getIntent().getExtras().getString("type"))) {
                    // An empty area falls back to "0" and an empty member id to "". Example: area
                    // "" and member "15" give ?member_id=15&area_id=0.
                    String areaId = StringUtils.isEmpty(SharedUtil.getArea()) ? "0" : SharedUtil.getArea();
                    String memberId = StringUtils.isEmpty(spUtils.getString("member_id")) ? "" : spUtils.getString("member_id");
                    webview.loadUrl(Url.BASE_URL + Constant.service + "?member_id=" + memberId + "&area_id=" + areaId);
                    title.setText(getString(R.string.customer_service_title));
                } else if ("ad".equals(getIntent().getExtras().getString("type"))) {
                    // For "ad" both the URL and the screen title come straight from the intent
                    // extras.
                    webview.loadUrl(getIntent().getExtras().getString("url"));
                    title.setText(getIntent().getExtras().getString("titles"));
                }
                //查找  自定义错误页面
                controlError = findViewById(R.id.ll_control_error);
                Button errorReTry = controlError.findViewById(R.id.online_error_btn_retry);
                TextView errorTitle = controlError.findViewById(R.id.title);
                ImageView back = controlError.findViewById(R.id.back);
                // Fixed title for the error panel's own header.
                errorTitle.setText("找不到网页");
                //错误重试
                errorReTry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击重试后，错误界面消失，正常界面可见。
                        controlError.setVisibility(View.GONE);
                        // Reload repeats the last request. If it fails again, the error callbacks
                        // show the panel again.
                        showWebviewLayout.setVisibility(View.VISIBLE);
                        //重新加载网页
                        webview.reload();
                    }
                });
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                WebSettings settings = webview.getSettings();
                // JavaScript is on for every page type, including "ad" URLs taken from extras.
                settings.setJavaScriptEnabled(true);
                // 网页自适应手机屏幕
                settings.setUseWideViewPort(true);
                /**
                 * 可以跳转电话
                 */
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        //网页加载完毕后处理错误界面显示逻辑
                        if (!isError) {
                            // Reached when no error was flagged during this load.
                            isSuccess = true;
                            //加载完成，错误界面消失，正常界面可见。
                            controlError.setVisibility(View.GONE);
                            showWebviewLayout.setVisibility(View.VISIBLE);
                            webview.setVisibility(View.VISIBLE);
                        } else {
                            // Clears the flag so the next load starts clean, while the error panel
                            // stays visible.
                            isError = false;
                            webview.setVisibility(View.GONE);//腾出可见界面给error
                            showWebviewLayout.setVisibility(View.GONE);
                            controlError.setVisibility(View.VISIBLE);
                        }
                    }

                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        // On M and newer this older callback returns at once, leaving errors there
                        // to the WebResourceRequest overload below, so one failure is not handled
                        // twice.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            return;
                        }
                        // Errors seen here are treated as failures of the whole page.
                        isError = true;//设置界面是否出现了错误。
                        isSuccess = false;//加载失败
                        webview.setVisibility(View.GONE);
                        showWebviewLayout.setVisibility(View.GONE);
                        //界面加载失败，错误界面可见，正常界面不可见。
                        controlError.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        if (!request.isForMainFrame()) {//图片等子资源加载失败，页面本身仍可显示
                            return;
                        }
                        isError = true;//设置界面是否出现了错误。
                        isSuccess = false;//加载失败
                        webview.setVisibility(View.GONE);
                        showWebviewLayout.setVisibility(View.GONE);
                        //界面加载失败，错误界面可见，正常界面不可见。
                        controlError.setVisibility(View.VISIBLE);
                    }
                    /**
                     * API 24
                     */
                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        Uri url = request.getUrl();
                        // "tel:" links never load in the WebView. On M and newer the dialer opens
                        // only if CALL_PHONE is already granted; otherwise the permission is
                        // requested with code 1 and this tap opens nothing.
                        if (url.toString().startsWith("tel:")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(WebViewActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    // 打开拨号界面，由用户确认拨打
                                    WebViewActivity.this.startActivity(new Intent(Intent.ACTION_DIAL, url));
                                } else {
                                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                }
                            } else {
                                WebViewActivity.this.startActivity(new Intent(Intent.ACTION_DIAL, url));
                            }
                        } else {
                            view.loadUrl(url.toString());
                        }
                        // Returning true means the WebView does not load the URL itself; non-tel
                        // links were loaded explicitly above.
                        return true;
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Same handling as the overload above, for the older callback that passes
                        // the URL as a String.
                        if (url.startsWith("tel:")) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(WebViewActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    WebViewActivity.this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                                } else {
                                    ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                }
                            } else {
                                WebViewActivity.this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                            }
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    }
                });
                /**
                 * 增加进度条
                 */
                webview.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        // The bound progress bar can be null once the view bindings are cleared.
                        if (mProgressBar != null) {
                            mProgressBar.setProgress(newProgress);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initInjector() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.webview;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    // 后退键重写该方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen; it never walks back through the WebView's page history.
        // The event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        //激活WebView为活跃状态，能正常执行网页的响应
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
    }

    @Override
    protected void onPause() {
        //当页面被失去焦点被切换到后台不可见状态，需要执行onPause
        //通过onPause动作通知内核暂停所有的动作，比如DOM的解析、plugin的执行、JavaScript执行。
        super.onPause();
        if (webview != null) {
            webview.onPause();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // The back click runs onViewClicked() first and then this, so both call finish; the id
        // check matches that back view.
        if(view.getId() == R.id.back){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History, child views, loading and JavaScript are cleared right away. Removing the
        // WebView from its parent and destroying it is posted to run after the current message.
        webview.clearHistory();
        webview.removeAllViews();
        webview.stopLoading();
        webview.getSettings().setJavaScriptEnabled(false);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup)webview.getParent()).removeView(webview);
                webview.destroy();
            }
        });
    }

}
