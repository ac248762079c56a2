package com.android.business.dpsdk.entity;

/**
 * The platform's reply to an alarm scheme query: the scheme file's XML and the scheme's record.
 */
public class SchemeDetailResp {
    public int result;
    public String mSchemeXML;
    public int mDBID;
    public int mState;
    public String mName;
    public int mTemplateId;
}
