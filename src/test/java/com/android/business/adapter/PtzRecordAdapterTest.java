/*
 * Checks PTZ movement, preset points, channel status and record queries for the lobby channel
 * LOBBY and its device, using the platform data reloaded before each test. operatePTZ uses the
 * step set beforehand with setStep, and both PTZ and preset operations are checked through the
 * platform's command log. Record queries take times made by time(), and queryRecordDate returns
 * one character per day of the month.
 */
package com.android.business.adapter;

import com.android.business.dpsdk.PlatformData;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.entity.RecordInfo;
import com.android.business.exception.BusinessException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PtzRecordAdapterTest extends PlatformTestBase {
    private static final String LOBBY = "1000001$1$0$0";

    /**
     * Month is counted from 1 here and converted to Calendar's 0-based month. clear() zeroes the
     * unset fields, so equal arguments give equal times.
     */
    private static long time(int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, month - 1, day, hour, 0, 0);
        return c.getTimeInMillis();
    }

    /**
     * Lists each preset as "index name", in the order queryPtzPrePoints returns them.
     */
    private List<String> presets() throws BusinessException {
        List<String> list = new ArrayList<String>();
        for (PtzPrePointInfo p : adapter.queryPtzPrePoints(LOBBY)) {
            list.add(p.index + " " + p.name);
        }
        return list;
    }

    @Test
    public void operatePtzMovesWithTheStepSetBefore() throws BusinessException {
        // The adapter keeps this step, and it shows up as step=5 in the next PTZ command.
        adapter.setStep(5);

        // Device 1000001 with channel index 0 resolves to LOBBY, as the logged command shows.
        assertEquals(0, adapter.operatePTZ(ChannelInfo.PtzOperation.Up, "1000001", 0, false));
        // Entry 0 of the command log comes from logIn, so this PTZ command is entry 1.
        assertEquals("ptz Up " + LOBBY + " step=5", PlatformData.getCommands().get(1));
        // a channel without PTZ, and one that is not there
        assertFails(2, () -> adapter.operatePTZ(ChannelInfo.PtzOperation.Left, "1000001", 1, false));
        assertFails(10, () -> adapter.operatePTZ(ChannelInfo.PtzOperation.Left, "1000001", 7, false));
    }

    @Test
    public void presetsAreQueriedAndOperated() throws BusinessException {
        assertEquals("[1 Front door, 2 Lift]", presets().toString());

        // Add creates preset 3, Delete removes preset 1 and Locate only logs a command. So the
        // list then reads 2 and 3, and the Locate command is entry 3, after the login, the add and
        // the delete.
        adapter.operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation.Add, LOBBY, 3, "Dock", null);
        adapter.operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation.Delete, LOBBY, 1, null, null);
        adapter.operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation.Locate, LOBBY, 2, null, null);

        assertEquals("[2 Lift, 3 Dock]", presets().toString());
        assertEquals("preset Locate " + LOBBY + " 2", PlatformData.getCommands().get(3));
        // Locating the deleted preset 1 fails with 10.
        assertFails(10, () -> adapter.operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation.Locate, LOBBY, 1, null, null));
    }

    @Test
    public void channelStatusComesFromTheDevice() throws BusinessException {
        // Channel 0 reports 1 and channel 1 reports 0, while an unknown device gives -1 instead of
        // throwing.
        assertEquals(1, adapter.queryChannelStatus("1000001", 0));
        assertEquals(0, adapter.queryChannelStatus("1000001", 1));
        assertEquals(-1, adapter.queryChannelStatus("42", 0));
    }

    @Test
    public void queryRecordFiltersByChannelSourceTimeAndIndex() throws BusinessException {
        // The month's platform records of LOBBY: there are two, ordered by start time, and the
        // first runs from hour 8 to hour 12 of day 5.
        List<RecordInfo> all = adapter.queryRecord(LOBBY, RecordInfo.RecordResource.Platform,
                RecordInfo.RecordEventType.All, time(3, 1, 0), time(3, 31, 0), RecordInfo.StreamType.All);
        assertEquals(2, all.size());
        assertEquals(time(3, 5, 8), all.get(0).startTime);
        assertEquals(time(3, 5, 12), all.get(0).endTime);

        // The trailing 1 starts the list at index 1, which drops the first record and leaves only
        // the alarm record.
        List<RecordInfo> fromSecond = adapter.queryRecord(LOBBY, RecordInfo.RecordResource.Platform,
                RecordInfo.RecordEventType.All, time(3, 1, 0), time(3, 31, 0), RecordInfo.StreamType.All, 1);
        assertEquals(RecordInfo.RecordEventType.Alarm, fromSecond.get(0).eventType);
        assertEquals(1, fromSecond.size());

        // a device id takes each of its channels; the day before gives nothing
        List<RecordInfo> device = adapter.queryRecord("1000001", RecordInfo.RecordResource.Device,
                RecordInfo.RecordEventType.Normal, time(3, 1, 0), time(3, 31, 0), RecordInfo.StreamType.Assist);
        // A device id matches the records of its channels; with Device source, Normal events and
        // the Assist stream, the first match is on channel 1.
        assertEquals("1000001$1$0$1", device.get(0).channelId);
        // A window inside day 4 holds no LOBBY record and gives an empty list rather than null or
        // a failure.
        assertEquals(0, adapter.queryRecord(LOBBY, RecordInfo.RecordResource.Platform,
                RecordInfo.RecordEventType.All, time(3, 4, 0), time(3, 4, 23), RecordInfo.StreamType.All).size());
    }

    @Test
    public void recordDatesMarkEachDayOfTheMonthWithARecording() throws BusinessException {
        // Only the month of the given time counts. The reply has one character per day, 31 here,
        // and a '1' at positions 5, 7 and 8 marks days 5, 7 and 8 as having a recording.
        String days = adapter.queryRecordDate("1000001", RecordInfo.RecordResource.Platform,
                RecordInfo.RecordEventType.All, time(3, 10, 12));

        assertEquals("0000101100000000000000000000000", days);
    }

    @Test
    public void alarmRecordsAreThoseTheAlarmCaused() throws BusinessException {
        List<RecordInfo> records = adapter.queryAlarmRecord("A100");

        assertEquals(1, records.size());
        assertEquals(LOBBY, records.get(0).channelId);
        // The record starts at hour 23 of day 7 plus 58 minutes of 60000 ms each, that is at
        // 23:58.
        assertEquals(time(3, 7, 23) + 58 * 60000L, records.get(0).startTime);
        // An unknown alarm id gives an empty list rather than failing.
        assertEquals(0, adapter.queryAlarmRecord("A999").size());
    }
}
