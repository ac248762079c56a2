/*
 * Reads an alarm scheme file into a SchemeInfoXML with a pull parser: the Scheme element's
 * attributes give the name, schedule type and time template, and the text of the Week and Day
 * elements is kept as raw strings. Numeric attributes go through DeviceXMLPullParser.readInt, so a
 * missing one reads as 0 and a non-numeric one throws.
 */
package com.android.business.adapter.alarm;

import com.android.business.adapter.group.DeviceXMLPullParser;
import com.android.business.dpsdk.entity.SchemeInfoXML;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Pull parser for an alarm scheme file:
 * &lt;Scheme name="" type="" template=""&gt;&lt;Week&gt;...&lt;/Week&gt;&lt;Day&gt;...&lt;/Day&gt;&lt;/Scheme&gt;.
 */
public class SchemeFileXMLParser {

    private final String TAG_SCHEME = "Scheme";
    private final String TAG_WEEK = "Week";
    private final String TAG_DAY = "Day";

    /**
     * Returns null when the stream holds no Scheme element.
     */
    public SchemeInfoXML parse(InputStream is) throws XmlPullParserException, IOException {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(is, "utf-8");

        SchemeInfoXML scheme = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // A later Scheme element replaces the earlier object, so only the last scheme in
                // the stream is returned.
                if (name.equals(TAG_SCHEME)) {
                    scheme = new SchemeInfoXML();
                    scheme.name = parser.getAttributeValue("", "name");
                    scheme.scheduleType = DeviceXMLPullParser.readInt(parser, "type");
                    scheme.timeTemplate = DeviceXMLPullParser.readInt(parser, "template");
                } else if (scheme != null && name.equals(TAG_WEEK)) {
                    // nextText reads the element's text and leaves the parser on its end tag, so
                    // the following next() moves past it.
                    scheme.weekXml = parser.nextText();
                } else if (scheme != null && name.equals(TAG_DAY)) {
                    scheme.dayXml = parser.nextText();
                }
            }
            event = parser.next();
        }
        return scheme;
    }
}
