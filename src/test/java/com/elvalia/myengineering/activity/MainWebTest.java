/*
 * Tests the main web screen under Robolectric. All five permissions are granted before start, so
 * the permission screen does not get in the way. The WebView is taken as the first child of the
 * AgentWeb container and inspected through its shadow: the loaded URL, the AndroidJs bridge, the
 * back key, new intents, file chooser results, downloads and saved state. One test serves a file
 * from a local HTTP server and waits for the download. Another builds an AgentWeb on a plain
 * activity to check what CustomSettings applies.
 */
package com.elvalia.myengineering.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.elvalia.myengineering.CustomSettings;
import com.elvalia.myengineering.R;
import com.elvalia.myengineering.api.Params;
import com.elvalia.myengineering.helper.MyWebChromeClient;
import com.elvalia.myengineering.helper.QueryDataWebView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The main web screen. */
@RunWith(RobolectricTestRunner.class)
public class MainWebTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        // granted up front, so that the permission screen does not start in these tests
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = webViewOf(activity);
        // Lets the tasks posted during setup run before any test reads the WebView.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebView webViewOf(MainActivity activity) {
        LinearLayout parent = activity.findViewById(R.id.linear_main_agentWeb);
        // The WebView must be the container's first child; any other layout makes this cast fail.
        return (WebView) parent.getChildAt(0);
    }

    @Test
    public void startShowsTheWebAppWithTheBridge() {
        assertEquals(Params.BASEURL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("AndroidJs") instanceof QueryDataWebView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Content access stays off while JavaScript is on.
        assertFalse(webView.getSettings().getAllowContentAccess());
    }

    @Test
    public void bridgeOpensTheVideoLoginWithTheAccount() {
        QueryDataWebView js = (QueryDataWebView) shadowOf(webView).getJavascriptInterface("AndroidJs");
        // The bridge call stores the account in Params and starts the login screen for a result.
        js.queryData("operator", "secret");

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginDssActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("operator", Params.UserName);
        assertEquals("secret", Params.PassWord);
    }

    @Test
    public void backKeyOnTheIndexWarnsAndElsewhereGoesBackInHistory() {
        ShadowWebView shadow = shadowOf(webView);
        // Reports the index page, ending in #/, as loaded, which makes the back key warn instead
        // of going back.
        shadow.getWebViewClient().onPageFinished(webView, Params.BASEURL + "#/");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("请再按一次退出", ShadowToast.getTextOfLatestToast());
        // The first press takes no step back in history.
        assertEquals(0, shadow.getGoBackInvocations());
        // other keys, such as volume, are left to the system
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // another screen, so that a second press never reaches System.exit
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView otherView = webViewOf(other);
        shadow = shadowOf(otherView);
        String list = Params.BASEURL + "#/list";
        // Two history entries let the back key step from the list page to the base page.
        shadow.pushEntryToHistory(Params.BASEURL);
        shadow.pushEntryToHistory(list);
        shadow.getWebViewClient().onPageFinished(otherView, list);
        assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        // The view's URL is now the base page, and the activity keeps running.
        assertEquals(Params.BASEURL, otherView.getUrl());
        assertFalse(other.isFinishing());
    }

    @Test
    public void newIntentLoadsOnlyUrlsOfTheSameSite() {
        String detail = Params.BASEURL + "#/detail?id=3";
        controller.newIntent(new Intent().putExtra("url", detail));
        // A URL that starts with the base address is loaded.
        assertEquals(detail, shadowOf(webView).getLastLoadedUrl());

        controller.newIntent(new Intent().putExtra("url", "https://elsewhere.example/#/detail"));
        // A URL on another host is ignored, so the last loaded URL is still the detail page.
        assertEquals(detail, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pickedFileReachesThePageAndCancelHandsNothing() {
        MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(webView).getWebChromeClient();
        // One-element arrays, so the lambdas can write results back from inside.
        final Uri[][] received = new Uri[1][];
        final int[] calls = new int[1];

        chrome.onShowFileChooser(webView, value -> { received[0] = value; calls[0]++; }, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/file/7");
        // A picked content URI reaches the page as a one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);

        chrome.onShowFileChooser(webView, value -> { received[0] = value; calls[0]++; }, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // A cancel hands null, and the callback still runs once, which makes two calls in all.
        assertNull(received[0]);
        assertEquals(2, calls[0]);
    }

    @Test
    public void downloadLinkEndsAsAppUpdaterApkInTheExternalCache() throws Exception {
        byte[] body = "apk bytes".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
            // The arguments are the URL, the user agent, an empty content disposition, the APK
            // MIME type and the content length.
            shadowOf(webView).getDownloadListener().onDownloadStart(url, "agent", "", "application/vnd.android.package-archive", body.length);
            File apk = new File(activity.getExternalCacheDir(), "AppUpdater.apk");
            // The download runs off the test thread, so the file is polled every 100 ms for up to
            // 10 seconds.
            for (int i = 0; i < 100 && !apk.exists(); i++) {
                Thread.sleep(100);
            }
            assertArrayEquals(body, Files.readAllBytes(apk.toPath()));
        } finally {
            // Stopped with no delay in finally, even when the assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void customSettingsAppliedToAWebViewSetItsSettings() {
        // A plain Activity with its own WebView, so the settings are checked apart from
        // MainActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebView view = new WebView(host);
        CustomSettings settings = new CustomSettings();
        AgentWeb.with(host).setAgentWebParent(new LinearLayout(host), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator().setAgentWebWebSettings(settings).setWebView(view)
                .createAgentWeb().ready().go("about:blank");

        // The settings object must keep the very WebSettings of the view it was applied to.
        assertEquals(view.getSettings(), settings.getWebSettings());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getDomStorageEnabled());
        assertTrue(view.getSettings().supportZoom());
        assertFalse(view.getSettings().getAllowUniversalAccessFromFileURLs());
        assertTrue(view.getSettings().getUserAgentString().endsWith("agentweb/3.1.0"));
        // Applying the settings also installs a download listener of the library's default type.
        assertTrue(shadowOf(view).getDownloadListener() instanceof DefaultDownloadImpl);
    }

    @Test
    public void webStateIsSavedAndRestored() {
        String list = Params.BASEURL + "#/list";
        shadowOf(webView).pushEntryToHistory(Params.BASEURL);
        shadowOf(webView).pushEntryToHistory(list);
        Bundle state = new Bundle();
        // The state is saved with two history entries, the list page last.
        activity.onSaveInstanceState(state, new PersistableBundle());

        // Passing the bundle to setup makes the new activity restore it, so the list page is
        // current and going back is possible.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        WebView restoredView = webViewOf(restored);
        assertEquals(list, restoredView.getUrl());
        assertTrue(restoredView.canGoBack());
    }
}
