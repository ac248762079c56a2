package com.android.business.dpsdk.entity;

import com.android.business.entity.AlarmSchemeDetail;

/**
 * An alarm scheme file as SchemeFileXMLParser reads it: its name, schedule type, time template,
 * and the week and day schedules (XML text of their own).
 */
public class SchemeInfoXML {
    public String name;
    public int scheduleType;
    public int timeTemplate;
    public String weekXml;
    public String dayXml;

    /**
     * schemeDBId and enumState stay 0 and the scheme XML data stays null, because the file does
     * not carry them.
     */
    public AlarmSchemeDetail covSchemeXMLBeanToDetail() {
        AlarmSchemeDetail detail = new AlarmSchemeDetail();
        detail.schemeName = name;
        detail.scheduleType = scheduleType;
        detail.timeTemplate = timeTemplate;
        detail.weekXml = weekXml;
        detail.dayXml = dayXml;
        return detail;
    }
}
