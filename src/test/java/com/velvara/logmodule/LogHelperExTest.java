package com.velvara.logmodule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogHelperExTest {

    @After
    public void tearDown() {
        LogHelperEx.setLogEnabled(false);
    }

    @Test
    public void logsOnlyWhenEnabled() {
        LogHelperEx.setLogEnabled(false);
        LogHelperEx.i("LogTest", "hidden");
        assertTrue(ShadowLog.getLogsForTag("LogTest").isEmpty());

        LogHelperEx.setLogEnabled(true);
        LogHelperEx.i("LogTest", "shown");
        assertEquals(1, ShadowLog.getLogsForTag("LogTest").size());
        assertEquals("shown", ShadowLog.getLogsForTag("LogTest").get(0).msg);
    }
}
