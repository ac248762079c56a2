/*
 * Checks how ErrorCodeParser turns error codes and exceptions into text from the app's string
 * resources. Codes handled by its switch get plain text. Other codes get their err_code_ text with
 * the code in brackets, or just the number when no such text exists. A BusinessException adds its
 * description after a colon. init must get a context first, and tearDown resets it to null.
 */
package com.android.business.common;

import android.content.Context;

import com.android.business.dataadaptermodule.R;
import com.android.business.exception.BusinessException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodeParserTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ErrorCodeParser.init(context);
    }

    @After
    public void tearDown() {
        ErrorCodeParser.init(null);
    }

    @Test
    public void codeNamedBySwitchGetsItsText() {
        // Codes 2011 and 15 have their own texts, with no code suffix.
        assertEquals(context.getString(R.string.username_password_error), ErrorCodeParser.getErrorDesc(2011));
        assertEquals(context.getString(R.string.connection_server_failed), ErrorCodeParser.getErrorDesc(15));
    }

    @Test
    public void otherCodesAreFoundByNameOrGiveTheNumber() {
        int[][] named = {{7, R.string.err_code_7}, {11, R.string.err_code_11}, {12, R.string.err_code_12},
                {14, R.string.err_code_14}, {9002, R.string.err_code_9002}};
        for (int[] pair : named) {
            // Each pair is a code followed by a resource id, and the expected text ends with the
            // code in round brackets.
            assertEquals(context.getString(pair[1]) + "(" + pair[0] + ")", ErrorCodeParser.getErrorDesc(pair[0]));
        }
        // Code 4242 has no text, so the number alone comes back.
        assertEquals("4242", ErrorCodeParser.getErrorDesc(4242));
    }

    @Test
    public void businessExceptionGivesTextCodeAndDescription() {
        assertEquals(context.getString(R.string.err_code_7) + "(7):bad xml",
                ErrorCodeParser.getErrorDesc(new BusinessException(7, "bad xml")));
        // A code with its own text, such as 2003, gets no bracketed code, only the colon and the
        // description.
        assertEquals(context.getString(R.string.username_password_error) + ":wrong password",
                ErrorCodeParser.getErrorDesc(new BusinessException(2003, "wrong password")));
        // Non-business exceptions and null both give the unknown-error text.
        assertEquals(context.getString(R.string.err_unknown), ErrorCodeParser.getErrorDesc(new IllegalStateException()));
        assertEquals(context.getString(R.string.err_unknown), ErrorCodeParser.getErrorDesc((Exception) null));
    }

    @Test
    public void beforeInitEveryCodeGivesTheInitError() {
        ErrorCodeParser.init(null);
        // Without a context, every code, including the two-argument form, gives the same fixed
        // init-error text.
        assertEquals("应用初始化异常", ErrorCodeParser.getErrorDesc(2011));
        assertEquals("应用初始化异常", ErrorCodeParser.getErrorDesc(7, 0));
    }
}
