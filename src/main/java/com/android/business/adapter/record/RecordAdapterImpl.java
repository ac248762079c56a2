/*
 * Queries recordings through RecordManager and turns each reply item into a RecordInfo with
 * toRecords, sending enum arguments by name and reading enum fields back with valueOf. queryRecord
 * returns a slice of the matching recordings, QueryRecordDate asks for a whole month and folds the
 * results into one character per day, and QueryAlarmRecord returns the recordings tied to one
 * alarm. Every reply is checked for a nonzero result before its items are read.
 */
package com.android.business.adapter.record;

import com.android.business.dpsdk.RecordManager;
import com.android.business.dpsdk.entity.ItemsResp;
import com.android.business.entity.RecordInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The record module over RecordManager. Times are in milliseconds.
 */
public class RecordAdapterImpl implements RecordAdapterInterface {

    static class Instance {
        static RecordAdapterImpl instance = new RecordAdapterImpl();
    }

    private RecordAdapterImpl() {
    }

    public static RecordAdapterImpl getInstance() {
        return Instance.instance;
    }

    /**
     * The recordings of a channel (or of each channel of a device id) that overlap startTime to
     * endTime, from the index-th found on.
     */
    @Override
    public List<RecordInfo> queryRecord(String id, RecordInfo.RecordResource recordResource,
                                        RecordInfo.RecordEventType eventType, long startTime, long endTime,
                                        RecordInfo.StreamType streamType, int index) throws BusinessException {
        ItemsResp resp = RecordManager.queryRecord(id, recordResource.name(), eventType.name(), startTime, endTime,
                streamType.name());
        check(resp.result);
        List<RecordInfo> list = toRecords(resp);
        // index is clamped to the range 0 to size before slicing: with 5 records, index 2 gives
        // records 2 to 4, index -1 gives all 5 and index 9 gives an empty list; the copy detaches
        // the result from the full list.
        return new ArrayList<RecordInfo>(list.subList(Math.min(Math.max(index, 0), list.size()), list.size()));
    }

    /**
     * The days of the month that holds the time month (ms) with a recording, as one character a
     * day, '1' for a day with one and '0' for one without: "0010..." marks the 3rd.
     */
    @Override
    public String QueryRecordDate(String id, RecordInfo.RecordResource recordResource,
                                  RecordInfo.RecordEventType eventType, long month) throws BusinessException {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(month);
        // Moves to local midnight of day 1 in the default time zone, so any time within a month
        // maps to the start of that month.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // The number of days in that month, 28 to 31, which sets the mask's length.
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.MONTH, 1);

        ItemsResp resp = RecordManager.queryRecord(id, recordResource.name(), eventType.name(),
                day.getTimeInMillis(), next.getTimeInMillis() - 1, RecordInfo.StreamType.All.name());
        check(resp.result);
        List<RecordInfo> records = toRecords(resp);

        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < days; i++) {
            long from = day.getTimeInMillis();
            // Adding a calendar day lands on the next local midnight, so each window follows the
            // calendar even where a day is not 24 hours long.
            day.add(Calendar.DAY_OF_MONTH, 1);
            long to = day.getTimeInMillis();
            char c = '0';
            for (RecordInfo r : records) {
                // A recording counts for a day if it starts before the day ends and ends at or
                // after the day starts: one running from 23:00 on the 2nd to 01:00 on the 3rd
                // marks both days.
                if (r.startTime < to && r.endTime >= from) {
                    c = '1';
                }
            }
            mask.append(c);
        }
        return mask.toString();
    }

    @Override
    public List<RecordInfo> QueryAlarmRecord(String alarmId) throws BusinessException {
        ItemsResp resp = RecordManager.queryAlarmRecord(alarmId);
        check(resp.result);
        return toRecords(resp);
    }

    private static List<RecordInfo> toRecords(ItemsResp resp) {
        List<RecordInfo> list = new ArrayList<RecordInfo>();
        for (Map<String, String> item : resp.items) {
            RecordInfo info = new RecordInfo();
            info.channelId = item.get("channel");
            // startTime, endTime and the three enum names must be present and valid; otherwise
            // parseLong or valueOf throws and the whole query fails.
            info.startTime = Long.parseLong(item.get("startTime"));
            info.endTime = Long.parseLong(item.get("endTime"));
            info.recordResource = RecordInfo.RecordResource.valueOf(item.get("source"));
            info.eventType = RecordInfo.RecordEventType.valueOf(item.get("event"));
            info.streamType = RecordInfo.StreamType.valueOf(item.get("stream"));
            info.alarmId = item.get("alarm");
            list.add(info);
        }
        return list;
    }

    private static void check(int result) throws BusinessException {
        if (result != 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(result), result);
        }
    }
}
