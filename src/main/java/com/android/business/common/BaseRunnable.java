/*
 * Base for background jobs. The constructor submits the job to ThreadPool at once, so creating a
 * subclass instance starts the work without any separate start call. run calls the subclass's
 * doBusiness and reports any failure to the given handler as message 2.
 */
package com.android.business.common;

import com.android.business.exception.BusinessException;

import java.util.concurrent.Future;

public abstract class BaseRunnable implements Runnable{
    private BaseHandler mHandle;
    private Future<?> mFuture;

    public BaseRunnable( BaseHandler handle) {
        mHandle = handle;
        mFuture =ThreadPool.submit(this);
    }

    public abstract void doBusiness() throws BusinessException;
	
    @Override
    public void run() {
        try {
        	doBusiness();
        } catch (BusinessException e) {
            e.printStackTrace();
            // BusinessException codes go into arg1 and arg2; any other exception uses 1 and 1. In
            // both cases the exception itself is the message object.
            if(mHandle!=null)
            	mHandle.obtainMessage(2, e.errorCode, e.expandCode, e).sendToTarget();
        }catch (Exception e) {
            e.printStackTrace();
            if(mHandle!=null)
            mHandle.obtainMessage(2, 1, 1, e).sendToTarget();
        }
    }
    
    public void cancel(){
    	// Cancels, with interruption, only while the job is still pending or running.
    	if(mFuture!=null&&!mFuture.isCancelled()&&!mFuture.isDone()){
    		mFuture.cancel(true);
    	}
    }
    
    public void cancelHandler(){
    	if(mHandle!=null){
    		mHandle.cancle();
    	}
    }
}
