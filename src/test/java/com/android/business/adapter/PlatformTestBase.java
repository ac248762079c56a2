package com.android.business.adapter;

import com.android.business.dpsdk.PlatformData;
import com.android.business.exception.BusinessException;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Each test starts the platform stand-in over from the sample folder (stubs/platform) and logs in
 * as its user, the way LoginDssActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlatformTestBase {
    protected DataAdapterInterface adapter;

    @Before
    public void logIn() throws BusinessException {
        // Reloads first, so no test sees data changed by an earlier one.
        PlatformData.reload();
        adapter = DataAdapterImpl.getInstance();
        adapter.initServer("203.0.113.10", 9000);
        // Every test starts logged in, and this login is the first recorded command.
        adapter.login("admin", "admin123", "1", "terminal-1", 2);
    }

    protected interface Call {
        void run() throws BusinessException;
    }

    /** Runs the call and checks that it fails with that business code. */
    protected static void assertFails(int code, Call call) {
        // A call that succeeds reaches fail(), whose AssertionError is not caught below, so the
        // test still fails.
        try {
            call.run();
            fail("no BusinessException");
        } catch (BusinessException e) {
            assertEquals(code, e.errorCode);
        }
    }
}
