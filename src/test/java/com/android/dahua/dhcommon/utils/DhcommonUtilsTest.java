/*
 * Exercises the shared utility classes one at a time: list slicing, AES encryption and decryption
 * with hex transport, MD5 of text and files, Base64, the Gson and org.json helpers, locale-based
 * language detection and the microphone check. Each test calls the static helpers directly and
 * compares their output with known results, using a temporary folder for file input. The
 * microphone check runs twice, once with Robolectric's default AudioRecord and once with a shadow
 * that makes the recorder fail during setup.
 */
package com.android.dahua.dhcommon.utils;

import android.media.AudioRecord;
import android.os.Parcel;

import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DhcommonUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void subListClampsToTheEndAndGivesNullOutOfRange() {
        List<Integer> list = Arrays.asList(0, 1, 2, 3, 4);
        // The third argument acts as a count. Start 1 with count 2 gives [1, 2]; start 3 with
        // count 10 is cut at the end to [3, 4]. A start equal to the size, a negative start, an
        // empty list and a null list all give null.
        assertEquals(Arrays.asList(1, 2), ListUtils.subList(list, 1, 2));
        assertEquals(Arrays.asList(3, 4), ListUtils.subList(list, 3, 10));
        assertNull(ListUtils.subList(list, 5, 1));
        assertNull(ListUtils.subList(list, -1, 1));
        assertNull(ListUtils.subList(Collections.<Integer>emptyList(), 0, 1));
        assertNull(ListUtils.subList(null, 0, 1));
    }

    @Test
    public void aesRoundTripGivesTheTextBack() throws Exception {
        // Sixteen characters make a 128-bit AES key.
        String key = "1234567890123456";
        byte[] encrypted = Endecrypt.aesEncrypt("secret 密码", key);
        assertEquals("secret 密码", new String(Endecrypt.aesDecrypt(encrypted, key)));
        String hex = Endecrypt.byteToHexString(encrypted);
        // getAesDecrypt takes no key, so this assertion relies on its built-in key matching the
        // one used above.
        assertEquals("secret 密码", Endecrypt.getAesDecrypt(hex));
        assertEquals("secret 密码", Endecrypt.getAesDecryptBase(hex, key));
        // text that is not cipher text comes back unchanged
        assertEquals("plain", Endecrypt.getAesDecrypt("plain"));
    }

    @Test
    public void md5OfTextAndFile() throws Exception {
        // The MD5 of abc is the standard test vector. encode gives upper-case hex, while the other
        // two helpers give lower case.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Helper.encode("abc"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Helper.encodeToLowerCase("abc"));
        File file = folder.newFile("data.bin");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes());
        out.close();
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Helper.getMD5(file));
        // A missing file gives null rather than an exception.
        assertNull(MD5Helper.getMD5(new File(folder.getRoot(), "missing")));
    }

    @Test
    public void base64RoundTripAndSpaceRestore() {
        byte[] data = {(byte) 0xfb, (byte) 0xff, 0x10, 0x00};
        // Bytes 0xfb 0xff 0x10 0x00 encode to + and / followed by two = padding characters, so
        // both special Base64 symbols and padding are covered.
        assertEquals("+/8QAA==", Base64Helpr.encodeNoWrap(data));
        assertArrayEquals(data, Base64Helpr.decode(Base64Helpr.encode(data)));
        // The leading space replaces the + of the same encoding, and the input must still decode
        // to the original bytes.
        assertArrayEquals(data, Base64Helpr.decodeToBytesByBase64(" /8QAA=="));
        assertNull(Base64Helpr.decodeToBytesByBase64(""));
    }

    static class Point {
        int x;
        String name;
    }

    @Test
    public void jsonHelpersParseAndGiveNullOnBadInput() {
        Point p = new Point();
        p.x = 3;
        p.name = "a";
        Point back = JSONUtils.parseT(JSONUtils.toJSON(p), Point.class);
        assertEquals(3, back.x);
        assertEquals("a", back.name);
        // Empty JSON text gives null, and so does a member that is missing.
        assertNull(JSONUtils.parseT("", Point.class));
        assertNull(JSONUtils.getJsonSubObject(JsonParser.parseString("{\"a\":1}"), "b"));
        assertEquals(2, JSONUtils.getJsonSubArray(JsonParser.parseString("{\"l\":[1,2]}"), "l").size());

        assertEquals(1, AndroidJsonUtils.parseObject("{\"a\":{\"b\":1}}").optJSONObject("a").optInt("b"));
        assertNull(AndroidJsonUtils.parseObject("not json"));
        assertNull(AndroidJsonUtils.parseArray("{"));
        // A member that is a number, not an object, gives null. So do a missing array member and
        // an array element that is not an object.
        assertNull(AndroidJsonUtils.getSubObject(AndroidJsonUtils.parseObject("{\"a\":1}"), "a"));
        assertNull(AndroidJsonUtils.getSubArray(AndroidJsonUtils.parseObject("{}"), "a"));
        assertNull(AndroidJsonUtils.getSubObject(AndroidJsonUtils.parseArray("[1]"), 0));
    }

    @Test
    public void languageFollowsTheDefaultLocale() {
        // The default locale is process-wide, so it is restored in finally for the tests that
        // follow.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertTrue(LanguageUtils.isChinese());
            assertEquals("zh", LanguageUtils.getLag());
            Locale.setDefault(Locale.US);
            assertFalse(LanguageUtils.isChinese());
            assertEquals("en", LanguageUtils.getLag());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void micIsUsableWhenRecordingStarts() {
        assertTrue(MicHelper.isVoicePermission());
    }

    /** A denied microphone permission: the recorder stays uninitialized. */
    @Implements(AudioRecord.class)
    public static class DeniedMicShadow {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            // A positive minimum buffer size lets the recorder get as far as native setup, which
            // is where the failure is injected.
            return 4096;
        }

        @Implementation
        protected int native_setup(Object record, Object attributes, int[] sampleRate, int channelMask,
                                   int channelIndexMask, int format, int bufferSize, int[] session,
                                   Parcel source, long nativeRecord, int history, int flags) {
            // Returning ERROR from setup leaves the AudioRecord uninitialized, and
            // isVoicePermission must then report false.
            return AudioRecord.ERROR;
        }
    }

    @Test
    @Config(shadows = DeniedMicShadow.class)
    public void micIsRefusedWhenTheRecorderCannotStart() {
        assertFalse(MicHelper.isVoicePermission());
    }
}
