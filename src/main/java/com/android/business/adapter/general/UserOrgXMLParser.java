/*
 * Reads the user's organisation document into a PltOrgUserInfo: the User element gives the user id
 * and name, and the Department element gives the organisation code and name. The Department values
 * wait in locals and are copied in only after the whole stream is read, so the Department may come
 * before or after the User.
 */
package com.android.business.adapter.general;

import com.android.business.entity.PltOrgUserInfo;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Pull parser for the user's organisation:
 * &lt;UserOrg&gt;&lt;User id="" name=""/&gt;&lt;Department coding="" name=""/&gt;&lt;/UserOrg&gt;.
 */
public class UserOrgXMLParser {

    private final String TAG_USER = "User";
    private final String TAG_DEP = "Department";

    /**
     * Returns null when the stream holds no User element.
     */
    public PltOrgUserInfo parse(InputStream is) throws XmlPullParserException, IOException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(is, "utf-8");

        PltOrgUserInfo info = null;
        String orgCode = null;
        String orgName = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // A second User element starts a fresh object and drops the first, so the last
                // User wins.
                if (name.equals(TAG_USER)) {
                    info = new PltOrgUserInfo();
                    info.userId = parser.getAttributeValue("", "id");
                    info.userName = parser.getAttributeValue("", "name");
                } else if (name.equals(TAG_DEP)) {
                    orgCode = parser.getAttributeValue("", "coding");
                    orgName = parser.getAttributeValue("", "name");
                }
            }
            event = parser.next();
        }
        if (info != null) {
            info.orgCode = orgCode;
            info.orgName = orgName;
        }
        return info;
    }
}
