/*
 * Plain holder for start, objId and limit. Until set, start is 1, limit is 20 and objId is null.
 * The setters store any value without checks.
 */
package com.android.business.entity.archive;

public class CommonParams {
    private int start = 1;
    private String objId;
    private int limit = 20;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
