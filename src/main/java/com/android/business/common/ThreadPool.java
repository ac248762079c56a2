package com.android.business.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The shared pool that runs the business runnables in the background.
 */
public class ThreadPool {
    /**
     * A cached pool has no upper bound on threads. It reuses idle threads and starts a new one
     * whenever all are busy.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    /**
     * An exception thrown by the runnable is kept in the returned Future and reported nowhere
     * else.
     */
    public static Future<?> submit(Runnable runnable) {
        return sExecutor.submit(runnable);
    }
}
