/*
 * Tests LogHelperEx's static switches: logging on and off, and pruning of saved log files. Its
 * static path and file list are read when each test object is created and written back after each
 * test. That lets tests point them at a temporary folder.
 */
package com.velvara.logmodule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogHelperExTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final String savedPath = ReflectionHelpers.getStaticField(LogHelperEx.class, "s_saveLogFilePath");
    private final List<String> savedFiles = ReflectionHelpers.getStaticField(LogHelperEx.class, "mFiles");

    @After
    public void tearDown() {
        // Leaves logging off and the file limit at 1000 for the tests that follow.
        LogHelperEx.setLogEnabled(false);
        LogHelperEx.setSaveFileCount(1000);
        ReflectionHelpers.setStaticField(LogHelperEx.class, "s_saveLogFilePath", savedPath);
        ReflectionHelpers.setStaticField(LogHelperEx.class, "mFiles", savedFiles);
    }

    @Test
    public void logsOnlyWhenEnabled() {
        LogHelperEx.setLogEnabled(false);
        LogHelperEx.i("LogTest", "hidden");
        // ShadowLog collects what android.util.Log writes, so an empty list shows nothing was
        // logged.
        assertTrue(ShadowLog.getLogsForTag("LogTest").isEmpty());

        LogHelperEx.setLogEnabled(true);
        LogHelperEx.i("LogTest", "shown");
        assertEquals(1, ShadowLog.getLogsForTag("LogTest").size());
        assertEquals("shown", ShadowLog.getLogsForTag("LogTest").get(0).msg);
    }

    @Test
    public void oldLogFilesGoPastANameWhoseFileIsGone() throws Exception {
        File older = folder.newFile("2.log");
        File newest = folder.newFile("3.log");
        ReflectionHelpers.setStaticField(LogHelperEx.class, "s_saveLogFilePath", folder.getRoot().getPath() + "/");
        // 1.log is gone, as a duplicate entry left after setting the project tag twice is
        ReflectionHelpers.setStaticField(LogHelperEx.class, "mFiles",
                new ArrayList<String>(Arrays.asList("1.log", "2.log", "3.log")));
        // With a limit of 1 and three names, 1.log and 2.log are over the limit. 1.log has no
        // file, so pruning must carry on to delete 2.log and keep 3.log.
        LogHelperEx.setSaveFileCount(1);

        // Reached by reflection by its name; renaming checkFileCache breaks this test.
        ReflectionHelpers.callStaticMethod(LogHelperEx.class, "checkFileCache");

        assertFalse(older.exists());
        assertTrue(newest.exists());
    }
}
