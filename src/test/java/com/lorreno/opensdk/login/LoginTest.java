/*
 * Tests the Login singleton, which fronts a login manager for devices and a reporter for stream
 * reports. Before each test the static instance is cleared by reflection, so getInstance builds a
 * new Login. The managers behind it and the LoginListener singleton keep state from earlier calls.
 * Tests call initLoginMgr or initReporterMgr first, then addDevices with a JSON array of Sn, User
 * and Pwd objects, then read handles, ports or reports. Some outcomes show only in ShadowLog
 * output or in observers subscribed to LoginListener.
 */
package com.lorreno.opensdk.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String P2P_HOST = "p2p.example.com";
    private static final String REPORT_HOST = "report.example.com";

    private Login login;

    /** Login is a process singleton: each test starts from a new one. */
    @Before
    public void newLogin() throws Exception {
        // Depends on the private field name sInstance. Tests also call this mid-test to get a new
        // Login without the earlier one's init state.
        Field instance = Login.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        login = Login.getInstance();
    }

    /** Waits for a condition that a background thread makes true. */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 5_000_000_000L;
        // Unlike the play-window helper, this does not idle the main looper, so it suits only
        // conditions that other threads make true.
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(10);
        }
    }

    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Exact message match under the tag; ShadowLog keeps entries for the whole test unless
            // cleared.
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    private static String devices(String... sns) throws Exception {
        JSONArray array = new JSONArray();
        for (String sn : sns) {
            // Each device gets user "u" and password "p", the same credentials later passed to
            // getNetSDKHandler.
            array.put(new JSONObject().put("Sn", sn).put("User", "u").put("Pwd", "p"));
        }
        return array.toString();
    }

    @Test
    public void callsBeforeInitLoginMgrReturnNotInitialisedValues() throws Exception {
        // the managers below already know the device and have a reporter, from an earlier Login
        assertEquals(0, login.initLoginMgr(P2P_HOST, 8800, "user", "pwd", true));
        assertEquals(0, login.initReporterMgr(REPORT_HOST, 9000, 0, 3000));
        assertTrue(login.addDevices(devices("N1")));
        newLogin();

        // Each call gives its not-initialised value (false, 0, -1 or "") even for N1, which the
        // manager already knows, so the check rests on the new Login's own state.
        assertFalse(login.addDevices(devices("N2")));
        assertEquals(0L, login.getNetSDKHandler("N1", "u", "p", 0, 0));
        assertEquals(0L, login.getNetSDKHandler(devices("N1"), false, 0));
        assertEquals(0, login.getP2PPort("N1", 0));
        assertEquals(0, login.getP2PPort("N1", 0, 0L));
        assertEquals(-1, login.addP2pSvr("relay.example.com", 8000, "id", "user", true));
        assertFalse(login.delDevices("N1"));
        assertFalse(login.disConnectAll());
        assertFalse(login.reConnectAll());
        assertFalse(login.reportPullStream("handle", "url", 0, 0, 1));
        assertFalse(login.reportStopPullStream("handle", "url", 0, 0));
        assertEquals("", login.getDevLogInfo("N2"));
    }

    @Test
    public void addDevicesHandsDevicesToLoginManagerAndSerialsToReporter() throws Exception {
        assertEquals(0, login.initLoginMgr(P2P_HOST, 8800, "user", "pwd", true));
        // Drops earlier log lines so that only addDevices output is matched.
        ShadowLog.clear();
        // before the reporter is started too
        assertTrue(login.addDevices(devices("A0")));
        // The reporter receives the serials even before initReporterMgr has run.
        assertTrue(logged("ReportManager", "addDeviceInfo [\"A0\"]"));
        assertEquals(0, login.initReporterMgr(REPORT_HOST, 9000, 0, 3000));

        assertTrue(login.addDevices(devices("A1", "B2")));

        assertEquals("B2", new JSONObject(login.getDevLogInfo("B2")).getString("Sn"));
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportManager")) {
            // Same match as logged(), written out; the serials arrive as one JSON array in the
            // given order.
            reported |= item.msg.equals("addDeviceInfo [\"A1\",\"B2\"]");
        }
        assertTrue(reported);
    }

    @Test
    public void getNetSDKHandlerSendsQuotedValues() throws Exception {
        // The serial, user and password hold a double quote or a backslash, which must be escaped
        // in JSON text. A non-zero handle shows the device was still matched.
        String sn = "Q\"1";
        String user = "ad\\min";
        String pwd = "p\"w\\";
        assertEquals(0, login.initLoginMgr(P2P_HOST, 8800, "user", "pwd", true));
        assertTrue(login.addDevices(new JSONArray()
                .put(new JSONObject().put("Sn", sn).put("User", user).put("Pwd", pwd)).toString()));

        assertNotEquals(0L, login.getNetSDKHandler(sn, user, pwd, 0, 0));
    }

    @Test
    public void initReporterMgrRefusesEmptyIpOrPortZero() {
        // Each bad argument on its own is refused with -1.
        assertEquals(-1, login.initReporterMgr("", 9000, 0, 3000));
        assertEquals(-1, login.initReporterMgr(REPORT_HOST, 0, 0, 3000));
        // still no reporter
        assertFalse(login.reportPullStream("handle", "url", 0, 0, 1));
    }

    @Test
    public void loginListenerHandsResultsToEveryObserverAndLoginObserverPostsDisconnect() throws Exception {
        final List<String> seen = new ArrayList<String>();
        final List<String> posted = new ArrayList<String>();
        LoginListener.ILoginObserver recorder = new LoginListener.ILoginObserver() {
            @Override
            public void onLoginResult(int type, String deviceSn, int errCode, int devType) {
                seen.add("login " + deviceSn + " " + errCode);
            }

            @Override
            public void onNetSDKDisconnect(String deviceSn, int devType) {
                seen.add("disconnect " + deviceSn);
            }
        };
        // The handler records each message's what and obj instead of acting on it, so the post
        // from LoginObserver can be checked.
        LoginObserver observer = new LoginObserver(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                posted.add(msg.what + " " + msg.obj);
            }
        });
        // LoginListener is process-wide and newLogin does not reset it, so both observers are
        // removed in finally.
        LoginListener listener = LoginListener.getInstance();
        listener.subscribe(recorder, "recorder");
        listener.subscribe(observer, "observer");
        try {
            assertEquals(0, login.initLoginMgr(P2P_HOST, 8800, "user", "pwd", true));
            assertTrue(login.addDevices(devices("L1")));
            assertNotEquals(0L, login.getNetSDKHandler("L1", "u", "p", 0, 0));
            assertTrue(login.disConnectAll());
            // Delivers the message LoginObserver posted on disconnect: what 0 with the serial as
            // obj.
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(seen.contains("login L1 0"));
            assertTrue(seen.contains("disconnect L1"));
            assertTrue(posted.contains("0 L1"));
        } finally {
            listener.unSubscribe(recorder);
            listener.unSubscribe(observer);
        }
    }

    @Test
    public void serverConfigStartsReporterAndBothManagersOnTheReportServer() throws Exception {
        // The no-argument initReporterMgr takes its host from this property. It is cleared in
        // finally so later tests do not see it.
        System.setProperty("opensdk.report.host", REPORT_HOST);
        try {
            ShadowLog.clear();
            login.initReporterMgr();
            // The reporter starts on another thread, so reportPullStream turns true only once it
            // is up.
            await(() -> login.reportPullStream("handle", "url", 0, 0, 1));
            // Port 8801, type 1 and timeout 3000 are not passed by the test; they come from the
            // server config.
            assertTrue(logged("ReportManager", "report server " + REPORT_HOST + ":8801, type 1, timeout 3000"));

            newLogin();
            login.initWithoutSrv("u", "p", false);
            await(() -> login.reportPullStream("handle", "url", 0, 0, 1));
            // initWithoutSrv, given no servers, brings the reporter up, and addDevices succeeding
            // shows the login manager started too.
            assertTrue(login.addDevices(devices("W1")));
        } finally {
            System.clearProperty("opensdk.report.host");
        }
    }

    @Test
    public void getStreamModeGivesTheReportedMode() {
        assertEquals(0, login.initReporterMgr(REPORT_HOST, 9000, 0, 3000));
        assertTrue(login.reportPullStream("handle", "url", 1, 0, 2));

        // The report was made with 1 and 0 after the url. The same handle with 2 finds no report
        // and gives -1.
        assertEquals(2, login.getStreamMode("handle", 1, 0));
        assertEquals(-1, login.getStreamMode("handle", 2, 0));
    }

    @Test
    public void initAfterUninitLogsInAgainAndReachesNewObservers() throws Exception {
        login.uninit();
        // the next Login has a business object that can ask for the servers again
        Login.getInstance().initWithoutSrv("u", "p", false);
        await(() -> Login.getInstance().reportPullStream("handle", "url", 0, 0, 1));

        login.init(P2P_HOST, 8800, REPORT_HOST, 9000, "user", "pwd", true);
        login.uninit();
        // After init then uninit, both managers refuse work again.
        assertFalse(login.addDevices(devices("U1")));
        assertFalse(login.reportPullStream("handle", "url", 0, 0, 1));

        final List<String> seen = new ArrayList<String>();
        login.init(P2P_HOST, 8800, REPORT_HOST, 9000, "user", "pwd", true);
        LoginListener.getInstance().subscribe(new LoginListener.ILoginObserver() {
            @Override
            public void onLoginResult(int type, String deviceSn, int errCode, int devType) {
                seen.add(deviceSn);
            }

            @Override
            public void onNetSDKDisconnect(String deviceSn, int devType) {
            }
        }, "again");
        assertTrue(login.addDevices(devices("U1")));
        assertNotEquals(0L, login.getNetSDKHandler("U1", "u", "p", 0, 0));
        // Nothing waits or idles between getNetSDKHandler and this check, so the new observer must
        // already have its login result when the call returns.
        assertTrue(seen.contains("U1"));
        login.uninit();
    }
}
