/*
 * Checks alarm schemes and alarm handling through the adapter, using the platform data that
 * PlatformTestBase reloads before each test. schemes() flattens each scheme to an "id name state"
 * string, so a whole list can be compared in one assertion. PlatformData.getCommands() is the
 * platform's command log, which shows which calls reached the platform and in what order.
 */
package com.android.business.adapter;

import com.android.business.dpsdk.PlatformData;
import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.entity.SchemeBaseInfo;
import com.android.business.exception.BusinessException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AlarmAdapterTest extends PlatformTestBase {

    /**
     * Builds one "id name state" string per scheme, in the order getSchemeList returns them, and
     * List.toString then gives the "[a, b]" form that the asserts compare against.
     */
    private List<String> schemes() throws BusinessException {
        List<String> list = new ArrayList<String>();
        for (SchemeBaseInfo s : adapter.getSchemeList()) {
            list.add(s.schemeId + " " + s.schemeName + " " + s.state);
        }
        return list;
    }

    @Test
    public void schemeDetailIsReadFromTheSchemeFile() throws BusinessException {
        // Scheme 1 starts enabled (state 1) and scheme 2 starts disabled (state 0).
        assertEquals("[1 Working hours 1, 2 Night watch 0]", schemes().toString());

        AlarmSchemeDetail detail = adapter.getSchemeDetail(1);
        assertEquals(1, detail.schemeDBId);
        assertEquals("Working hours", detail.schemeName);
        assertEquals(1, detail.enumState);
        assertEquals(1, detail.timeTemplate);
        assertEquals(1, detail.scheduleType);
        assertEquals("<Week><Time day=\"1-5\" begin=\"08:00:00\" end=\"18:00:00\"/></Week>", detail.weekXml);
        assertTrue(detail.getSchemeXmlData().contains("<Scheme id=\"1\""));
        // An id with no scheme fails with code 13, not the code 10 that the change calls below
        // use.
        assertFails(13, () -> adapter.getSchemeDetail(9));
    }

    @Test
    public void enableSaveAndDeleteChangeTheSchemes() throws BusinessException {
        adapter.setSchemeEnable("2");
        // Scheme id 0 creates a new scheme, which the platform gives the next free id, 3, as the
        // later list and command log show. Id 1 on the next line renames the existing scheme
        // instead.
        assertEquals(0, adapter.saveScheme(0, "Weekend", 2, 3, "", "<Day/>"));
        assertEquals(0, adapter.saveScheme(1, "Office hours", 1, 1, "<Week/>", ""));
        assertEquals(0, adapter.delScheme(2));

        // The new scheme comes back disabled (state 0), and deleted scheme 2 no longer appears.
        assertEquals("[1 Office hours 1, 3 Weekend 0]", schemes().toString());
        AlarmSchemeDetail saved = adapter.getSchemeDetail(3);
        assertEquals(3, saved.timeTemplate);
        assertEquals("<Day/>", saved.dayXml);
        // subList(1, 5) skips the first entry, which is made during logIn, and keeps exactly the
        // four calls above in call order.
        assertEquals("[scheme enable 2, scheme save 3 Weekend, scheme save 1 Office hours, scheme delete 2]",
                PlatformData.getCommands().subList(1, 5).toString());
    }

    @Test
    public void schemeChangesOfUnknownSchemesFail() {
        // Enabling an unknown scheme fails with 9002, while saving or deleting one fails with 10.
        assertFails(9002, () -> adapter.setSchemeEnable("9"));
        assertFails(10, () -> adapter.saveScheme(9, "x", 1, 1, "", ""));
        assertFails(10, () -> adapter.delScheme(9));
    }

    @Test
    public void alarmSourceIsTheChannelOrTheDevice() throws BusinessException {
        DataAdapterInterface.AlarmSrcType src = new DataAdapterInterface.AlarmSrcType();
        // With bChannel false, the source is the device id itself.
        assertEquals("1000002", adapter.getSourceIdByAlarmType("1000002", 0, 1, 0, src));

        src.bChannel = true;
        // With bChannel true, the source becomes a channel id: the device id, then $1$0$, then the
        // channel index given as the second argument (1 here). Index 5 does not exist on that
        // device, so the next call fails with 10.
        assertEquals("1000001$1$0$1", adapter.getSourceIdByAlarmType("1000001", 1, 1, 0, src));
        assertFails(10, () -> adapter.getSourceIdByAlarmType("1000001", 5, 1, 0, src));
    }

    @Test
    public void sentAlarmCanBeDealtWith() throws BusinessException {
        // The returned id identifies the new alarm and is reused below as alarmId, so dealAlarm
        // confirms this exact alarm.
        int id = adapter.sendAlarmToServer("1000002", 0, 1, 1709625600000L, "admin");

        AlarmConfirmInfo info = new AlarmConfirmInfo();
        info.alarmId = String.valueOf(id);
        info.dealWith = 1;
        info.handleUser = "admin";
        info.comment = "false alarm";
        assertEquals(0, adapter.dealAlarm(info));
        // The send entry shows that device 1000002 was turned into its channel 0 id, and the
        // confirm entry shows the id, the dealWith flag, the user and the comment.
        assertEquals("[alarm send " + id + " 1000002$1$0$0 type=1 time=1709625600000, alarm confirm " + id
                + " dealWith=1 by admin: false alarm]", PlatformData.getCommands().subList(1, 3).toString());

        info.alarmId = "77";
        // An alarm id that was never sent fails with 1000002, and channel index 3 on the
        // single-channel device 1000002 fails with 10.
        assertFails(1000002, () -> adapter.dealAlarm(info));
        assertFails(10, () -> adapter.sendAlarmToServer("1000002", 3, 1, 0, "admin"));
    }
}
