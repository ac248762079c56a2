/*
 * Checks local broadcasts sent through BroadCase and the batching done by ActionDelayBroadCast.
 * setUp registers a LocalBroadcastManager receiver for the group-update action that collects each
 * intent, and the tests idle the main looper by hand so queued broadcasts are delivered. A burst
 * of sends of one action inside the delay comes out as a single broadcast carrying the last
 * bundle.
 */
package com.android.business.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BroadCaseTest {
    private Context context;
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Only the group-update action is matched, so received counts just those broadcasts.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(BroadCase.Action.GROUP_ACTION_UPDATE_GROUP));
    }

    @Test
    public void sendReachesLocalReceiverWithExtras() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", "001");
        BroadCase.send(BroadCase.Action.GROUP_ACTION_UPDATE_GROUP, bundle, context);
        // Delivery goes through the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("001", received.get(0).getStringExtra("groupId"));
    }

    @Test
    public void delayedBroadcastSendsABurstOfOneActionOnce() throws Exception {
        ActionDelayBroadCast delayBroadCast = new ActionDelayBroadCast();
        // Sets the delay before any send.
        delayBroadCast.init(100);
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("n", i);
            delayBroadCast.send(BroadCase.Action.GROUP_ACTION_UPDATE_GROUP, bundle, context);
        }
        // Polls up to 40 times at 50 ms each until the first broadcast arrives.
        for (int i = 0; i < 40 && received.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Waits again after the first arrival, so a second broadcast, if one were pending, would
        // arrive before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        // n=2 shows that the last of the three bundles is the one sent.
        assertEquals(2, received.get(0).getIntExtra("n", -1));
    }
}
