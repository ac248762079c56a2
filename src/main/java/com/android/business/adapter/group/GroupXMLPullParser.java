/*
 * Builds an Organization tree from organisation XML with a pull parser. parser walks the document:
 * it creates the Organization at its tag and hands each outer Department to readDepartment.
 * readDepartment recurses into nested Departments and collects the Channel and Device entries
 * found inside each one. The Organization lives in a field that both methods share, so an
 * Organization tag must come before any Department. Only the coding, name and id attributes are
 * read.
 */
package com.android.business.adapter.group;

import android.support.annotation.NonNull;

import com.android.business.dpsdk.entity.OrgTreeChannel;
import com.android.business.dpsdk.entity.OrgTreeDepartment;
import com.android.business.dpsdk.entity.OrgTreeDevice;
import com.android.business.dpsdk.entity.Organization;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GroupXMLPullParser {

    private final String TAG_ORG = "Organization";
    private final String TAG_DEP = "Department";
    private final String TAG_DEV = "Device";
    private final String TAG_CHANNEL = "Channel";

    /**
     * Stays null until an Organization tag is met. A Department before that tag makes
     * readDepartment dereference null.
     */
    private Organization organization;

    public Organization parser(InputStream is) throws XmlPullParserException, IOException {

        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = factory.newPullParser();
        // The bytes are read as UTF-8.
        parser.setInput(is, "utf-8");
        int event = parser.getEventType();

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    // Other tags are ignored at this level. A second Organization tag replaces the
                    // object and drops the departments collected before it.
                    if (name.equals(TAG_ORG)) {
                        organization = new Organization();
                    } else if (name.equals(TAG_DEP)) {
                        // readDepartment consumes everything up to this department's end tag, so
                        // the loop resumes after it and the next Department seen here is a
                        // sibling.
                        readDepartment(null, parser);
                    }

                    break;

                case XmlPullParser.END_TAG:
                    break;
            }

            event = parser.next();
        }

        // Returns null if the document had no Organization tag.
        return organization;
    }

    void readDepartment(OrgTreeDepartment parent, XmlPullParser parser)
            throws XmlPullParserException, IOException {

        OrgTreeDepartment department = new OrgTreeDepartment();

        // Attributes must be read now, while the parser still sits on the Department start tag and
        // before next() moves past it.
        readDepartmentAtr(department, parser);

        // A null parent means an outer department, which is attached to the organisation. Lists
        // are created on first add, so an empty level stays null rather than becoming an empty
        // list.
        if (parent == null) {
            if (organization.departmentList == null) {
                organization.departmentList = new ArrayList<OrgTreeDepartment>();
            }
            organization.departmentList.add(department);
        } else {
            if (parent.departmentList == null) {
                parent.departmentList = new ArrayList<OrgTreeDepartment>();
            }
            parent.departmentList.add(department);
        }

        // Loops until this level's Department end tag. Nested departments consume their own end
        // tags in the recursive call, so the first Department end seen here is the matching one.
        int event = parser.next();
        while (true) {
            if (event == XmlPullParser.START_TAG) {

                String name = parser.getName();
                if (name.equals(TAG_DEP)) {
                    readDepartment(department, parser);
                } else if (name.equals(TAG_CHANNEL)) {
                    OrgTreeChannel channel = new OrgTreeChannel();
                    readChannelAttr(channel, parser);

                    if (department.channelList == null) {
                        department.channelList = new ArrayList<OrgTreeChannel>();
                    }
                    department.channelList.add(channel);
                } else if (name.equals(TAG_DEV)) {
                    OrgTreeDevice device = new OrgTreeDevice();
                    readDeviceAtr(device, parser);

                    if (department.deviceList == null) {
                        department.deviceList = new ArrayList<OrgTreeDevice>();
                    }
                    department.deviceList.add(device);
                }

            } else if (event == XmlPullParser.END_TAG) {
                if (parser.getName().equals(TAG_DEP)) {
                    break;
                }
            }

            event = parser.next();
        }

        return;
    }

    void readDepartmentAtr(
            @NonNull OrgTreeDepartment department,
            XmlPullParser parser) {

        // An empty namespace means plain attribute names. A missing attribute yields null, which
        // is stored as it is.
        String code = parser.getAttributeValue("", "coding");
        String name = parser.getAttributeValue("", "name");

        department.coding = code;
        department.name = name;
    }

    void readDeviceAtr(@NonNull OrgTreeDevice device,
                       XmlPullParser parser) {

        // A device keeps only its id attribute.
        String code = parser.getAttributeValue("", "id");

        device.id = code;
    }

    void readChannelAttr(@NonNull OrgTreeChannel channel,
                         XmlPullParser parser) {

        // A channel likewise keeps only its id attribute.
        String code = parser.getAttributeValue("", "id");

        channel.id = code;
    }
}
