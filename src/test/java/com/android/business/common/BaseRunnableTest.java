/*
 * Checks that BaseRunnable runs doBusiness on a background thread once it is constructed and
 * reports failures to its BaseHandler as message what=2. A BusinessException passes its two codes
 * in arg1 and arg2 and itself as obj; any other exception gives codes 1 and 1. After cancle, the
 * handler receives nothing. Messages go to the main looper, which the tests drive by hand through
 * Robolectric.
 */
package com.android.business.common;

import android.os.Looper;
import android.os.Message;

import com.android.business.exception.BusinessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseRunnableTest {
    /**
     * Holds copies of every message handled on the main looper.
     */
    private final List<Message> received = new ArrayList<>();
    private final BaseHandler handler = new BaseHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) copies the message, because the Looper recycles the original
            // after handleMessage returns.
            received.add(Message.obtain(msg));
        }
    };

    /** Starts a runnable that throws the given exception and waits for its message, if one comes. */
    private void runFailing(final Exception failure) throws Exception {
        // Released inside doBusiness, so the wait below shows the runnable started without any
        // explicit start call.
        final CountDownLatch done = new CountDownLatch(1);
        new BaseRunnable(handler) {
            @Override
            public void doBusiness() throws BusinessException {
                done.countDown();
                if (failure instanceof BusinessException) {
                    throw (BusinessException) failure;
                }
                throw (RuntimeException) failure;
            }
        };
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Runs up to 20 rounds of 50 ms, about one second: each sleep lets the background thread
        // post, and each idle delivers. The loop stops at the first message; when none comes, as
        // with a cancelled handler, it simply runs out.
        for (int i = 0; i < 20 && received.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void doBusinessRunsInTheBackground() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        // Constructing the runnable is enough to run it, since nothing calls run or start.
        new BaseRunnable(handler) {
            @Override
            public void doBusiness() {
                ran.countDown();
            }
        };
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void businessExceptionReachesHandlerAsMessage2WithCodes() throws Exception {
        BusinessException failure = new BusinessException(12, 345);
        runFailing(failure);
        assertEquals(1, received.size());
        Message msg = received.get(0);
        assertEquals(2, msg.what);
        assertEquals(12, msg.arg1);
        assertEquals(345, msg.arg2);
        // The exception object itself is passed on, not a copy.
        assertSame(failure, msg.obj);
    }

    @Test
    public void otherExceptionIsReportedAsCodeOne() throws Exception {
        runFailing(new IllegalStateException("boom"));
        assertEquals(1, received.size());
        assertEquals(2, received.get(0).what);
        assertEquals(1, received.get(0).arg1);
        assertEquals(1, received.get(0).arg2);
    }

    @Test
    public void cancelledHandlerDeliversNothing() throws Exception {
        // Cancelled before the runnable is made, so its failure message is not delivered.
        handler.cancle();
        runFailing(new BusinessException(12));
        assertTrue(received.isEmpty());
    }
}
