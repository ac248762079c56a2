/*
 * Hosts the site at Params.BASEURL in an AgentWeb-wrapped WebView and exposes a JavaScript bridge
 * named AndroidJs to the page. onPageFinished records the last finished URL and whether it is the
 * site's start page. onKeyDown reads both values: on the start page or any page whose URL contains
 * "index", two back presses within two seconds end the process. Elsewhere, back goes to web
 * history. Page downloads are handed to AppUpdater. Runtime permissions are requested on the first
 * resume and again after a denial.
 */
package com.elvalia.myengineering.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.elvalia.myengineering.R;
import com.elvalia.myengineering.api.Params;
import com.elvalia.myengineering.base.BaseActivity;
import com.elvalia.myengineering.helper.MyWebChromeClient;
import com.elvalia.myengineering.helper.QueryDataWebView;
import com.elvalia.myengineering.service.ActivituService;
import com.velvara.permission.PermissionUtil;
import com.velvara.permission.constant.PermissionConstant;
import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.king.app.updater.AppUpdater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Set only by back-key events seen by the WebView client, and read only by the log line in
     * onKeyDown.
     */
    private String precedingUrl = Params.BASEURL;
    /**
     * Holds the URL of the last finished page; until the first page finishes it holds BASEURL
     * itself.
     */
    private String indexUrl = Params.BASEURL;
    private boolean isRegisterReceiver = false;
    /**
     * True while the last finished page is BASEURL, once a trailing "#/" is stripped by
     * getIndexUrl.
     */
    private boolean isLoginIndex = false;
    private WebView webView;
    private MyWebChromeClient chromeClient;
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // For example, if BASEURL is "abc" and the page finishes at "abc#/", getIndexUrl gives
            // "abc" and the page counts as the start page.
            if(Params.BASEURL.equals(getIndexUrl(url))){
                isLoginIndex=true;
            }else{
                isLoginIndex=false;
            }
            System.out.println("AAAAAAAA"+url+"***"+Params.BASEURL+"***"+getIndexUrl(url));
            System.out.println("AAAA当前"+view.getUrl());
            // Takes the WebView's own current URL rather than the callback argument.
            indexUrl = view.getUrl();
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Records the page that was showing when the back key passed through the WebView
                // client.
                precedingUrl = view.getUrl();
            }
            return super.shouldOverrideKeyEvent(view, event);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };
    private AgentWeb mAgentWeb;

    @BindView(R.id.linear_main_agentWeb)
    LinearLayout mLinearAgent;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // This same view is handed to AgentWeb through setWebView, so onNewIntent and the save and
        // restore methods act on the view the user sees.
        webView = new WebView(this);
         chromeClient = new MyWebChromeClient(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearAgent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(chromeClient)
                .addJavascriptInterface("AndroidJs", new QueryDataWebView(this, LoginDssActivity.class))
                .setWebView(webView)
                .createAgentWeb()
                .ready()
                .go(Params.BASEURL);
        AgentWebConfig.clearDiskCache(this);
        // These calls run after loading has started and change the settings object AgentWeb is
        // already using, overriding earlier values.
        mAgentWeb.getAgentWebSettings().getWebSettings().setAppCacheEnabled(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowContentAccess(false);
    }

    public void check() {
        // The secure setting lists the enabled listener components. A contains check on
        // ActivituService's class name tells whether this app's listener is among them, and a null
        // value is treated the same as missing.
        String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        System.out.println("当前已经允许使用通知权的应用:" + enabledListeners);
        if (enabledListeners != null) {
            if (!enabledListeners.contains(ActivituService.class.getName())) {
                openDialog();
            }
        } else {
            openDialog();
        }
    }

    public void openDialog() {
        // The dialog cannot be dismissed: one button opens the notification listener settings, the
        // other ends the whole process.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请前去打开用户通知权限(通知程序权限)")
                .setCancelable(false)
                .setPositiveButton("设置", (dialog, which) -> startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")))
                .setNegativeButton("否", (dialog, which) -> System.exit(0))
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 在首页时双击返回键退出，其他页面交给网页回退
        System.out.println("index:"+indexUrl);
        System.out.println("preceding:"+precedingUrl);
        System.out.println("last:"+(indexUrl.lastIndexOf("/#/"))+"||||"+indexUrl.length());
        // The back key is consumed in this branch; any other key falls through to the super call
        // at the end.
        if (-1 != indexUrl.indexOf("index") || isLoginIndex) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // time starts at 0, so the first press always shows the toast; for example, a
                // second press 1500 ms later exits, and one 2500 ms later only resets the timer.
                if (System.currentTimeMillis()-time<2000){
                    System.exit(0);
                }else{
                    time=System.currentTimeMillis();
                    Toast.makeText(mContext,"请再按一次退出",Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        } else {
            // AgentWeb consumes back when the web history can go back; otherwise super handles the
            // key.
            if (mAgentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The chrome client sees the result before the base class does.
        chromeClient.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            String url = intent.getStringExtra("url");
            // Loads only URLs that pass isSiteUrl; an empty or missing extra is ignored.
            if (!TextUtils.isEmpty(url) && isSiteUrl(url)) {
                webView.loadUrl(url);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean isSiteUrl(String url) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Params.BASEURL);
        // Scheme and host are compared ignoring case, and the ports must be exactly equal.
        // Uri.getPort returns -1 when no port is written, so if BASEURL has no port, a target with
        // ":443" is rejected even when the scheme is https.
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }

    @Override
    protected void onPause() {
        Log.w(Tag.Warn, "onPause");
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }
    private String  getIndexUrl(String str){
        // Strips a trailing "#/": for "abc#/", both checks hold and "abc" comes back; any other
        // string is returned unchanged.
        if (str.lastIndexOf("/") == str.length() - 1 && str.lastIndexOf("#") == str.length() - 2) {
            System.out.println("CCC" + str);
            return str.substring(0, str.length() - 2);
        }else{
            return str;
        }
    }
    @Override
    protected void onResume() {
        Log.w(Tag.Warn, "onResume");
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // The flag is set before asking, so later resumes do not ask again while a request is
        // pending; the denial and settings callbacks clear it so the next resume asks again.
        if (!isPermissionsRequest) {
            isPermissionsRequest = true;
            requestAllPermissions();
        }
    }

    public IAgentWebSettings getSettings() {
        AbsAgentWebSettings settings = new AbsAgentWebSettings() {
            // This field is set only by bindAgentWebSupport, so AgentWeb must bind this settings
            // object before setDownloader runs.
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView,
                                                    DownloadListener downloadListener) {

                return super.setDownloader(webView,
                        new DefaultDownloadImpl((Activity) webView.getContext(), webView
                                , mAgentWeb.getPermissionInterceptor()) {
                            @Override
                            protected ResourceRequest createResourceRequest(String url) {
                                // Each download request retries up to 5 times, and its block max
                                // time is 10 * 10000 = 100000.
                                return DownloadImpl.getInstance()
                                        .with(getApplicationContext())
                                        .url(url)
                                        .quickProgress()
                                        .addHeader("", "")
                                        .setEnableIndicator(true)
                                        .autoOpenIgnoreMD5()
                                        .setRetry(5)
                                        .setBlockMaxTime(10 * 10000);
                            }

                            @Override
                            protected void taskEnqueue(ResourceRequest resourceRequest) {
                                // The request is not queued; its URL goes to AppUpdater, which
                                // saves the file as AppUpdater.apk in the external cache
                                // directory.
                                String url = resourceRequest.getDownloadTask().getUrl();
                                System.out.println(url);
                                System.out.println("AAA"+getExternalCacheDir().getPath());
                                new AppUpdater.Builder()
                                        .serUrl(url)
                                        .setPath(getExternalCacheDir().getPath())
                                        .setShowPercentage(true)
                                        .setFilename("AppUpdater.apk")
                                        .setShowPercentage(false)
                                        .build(MainActivity.this)
                                        .start();
                            }
                        });
            }

        };
        settings.getWebSettings();
        return settings;
    }

    @Override
    protected void onStop() {
        Log.w(Tag.Warn, "onStop");
        super.onStop();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w(Tag.Warn, "onDestroy");
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    private boolean isPermissionsRequest = false;

    private void requestAllPermissions() {

        PermissionUtil permissionUtil = new PermissionUtil(new PermissionUtil.OnPermissionRequestListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied() {
                // Clearing the flag lets onResume ask for permissions again.
                isPermissionsRequest = false;
            }

            @Override
            public void onPermissionSetting(boolean always) {
                isPermissionsRequest = false;
            }
        });
        // Puts the permission groups and single permissions into one list and passes them all in a
        // single request; READ_PHONE_STATE is the permission the device-id lookup in
        // LoginDssActivity depends on.
        List<String> permissionList = new ArrayList<>();
        permissionList.addAll(Arrays.asList(PermissionConstant.MICROPHONE));
        permissionList.addAll(Arrays.asList(PermissionConstant.STORAGE));
        permissionList.addAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE));
        permissionList.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE));
        permissionList.addAll(Arrays.asList(Manifest.permission.CAMERA));
        permissionUtil.requestPermissions(this, permissionList.toArray(new String[(permissionList.size())]));
    }

    private long time = 0;

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Stores the WebView's state in outState so onRestoreInstanceState can restore it into the
        // same view.
        webView.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }
}
