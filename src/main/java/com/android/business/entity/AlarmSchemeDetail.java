/*
 * Holds an alarm scheme: public fields for its record and its parsed week and day XML, and the
 * full scheme XML behind a getter and setter.
 */
package com.android.business.entity;

/**
 * An alarm scheme with its XML content.
 */
public class AlarmSchemeDetail extends DataInfo {
    public int schemeDBId;
    public int enumState;
    public String schemeName;
    public int timeTemplate;
    public int scheduleType;
    public String weekXml;
    public String dayXml;
    private String schemeXmlData;

    public String getSchemeXmlData() {
        return schemeXmlData;
    }

    public void setSchemeXmlData(String schemeXmlData) {
        this.schemeXmlData = schemeXmlData;
    }
}
