package com.android.business.dpsdk;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the video platform's native client, which is not served; this is the platform's
 * side of it: the data that the managers serve, read from a data folder (system property
 * platform.data, default stubs/platform, relative to where the program starts), the session,
 * and the log of each command sent to the platform, which tests and runs can read.
 *
 * The folder holds users.xml, org.xml, devices/&lt;id&gt;.xml, schemes.xml, ftp.xml,
 * json/&lt;method&gt;.json, presets.xml, records.xml and door.xml. Changes sent to the platform are
 * kept in memory only; reload() starts over from the folder.
 */
public final class PlatformData {
    private static final String TAG = "Platform";

    /**
     * Result codes of the platform: it answers with the business error codes themselves, and a
     * negative code is the transport's.
     */
    public static final int OK = 0;
    public static final int ERR_CONNECT = -1;
    public static final int ERR_PARAM = 2;
    public static final int ERR_NOT_FOUND = 10;
    public static final int ERR_PASSWORD = 2003;
    public static final int ERR_NOT_LOGGED_IN = 2023;
    public static final int ERR_CONFIRM_ALARM = 1000002;

    /** Declaration that every XML reply starts with. */
    static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    private static final List<String> commands = Collections.synchronizedList(new ArrayList<String>());
    private static PlatformData current;

    final File folder;
    final Document users;
    final Document org;
    final Map<String, Element> devices = new LinkedHashMap<String, Element>();
    final Document schemes;
    final Document ftp;
    final Document presets;
    final Document records;
    final Document door;
    final List<Map<String, String>> alarms = new ArrayList<Map<String, String>>();

    String serverIp;
    int serverPort;
    Element user;
    int compressType;

    private PlatformData(File folder) {
        this.folder = folder;
        users = load("users.xml");
        org = load("org.xml");
        schemes = loadOrEmpty("schemes.xml", "Schemes");
        ftp = load("ftp.xml");
        presets = loadOrEmpty("presets.xml", "Presets");
        records = load("records.xml");
        door = loadOrEmpty("door.xml", "Door");
        File[] files = new File(folder, "devices").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                Document d = parse(f);
                if (d != null) {
                    Element device = d.getDocumentElement();
                    devices.put(device.getAttribute("id"), device);
                }
            }
        }
    }

    /** The platform's data, read from the folder on first use. */
    static synchronized PlatformData get() {
        if (current == null) {
            current = new PlatformData(new File(System.getProperty("platform.data", "stubs/platform")));
        }
        return current;
    }

    /** Starts the platform over from its data folder: no session, no changes, no commands. */
    public static synchronized void reload() {
        current = null;
        commands.clear();
    }

    /** The commands sent to the platform so far, oldest first, e.g. "ptz Up 1000001$1$0$0 step=4". */
    public static List<String> getCommands() {
        synchronized (commands) {
            return new ArrayList<String>(commands);
        }
    }

    static void record(String command) {
        commands.add(command);
        Log.i(TAG, command);
    }

    String readText(String name) {
        File f = new File(folder, name);
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            byte[] bytes = new byte[(int) f.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(bytes, 0, n, "UTF-8");
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + f, e);
            return null;
        }
    }

    private Document load(String name) {
        return parse(new File(folder, name));
    }

    /** A file that the platform changes: an empty document with that root when it is missing. */
    private Document loadOrEmpty(String name, String root) {
        Document doc = load(name);
        if (doc == null) {
            try {
                doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            doc.appendChild(doc.createElement(root));
        }
        return doc;
    }

    private static Document parse(File f) {
        if (!f.isFile()) {
            return null;
        }
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
        } catch (Exception e) {
            Log.w(TAG, "cannot parse " + f, e);
            return null;
        }
    }

    // ---- XML helpers ----

    /** The child elements of parent named tag (all child elements for a null tag). */
    static List<Element> children(Node parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        if (parent == null) {
            return list;
        }
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element && (tag == null || tag.equals(n.getNodeName()))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /** The root's child elements named tag in a document that may be missing. */
    static List<Element> rows(Document doc, String tag) {
        return doc == null ? new ArrayList<Element>() : children(doc.getDocumentElement(), tag);
    }

    /** The first element named tag with attribute attr equal to value, searched depth first. */
    static Element find(Node root, String tag, String attr, String value) {
        if (root == null || value == null) {
            return null;
        }
        for (Element e : children(root, null)) {
            if (e.getNodeName().equals(tag) && value.equals(e.getAttribute(attr))) {
                return e;
            }
            Element found = find(e, tag, attr, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Map<String, String> attributes(Element e) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            map.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        return map;
    }

    /**
     * The element as XML text; below it, Department elements go down depth - 1 more levels
     * (a negative depth has no limit).
     */
    static String toXml(Element e, int depth) {
        StringBuilder sb = new StringBuilder();
        write(sb, e, depth);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Element e, int depth) {
        sb.append('<').append(e.getNodeName());
        for (Map.Entry<String, String> a : attributes(e).entrySet()) {
            sb.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
        }
        StringBuilder inner = new StringBuilder();
        NodeList nodes = e.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element) {
                if (n.getNodeName().equals("Department")) {
                    if (depth == 1) {
                        continue;
                    }
                    write(inner, (Element) n, depth < 0 ? depth : depth - 1);
                } else {
                    write(inner, (Element) n, depth);
                }
            } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                if (n.getNodeValue().trim().length() > 0) {
                    inner.append(escape(n.getNodeValue()));
                }
            }
        }
        if (inner.length() == 0) {
            sb.append("/>");
        } else {
            sb.append('>').append(inner).append("</").append(e.getNodeName()).append('>');
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- values ----

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** A time of the data folder, "yyyy-MM-dd HH:mm:ss" in local time, as milliseconds. */
    static long toMillis(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** The device's channel element whose seq is given, or null. */
    Element channel(String deviceId, int seq) {
        Element device = deviceId == null ? null : devices.get(deviceId);
        for (Element c : children(device, "Channel")) {
            if (toInt(c.getAttribute("seq"), -1) == seq) {
                return c;
            }
        }
        return null;
    }

    /** The channel element of that id, in any device, or null. */
    Element channel(String channelId) {
        int index = channelId == null ? -1 : channelId.indexOf('$');
        Element device = index > 0 ? devices.get(channelId.substring(0, index)) : null;
        return find(device, "Channel", "id", channelId);
    }
}
