/*
 * Holds six dispatch counters as plain ints behind getters and setters; each counter is set on its
 * own, and nothing here computes one from another or checks its value.
 */
package com.android.business.entity.dispatch;

public class DispatchCountInfo {
	/**
	 * Every counter defaults to 0, so a count that was never set cannot be told apart from a real
	 * count of zero, and setters accept negatives.
	 */
	private int myTodoDispatchCount;
	private int allDispatchCount;
	private int myProcessedDispatchCount;
	private int myCreatedDispatchCount;
	private int myTempDispatchCount;
	private int myCollectionDispatchCount;

	/**
	 * allDispatchCount is not kept equal to any sum of the other counters; callers must set it
	 * separately.
	 */
	public int getAllDispatchCount() {
		return allDispatchCount;
	}

	public void setAllDispatchCount(int allDispatchCount) {
		this.allDispatchCount = allDispatchCount;
	}

	public int getMyTodoDispatchCount() {
		return myTodoDispatchCount;
	}

	public void setMyTodoDispatchCount(int myTodoDispatchCount) {
		this.myTodoDispatchCount = myTodoDispatchCount;
	}

	public int getMyProcessedDispatchCount() {
		return myProcessedDispatchCount;
	}

	public void setMyProcessedDispatchCount(int myProcessedDispatchCount) {
		this.myProcessedDispatchCount = myProcessedDispatchCount;
	}

	public int getMyCreatedDispatchCount() {
		return myCreatedDispatchCount;
	}

	public void setMyCreatedDispatchCount(int myCreatedDispatchCount) {
		this.myCreatedDispatchCount = myCreatedDispatchCount;
	}

	public int getMyTempDispatchCount() {
		return myTempDispatchCount;
	}

	public void setMyTempDispatchCount(int myTempDispatchCount) {
		this.myTempDispatchCount = myTempDispatchCount;
	}

	public int getMyCollectionDispatchCount() {
		return myCollectionDispatchCount;
	}

	public void setMyCollectionDispatchCount(int myCollectionDispatchCount) {
		this.myCollectionDispatchCount = myCollectionDispatchCount;
	}

}
