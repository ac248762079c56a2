/*
 * Batches local broadcasts. send puts each request on one static queue that every instance shares.
 * A worker thread started by init waits for a request, sleeps for the delay, then takes everything
 * queued meanwhile. It broadcasts each distinct action-plus-extend pair once through
 * BroadCase.send, using the last request for that pair. Nothing is broadcast until some instance
 * has called init; earlier requests wait in the queue.
 */
package com.android.business.common;

import android.content.Context;
import android.os.Bundle;

import com.android.business.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

public class ActionDelayBroadCast {
	/**
	 * Static, so every worker started by any instance's init consumes the same requests, and each
	 * init call adds one more consumer.
	 */
	private static LinkedBlockingDeque<BroadcastInfo> sendQueue = new LinkedBlockingDeque<BroadcastInfo>();

	int delayMilliSec = 0;
	Thread thread;

	public ActionDelayBroadCast() {
	}

	public void send(String action, Bundle bundle, Context context) throws BusinessException {
		BroadcastInfo bi = new BroadcastInfo();
		bi.action = action;
		bi.bundle = bundle;
		bi.context = context;
		addNewBroadcastToQueue(bi);
	}

	public void send(String action, String extend, Bundle bundle, Context context) throws BusinessException {
		BroadcastInfo bi = new BroadcastInfo();
		bi.action = action;
		bi.bundle = bundle;
		bi.context = context;
		bi.extend = extend;
		addNewBroadcastToQueue(bi);
	}
	
	public void init() {
		delayMilliSec = 60;
		startThread();
	}
	
	public void init(int delayMilliSec) {
		this.delayMilliSec = delayMilliSec;
		startThread();
	}
	
	private void addNewBroadcastToQueue(BroadcastInfo info) {
		sendQueue.add(info);
	}

	private void startThread() {
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BroadcastInfo info = null;
					// take blocks until a request arrives and never returns null, so this loop
					// ends only through an exception, after which the finally block starts a
					// replacement worker.
					while ((info = sendQueue.take()) != null) {
						Thread.sleep(delayMilliSec);
						
						ArrayList<BroadcastInfo> list = new ArrayList<BroadcastInfo>();
						list.add(info);
						// Example with a 60 ms delay: requests (A,x,b1), (A,x,b2) and (B,null,b3)
						// arriving within the window give two broadcasts, A with b2 and B with b3;
						// a null extend joins the key as the text "null".
						sendQueue.drainTo(list);
						
						// keep only the last broadcast for each action + extend pair
						Map<String, BroadcastInfo> map = new HashMap<String, ActionDelayBroadCast.BroadcastInfo>();
						for (BroadcastInfo bi : list) {
							map.put(bi.action + bi.extend, bi);
						}
						
						// HashMap values come in no fixed order, so broadcasts within one batch
						// are not sent in arrival order; extend only affects merging and is never
						// sent.
						Iterator<BroadcastInfo> iter = map.values().iterator();
						while(iter.hasNext()) {
							BroadcastInfo bi = iter.next();
							try {
								BroadCase.send(bi.action, bi.bundle, bi.context);
							} catch (BusinessException e) {
								e.printStackTrace();
							}
						}
						
					}

				} catch (InterruptedException e) {
					e.printStackTrace();

				} finally {
					startThread();
				}

			}
		});

		thread.start();
	}

	private static class BroadcastInfo {
		String action;
		String extend;
		Bundle bundle;
		Context context;
	}
}
