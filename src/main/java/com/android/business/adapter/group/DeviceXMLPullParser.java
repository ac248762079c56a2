/*
 * Builds a DeviceTreeOrganization from the platform's device XML with a pull parser. Each Device
 * start tag adds a new device to the organisation's list at once, and Channel start tags add to
 * that current device until its end tag clears it. readInt turns numeric attributes into ints and
 * is shared with SchemeFileXMLParser.
 */
package com.android.business.adapter.group;

import com.android.business.dpsdk.entity.DeviceTreeOrganization;
import com.android.business.dpsdk.entity.OrgTreeDevice;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Pull parser for the platform's device XML: Device elements (id, name, status),
 * each holding its Channel elements (id, name, seq, status).
 */
public class DeviceXMLPullParser {

    private final String TAG_DEV = "Device";
    private final String TAG_CHANNEL = "Channel";

    public DeviceTreeOrganization parse(InputStream is) throws XmlPullParserException, IOException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(is, "utf-8");

        DeviceTreeOrganization organization = new DeviceTreeOrganization();
        OrgTreeDevice device = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // The device joins the list before its channels are read, so devices keep document
                // order and their channels fill in afterwards.
                if (name.equals(TAG_DEV)) {
                    device = new OrgTreeDevice();
                    device.id = parser.getAttributeValue("", "id");
                    device.name = parser.getAttributeValue("", "name");
                    device.status = readInt(parser, "status");
                    device.channelList = new ArrayList<OrgTreeDevice.DeviceChannel>();
                    organization.deviceList.add(device);
                } else if (device != null && name.equals(TAG_CHANNEL)) {
                    OrgTreeDevice.DeviceChannel channel = new OrgTreeDevice.DeviceChannel();
                    channel.id = parser.getAttributeValue("", "id");
                    channel.name = parser.getAttributeValue("", "name");
                    channel.seq = readInt(parser, "seq");
                    channel.status = readInt(parser, "status");
                    device.channelList.add(channel);
                }
            } else if (event == XmlPullParser.END_TAG && parser.getName().equals(TAG_DEV)) {
                device = null;
            }
            event = parser.next();
        }
        return organization;
    }

    /**
     * The attribute as a number, 0 when it is missing or empty. SchemeFileXMLParser reads with it too.
     */
    public static int readInt(XmlPullParser parser, String attr) throws XmlPullParserException {
        // Example: status="2" gives 2, status="" or no status attribute gives 0, and status="on"
        // throws.
        String value = parser.getAttributeValue("", attr);
        if (value == null || value.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // The parse failure is reported as an XmlPullParserException naming the attribute and
            // its value, so it surfaces like any other XML error.
            throw new XmlPullParserException("bad " + attr + ": " + value);
        }
    }
}
