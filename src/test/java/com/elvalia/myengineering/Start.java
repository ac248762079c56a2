package com.elvalia.myengineering;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elvalia.myengineering.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches MainActivity as Android does, under Robolectric (the host here), and prints
 * what the main screen holds. Run it with `mvn -q test -Dtest=Start`; the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // setup() runs the activity through create, start and resume, as a launch would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The web component puts the WebView inside this layout, so it is searched for at any
        // depth.
        WebView webView = findWebView(activity.findViewById(R.id.linear_main_agentWeb));
        System.out.println("Main screen URL: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("JavaScript bridge: AndroidJs -> "
                + shadowOf(webView).getJavascriptInterface("AndroidJs").getClass().getName());
    }

    /**
     * Depth-first. Returns the first WebView found, or null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
