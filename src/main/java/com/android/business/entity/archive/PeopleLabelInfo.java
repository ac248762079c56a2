/*
 * Holds one label record: code, name, parent code, type, count, flags, creator and time fields,
 * plus the objId and objType it belongs to. Five fields carry annotations from the treehelp
 * package: TreeNodeType on isParent, TreeCode on id, TreeNodeId on orgCode, TreeNodeLabel on
 * tagName and TreeNodePid on parentCode. Renaming, retyping or moving those annotations changes
 * how this class presents itself to that package. The accessors only read and assign, and toString
 * prints every field on one line.
 */
package com.android.business.entity.archive;

import com.android.business.entity.archive.treehelp.TreeCode;
import com.android.business.entity.archive.treehelp.TreeNodeId;
import com.android.business.entity.archive.treehelp.TreeNodeLabel;
import com.android.business.entity.archive.treehelp.TreeNodePid;
import com.android.business.entity.archive.treehelp.TreeNodeType;

public class PeopleLabelInfo {

    private String createTime, objId;
    private int isEnable;
    /**
     * channelName, channelCode, gpsX and gpsY are typed Object, so they hold whatever value is
     * assigned; toString prints each through its own toString, or as null.
     */
    private Object channelName;
    private int count;
    private Object channelCode;
    private String memo;
    /**
     * isParent is a Boolean wrapper that starts as null. Both boolean getters unbox it, so they
     * throw NullPointerException until one of the setters has run.
     */
    @TreeNodeType
    private Boolean isParent;
    private int isSystem;
    private String creator;
    /**
     * id is an Integer that starts as null. getId returns int by unboxing, so it throws
     * NullPointerException until setId has been called.
     */
    @TreeCode
    private Integer id;
    private String tagCode;
    private int tagType;
    @TreeNodeId
    private String orgCode;
    private int flag;
    private Object gpsX;
    private Object gpsY;
    //标签名称
    @TreeNodeLabel
    private String tagName;
    //父级id
    @TreeNodePid
    private String parentCode;
    private int objType;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public Object getChannelName() {
        return channelName;
    }

    public void setChannelName(Object channelName) {
        this.channelName = channelName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Object getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(Object channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * isIsParent and isParent read the same field, and setIsParent and setParent write it, so the
     * two pairs are interchangeable.
     */
    public boolean isIsParent() {
        return isParent;
    }

    public void setIsParent(boolean parent) {
        isParent = parent;
    }

    public int getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(int isSystem) {
        this.isSystem = isSystem;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Unboxes the Integer id; a fresh instance throws here instead of returning 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Object getGpsX() {
        return gpsX;
    }

    public void setGpsX(Object gpsX) {
        this.gpsX = gpsX;
    }

    public Object getGpsY() {
        return gpsY;
    }

    public void setGpsY(Object gpsY) {
        this.gpsY = gpsY;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    /**
     * String fields are wrapped in single quotes; numbers, the Object fields and isParent are not.
     * Concatenation turns nulls into the text null and never unboxes, so it is safe to call on a
     * fresh instance, which prints isParent=null and id=null. With tagName "A" and id 5 the output
     * contains id=5 and tagName='A'.
     */
    @Override
    public String toString() {
        return "PeopleLabelInfo{" +
                "createTime='" + createTime + '\'' +
                ", isEnable=" + isEnable +
                ", channelName=" + channelName +
                ", count=" + count +
                ", channelCode=" + channelCode +
                ", memo='" + memo + '\'' +
                ", isParent=" + isParent +
                ", isSystem=" + isSystem +
                ", creator='" + creator + '\'' +
                ", id=" + id +
                ", tagCode='" + tagCode + '\'' +
                ", tagType=" + tagType +
                ", flag=" + flag +
                ", gpsX=" + gpsX +
                ", gpsY=" + gpsY +
                ", orgCode='" + orgCode + '\'' +
                ", tagName='" + tagName + '\'' +
                ", parentCode='" + parentCode + '\'' +
                ", objId='" + objId + '\'' +
                ", objType=" + objType +
                '}';
    }
}
