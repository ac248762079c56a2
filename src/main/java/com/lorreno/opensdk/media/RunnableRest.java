package com.lorreno.opensdk.media;

import com.lorreno.common.log.Logger;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A task of the SDK's REST/play queue. Tasks added under one key run one after another, in the
 * order they were added, on a background thread; different keys run side by side. Each task gets
 * an id, handed to run(long).
 */
public abstract class RunnableRest {
    private static final String TAG = "RunnableRest";
    private static final AtomicLong sIds = new AtomicLong();
    /**
     * A key is in the map exactly while a worker is draining it. The map is only touched under the
     * lock on sQueues.
     */
    private static final Map<String, ArrayDeque<RunnableRest>> sQueues = new HashMap<String, ArrayDeque<RunnableRest>>();
    /**
     * The threads are daemons, so pending tasks never keep the process alive.
     */
    private static final ExecutorService sPool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });

    private long mId;
    private int mType;
    private long mDelay;

    public abstract void run(long id);

    /**
     * @param key   tasks with the same key run in order
     * @param type  the caller's kind of task, kept for the log
     * @param delay milliseconds to wait before the task runs
     */
    public static void addTask(RunnableRest task, final String key, int type, long delay) {
        // Ids start at 1 and increase across all keys.
        task.mId = sIds.incrementAndGet();
        task.mType = type;
        task.mDelay = delay;
        synchronized (sQueues) {
            ArrayDeque<RunnableRest> queue = sQueues.get(key);
            if (queue != null) {
                // a worker is already draining this key and will reach the task
                queue.add(task);
                return;
            }
            queue = new ArrayDeque<RunnableRest>();
            queue.add(task);
            sQueues.put(key, queue);
        }
        // The worker is started outside the lock. The queue is already in the map, so tasks added
        // in the meantime join it.
        sPool.execute(new Runnable() {
            @Override
            public void run() {
                drain(key);
            }
        });
    }

    private static void drain(String key) {
        while (true) {
            RunnableRest task;
            synchronized (sQueues) {
                ArrayDeque<RunnableRest> queue = sQueues.get(key);
                // The queue is removed in the same locked step that finds it empty. addTask
                // therefore either adds to a queue that a worker will still reach or starts a new
                // worker.
                task = queue.poll();
                if (task == null) {
                    sQueues.remove(key);
                    return;
                }
            }
            try {
                // The delay also holds up every later task of the same key.
                if (task.mDelay > 0) {
                    Thread.sleep(task.mDelay);
                }
                Logger.d(TAG, "run task " + task.mId + " type " + task.mType + " of " + key);
                task.run(task.mId);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (RuntimeException e) {
                Logger.e(TAG, "task " + task.mId + " of " + key + " failed: " + e);
            }
        }
    }
}
