/*
 * Checks door access (people, departments, pictures and alarms), the FTP settings and the generic
 * JSON request, using the platform data reloaded before each test. alarms() fixes the time window
 * and paging and flattens each door alarm to "alarmId personId dealWith", so filters and handling
 * can be compared as strings. Handling a door alarm is checked in two places: the changed dealWith
 * value and the platform's command log.
 */
package com.android.business.adapter;

import com.android.business.dpsdk.PlatformData;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import com.android.business.entity.FtpServerInfo;
import com.android.business.exception.BusinessException;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class GeneralPecAdapterTest extends PlatformTestBase {
    /**
     * An empty filter list; passing it to queryDoorAlarm applies no channel or event filter, as
     * the unfiltered query in doorAlarmsAreFilteredAndHandled shows.
     */
    private static final List<String> NONE = Collections.emptyList();

    /**
     * Gives the time in milliseconds for the given day and hour of a fixed month, in the default
     * time zone. clear() zeroes the milliseconds and the unset fields, so two calls with the same
     * arguments give the same value.
     */
    private static long day(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    private List<String> alarms(String filter, List<String> channels, List<String> events) throws BusinessException {
        List<String> list = new ArrayList<String>();
        // The window runs from day 5 at hour 0 to day 6 at hour 0, with page 1 of size 10, so both
        // sample alarms fit on one page.
        for (DoorQueryAlarmInfo a : adapter.queryDoorAlarm(filter, channels, events, day(5, 0), day(6, 0), 1, 10)) {
            list.add(a.alarmId + " " + a.personId + " " + a.dealWith);
        }
        return list;
    }

    @Test
    public void ftpSettingsComeFromThePlatform() throws BusinessException {
        FtpServerInfo ftp = adapter.queryAlarmImageFtpInfo();

        assertEquals("ftp://ftp.example.org:21/alarm", ftp.url);
        assertEquals("alarm", ftp.userName);
        assertEquals("alarm-pass", ftp.password);
    }

    @Test
    public void generalJsonRequestGivesItsParamsAsText() throws Exception {
        // The reply string is compared verbatim, so key order and value types both have to match
        // what the platform sent.
        String reply = adapter.sendGeneralJsonReq("config.getVersion", new JSONObject("{\"a\":1}"), 1, 0);
        // numbers come back as the platform sent them
        assertEquals("{\"version\":\"8.2.1\",\"build\":\"20240301\",\"revision\":3}", reply);

        // A reply that is plain text rather than JSON comes back as it is, and null params are
        // accepted.
        assertEquals("Maintenance on Sunday 02:00", adapter.sendGeneralJsonReq("notice.getText", null, 1, 0));
        // the platform answers result false with an error for a method it does not know
        try {
            adapter.sendGeneralJsonReq("no.such", null, 1, 0);
            fail("no BusinessException");
        } catch (BusinessException e) {
            // The platform's error text becomes errorDescription unchanged, next to the code 10.
            assertEquals(10, e.errorCode);
            assertEquals("unknown method no.such", e.errorDescription);
        }
    }

    @Test
    public void doorPeopleAreListedByPageAndInDetail() throws BusinessException {
        // Pages start at 1: page 1 of size 2 holds P1 and P2, page 2 holds only P3, and page 0
        // fails with code 2.
        List<DoorPersonInfo> first = adapter.getDoorPeopleList(1, 2);
        assertEquals("P2", first.get(1).personId);
        assertEquals("P3", adapter.getDoorPeopleList(2, 2).get(0).personId);
        assertEquals(1, adapter.getDoorPeopleList(2, 2).size());
        assertFails(2, () -> adapter.getDoorPeopleList(0, 2));

        DoorPersonDetailInfo detail = adapter.getDoorPeopleDetail("P1");
        assertEquals("Wang Lei", detail.name);
        assertEquals("Staff", detail.departmentName);
        assertEquals("10001", detail.cardNo);
        // An unknown person id fails with 10.
        assertFails(10, () -> adapter.getDoorPeopleDetail("P9"));

        // Of P2 and P3, only P3 has a picture, so the list holds one entry and nothing for P2.
        List<DoorPersonPiclInfo> pics = adapter.getDoorPersonPicList(1, 10, Arrays.asList("P2", "P3"));
        assertEquals(1, pics.size());
        assertEquals("ftp://ftp.example.org/door/P3.jpg", pics.get(0).picUrl);
    }

    @Test
    public void doorDepartmentsAreThoseUnderTheGivenOne() throws BusinessException {
        // An empty parent id gives the top level, whose first department has id 1, and asking for
        // 1 gives its two children.
        assertEquals("1", adapter.getDoorDepartment("").get(0).departmentId);
        List<DoorDepartmentInfo> under = adapter.getDoorDepartment("1");
        assertEquals(2, under.size());
        assertEquals("Visitors", under.get(1).name);
    }

    @Test
    public void deleteDoorPeopleDeletesAllOrNone() throws BusinessException {
        // One unknown id in the list makes the whole delete fail, and all three people remain, so
        // ids are checked before anything is removed.
        assertFails(10, () -> adapter.deleteDoorPeople(Arrays.asList("P1", "P9")));
        assertEquals(3, adapter.getDoorPeopleList(1, 10).size());

        assertTrue(adapter.deleteDoorPeople(Collections.singletonList("P2")));
        assertEquals(2, adapter.getDoorPeopleList(1, 10).size());
    }

    @Test
    public void doorAlarmsAreFilteredAndHandled() throws BusinessException {
        // Without filters both alarms appear, neither handled (dealWith 0); the text filter, the
        // event list and the channel list each narrow the result to one alarm.
        assertEquals("[D1 P1 0, D2 P3 0]", alarms(null, NONE, NONE).toString());
        assertEquals("[D2 P3 0]", alarms("Guest", NONE, NONE).toString());
        assertEquals("[D1 P1 0]", alarms(null, NONE, Collections.singletonList("1")).toString());
        assertEquals("[D2 P3 0]", alarms(null, Collections.singletonList("1000009$7$0$1"), NONE).toString());

        // Handling D2 sets its dealWith to 1 and logs one door handle command carrying the ids,
        // the channel, the flag and the remark.
        assertTrue(adapter.handleDoorAlarm("1000009", "1000009$7$0$1", 1, "checked", Collections.singletonList("D2")));
        assertEquals("[D1 P1 0, D2 P3 1]", alarms(null, NONE, NONE).toString());
        assertTrue(PlatformData.getCommands().contains("door handle [D2] 1000009$7$0$1 flag=1: checked"));
        // D1 is not on channel 1000009$7$0$1 (the channel filter above leaves only D2), so
        // handling it with this channel fails with 10.
        assertFails(10, () -> adapter.handleDoorAlarm("1000009", "1000009$7$0$1", 1, "", Collections.singletonList("D1")));
    }
}
