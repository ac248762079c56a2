/*
 * Puts alarm-scheme operations behind SchemeDataAdapterInterface by calling AlarmManager and
 * turning failed results into BusinessException. One shared instance is reached through
 * getInstance. The list, enable, save and delete calls pass straight through and only check the
 * returned code. getSchemeDetail does more work: it fetches the scheme file, parses its XML with
 * SchemeFileXMLParser, and then fills the parsed detail with the raw XML and the response's id,
 * state, name and template.
 */
package com.android.business.adapter.alarm;

import com.android.business.dpsdk.AlarmManager;
import com.android.business.dpsdk.entity.SchemeDetailResp;
import com.android.business.dpsdk.entity.SchemeInfoXML;
import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.entity.SchemeBaseInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;
import com.velvara.logmodule.LogHelperEx;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class SchemeDataAdapterImpl implements SchemeDataAdapterInterface {
    private static final String TAG = SchemeDataAdapterImpl.class
            .getSimpleName();

    /**
     * Holder class: the JVM initialises it once, on the first getInstance call, so the instance is
     * not built before it is needed.
     */
    static class Instance {
        static SchemeDataAdapterImpl instance = new SchemeDataAdapterImpl();
    }

    public static SchemeDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public List<SchemeBaseInfo> getSchemeList() throws BusinessException {
        return AlarmManager.getSchemeList();
    }


    @Override
    public AlarmSchemeDetail getSchemeDetail(int schemeId) throws BusinessException {

        SchemeDetailResp resp = AlarmManager.getSchemeFile(schemeId);
        // A missing response or any non-zero result becomes error 13 before anything is logged, so
        // the log line below marks only a received file.
        if (resp == null || resp.result != 0) {
            throw new BusinessException(13);
        }

        LogHelperEx.i(TAG, "getSchemeDetail " + schemeId + "xml ok");

        String schemeXMLContent = resp.mSchemeXML;

        // A null or empty XML body is error 10 and is not parsed.
        if (schemeXMLContent == null || schemeXMLContent.length() <= 0) {
            throw new BusinessException(10);
        }

        // getBytes uses the platform default charset to encode the text that the parser reads
        // back.
        ByteArrayInputStream bais = new ByteArrayInputStream(schemeXMLContent.getBytes());
        SchemeFileXMLParser parser = new SchemeFileXMLParser();
        SchemeInfoXML ret = null;

        // Both parser failures are logged with the scheme id and end as the same error 7; the
        // original exception is not passed on.
        try {
            ret = parser.parse(bais);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            LogHelperEx.e(TAG, "parse scheme xml failed, id = " + schemeId);
            throw new BusinessException(7);
        } catch (IOException e) {
            e.printStackTrace();
            LogHelperEx.e(TAG, "parse scheme xml failed, id = " + schemeId);
            throw new BusinessException(7);
        }

        // The parsed bean gives the scheme body. The raw XML and the id, state, name and template
        // fields then come from the response, not from the XML.
        AlarmSchemeDetail alarmScheme = ret.covSchemeXMLBeanToDetail();
        alarmScheme.setSchemeXmlData(schemeXMLContent);
        alarmScheme.schemeDBId = resp.mDBID;
        alarmScheme.enumState = resp.mState;
        alarmScheme.schemeName = resp.mName;
        alarmScheme.timeTemplate = resp.mTemplateId;

        return alarmScheme;
    }

    @Override
    public void setSchemeEnable(String id) throws BusinessException {

        int ret = AlarmManager.setSchemeEnable(id);

        // Every non-zero result becomes the fixed error 9002. Unlike save and delete, the native
        // code is not converted or kept.
        if (ret != 0) {
            LogHelperEx.i(TAG, "send open scheme failed scheme [" + id + "]");
            throw new BusinessException(9002);
        }
    }

    @Override
    public int saveScheme(int id, String name, int scheduleType,
                          int time, String weekxml, String dayxml)
            throws BusinessException {
        int result = AlarmManager.saveScheme(id, name,
                scheduleType, time, weekxml, dayxml);
        // A non-zero code is converted for the exception and also kept raw as its second argument.
        // Success always returns 0, not the native result.
        if (result != 0) {
            throw new BusinessException(
                    ErrorCodeConvertor.convert(result), result);
        }
        return 0;
    }

    @Override
    public int delScheme(int id) throws BusinessException {
        int result = AlarmManager.delScheme(id);
        // Error handling matches saveScheme: the code is converted and kept raw, and 0 is returned
        // on success.
        if (result != 0) {
            throw new BusinessException(
                    ErrorCodeConvertor.convert(result), result);
        }
        return 0;
    }

}
